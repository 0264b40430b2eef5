package com.torrerio.tilestorage;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import com.torrerio.data.Enum;

/**
 * Converts between enum constants and the codes the native engine uses for them.
 */
class InternalEnum {
	private InternalEnum() {

	}

	/**
	 * Returns the native code of a constant, the second argument of its constructor.
	 */
	static int getUGCValue(Enum e) {
		return e.ugcValue();
	}

	/**
	 * Returns the public constant of the class whose native code is ugcValue, or null when none has
	 * it.
	 */
	static Enum parseUGCValue(Class<? extends Enum> type, int ugcValue) {
		for (Field field : type.getFields()) {
			if (!Modifier.isStatic(field.getModifiers()) || field.getType() != type) {
				continue;
			}
			try {
				Enum e = (Enum) field.get(null);
				if (e.ugcValue() == ugcValue) {
					return e;
				}
			} catch (IllegalAccessException ex) {
			}
		}
		return null;
	}
}
