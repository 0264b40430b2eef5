package com.torrerio.tilestorage;

/**
 * <p>
 * 瓦片数据类型。
 * </p>
 *
 */
public class TileDataType extends com.torrerio.data.Enum {

	private TileDataType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	* <p> 瓦片数据类型为空。 </p>
	*/
	public static final TileDataType NONE = new TileDataType(0, 0);
	/**
	* <p> DDS 格式瓦片。 </p>
	*/
	public static final TileDataType DDS = new TileDataType(5, 5);
	/**
	* <p> JPG 格式瓦片。 </p>
	*/
	public static final TileDataType JPG = new TileDataType(122, 122);
	/**
	* <p> PNG 格式瓦片。 </p>
	*/
	public static final TileDataType PNG = new TileDataType(123, 123);
	/**
	* <p> GIF 格式瓦片。 </p>
	*/
	public static final TileDataType GIF = new TileDataType(124, 124);
	/**
	* <p> DXTZ 格式瓦片。 </p>
	*/
	public static final TileDataType DXTZ = new TileDataType(126, 126);
	/**
	* <p> JPG PNG 格式瓦片。 </p>
	*/
	public static final TileDataType JPG_PNG = new TileDataType(147, 147);
	/**
	* <p> PBF 格式瓦片。 </p>
	*/
	public static final TileDataType PBF = new TileDataType(208, 208);
	/**
	* <p> PNG8 格式瓦片。 </p>
	*/
	public static final TileDataType PNG8 = new TileDataType(8888, 8888);
	/**
	* <p> WEBP 格式瓦片。 </p>
	*/
	public static final TileDataType WEBP = new TileDataType(517, 517);

}
