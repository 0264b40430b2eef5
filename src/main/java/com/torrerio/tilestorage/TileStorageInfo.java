/*
 * Wraps a native object that holds a storage's tile format and tile size. Every accessor first
 * checks that the handle is nonzero and throws IllegalStateException with a localized message once
 * the object is disposed. Enum values cross the native boundary as their codes: InternalEnum turns
 * a constant into its code on set and looks the constant up again on get. Both constructors mark
 * the object disposable, so dispose deletes the native object and zeroes the handle.
 */
package com.torrerio.tilestorage;

import com.torrerio.data.InternalHandleDisposable;

/**
 * <p>
 * 瓦片存储信息类。
 * </p>
 *
 */
public class TileStorageInfo extends InternalHandleDisposable {

	/**
	 * Package-private: adopts a handle that already exists natively, as getInfo() returns it.
	 */
	TileStorageInfo(long handle) {
		// Marking the adopted handle disposable means a dispose on this wrapper calls jni_Delete
		// on that native object.
		this.setHandle(handle, true);
	}

	/**
	 * <p>创建一个新的瓦片存储信息实例</p>
	 */
	public TileStorageInfo() {
		this.setHandle(TileStorageInfoNative.jni_New(), true);
	}

	/**
	 * <p>获取瓦片格式</p>
	 * @return 瓦片格式
	 */
	public TileDataType getTileFormat() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTileFormat()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}

		int nParseValue = TileStorageInfoNative.jni_GetTileFormat(this.getHandle());
		// parseUGCValue returns null when no constant has the returned code, so this getter can
		// return null.
		return (TileDataType) InternalEnum.parseUGCValue(TileDataType.class, nParseValue);
	}

	/**
	 * <p>设置瓦片格式</p>
	 * @param tileFormat 瓦片格式
	 */
	public void setTileFormat(TileDataType tileFormat) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTileFormat()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}

		// getUGCValue calls ugcValue on the argument, so a null tileFormat throws
		// NullPointerException before any native call.
		TileStorageInfoNative.jni_SetTileFormat(this.getHandle(), InternalEnum.getUGCValue(tileFormat));
	}

	/**
	 * <p>获取瓦片大小</p>
	 * @return 瓦片大小
	 */
	public ImageSizeOption getTileSize() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTileSize()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}

		int nParseValue = TileStorageInfoNative.jni_GetTileSize(this.getHandle());
		return (ImageSizeOption) InternalEnum.parseUGCValue(ImageSizeOption.class, nParseValue);
	}

	/**
	 * <p>设置瓦片大小</p>
	 * @param tileSize 瓦片大小
	 */
	public void setTileSize(ImageSizeOption tileSize) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTileSize()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}

		TileStorageInfoNative.jni_SetTileSize(this.getHandle(), InternalEnum.getUGCValue(tileSize));
	}

	/**
	 * <p>释放瓦片存储信息对象</p>
	 */
	public void dispose() {
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", InternalResource.HandleUndisposableObject,
					InternalResource.BundleName);
			throw new UnsupportedOperationException(message);
		}

		// Zeroing the handle makes a second dispose skip jni_Delete and makes every accessor throw
		// from then on.
		if (this.getHandle() != 0) {
			TileStorageInfoNative.jni_Delete(this.getHandle());
			this.setHandle(0);
		}
	}

}
