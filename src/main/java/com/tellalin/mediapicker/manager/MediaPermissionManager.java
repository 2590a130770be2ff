package com.tellalin.mediapicker.manager;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Asks for the read-media permission of the running SDK (pictures and videos on 33+, storage
 * below) and calls back granted or denied. The activity forwards onRequestPermissionsResult to
 * handlePermissionResult.
 */
public class MediaPermissionManager {

    public static final int REQUEST_CODE = 0x4d50;

    private final Activity mActivity;
    private PermissionCallback mCallback;

    public MediaPermissionManager(Activity activity) {
        mActivity = activity;
    }

    public void requestImagePermission(PermissionCallback callback) {
        // Below 23 permissions are granted at install time.
        if (Build.VERSION.SDK_INT < 23) {
            callback.onPermissionGranted();
            return;
        }
        String[] permissions = Build.VERSION.SDK_INT >= 33
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean granted = true;
        for (String permission : permissions) {
            granted &= mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onPermissionGranted();
        } else {
            mCallback = callback;
            mActivity.requestPermissions(permissions, REQUEST_CODE);
        }
    }

    /**
     * Answers the callback of the last request; other request codes are ignored.
     */
    public void handlePermissionResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mCallback == null) {
            return;
        }
        PermissionCallback callback = mCallback;
        mCallback = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied();
        }
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
