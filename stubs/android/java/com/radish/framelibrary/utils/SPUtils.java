// Stand-in for the radish framelibrary's SPUtils, written for this app.
package com.radish.framelibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's one SharedPreferences file, "greige".
 */
public class SPUtils {
    private static final String FILE_NAME = "greige";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }
}
