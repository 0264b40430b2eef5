package com.torrerio.tilestorage;

/**
 * JNI bindings of TileVersion, in which every long handle is a native pointer. Array parameters
 * are filled by native code and must already have the length the matching count gives.
 */
class TileVersionNative {
	private TileVersionNative() {

	}

	public native static long jni_New();

	public native static void jni_Delete(long handle);

	public native static String jni_GetName(long handle);

	public native static void jni_SetName(long handle, String name);

	public native static String jni_GetDesc(long handle);

	public native static void jni_SetDesc(long handle, String desc);

	public native static String jni_GetParent(long handle);

	public native static void jni_SetParent(long handle, String parent);

	public native static long jni_GetTimetense(long handle);

	public native static void jni_SetTimetense(long handle, long seconds);

	public native static int jni_GetResolutionCount(long handle);

	public native static void jni_GetResolutions(long handle, double[] resolutions);

	public native static void jni_SetResolutions(long handle, double[] resolutions);

	public native static void jni_GetBounds(long handle, double[] bounds);

	public native static void jni_SetBounds(long handle, double[] bounds);

	public native static int jni_GetScaleCount(long handle);

	public native static void jni_GetScales(long handle, double[] scales);
}
