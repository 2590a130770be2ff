package com.tellalin.greige.utlis;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialler with a number filled in; the user places the call.
 */
public class CallPhoneUtils {

    public static void DIALPhone(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
