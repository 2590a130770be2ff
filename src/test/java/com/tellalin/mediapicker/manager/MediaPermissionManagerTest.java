/*
 * Checks the permission step before the media picker: tapping the avatar on a profile screen asks
 * for image and video read permissions, then a denial opens the application details settings and a
 * grant starts MediaPickerActivity. answer builds a new screen each call, so the two cases share
 * no state.
 */
package com.tellalin.mediapicker.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.tellalin.greige.R;
import com.tellalin.greige.ServerTestBase;
import com.tellalin.greige.ui.activity.user.PersonalInfoActivity;
import com.tellalin.mediapicker.activity.MediaPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class MediaPermissionManagerTest extends ServerTestBase {
    /**
     * assertArrayEquals checks order too, so the request must list images before video.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    /** Taps the avatar of a fresh profile screen, answers the permission request and returns what it started. */
    private static Intent answer(int result) {
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        tap(activity, R.id.id_ll_head_portrait);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(MEDIA, request.requestedPermissions);
        // Both permissions get the same result, under the request code taken from the recorded
        // request so the activity recognises it.
        activity.onRequestPermissionsResult(request.requestCode, MEDIA, new int[]{result, result});
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aDenialOpensTheAppSettingsAndAGrantTheCallersPicker() {
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, answer(PackageManager.PERMISSION_DENIED).getAction());
        assertEquals(MediaPickerActivity.class.getName(), answer(PackageManager.PERMISSION_GRANTED).getComponent().getClassName());
    }
}
