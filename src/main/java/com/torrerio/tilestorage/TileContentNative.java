package com.torrerio.tilestorage;

/**
 * JNI bindings of TileContent, in which every long is a native pointer.
 */
class TileContentNative {
	private TileContentNative() {

	}

	public native static long jni_New();

	public native static void jni_Delete(long h1);

	public native static String jni_GetKey(long h1);

	public native static void jni_SetKey(long h1, String key);

	public native static byte[] jni_GetData(long h1);

	public native static void jni_SetData(long h1, byte[] buffer, int size);
}
