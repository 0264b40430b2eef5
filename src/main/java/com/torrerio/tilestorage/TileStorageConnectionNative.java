package com.torrerio.tilestorage;

/**
 * JNI bindings of TileStorageConnection, in which every long is a native pointer.
 */
class TileStorageConnectionNative {
	private TileStorageConnectionNative() {

	}

	public native static long jni_New();

	public native static void jni_Delete(long h1);

	public native static int jni_GetStorageType(long h1);

	public native static void jni_SetStorageType(long h1, int storageType);

	public native static String jni_GetServer(long h1);

	public native static void jni_SetServer(long h1, String server);

	public native static String jni_GetDatabase(long h1);

	public native static void jni_SetDatabase(long h1, String database);

	public native static String jni_GetName(long h1);

	public native static void jni_SetName(long h1, String name);

	public native static String jni_GetUser(long h1);

	public native static void jni_SetUser(long h1, String user);

	public native static String jni_GetPassword(long h1);

	public native static void jni_SetPassword(long h1, String password);

	public native static boolean jni_FromXML(long h1, String xml);

	public native static String jni_ToXML(long h1);
}
