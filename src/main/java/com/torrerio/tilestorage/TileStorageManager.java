package com.torrerio.tilestorage;

import com.torrerio.data.InternalHandle;
import com.torrerio.data.InternalHandleDisposable;

/**
 * TileStorageManager for read/write tile resource from/into specified TileStorage
 * 
 */
public class TileStorageManager extends InternalHandleDisposable {
	// The implementation of TileStorage
	private long m_HandleTileStorage = 0;
	// The connection info for the TileStorage
	private String m_Connection = "";
	// The information for the TileStorage
	private long m_HandleTileStorageInfo = 0;

	public TileStorageManager() {
		m_HandleTileStorage = 0;
		m_HandleTileStorageInfo = 0;
	}

	/**
	 * Return the handle of TileStorage
	 * 
	 * @return Returns the handle of TileStorage
	 */
	public long getTileStorageHandle() {
		return m_HandleTileStorage;
	}

	/**
	 * Create a tilestorage
	 * 
	 * @param connection
	 *            Connection info for a tilestorage
	 * @return Returns true if tilestorage is created OK or false if creating
	 *         tilestorage is failed
	 */
	public boolean create(TileStorageConnection connection) {
		
		// Requires the info handle, and only updateInfo assigns it. Until updateInfo has run, this
		// throws IllegalStateException.
		if(m_HandleTileStorageInfo == 0){
			String formatString = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(formatString);
		}
		
		if (connection == null) {
			String formatString = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalArgumentException(formatString);
		}
		
		// The native side gets the storage and info handles in a two-slot array and may write a
		// new storage handle into slot 0.
		long[] handles = new long[]{this.m_HandleTileStorage, m_HandleTileStorageInfo};
		if(TileStorageManagerNative.jni_Create(handles, InternalHandle.getHandle(connection))){
			this.m_HandleTileStorage = handles[0];
			this.m_Connection = connection.toXML();
			return true;
		}else{
			// The native call can return a storage handle even when it fails. A nonzero handle is
			// kept so that later calls use it. A zero handle leaves the previous value in place.
			if (handles[0] != 0)
				this.m_HandleTileStorage = handles[0];
			return false;
		}
			
	}
	
	/**
	 * create tileStorage
	 * @param connection
	 * @return Returns true if tilestorage is created OK
	 */
	public static boolean createTileStorage(TileStorageConnection connection) {
		// This static method works from the connection alone and never touches any manager's
		// handles. It throws IllegalStateException when the connection has no native handle.
		if(connection == null) {
			String formatString = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalArgumentException(formatString);
		}
		long handle = InternalHandle.getHandle(connection);
		if(handle == 0) {
			String formatString = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(formatString);
		}
		return TileStorageManagerNative.jni_Create2(handle);
		
	}

	/**
	 * Create a version of Tile for a tilestorage
	 * 
	 * @param tileversion
	 *            Tile Version info to be created
	 * @return Returns true if tileversion is created OK or false if creating
	 *         tileversion is failed
	 */
	public boolean createTileVersion(TileVersion tileversion) {
		if(m_HandleTileStorage == 0){
			String formatString = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(formatString);
		}
		
		// Uses the same in/out array as create. Slot 0 replaces the storage handle whenever it is
		// nonzero, even if the call fails.
		long[] handles = new long[]{this.m_HandleTileStorage, m_HandleTileStorageInfo};
		if(TileStorageManagerNative.jni_CreateVersion(handles, InternalHandle.getHandle(tileversion))){
			this.m_HandleTileStorage = handles[0];
			return true;
		}else{
			if (handles[0] != 0)
				this.m_HandleTileStorage = handles[0];
			return false;
		}
	}

	/**
	 * Open a specified tilestorage by the connection info
	 * 
	 * @param connection
	 *            The Connection info of the TileStorage
	 * @return Returns true if tilestorage is opened OK or false if open
	 *         tilestorage is failed
	 */
	public boolean open(TileStorageConnection connection) {
		
		if (connection == null) {
			String formatString = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalArgumentException(formatString);
		}
		
		// Only the storage handle is exchanged here. The current value is passed in, and any
		// nonzero handle written back replaces it.
		long[] handles = new long[]{this.m_HandleTileStorage};
		if(TileStorageManagerNative.jni_Open(handles, InternalHandle.getHandle(connection))){
			this.m_HandleTileStorage = handles[0];
			this.m_Connection = connection.toXML();
			return true;
		}else{
			if (handles[0] != 0)
				this.m_HandleTileStorage = handles[0];
			return false;
		}
	}

	/**
	 * Check whether the tilestorage is opened
	 * 
	 * @return Returns true if tilestorage is opened or false if it is not
	 */
	public boolean isOpen() {
		// Unlike most methods, isOpen and close pass the handle without the zero check, so they
		// can be called before create or open.
		return TileStorageManagerNative.jni_IsOpen(m_HandleTileStorage);
	}

	/**
	 * Close the opened tilestorage
	 * 
	 * @return Returns true if tilestorage is closed OK or false if close
	 *         tilestorage is failed
	 */
	public boolean close() {
		// The field keeps its value after closing. The zero checks in other methods still pass on
		// a closed storage.
		return TileStorageManagerNative.jni_Close(this.m_HandleTileStorage);
	}

	/**
	 * Write the buf into the storage
	 * 
	 * @param level
	 *            The level of tile in the tilestorage
	 * @param row
	 *            The row of tile in the tilestorage
	 * @param column
	 *            The column of tile in the tilestorage
	 * @param tileContent
	 *            TileContent to be written in tilestorage
	 * @return Returns true if content is wrote OK or false if writing content
	 *         is failed
	 */
	public boolean saveTile(int level, int row, int column, TileContent tileContent) {
		if(m_HandleTileStorage == 0){
			String formatString = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(formatString);
		}
		// Level, row and column are passed through unchanged, along with the native handle of the
		// content.
		return TileStorageManagerNative.jni_SaveTile(m_HandleTileStorage, level, row, column,
				InternalHandle.getHandle(tileContent));
	}

	/**
	 * Write the buf into the storage
	 * 
	 * @param info
	 *            Tile version information to be written into tilestorage
	 * @param tileContent
	 *            TileContent to be written in tilestorage
	 * @return Returns true if content is wrote OK or false if writing content
	 *         is failed
	 */
	public boolean saveTile(TileContentInfo info, TileContent tileContent) {		
		if(m_HandleTileStorage == 0){
			String formatString = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(formatString);
		}
		return TileStorageManagerNative.jni_SaveTileVersion(m_HandleTileStorage, InternalHandle.getHandle(info),
				InternalHandle.getHandle(tileContent));
	}

	/**
	 * Load the desired tile from the storage
	 * 
	 * @param level
	 *            The level of tile in the tilestorage
	 * @param row
	 *            The row of tile in the tilestorage
	 * @param column
	 *            The column of tile in the tilestorage
	 * @return Returns tileContent if load tileContent OK or null if load
	 *         tileContent is failed
	 */
	public TileContent loadTile(int level, int row, int column) {
		if(m_HandleTileStorage == 0){
			String formatString = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(formatString);
		}
		// A zero handle from native code is returned as null, not as an exception. A nonzero
		// handle is wrapped in a new TileContent.
		long handle = TileStorageManagerNative.jni_LoadTile(m_HandleTileStorage, level, row, column);
		if(handle == 0)
			return null;
		return new TileContent(handle);
	}

	/**
	 * Load the desired tile from the storage
	 * 
	 * @param info
	 *            Tile version information of the tile to be loaded
	 * @return Returns tileContent if load tileContent OK or null if load
	 *         tileContent is failed
	 */
	public TileContent loadTile(TileContentInfo info) {
		if(m_HandleTileStorage == 0){
			String formatString = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(formatString);
		}
		long handle = TileStorageManagerNative.jni_LoadTileVersion(m_HandleTileStorage, InternalHandle.getHandle(info));
		if(handle == 0)
			return null;
		return new TileContent(handle);
	}

	/**
	 * Append a tile version information into tilestorage
	 * 
	 * @param resolutions
	 *            The resolution of the tile version
	 * @param bounds
	 *            The bounds of a tile version covers
	 * @param VersionName
	 *            Version of a tilestorage for identifying and distinguishing
	 *            different tiles
	 * @return Returns true if versioninfo is appended OK or false if appending
	 *         versioninfo is failed
	 */
	public boolean AppendTileVersionInfo(double[] resolutions, double[] bounds, String VersionName) {
		if(m_HandleTileStorage == 0){
			String formatString = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(formatString);
		}
		// The count passed is resolutions.length, so a null resolutions array throws
		// NullPointerException here. Bounds and name are passed through unchecked.
		return TileStorageManagerNative.jni_AppendTileVersion(m_HandleTileStorage, resolutions, resolutions.length, bounds, VersionName);
	}

	/**
	 * Store the data
	 * 
	 * @param key
	 *            The key for saving the data in tilestorage
	 * @param tileContent
	 *            TileContent to be written into tilestorage
	 * @return Returns true if writing data is done OK or false if writing data
	 *         is failed
	 */
	public boolean saveData(String key, TileContent tileContent) {
		if(m_HandleTileStorage == 0){
			String formatString = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(formatString);
		}
		return TileStorageManagerNative.jni_SaveData(m_HandleTileStorage, key,
				InternalHandle.getHandle(tileContent));
	}

	/**
	 * Load the data from the storage
	 * 
	 * @param key
	 *            The key for saving the data in tilestorage
	 * @return Returns loaded TileContent if load data is done OK or null if
	 *         load data is failed
	 */
	public TileContent loadData(String key) {
		if(m_HandleTileStorage == 0){
			String formatString = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(formatString);
		}
		// Returns null when native code yields no content for the key.
		long handle = TileStorageManagerNative.jni_LoadData(m_HandleTileStorage, key);
		if(handle == 0)
			return null;
		return new TileContent(handle);
	}

	/**
	 * Get the info of the tilestorage
	 * 
	 * @return Returns specified tilestorage's information
	 */
	public TileStorageInfo getInfo() {
		if(m_HandleTileStorage == 0){
			String formatString = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(formatString);
		}
		// Each call wraps a fresh handle in a new TileStorageInfo. A zero handle gives null.
		long handle = TileStorageManagerNative.jni_GetInfo(this.m_HandleTileStorage);
		if(handle == 0)
			return null;
		return new TileStorageInfo(handle);
	}
	
	/**
	 * update the tilestorage's information
	 * 
	 * @return Returns true if the information is updated OK
	 */
	public boolean updateInfo(TileStorageInfo storageInfo){
		
		if (storageInfo == null){
			String formatString = InternalResource.loadString("UpdateInfo()", "Handle_ObjectHasBeenDisposed",
					"tilestorage_resources");
			throw new IllegalStateException(formatString);
		}
		// This call reads back slot 1, the info handle, and stores it whether or not the native
		// call succeeds. It is the only place m_HandleTileStorageInfo becomes nonzero, and create
		// depends on that.
		long[] handles = new long[]{this.m_HandleTileStorage, this.m_HandleTileStorageInfo};
		if(TileStorageManagerNative.jni_UpdateInfo(handles, InternalHandle.getHandle(storageInfo))){
			this.m_HandleTileStorageInfo = handles[1];
			return true;
		}else{
			this.m_HandleTileStorageInfo = handles[1];
			return false;
		}
 	}
	
	/**
	 * get tile storage names
	 * @param connection 瓦片存储连接信息
	 * @return tile storage names
	 */
	public String[] getTileStorageNames(TileStorageConnection connection) {
		if (connection == null) {
			String formatString = InternalResource.loadString("getTileStorageNames()", "Handle_ObjectHasBeenDisposed",
					"tilestorage_resources");
			throw new IllegalStateException(formatString);
		}
		// Uses no instance state; only the connection's handle is passed.
		return TileStorageManagerNative.jni_GetTileStorageNames(InternalHandle.getHandle(connection));
	}
	
	/**
	 * get mongoTileStorage information by connectionInfo related
	 * @param server 
	 * @param database
	 * @param username
	 * @param password
	 * @return TileStorageMiniInfo array
	 */
	public static TileStorageMiniInfo[] getMongoTileStorageMiniInfo(String server, String database, String username, String password) {
		// Reading takes two native steps. The count call writes a native pointer into
		// infoHandle[0], and the second call uses it to fill the type and name arrays.
		long[] infoHandle = new long[1];
		TileStorageMiniInfo[] miniInfo = null;
		int count = TileStorageManagerNative.jni_GetMGTSMiniInfoCount(server, database, username,
				password, infoHandle);
		// Both arrays must be sized to the count before the fill call. Entry i pairs types[i]
		// with names[i]. For a count of 3, both arrays have length 3.
		int[] types = new int[count];
		String[] names = new String[count];

		TileStorageManagerNative.jni_GetMGTSMiniInfo(infoHandle[0], types,
				names);

		miniInfo = new TileStorageMiniInfo[count];

		for (int i = 0; i < count; i++) {
			miniInfo[i] = new TileStorageMiniInfo();			
			// The type code is matched against the second constructor argument of TileStorageType,
			// so 4 maps to MONGOOSG.
			miniInfo[i].setStorageType((TileStorageType) InternalEnum.parseUGCValue(TileStorageType.class, types[i]));
			miniInfo[i].setName(names[i]);
		}

		return miniInfo;
	}

	/**
	 * get the versions of opened TileStorage
	 * @return TileStorage versions
	 */
	public TileVersion[] getVersions() {
		if(m_HandleTileStorage == 0){
			String formatString = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalStateException(formatString);
		}
		// Returns null, not an empty array, when native code returns null. createInstance yields
		// null for a zero handle, so individual elements can be null.
		long[] handles = TileStorageManagerNative.jni_GetVersions(m_HandleTileStorage);
		TileVersion[] versions = null;
		if (handles != null) {
			versions = new TileVersion[handles.length];
			for(int i = 0; i < handles.length; i++) {
				versions[i] = TileVersion.createInstance(handles[i]);
			}
		}
		return versions;
	}
	
	/**
	 * get OSG data set names
	 * @param connection OSG connection info
	 * @return OSG dataset names
	 */
	public static String[] getOSGTilesetNames(TileStorageConnection connection) {
		if (connection == null) {
			String formatString = InternalResource.loadString("TileStorageManager",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalArgumentException(formatString);
		}
		return TileStorageManagerNative.jni_GetOSGTilesetNames(InternalHandle.getHandle(connection));
	}
	
	/**
	 * delete tilestorage
	 * @param connection 瓦片连接信息
	 * @return Returns true if tilestorage is deleted OK
	 */
	public static boolean deleteTileStorage(TileStorageConnection connection) {
		if (null == connection) {
			String formatString = InternalResource.loadString("deleteTileStorage(TileStorageConnection)",
					"Global_OwnerHasBeenDisposed", "tilestorage_resources");
			throw new IllegalArgumentException(formatString);
		}
		return TileStorageManagerNative.jni_DeleteTileStorage(InternalHandle.getHandle(connection));
	}

	public String getConnectInfo() {
		// m_Connection is the connection's XML, set when create or open succeeds.
		return this.m_Connection;
	}

	/**
	 * Closes an open storage and releases the info handle; both handles are zero afterwards.
	 */
	public void dispose() {
		if (isOpen())
			close();
		if (m_HandleTileStorageInfo != 0)
			TileStorageInfoNative.jni_Delete(m_HandleTileStorageInfo);
		m_HandleTileStorage = 0;
		m_HandleTileStorageInfo = 0;
	}
}
