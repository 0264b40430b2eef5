/*
 * Holds the settings for connecting to a tile store in a native object reached through a long
 * handle: storage type, server, database, dataset name, user and password. Each accessor throws
 * IllegalStateException when the handle is zero, and otherwise forwards to the matching
 * TileStorageConnectionNative call. The storage type crosses the native boundary as an integer
 * code, converted through InternalEnum in both directions. The settings can also be read from or
 * written to an XML string with fromXML and toXML. dispose() frees the native object and zeroes
 * the handle, which makes every later accessor throw.
 */
package com.torrerio.tilestorage;

import com.torrerio.data.InternalHandleDisposable;

/**
 * <p>
 * 瓦片缓存连接类。
 * </p>
 *
 */
public class TileStorageConnection extends InternalHandleDisposable {

	/**
	 * <p>
	 * 创建新的瓦片缓存连接信息对象。
	 * </p>
	 */
	public TileStorageConnection() {
		// Allocates the native connection object; its initial settings come from jni_New, not from
		// Java code.
		this.setHandle(TileStorageConnectionNative.jni_New(), true);
	}
	/**
	 * <p>
	 * 获取瓦片缓存信息的存储类型
	 * </p>
	 * @return TileStorageType 缓存存储类型。
	 *
	 * @see com.torrerio.tilestorage.TileStorageType
	 */
	public TileStorageType getStorageType() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getStorageType()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		// Native code reports only an integer code. InternalEnum.parseUGCValue looks up the
		// TileStorageType for that code, and the result is cast to that class.
		int nParseValue = TileStorageConnectionNative.jni_GetStorageType(this.getHandle());
		return (TileStorageType)InternalEnum.parseUGCValue(TileStorageType.class, nParseValue);
	}
	/**
	 * <p>
	 * 设置瓦片缓存信息的存储类型。
	 * </p>
	 * @param storageType 缓存存储类型。
	 *
	 * @see com.torrerio.tilestorage.TileStorageType
	 */
	public void setStorageType(TileStorageType storageType) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setStorageType()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		// The enum is reduced to its integer code by InternalEnum.getUGCValue before crossing into
		// native code. How a null storageType is handled depends on that helper, since no check
		// happens here.
		int nStorageTypeValue = InternalEnum.getUGCValue(storageType);
		TileStorageConnectionNative.jni_SetStorageType(this.getHandle(), nStorageTypeValue);
	}
	/**
	 * <p>
	 * 获取瓦片缓存信息的数据库服务器地址。
	 * </p>
	 * @return 返回当前瓦片缓存信息的数据库服务器地址。
	 */
	public String getServer() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getServer()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		return TileStorageConnectionNative.jni_GetServer(this.getHandle());
	}
	/**
	 * <p>
	 * 设置瓦片缓存信息的数据库服务器地址。
	 * </p>
	 * @param server 数据库服务器地址字符串。
	 *
	 */
	public void setServer(String server) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setServer()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		// Strings are forwarded as given, with no trimming or null check on the Java side; the
		// same holds for the other string setters.
		TileStorageConnectionNative.jni_SetServer(this.getHandle(), server);
	}
	/**
	 * <p>
	 * 获取瓦片缓存信息的数据库名称。
	 * </p>
	 * @return 数据库名称。
	 */
	public String getDatabase() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDatabase()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		return TileStorageConnectionNative.jni_GetDatabase(this.getHandle());
	}
	/**
	 * <p>
	 * 设置瓦片缓存信息的数据库名称。
	 * </p>
	 * @param database 数据库名称。
	 *
	 */
	public void setDatabase(String database) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDatabase()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		TileStorageConnectionNative.jni_SetDatabase(this.getHandle(), database);
	}
	/**
	 * <p>
	 * 获取瓦片缓存信息的数据集名称。
	 * </p>
	 * @return 数据集名称。
	 */
	public String getName() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getName()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		return TileStorageConnectionNative.jni_GetName(this.getHandle());
	}
	/**
	 * <p>
	 * 设置瓦片缓存信息的数据集名称。
	 * </p>
	 * @param name 数据集名称。
	 *
	 */
	public void setName(String name) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setName()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		TileStorageConnectionNative.jni_SetName(this.getHandle(), name);
	}
	/**
	 * <p>
	 * 获取瓦片缓存信息中数据库访问用户名。
	 * </p>
	 * @return 数据库访问用户名。
	 */
	public String getUser() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getUser()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		return TileStorageConnectionNative.jni_GetUser(this.getHandle());
	}
	/**
	 * <p>
	 * 设置瓦片缓存信息的数据库访问用户名。
	 * </p>
	 * @param user 数据库访问用户名。
	 *
	 */
	public void setUser(String user) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setUser()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		TileStorageConnectionNative.jni_SetUser(this.getHandle(), user);
	}
	/**
	 * <p>
	 * 获取瓦片缓存信息中数据库访问密码。
	 * </p>
	 * @return 数据库访问密码。
	 */
	public String getPassword() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getPassword()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		return TileStorageConnectionNative.jni_GetPassword(this.getHandle());
	}
	/**
	 * <p>
	 * 设置瓦片缓存信息的数据库访问密码。
	 * </p>
	 * @param password 数据库访问密码。
	 *
	 */
	public void setPassword(String password) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setPassword()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		TileStorageConnectionNative.jni_SetPassword(this.getHandle(), password);
	}
	/**
	 * <p>
	 * 从 XML 中读取缓存连接信息。
	 * </p>
	 * @param xml XML 格式的字符串。
	 * @return 创建成功时为 true；否则为 false。
	 */
	public boolean fromXML(String xml) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("fromXML()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		
		// The native boolean is returned as is. Malformed or rejected XML raises no exception on
		// the Java side, so callers must check the result.
		return TileStorageConnectionNative.jni_FromXML(this.getHandle(), xml);
	}
	/**
	 * <p>
	 * 将当前的瓦片缓存信息保存为 XML。
	 * </p>
	 * @return XML 格式的字符串。
	 */
	public String toXML() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("toXML()", InternalResource.HandleObjectHasBeenDisposed,
					InternalResource.BundleName);
			throw new IllegalStateException(message);
		}
		// The XML text is produced entirely by native code from the object's current settings.
		return TileStorageConnectionNative.jni_ToXML(this.getHandle());
	}

	/**
	 * <p>
	 * 释放内存资源。
	 * </p>
	 */
	public void dispose() {
		// Objects not marked disposable refuse disposal with UnsupportedOperationException before
		// the handle is even inspected.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", InternalResource.HandleUndisposableObject,
					InternalResource.BundleName);
			throw new UnsupportedOperationException(message);
		}
		
		// A zero handle skips jni_Delete, so calling dispose() twice frees the native object only
		// once. Setting the handle to 0 is what turns every later accessor call into an
		// IllegalStateException.
		if (this.getHandle() != 0) {
			TileStorageConnectionNative.jni_Delete(this.getHandle());
			this.setHandle(0);
		}
	}

}
