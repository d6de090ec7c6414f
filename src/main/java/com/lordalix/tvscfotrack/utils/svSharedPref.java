/*
 * Reads the user type from the app's private preferences file, giving "na" when no type is stored.
 */
package com.lordalix.tvscfotrack.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class svSharedPref {

	SharedPreferences gPreferences;

	public svSharedPref(Context pContext) {
		gPreferences = pContext.getSharedPreferences("com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
	}

	public String getType() {
		return gPreferences.getString("type", "na");
	}
}
