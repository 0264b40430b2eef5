/*
 * Defines the fixed set of tile storage kinds as constants whose value and native value are equal;
 * TileStorageManager maps native type codes to them through InternalEnum.parseUGCValue. No
 * constant uses 2 or 8.
 */
package com.torrerio.tilestorage;

/**
 * TileStorageType指定了存储的的逻辑结构
 * 
 */
public class TileStorageType extends com.torrerio.data.Enum {

	/**
	 * Private so the constants below are the only instances.
	 */
	private TileStorageType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final TileStorageType UNKOWN = new TileStorageType(0, 0);// 未知类型
	public static final TileStorageType MONGO = new TileStorageType(1, 1);// MongoDB存储，版本号为V1
	public static final TileStorageType MONGOV2 = new TileStorageType(3, 3);// MongoDB存储，版本号为V2
	public static final TileStorageType MONGOOSG = new TileStorageType(4, 4);// MongoDB存储的OSG数据
	public static final TileStorageType GPKG = new TileStorageType(5, 5);//Geopackage 存储
	public static final TileStorageType SEAWEEDFS = new TileStorageType(6, 6); // 海草缓存存储
	public static final TileStorageType MVT = new TileStorageType(7, 7); //Mapbox Vector Tile存储
	public static final TileStorageType MONGO3D = new TileStorageType(9, 9);// MongoDB存储，三维缓存存储
}
