/*
 * Declares static JNI calls for a tile's position. jni_New returns a native pointer, and every
 * other call takes that pointer to read or write the level, row, column or tileset name; level,
 * row and column cross as long values.
 */
package com.torrerio.tilestorage;

/**
 * JNI bindings of TileContentInfo, in which every long handle is a native pointer.
 */
class TileContentInfoNative {
	private TileContentInfoNative() {

	}

	public native static long jni_New();

	public native static void jni_Delete(long handle);

	public native static long jni_GetLevel(long handle);

	public native static void jni_SetLevel(long handle, long level);

	public native static long jni_GetRow(long handle);

	public native static void jni_SetRow(long handle, long row);

	public native static long jni_GetColumn(long handle);

	public native static void jni_SetColumn(long handle, long column);

	public native static String jni_GetTilesetName(long handle);

	public native static void jni_SetTilesetName(long handle, String tilesetName);
}
