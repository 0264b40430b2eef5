package com.torrerio.tilestorage;

/**
 * <p>
 * 瓦片存储简要信息类：存储类型与名称。
 * </p>
 *
 */
public class TileStorageMiniInfo {
	private TileStorageType m_StorageType;
	private String m_Name;

	/**
	 * <p>获取存储类型</p>
	 * @return 存储类型
	 */
	public TileStorageType getStorageType() {
		return m_StorageType;
	}

	/**
	 * <p>设置存储类型</p>
	 * @param storageType 存储类型
	 */
	public void setStorageType(TileStorageType storageType) {
		m_StorageType = storageType;
	}

	/**
	 * <p>获取存储名称</p>
	 * @return 存储名称
	 */
	public String getName() {
		return m_Name;
	}

	/**
	 * <p>设置存储名称</p>
	 * @param name 存储名称
	 */
	public void setName(String name) {
		m_Name = name;
	}
}
