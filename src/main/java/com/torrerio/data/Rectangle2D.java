/*
 * Holds a rectangle as four edge values exactly as given; nothing checks that left is below right
 * or bottom below top.
 */
package com.torrerio.data;

/**
 * <p>
 * 矩形范围，由左、下、右、上四个边界确定。
 * </p>
 */
public class Rectangle2D {
	private double m_Left;
	private double m_Bottom;
	private double m_Right;
	private double m_Top;

	public Rectangle2D(double left, double bottom, double right, double top) {
		m_Left = left;
		m_Bottom = bottom;
		m_Right = right;
		m_Top = top;
	}

	public double getLeft() {
		return m_Left;
	}

	public double getBottom() {
		return m_Bottom;
	}

	public double getRight() {
		return m_Right;
	}

	public double getTop() {
		return m_Top;
	}
}
