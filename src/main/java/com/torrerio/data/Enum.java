package com.torrerio.data;

/**
 * <p>
 * 枚举基类。
 * </p>
 * Each constant carries its Java value and the code the native engine uses for it.
 */
public abstract class Enum {
	private final int m_Value;
	private final int m_UGCValue;

	protected Enum(int value, int ugcValue) {
		m_Value = value;
		m_UGCValue = ugcValue;
	}

	/**
	 * <p>
	 * 返回本地引擎使用的枚举值。
	 * </p>
	 */
	public final int ugcValue() {
		return m_UGCValue;
	}
}
