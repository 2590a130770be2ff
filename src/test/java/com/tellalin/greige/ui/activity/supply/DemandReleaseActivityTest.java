/*
 * Tests the purchase release form. Before each test it is filled as user 2 with category 201 涤纶,
 * the first type and the spec fields. Tests cover a full post with a picked area, a video and its
 * first frame sent for review, and retries after a refused release. They also cover unchecking
 * picks in the picker, failed uploads, and a post that fails because the server is down. Post 6 is
 * where each release is read back.
 */
package com.tellalin.greige.ui.activity.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.widget.GeneralDialog;
import com.tellalin.greige.R;
import com.tellalin.greige.bus.SupplyRefreshBus;
import com.tellalin.greige.config.JGApplication;
import com.tellalin.mediapicker.activity.MediaPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.ArrayList;
import java.util.Collections;

public class DemandReleaseActivityTest extends FormTestBase {

    @Before
    public void fillForm() {
        signIn("2");
        a = Robolectric.buildActivity(DemandReleaseActivity.class).setup().get();
        classify("201", "涤纶");
        choose(a, R.id.id_tv_type, 0);
        fillSpecs();
    }

    @Test
    public void publishesAPurchasePostInThePickedArea() throws Exception {
        choose(a, R.id.id_tv_province, 0);
        // After a province is picked the city is still empty and must be chosen on its own.
        assertEquals("", text(a, R.id.id_tv_city));
        choose(a, R.id.id_tv_city, 0);
        choose(a, R.id.id_tv_district, 2);
        tap(a, R.id.id_rb_order_goods);
        release();
        waitForToast("发布成功");
        assertTrue(a.isFinishing());
        assertTrue(events.get(0) instanceof SupplyRefreshBus);
        // From fillSpecs: gauze 40×30, density 133×72, width 63, count 5000. The area is the first
        // province and city with the third district. pic and videoUrl are empty because nothing
        // was picked.
        assertEquals("2|4|涤纶|40×30|133×72|63|针织|5000|米/月|常年采购|浙江省/杭州市/西湖区|李四||",
                fields("6", "userId", "supplyType", "categoryDesc", "gauze", "density", "widthCloth", "type",
                        "count", "unit", "greyType", "district", "userName", "pic", "videoUrl"));
    }

    @Test
    public void uploadsThePickedVideoAndItsFirstFrameForReview() throws Exception {
        String video = file("clip.mp4", "video bytes");
        // Registers a bitmap at time 0 for the file, so a first frame can be read from the video
        // for the cover.
        ShadowMediaMetadataRetriever.addFrame(video, 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        tap(a, R.id.id_iv_video_url);
        // answer returns the request the tap started, which must target MediaPickerActivity with
        // show_video set.
        Intent picker = answer(new Intent().putStringArrayListExtra("selected_paths",
                new ArrayList<>(Collections.singletonList(video))));
        assertEquals(MediaPickerActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("show_video", false));
        release();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GeneralDialog);
        assertNotNull(inDialog(REVIEW));
        JSONObject post = detail("6").getJSONObject("data");
        // The served video matches the bytes written, and the cover upload is not empty.
        assertEquals("video bytes", fetch(post.getString("videoUrl")));
        assertFalse(fetch(post.getString("videoPic")).isEmpty());
    }

    @Test
    public void aRetryAfterARefusedReleaseStoresThePicturesOnce() throws Exception {
        retryAfterARefusalStoresThePicturesOnce("2");
    }

    @Test
    public void aPictureUncheckedInThePickerLeavesTheForm() {
        uncheckingOneOfThreePicksLeavesTwo();
    }

    @Test
    public void aFailedVideoOrCoverUploadClosesTheWait() throws Exception {
        eachFailedVideoOrCoverUploadClosesTheWait();
        assertTrue(events.isEmpty());
    }

    @Test
    public void aPictureRemovedAfterARefusedReleaseIsNotSent() throws Exception {
        pickPicture(file("a.png", "first"));
        // An expired token makes the first release fail; the wait dialog closes before signing in
        // again.
        SPUtils.put(JGApplication.context, "access_token", "expired");
        release();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        signIn("2");
        row(a.findViewById(R.id.recyclerView), 0).performClick();
        // Code 11 with an empty img_list is what the preview returns after its last picture is
        // deleted.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, 11,
                new Intent().putStringArrayListExtra("img_list", new ArrayList<>()));
        release();
        waitFor(() -> !events.isEmpty());
        // The release after removal stores no pictures for post 6.
        assertEquals("", fields("6", "pic"));
    }

    @Test
    public void aFailedPostToastsAndKeepsTheForm() {
        // With the server stopped the post fails: a toast, the wait dialog closed, no refresh
        // event, and the form kept.
        server.stop();
        release();
        waitForToast("供应发布失败");
        assertFalse(a.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(events.isEmpty());
    }
}
