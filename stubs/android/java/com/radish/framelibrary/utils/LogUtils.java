// Stand-in for the radish framelibrary's LogUtils, written for this app.
package com.radish.framelibrary.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    /** Logs at info level; a null message is logged as "null". */
    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
