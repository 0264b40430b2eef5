package com.torrerio.tilestorage;

/**
 * JNI bindings of TileContent, in which every long is a native pointer.
 */
class TileContentNative {
	private TileContentNative() {

	}

	public native static long jni_New();

	public native static void jni_Delete(long handle);

	public native static String jni_GetKey(long handle);

	public native static void jni_SetKey(long handle, String key);

	public native static byte[] jni_GetData(long handle);

	public native static void jni_SetData(long handle, byte[] buffer, int size);
}
