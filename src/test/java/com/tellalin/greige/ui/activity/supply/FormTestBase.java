package com.tellalin.greige.ui.activity.supply;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.widget.GeneralDialog;
import com.tellalin.greige.R;
import com.tellalin.greige.ServerTestBase;
import com.tellalin.greige.config.JGApplication;
import com.tellalin.greige.entity.classification.AllClassificationContentBean;
import com.tellalin.greige.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.mediapicker.TestMediaStore;
import com.tellalin.mediapicker.activity.MediaPickerActivity;
import com.tellalin.mediapicker.item.MediaItem;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Shared steps of the release and modification form tests. */
public abstract class FormTestBase extends ServerTestBase {
    /** The review notice after a release with pictures or a video. */
    protected static final String REVIEW = "产品已发布，请耐心等待客服审核，审核通过后会在相应版块展示！";
    protected Activity a;

    @Before
    public void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO);
    }

    protected void set(int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected void release() {
        tap(a, R.id.id_btn_release);
    }

    /** Answers the screen the last tap started for a result. */
    protected Intent answer(Intent data) {
        ShadowActivity s = shadowOf(a);
        Intent request = s.getNextStartedActivityForResult().intent;
        s.receiveResult(request, Activity.RESULT_OK, data);
        return request;
    }

    protected void classify(String id, String name) {
        AllClassificationContentBean b = new AllClassificationContentBean();
        b.setId(id);
        b.setCategoryName(name);
        tap(a, R.id.id_tv_classification);
        answer(new Intent().putExtra("allClassificationContentBean", b));
    }

    protected void fillSpecs() {
        set(R.id.id_et_through_gauze, "40");
        set(R.id.id_et_dimension_gauze, "30");
        set(R.id.id_et_through_density, "133");
        set(R.id.id_et_dimension_density, "72");
        set(R.id.id_et_width_cloth, "63");
        set(R.id.id_et_supply_demand_number, "5000");
    }

    protected String file(String name, String content) throws IOException {
        File f = new File(a.getCacheDir(), name);
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return f.getPath();
    }

    /**
     * Taps the add tile of the picture grid and answers as the picker does: its preselection with
     * the picked file added.
     */
    @SuppressWarnings("unchecked")
    protected void pickPicture(String path) {
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        row(grid, grid.getAdapter().getItemCount() - 1).performClick();
        ArrayList<MediaItem> picks = (ArrayList<MediaItem>) shadowOf(a).peekNextStartedActivityForResult().intent
                .getSerializableExtra("preselected");
        picks.add(new MediaItem(path));
        answer(new Intent().putExtra("selected_media_items", picks));
    }

    /**
     * Opens the picker from the add tile, taps its rows, leaves it with 完成 or with back and hands
     * its result to the form. Answers the picker's count as it opened.
     */
    protected String pickOnDevice(boolean done, int... rows) {
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        row(grid, grid.getAdapter().getItemCount() - 1).performClick();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, request).setup().get();
        String opened = text(picker.findViewById(R.id.media_picker_done));
        for (int i : rows) {
            pick((GridView) picker.findViewById(R.id.media_picker_grid), i);
        }
        if (done) picker.findViewById(R.id.media_picker_done).performClick();
        else picker.onBackPressed();
        shadowOf(a).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return opened;
    }

    /** Three pictures picked on the device, then one of them unchecked in the picker: two stay. */
    protected void uncheckingOneOfThreePicksLeavesTwo() {
        TestMediaStore.install(new String[]{"/p/0.jpg", "image/jpeg"}, new String[]{"/p/1.jpg", "image/jpeg"},
                new String[]{"/p/2.jpg", "image/jpeg"});
        pickOnDevice(true, 0, 1, 2);
        assertEquals("完成(3/6)", pickOnDevice(true, 0));
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * A video picked and released: the server stops once the video has arrived, so the cover's
     * upload fails; released again, the video's fails. Each closes the wait with a toast and keeps
     * the form open.
     */
    protected void eachFailedVideoOrCoverUploadClosesTheWait() throws Exception {
        String video = file("clip.mp4", "video bytes");
        ShadowMediaMetadataRetriever.addFrame(video, 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        tap(a, R.id.id_iv_video_url);
        answer(new Intent().putStringArrayListExtra("selected_paths", new ArrayList<>(Collections.singletonList(video))));
        release();
        for (int i = 0; ; i++) {
            try {
                fetch(JGApplication.context.getString(R.string.interface_url) + "/file/1_clip.mp4");
                break;
            } catch (IOException e) {
                if (i == 500) throw e;
                Thread.sleep(20);
            }
        }
        server.stop();
        waitForToast("视频上传失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowToast.reset();
        release();
        waitForToast("视频上传失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }

    /**
     * Two pictures picked, a release refused for a stale sign-in, then the same form released
     * again after signing in: the stored post holds the two pictures once each.
     */
    protected void retryAfterARefusalStoresThePicturesOnce(String userId) throws Exception {
        pickPicture(file("a.png", "first"));
        pickPicture(file("b.png", "second"));
        SPUtils.put(JGApplication.context, "access_token", "expired");
        release();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        signIn(userId);
        release();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GeneralDialog);
        String[] pics = detail("6").getJSONObject("data").getString("pic").split(",");
        assertEquals(2, pics.length);
        assertEquals("first", fetch(pics[0]));
        assertEquals("second", fetch(pics[1]));
    }

    protected static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    protected static SupplyDemandDetailsBean.DataBean bean(String id) throws IOException {
        return detail(id).getObject("data", SupplyDemandDetailsBean.DataBean.class);
    }

    /** The named fields of a stored post, joined by "|". */
    protected static String fields(String id, String... keys) throws IOException {
        JSONObject p = detail(id).getJSONObject("data");
        return Stream.of(keys).map(p::getString).collect(Collectors.joining("|"));
    }
}
