/*
 * Builds localized error messages by looking up a text in a resource bundle and appending it to an
 * optional caller-supplied prefix. The string constants are the lookup keys, and BundleName names
 * the bundle that the other classes in this package pass in.
 */
package com.torrerio.tilestorage;

import java.util.ResourceBundle;

/**
 * 国际化支持类。
 * 
 *
 */
class InternalResource {
	private InternalResource() {
		// 防止被实例化
	}
	
	public static final String BundleName = "tilestorage_resources";	//bundle名称。

	/**
	 * Returns the trimmed prefix, then a newline, then the bundle entry. For example, prefix "
	 * getKey() " with entry E gives "getKey()\nE". A null or blank prefix contributes nothing.
	 */
	static String loadString(String strSrcMessage, String strResourcesName, String strBundleName) {
		String strMessage = "";
		
		if (strSrcMessage != null && !strSrcMessage.trim().equals("")) {
			strMessage = strSrcMessage.trim() + "\n";
		}
		
		// Any lookup failure, such as a missing bundle or missing key, is swallowed. The result is
		// then just the prefix line or an empty string, so callers never see an exception from
		// building a message.
		try {
			ResourceBundle bundle = ResourceBundle.getBundle(strBundleName);
			strMessage += bundle.getString(strResourcesName);
		} catch (Exception ex) {
		}
		
		return strMessage;
	}
	
	/**
	 * Each value must equal an entry name in the tilestorage_resources bundle for loadString to
	 * find a text.
	 */
	public static final String GlobalEnumValueIsError = "Global_EnumValueIsError";
	public static final String GlobalPathIsNotValid = "Global_PathIsNotValid";
	public static final String GlobalEnumInvalidDerivedClass = "GlobalEnum_InvalidDerivedClass";
	public static final String GlobalInvalidConstructorArgument = "Global_InvalidConstructorArgument";
	public static final String GlobalIndexOutOfBounds = "Global_IndexOutOfBounds";
	public static final String GlobalArgumentObjectHasBeenDisposed = "GlobalArgument_ObjectHasBeenDisposed";
	public static final String GlobalArgumentTypeInvalid = "Global_ArgumentTypeInvalid";
	public static final String GlobalArgumentNull = "Global_ArgumentNull";
	public static final String GlobalInvalidInsertPosition = "Global_InvalidInsertPosition";
	public static final String GlobalUGCFailed = "Global_UGCFailed";
	public static final String GlobalOwnerHasBeenDisposed = "Global_OwnerHasBeenDisposed";
	public static final String HandleDisposableCantCreate = "Handle_DisposableCantCreate";
	public static final String HandleOriginalObjectHasNotBeenDisposed = "Handle_OriginalObjectHasNotBeenDisposed";
	public static final String OnlySupportCOMPOSITEByNotHasFME = "OnlySupportCOMPOSITEByNotHasFME";
	public static final String HandleUndisposableObject = "Handle_UndisposableObject";
	public static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
	public static final String HandleCantSetIsDisposable = "Handle_CantSetIsDisposable";
}
