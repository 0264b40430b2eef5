/*
 * Wraps a native tile version record through a long handle and reads and writes its fields through
 * TileVersionNative. Every accessor first checks that the handle is nonzero, so use after dispose
 * throws: getters throw IllegalStateException and setters IllegalArgumentException. Instances come
 * either from the public constructors, which allocate a new native record, or from createInstance,
 * which wraps handles returned to TileStorageManager.getVersions. Array getters ask the native
 * side for a count, size a Java array to it and then have it filled. dispose deletes the native
 * record and zeroes the handle.
 */
package com.torrerio.tilestorage;

import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Rectangle2D;

import java.util.Date;

/**
 * 瓦片数据中保存的版本信息
 * 
 */
public class TileVersion extends InternalHandleDisposable {

	/**
	 * Wraps an existing native handle without allocating; createInstance builds on this.
	 */
	TileVersion(long handle) {
		setHandle(handle, true);
	}

	/**
	 * A zero handle gives null, so the array from getVersions can hold null entries; any other
	 * handle is wrapped and marked disposable, which dispose requires.
	 */
	final static TileVersion createInstance(long handle) {
		if (handle == 0) {
			return null;
		}

		TileVersion result = new TileVersion(handle);
		result.setIsDisposable(true);
		return result;
	}

	/**
	 * Allocates a new native record through jni_New and takes ownership of its handle.
	 */
	public TileVersion(){
		long handle = TileVersionNative.jni_New();
		setHandle(handle, true);
	}
	
	/**
	 * Allocates the record first and then applies each argument through its setter, so a null
	 * Timetense or bounds throws NullPointerException after the native record already exists.
	 */
	public TileVersion(String name, String Desc, String Parent, Date Timetense, double[] resolutions, Rectangle2D bounds){
		long handle = TileVersionNative.jni_New();
		setHandle(handle, true);
		
		setName(name);
		setDesc(Desc);
		setParent(Parent);
		setTimetense(Timetense);
		setResolutions(resolutions);
		setBounds(bounds);	
	}
	
	/**
	 * 获取版本名称
	 * @return 版本名称
	 */
	public String getName() {
		if (getHandle() == 0) {
			String formatString = InternalResource.loadString("getName()",
					"Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new java.lang.IllegalStateException(formatString);
		}
		return TileVersionNative.jni_GetName(getHandle());
	}
	
	/**
	 * 设置版本名称
	 * @param name 版本名称
	 */
	public void setName(String name) {
		if (getHandle() == 0) {
			String formatString = InternalResource.loadString("setName()",
					"Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new java.lang.IllegalArgumentException(formatString);
		}
		TileVersionNative.jni_SetName(getHandle(), name);
	}
	
	/**
	 * 获取版本描述
	 * @return 版本描述
	 */
	public String getDesc() {
		if (getHandle() == 0) {
			String formatString = InternalResource.loadString("getDesc()",
					"Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new java.lang.IllegalStateException(formatString);
		}
		return TileVersionNative.jni_GetDesc(getHandle());
	}
	
	/**
	 * 设置版本描述
	 * @param desc 版本描述
	 */
	public void setDesc(String desc) {
		if (getHandle() == 0) {
			String formatString = InternalResource.loadString("setDesc()",
					"Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new java.lang.IllegalArgumentException(formatString);
		}
		TileVersionNative.jni_SetDesc(getHandle(), desc);
	}
	
	/**
	 * 获取父版本
	 * @return 父版本
	 */
	public String getParent() {
		if (getHandle() == 0) {
			String formatString = InternalResource.loadString("getParent()",
					"Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new java.lang.IllegalStateException(formatString);
		}
		return TileVersionNative.jni_GetParent(getHandle());
	}
	
	/**
	 * 设置父版本
	 * @param parent 父版本
	 */
	public void setParent(String parent) {
		if (getHandle() == 0) {
			String formatString = InternalResource.loadString("setParent()",
					"Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new java.lang.IllegalArgumentException(formatString);
		}
		TileVersionNative.jni_SetParent(getHandle(), parent);
	}
	
	/**
	 * 获取版本创建时间
	 * @return 版本创建时间
	 */
	public Date getTimetense() {
		if (getHandle() == 0) {
			String formatString = InternalResource.loadString("getTimetense()",
					"Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new java.lang.IllegalStateException(formatString);
		}
		// the native side stores seconds
		long v = TileVersionNative.jni_GetTimetense(getHandle());
		// Converts seconds to Date milliseconds: a stored 1500 gives new Date(1500000).
		return new Date(v * 1000);
	}
	
	/**
	 * 设置版本创建时间
	 * @param timeTense 版本创建时间，类型为 Date
	 */
	public void setTimetense(Date timeTense) {
		if (getHandle() == 0) {
			String formatString = InternalResource.loadString("setTimetense()",
					"Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new java.lang.IllegalArgumentException(formatString);
		}
		// Integer division drops sub-second precision: 1500999 ms is stored as 1500 and reads back
		// as 1500000 ms.
		long v = timeTense.getTime() / 1000;
		TileVersionNative.jni_SetTimetense(getHandle(), v);
	}
	
	/**
	 * 获取分辨率信息
	 * @return 分辨率信息
	 */
	public double[] getResolutions() {
		if (getHandle() == 0) {
			String formatString = InternalResource.loadString("getResolutions()",
					"Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new java.lang.IllegalStateException(formatString);
		}
		// The count sizes the array before the fill call; a count of zero or less returns null
		// rather than an empty array.
		int count = TileVersionNative.jni_GetResolutionCount(getHandle());
		if (count > 0) {
			double[] resolutions = new double[count];
			TileVersionNative.jni_GetResolutions(getHandle(), resolutions);
			return resolutions;
		}
		return null;
	}
	
	/**
	 * 设置分辨率信息
	 * @param resolutions 分辨率信息
	 */
	public void setResolutions(double[] resolutions) {
		if (getHandle() == 0) {
			String formatString = InternalResource.loadString("setResolutions()",
					"Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new java.lang.IllegalArgumentException(formatString);
		}
		TileVersionNative.jni_SetResolutions(getHandle(), resolutions);
	}
	
	/**
	 * 获取瓦片范围信息
	 * @return 瓦片范围信息
	 */
	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String formatString = InternalResource.loadString("getBounds()",
					"Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new java.lang.IllegalStateException(formatString);
		}
		// The four values are passed to Rectangle2D in the same positions setBounds writes them:
		// left, bottom, right, top.
		double[] bounds = new double[4];
		TileVersionNative.jni_GetBounds(getHandle(), bounds);
		return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
	}
	
	/**
	 * 设置瓦片范围信息
	 * @param bounds 瓦片范围信息，类型为 Rectangle2D
	 */
	public void setBounds(Rectangle2D bounds) {
		if (getHandle() == 0) {
			String formatString = InternalResource.loadString("setBounds()",
					"Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new java.lang.IllegalArgumentException(formatString);
		}
		
		// Packs the rectangle in left, bottom, right, top order, which getBounds reads back by
		// position.
		double[] b = new double[4];
		b[0] = bounds.getLeft();
		b[1] = bounds.getBottom();
		b[2] = bounds.getRight();
		b[3] = bounds.getTop();
		TileVersionNative.jni_SetBounds(getHandle(), b);
	}
	
	/**
	 * 获取比例尺信息
	 * @return 比例尺信息
	 */
	public double[] getScales() {
		if (getHandle() == 0) {
			String formatString = InternalResource.loadString("getScales()",
					"Handle_ObjectHasBeenDisposed", "tilestorage_resources");
			throw new java.lang.IllegalStateException(formatString);
		}
		// Same count-then-fill pattern as getResolutions; this class has no matching setter, so
		// scales are only read here.
		int count = TileVersionNative.jni_GetScaleCount(getHandle());
		if (count > 0) {
			double[] scales = new double[count];
			TileVersionNative.jni_GetScales(getHandle(), scales);
			return scales;
		}
		return null;
	}

	@Override
	public void dispose() {
		// Refuses to dispose an instance not marked disposable, leaving its native record
		// untouched.
		if (!getIsDisposable()) {
			String formatString = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "tilestorage_resources");
			throw new java.lang.UnsupportedOperationException(formatString);
		}
		// The zero check makes a second dispose a no-op instead of deleting the native record
		// twice.
		if(getHandle() != 0){
			TileVersionNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}
}
