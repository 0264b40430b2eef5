package com.torrerio.tilestorage;

/**
 * JNI bindings of TileContentInfo, in which every long handle is a native pointer.
 */
class TileContentInfoNative {
	private TileContentInfoNative() {

	}

	public native static long jni_New();

	public native static void jni_Delete(long h1);

	public native static long jni_GetLevel(long h1);

	public native static void jni_SetLevel(long h1, long level);

	public native static long jni_GetRow(long h1);

	public native static void jni_SetRow(long h1, long row);

	public native static long jni_GetColumn(long h1);

	public native static void jni_SetColumn(long h1, long column);

	public native static String jni_GetTilesetName(long h1);

	public native static void jni_SetTilesetName(long h1, String tilesetName);
}
