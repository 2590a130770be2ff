// Stand-in for the radish framelibrary's Permissions, written for this app.
package com.radish.framelibrary.utils.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class Permissions {

    /** Opens the system settings page of this app, where the user can grant permissions. */
    public static void gotoPermissionSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
