/*
 * Stores four values in a native object behind a long handle: level, row, column and tileset name.
 * Each getter and setter guards against a zero handle and then forwards to the matching
 * TileContentInfoNative call. dispose() frees the native object once and zeroes the handle, so any
 * later accessor throws.
 */
package com.torrerio.tilestorage;

import com.torrerio.data.InternalHandleDisposable;

/**
 * <p>
 * 瓦片内容信息类。
 * </p>
 *
 */
public class TileContentInfo extends InternalHandleDisposable {

	/**
	 * <p>创建一个新的瓦片内容信息实例</p>
	 */
	public TileContentInfo() {
		// The initial level, row, column and name are whatever jni_New sets; nothing is assigned
		// on the Java side.
		this.setHandle(TileContentInfoNative.jni_New(), true);
	}

	/**
	 * <p>获取瓦片层级</p>
	 * @return 瓦片层级
	 */
	public long getLevel() {
		// Level, row and column travel as long in both directions, so no narrowing happens on the
		// Java side.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getLevel()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		return TileContentInfoNative.jni_GetLevel(this.getHandle());
	}

	/**
	 * <p>设置瓦片层级</p>
	 * @param level 瓦片层级
	 */
	public void setLevel(long level) {
		// Unlike the getters, which throw IllegalStateException, every setter here reports a zero
		// handle as IllegalArgumentException. Callers that catch only IllegalStateException for
		// disposed objects will miss setter failures.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setLevel()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		
		TileContentInfoNative.jni_SetLevel(this.getHandle(), level);
	}

	/**
	 * <p>获取瓦片行号</p>
	 * @return 瓦片行号
	 */
	public long getRow() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getRow()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		return TileContentInfoNative.jni_GetRow(this.getHandle());
	}

	/**
	 * <p>设置瓦片行号</p>
	 * @param row 瓦片行号
	 */
	public void setRow(long row) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setRow()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		
		TileContentInfoNative.jni_SetRow(this.getHandle(), row);
	}

	/**
	 * <p>获取瓦片列号</p>
	 * @return 瓦片列号
	 */
	public long getColumn() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getColumn()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		return TileContentInfoNative.jni_GetColumn(this.getHandle());
	}

	/**
	 * <p>设置瓦片列号</p>
	 * @param column 瓦片列号
	 */
	public void setColumn(long column) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setColumn()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		
		TileContentInfoNative.jni_SetColumn(this.getHandle(), column);
	}

	/**
	 * <p>获取缓存表名</p>
	 * @return 缓存表名
	 */
	public String getTilesetName() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTilesetName()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		return TileContentInfoNative.jni_GetTilesetName(this.getHandle());
	}

	/**
	 * <p>设置缓存表名</p>
	 * @param tilesetName 缓存表名
	 */
	public void setTilesetName(String tilesetName) {
		// The name is forwarded without a null or empty check on the Java side.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTilesetName()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalArgumentException(message);
		}
		
		TileContentInfoNative.jni_SetTilesetName(this.getHandle(), tilesetName);
	}

	/**
	 * <p>释放瓦片内容信息对象</p>
	 */
	public void dispose() {
		// Disposal is refused with UnsupportedOperationException for objects not marked
		// disposable, whatever their handle.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", InternalResource.HandleUndisposableObject,
					InternalResource.BundleName);
			throw new UnsupportedOperationException(message);
		}
		
		// Guarding on a non-zero handle means jni_Delete runs at most once per native object.
		// Zeroing the handle afterwards is what makes the accessors throw instead of reaching
		// freed memory.
		if (this.getHandle() != 0) {
			TileContentInfoNative.jni_Delete(this.getHandle());
			this.setHandle(0);
		}
	}

}
