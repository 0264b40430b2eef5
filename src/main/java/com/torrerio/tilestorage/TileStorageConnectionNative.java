/*
 * Declares static JNI calls for connection settings, each taking the native pointer that jni_New
 * returns. Besides the plain fields, the native object can be written out as XML and rebuilt from
 * it.
 */
package com.torrerio.tilestorage;

/**
 * JNI bindings of TileStorageConnection, in which every long is a native pointer.
 */
class TileStorageConnectionNative {
	private TileStorageConnectionNative() {

	}

	public native static long jni_New();

	public native static void jni_Delete(long handle);

	/**
	 * The storage type crosses as the int code of the enum, not as the Java constant.
	 */
	public native static int jni_GetStorageType(long handle);

	public native static void jni_SetStorageType(long handle, int storageType);

	public native static String jni_GetServer(long handle);

	public native static void jni_SetServer(long handle, String server);

	public native static String jni_GetDatabase(long handle);

	public native static void jni_SetDatabase(long handle, String database);

	public native static String jni_GetName(long handle);

	public native static void jni_SetName(long handle, String name);

	public native static String jni_GetUser(long handle);

	public native static void jni_SetUser(long handle, String user);

	public native static String jni_GetPassword(long handle);

	public native static void jni_SetPassword(long handle, String password);

	/**
	 * Returns false when the text is not accepted, such as a fragment with no root element.
	 */
	public native static boolean jni_FromXML(long handle, String xml);

	public native static String jni_ToXML(long handle);
}
