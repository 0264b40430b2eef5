package com.torrerio.tilestorage;

/**
 * JNI bindings in which every long is a native pointer. Array parameters are in/out: slot 0
 * carries the storage handle and slot 1 the info handle. Native code may overwrite either slot.
 */
class TileStorageManagerNative {
	private TileStorageManagerNative() {

	}

	public native static boolean jni_Create(long[] h1, long h2);
	
	public native static boolean jni_Create2(long h1);

	public native static boolean jni_CreateVersion(long[] h1, long h2);

	public native static boolean jni_Open(long[] h1, long h2);

	public native static boolean jni_IsOpen(long h1);

	public native static boolean jni_Close(long h1);

	public native static boolean jni_SaveTile(long h1, int h2, int nLevel, int nRow, long hContent);

	public native static boolean jni_SaveTileVersion(long h1, long info, long hContent);

	public native static long jni_LoadTile(long h1, int iScale, int row, int col);

	public native static long jni_LoadTileVersion(long h1, long info);

	public native static boolean jni_SaveData(long h1, String key, long hContent);

	public native static long jni_LoadData(long h1, String key);

	public native static long jni_GetInfo(long h1);
	
	public native static boolean jni_UpdateInfo(long[] h1, long h2);
	
	public native static boolean jni_AppendTileVersion(long h1, double[] h2, int count, double[] bRect, String name);

	public native static String[] jni_GetTileStorageNames(long h1);

	public native static int jni_GetMGTSMiniInfoCount(String ip, String token, String db, String username,
			long[] pptr);

	/**
	 * p1 is the pointer written by jni_GetMGTSMiniInfoCount. p2 and p3 must already have that
	 * count as their length.
	 */
	public native static void jni_GetMGTSMiniInfo(long p1, int[] p2, String[] p3);

	public native static long[] jni_GetVersions(long h1);
	
	public native static String[] jni_GetOSGTilesetNames(long connectionHandle);
	
	public native static boolean jni_DeleteTileStorage(long connectionHandle);
}
