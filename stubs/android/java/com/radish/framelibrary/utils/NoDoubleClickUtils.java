// Stand-in for the radish framelibrary's NoDoubleClickUtils, written for this app.
package com.radish.framelibrary.utils;

import android.os.SystemClock;

/**
 * One gate for the whole app: a tap within a short interval after the last accepted one is a repeat.
 */
public class NoDoubleClickUtils {
    private static final long INTERVAL = 500;
    private static long sLastClick = -INTERVAL;

    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.uptimeMillis();
        long since = now - sLastClick;
        // A clock that has not moved (or was reset) does not make a repeat.
        if (since > 0 && since < INTERVAL) {
            return true;
        }
        sLastClick = now;
        return false;
    }
}
