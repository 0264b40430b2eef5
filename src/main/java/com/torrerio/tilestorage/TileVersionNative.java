package com.torrerio.tilestorage;

/**
 * JNI bindings of TileVersion, in which every long handle is a native pointer. Array parameters
 * are filled by native code and must already have the length the matching count gives.
 */
class TileVersionNative {
	private TileVersionNative() {

	}

	public native static long jni_New();

	public native static void jni_Delete(long h1);

	public native static String jni_GetName(long h1);

	public native static void jni_SetName(long h1, String name);

	public native static String jni_GetDesc(long h1);

	public native static void jni_SetDesc(long h1, String desc);

	public native static String jni_GetParent(long h1);

	public native static void jni_SetParent(long h1, String parent);

	public native static long jni_GetTimetense(long h1);

	public native static void jni_SetTimetense(long h1, long seconds);

	public native static int jni_GetResolutionCount(long h1);

	public native static void jni_GetResolutions(long h1, double[] resolutions);

	public native static void jni_SetResolutions(long h1, double[] resolutions);

	public native static void jni_GetBounds(long h1, double[] bounds);

	public native static void jni_SetBounds(long h1, double[] bounds);

	public native static int jni_GetScaleCount(long h1);

	public native static void jni_GetScales(long h1, double[] scales);
}
