/*
 * Tests the profile screen. It covers editing the name, identity and area, and choosing and
 * cropping an avatar through the media picker and clipping screens. The save is checked by reading
 * the profile back from /user/userInfo/get and from SPUtils, and by the LoginInBus event it posts.
 * Other tests cover an area reset, a save before the profile loads, and a failed avatar upload.
 * start, identity and item are public static so other tests can drive the same screen.
 */
package com.tellalin.greige.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.radish.framelibrary.utils.SPUtils;
import com.tellalin.greige.R;
import com.tellalin.greige.ServerTestBase;
import com.tellalin.greige.bus.LoginInBus;
import com.tellalin.greige.ui.activity.other.ClippingViewActivity;
import com.tellalin.greige.ui.activity.other.ClippingViewActivityTest;
import com.tellalin.greige.view.dialog.ChooseListBottomDialog;
import com.tellalin.mediapicker.TestMediaStore;
import com.tellalin.mediapicker.activity.MediaPickerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

public class PersonalInfoActivityTest extends ServerTestBase {
    /**
     * A fresh folder for each test holds the source picture, and the expected crop output path is
     * built from it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Starts the screen signed in as the user and waits until the user's name is shown. */
    public static PersonalInfoActivity start(String userId, String name) {
        signIn(userId);
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitFor(() -> name.equals(text(activity, R.id.id_et_member_name)));
        return activity;
    }

    /** Taps the identity until the user types are in and the dialog shows, and lays its rows out. */
    public static ChooseListBottomDialog identity(PersonalInfoActivity activity) {
        // True only while the newest dialog is the identity chooser and it is showing.
        BooleanSupplier shown = () -> ShadowDialog.getLatestDialog() instanceof ChooseListBottomDialog
                && ShadowDialog.getLatestDialog().isShowing();
        waitFor(() -> {
            // The tap is repeated inside the poll, but only while the dialog is not yet shown, so
            // an open dialog is never tapped again.
            if (!shown.getAsBoolean()) tap(activity, R.id.id_tv_identity);
            return shown.getAsBoolean();
        });
        idle();
        return (ChooseListBottomDialog) ShadowDialog.getLatestDialog();
    }

    public static View item(ChooseListBottomDialog dialog, int i) {
        // getChildAt indexes the views the ListView has laid out, so i counts rows on screen and
        // works only after the idle call in identity.
        return ((ListView) dialog.findViewById(R.id.id_list_view)).getChildAt(i);
    }

    @Test
    public void savesTheEditedProfileWithTheCroppedAvatar() throws IOException {
        // Both media permissions are granted so the picker can read the test store, which holds
        // one video and the test picture. The grid holding one item shows the avatar picker lists
        // images only.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File pic = ClippingViewActivityTest.picture(tmp.getRoot());
        TestMediaStore.install(new String[]{"/sdcard/v.mp4", "video/mp4"}, new String[]{pic.getPath(), "image/png"});
        PersonalInfoActivity activity = start("2", "李四");
        ((TextView) activity.findViewById(R.id.id_et_member_name)).setText("李小四");
        ChooseListBottomDialog dialog = identity(activity);
        // One row tap leaves two comma-joined types in the saved industry, so the choice is added
        // to what the profile already held.
        tap(item(dialog, 0));
        tap(dialog.findViewById(R.id.id_tv_determine));
        // Province 0, city 1 and district 1 give the area checked after saving.
        choose(activity, R.id.id_tv_province, 0);
        choose(activity, R.id.id_tv_city, 1);
        choose(activity, R.id.id_tv_district, 1);

        tap(activity, R.id.id_ll_head_portrait);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Robolectric does not launch started activities, so the picker is built from the recorded
        // intent and its result is fed back by hand. The same is done for the clipping screen.
        assertEquals(236, pick.requestCode);
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, pick.intent).setup().get();
        GridView grid = picker.findViewById(R.id.media_picker_grid);
        assertEquals(1, grid.getCount());
        pick(grid, 0);
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The crop intent carries the picked file and an output path of p_new.png in the temp
        // folder.
        assertEquals(pic, crop.getSerializableExtra("fileNews"));
        assertEquals(tmp.getRoot() + "/p_new.png", crop.getStringExtra("news"));
        ClippingViewActivity clipping = Robolectric.buildActivity(ClippingViewActivity.class, crop).setup().get();
        tap(clipping, R.id.title_right_textview);
        shadowOf(activity).receiveResult(crop, shadowOf(clipping).getResultCode(), shadowOf(clipping).getResultIntent());

        tap(activity, R.id.title_right_textview);
        waitFor(activity::isFinishing);
        JSONObject user = call("/user/userInfo/get").getJSONObject("data");
        assertEquals("李小四", user.getString("name"));
        assertEquals("织造厂,贸易商", user.getString("industry"));
        assertEquals("浙江省/绍兴市/柯桥区", user.getString("district"));
        // The stored avatar is downloaded and must decode as 200 by 200 pixels.
        BufferedImage avatar = ImageIO.read(new URL(user.getString("avatarUrl")));
        assertEquals(200, avatar.getWidth());
        assertEquals(200, avatar.getHeight());
        // Each listed key saved locally must match the server's value. userType locally holds the
        // same joined types as industry on the server.
        for (String key : new String[]{"name", "companyName", "district", "position", "avatarUrl"})
            assertEquals(user.getString(key), SPUtils.get(activity, key, ""));
        assertEquals("织造厂,贸易商", SPUtils.get(activity, "userType", ""));
        assertEquals("13987654321", SPUtils.get(activity, "phone", ""));
        assertEquals(3, ((LoginInBus) events.get(0)).type);
    }

    @Test
    public void aNewProvinceClearsCityAndDistrictAndAnIncompleteAreaIsNotSent() throws IOException {
        PersonalInfoActivity activity = start("2", "李四");
        // User 2 starts with a different province. Picking province 0 clears city and district,
        // and tapping district then only shows the toast asking for a city first.
        assertEquals("吴江区", text(activity, R.id.id_tv_district));
        choose(activity, R.id.id_tv_province, 0);
        assertEquals("浙江省", text(activity, R.id.id_tv_province));
        assertEquals("", text(activity, R.id.id_tv_city) + text(activity, R.id.id_tv_district));
        tap(activity, R.id.id_tv_district);
        assertEquals("请先选择市区", ShadowToast.getTextOfLatestToast());
        // The save still finishes, but both the server and local storage keep the old full area,
        // so a partial area is not sent.
        tap(activity, R.id.title_right_textview);
        waitFor(activity::isFinishing);
        assertEquals("江苏省/苏州市/吴江区", call("/user/userInfo/get").getJSONObject("data").getString("district"));
        assertEquals("江苏省/苏州市/吴江区", SPUtils.get(activity, "district", ""));
    }

    @Test
    public void aSaveBeforeTheProfileArrivesIsIgnored() {
        signIn("2");
        // With the server stopped the profile never arrives, so tapping save must show no dialog
        // and the screen must stay open.
        server.stop();
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        tap(activity, R.id.title_right_textview);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedAvatarUploadClosesTheWaitWithAToast() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File pic = ClippingViewActivityTest.picture(tmp.getRoot());
        PersonalInfoActivity activity = start("2", "李四");
        tap(activity, R.id.id_ll_head_portrait);
        // The picker result is given directly as a selected_paths list. The server is then
        // stopped, so the avatar upload fails.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selected_paths", new ArrayList<>(Collections.singletonList(pic.getPath()))));
        server.stop();
        tap(activity, R.id.title_right_textview);
        waitForToast("修改失败");
        // The failure toast shows, the wait dialog is closed and the screen stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
