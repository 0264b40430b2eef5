package com.torrerio.tilestorage;

/**
 * <p>
 * 图片大小枚举。
 * </p>
 *
 */
public class ImageSizeOption extends com.torrerio.data.Enum {

	/**
	 * The constructor is private, so these five constants are the only instances. Both codes equal
	 * the tile edge in pixels: IBS_256 is 256 for 256 × 256 tiles.
	 */
	private ImageSizeOption(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	* <p> 图片大小 256 * 256。 </p>
	*/
	public static final ImageSizeOption IBS_256 = new ImageSizeOption(256, 256 );
	/**
	* <p> 图片大小 512 * 512。 </p>
	*/
	public static final ImageSizeOption IBS_512 = new ImageSizeOption(512, 512 );
	/**
	* <p> 图片大小 64 * 64。 </p>
	*/
	public static final ImageSizeOption IBS_64 = new ImageSizeOption(64, 64 );
	/**
	* <p> 图片大小 1024 * 1024。 </p>
	*/
	public static final ImageSizeOption IBS_1024 = new ImageSizeOption(1024, 1024 );
	/**
	* <p> 图片大小 2048 * 2048。 </p>
	*/
	public static final ImageSizeOption IBS_2048 = new ImageSizeOption(2048, 2048 );

}
