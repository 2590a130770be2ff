// Stand-in for the radish framelibrary's ToastUtil, written for this app.
package com.radish.framelibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Without a Context: uses the running application's. */
    public static void showShort(String msg) {
        showShort(application(), msg);
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /** Shows the number itself (it is not a string resource id). */
    public static void showLong(Context context, int number) {
        showLong(context, String.valueOf(number));
    }

    /** The running Application, from the platform's AppGlobals (not in the public SDK, so by reflection). */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
