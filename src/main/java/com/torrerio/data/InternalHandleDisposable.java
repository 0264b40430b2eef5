package com.torrerio.data;

/**
 * <p>
 * 可释放本地对象的基类。
 * </p>
 */
public abstract class InternalHandleDisposable extends InternalHandle {
	/**
	 * <p>
	 * 释放本地资源。
	 * </p>
	 */
	public abstract void dispose();
}
