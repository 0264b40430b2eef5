/*
 * Declares the static native functions behind TileStorageManager, which passes native objects back
 * and forth as long handles. A method taking a long[] handles array receives the manager's current
 * handles and may write new ones into it; the manager reads element 0 after create, version
 * creation and open, and element 1 after an info update. Load and info calls return 0 when nothing
 * is produced, which the manager turns into null.
 */
package com.torrerio.tilestorage;

class TileStorageManagerNative {
	/**
	 * Private so the class is never instantiated; only its static members are used.
	 */
	private TileStorageManagerNative() {

	}

	/**
	 * handles holds the storage handle, then the info handle; on return the manager keeps element
	 * 0 if it is nonzero, even on failure.
	 */
	public native static boolean jni_Create(long[] handles, long connectionHandle);
	
	public native static boolean jni_Create2(long connectionHandle);

	public native static boolean jni_CreateVersion(long[] handles, long versionHandle);

	public native static boolean jni_Open(long[] handles, long connectionHandle);

	public native static boolean jni_IsOpen(long storageHandle);

	public native static boolean jni_Close(long storageHandle);

	public native static boolean jni_SaveTile(long storageHandle, int level, int row, int column, long contentHandle);

	public native static boolean jni_SaveTileVersion(long storageHandle, long infoHandle, long contentHandle);

	public native static long jni_LoadTile(long storageHandle, int level, int row, int column);

	public native static long jni_LoadTileVersion(long storageHandle, long infoHandle);

	public native static boolean jni_SaveData(long storageHandle, String key, long contentHandle);

	public native static long jni_LoadData(long storageHandle, String key);

	public native static long jni_GetInfo(long storageHandle);
	
	public native static boolean jni_UpdateInfo(long[] handles, long infoHandle);
	
	public native static boolean jni_AppendTileVersion(long storageHandle, double[] resolutions, int count, double[] bounds, String name);

	public native static String[] jni_GetTileStorageNames(long connectionHandle);

	public native static int jni_GetMGTSMiniInfoCount(String server, String database, String username, String password,
			long[] infoHandle);

	/**
	 * infoHandle is the pointer written by jni_GetMGTSMiniInfoCount. types and names must already
	 * have that count as their length.
	 */
	public native static void jni_GetMGTSMiniInfo(long infoHandle, int[] types, String[] names);

	public native static long[] jni_GetVersions(long storageHandle);
	
	public native static String[] jni_GetOSGTilesetNames(long connectionHandle);
	
	public native static boolean jni_DeleteTileStorage(long connectionHandle);
}
