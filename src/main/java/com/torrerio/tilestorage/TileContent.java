/*
 * Wraps a native tile record holding a string key and a byte array, reached through the long
 * handle kept by the disposable base class. Every accessor first checks for a non-zero handle,
 * throwing IllegalStateException with a localized message otherwise, and then forwards to the
 * matching TileContentNative call. dispose() releases the native object and zeroes the handle,
 * after which all accessors fail.
 */
package com.torrerio.tilestorage;

import com.torrerio.data.InternalHandleDisposable;

/**
 * <p>
 * 瓦片内容类。
 * </p>
 *
 */
public class TileContent extends InternalHandleDisposable {

	/**
	 * Adopts a native handle created elsewhere instead of allocating one with jni_New.
	 */
	TileContent(long handle) {
		this.setHandle(handle, true);
	}

	/**
	 * <p>
	 * 创建一个瓦片缓存实例。
	 * </p>
	 */
	public TileContent() {
		this.setHandle(TileContentNative.jni_New(), true);
	}
	
	/**
	 * <p>
	 * 创建一个瓦片缓存实例。
	 * </p>
	 * @param buffer 瓦片文件数据。
	 */
	public TileContent(byte[] buffer ) {
		this.setHandle(TileContentNative.jni_New(), true);
		// A null buffer throws NullPointerException at buffer.length here, whereas setData rejects
		// null with IllegalArgumentException.
		int bufferSize = buffer.length;
		TileContentNative.jni_SetData(this.getHandle(), buffer, bufferSize);
	}
	/**
	 * <p>
	 * 获取瓦片键值。
	 * </p>
	 * @return 返回当前瓦片的键值。 
	 */
	public String getKey() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getKey()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		return TileContentNative.jni_GetKey(this.getHandle());
	}
	/**
	 * <p>
	 * 设置瓦片缓存键值。
	 * </p>
	 * @param key 键值。
	 */
	public void setKey(String key) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setKey()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		TileContentNative.jni_SetKey(this.getHandle(), key);
	}
	/**
	 * <p>
	 * 获取瓦片缓存文件字节数组。
	 * </p>
	 * @return 返回当前瓦片文件数据。
	 */
	public byte[] getData() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getData()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		return TileContentNative.jni_GetData(this.getHandle());
	}
	/**
	 * <p>
	 * 设置瓦片缓存文件字节数组。
	 * </p>
	 * @param buffer 瓦片文件数据。
	 */
	public void setData(byte[] buffer) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setData()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		// Checking null before reading buffer.length turns what would be a NullPointerException
		// into an IllegalArgumentException.
		if (null == buffer) {
			String message = InternalResource.loadString("setData()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		int bufferSize = buffer.length;
		TileContentNative.jni_SetData(this.getHandle(), buffer, bufferSize);
	}

	/**
	 * <p>
	 * 释放内存资源。
	 * </p>
	 */
	public void dispose() {
		// An object not marked disposable refuses disposal with UnsupportedOperationException,
		// even if its handle is already zero.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", InternalResource.HandleUndisposableObject,
					InternalResource.BundleName);
			throw new UnsupportedOperationException(message);
		}
		
		// The zero check makes a second dispose() a no-op. Resetting the handle to 0 is what makes
		// the accessors reject later calls instead of passing a freed handle to native code.
		if (this.getHandle() != 0) {
			TileContentNative.jni_Delete(this.getHandle());
			this.setHandle(0);
		}
	}

}
