package com.torrerio.data;

/**
 * <p>
 * 持有本地对象指针的基类。
 * </p>
 * Every class that reaches native code extends this class, so the native library is loaded here.
 */
public abstract class InternalHandle {
	static {
		System.loadLibrary("tilestorage");
	}

	private long m_Handle = 0;
	private boolean m_IsDisposable = false;

	/**
	 * <p>
	 * 返回对象的本地指针，对象为 null 时返回 0。
	 * </p>
	 */
	public static long getHandle(InternalHandle obj) {
		return obj == null ? 0 : obj.getHandle();
	}

	protected long getHandle() {
		return m_Handle;
	}

	protected void setHandle(long handle, boolean isDisposable) {
		m_Handle = handle;
		m_IsDisposable = isDisposable;
	}

	protected void setHandle(long handle) {
		m_Handle = handle;
	}

	protected boolean getIsDisposable() {
		return m_IsDisposable;
	}

	protected void setIsDisposable(boolean isDisposable) {
		m_IsDisposable = isDisposable;
	}
}
