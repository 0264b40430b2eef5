package com.torrerio.tilestorage;

/**
 * JNI bindings of TileStorageInfo, in which every long is a native pointer. Enum values are
 * passed as their native codes.
 */
class TileStorageInfoNative {
	private TileStorageInfoNative() {

	}

	public native static long jni_New();

	public native static void jni_Delete(long handle);

	public native static int jni_GetTileFormat(long handle);

	public native static void jni_SetTileFormat(long handle, int tileFormat);

	public native static int jni_GetTileSize(long handle);

	public native static void jni_SetTileSize(long handle, int tileSize);
}
