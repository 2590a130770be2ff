package com.tellalin.greige.ui.activity.supply;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.tellalin.greige.R;
import com.tellalin.greige.ServerTestBase;
import com.tellalin.greige.bus.SupplyDemandRefreshBus;
import com.tellalin.greige.bus.SupplyRefreshBus;
import com.tellalin.greige.config.InterfaceUrl;
import com.tellalin.greige.entity.classification.AllClassificationContentBean;
import com.tellalin.greige.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.mediapicker.item.MediaItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Shared steps of the release and modification form tests. */
public abstract class FormTestBase extends ServerTestBase {
    public static class Events {
        final ArrayList<Object> got = new ArrayList<>();

        @Subscribe
        public void on(SupplyRefreshBus e) {
            got.add(e);
        }

        @Subscribe
        public void on(SupplyDemandRefreshBus e) {
            got.add(e);
        }
    }

    protected final Events events = new Events();
    protected Activity a;

    @Before
    public void registerEvents() {
        EventBus.getDefault().register(events);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO);
    }

    @After
    public void unregisterEvents() {
        idle();
        EventBus.getDefault().unregister(events);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void set(int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected void tap(int id) {
        idle();
        a.findViewById(id).performClick();
    }

    /** Taps release past the double-tap guard, whose last tap may come from an earlier test's clock. */
    protected void release() {
        idle();
        while (NoDoubleClickUtils.isDoubleClick()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        a.findViewById(R.id.id_btn_release).performClick();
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
        tap(R.id.id_tv_classification);
        answer(new Intent().putExtra("allClassificationContentBean", b));
    }

    /** Taps a view that opens a list dialog and picks an item. */
    protected void choose(int id, int item) {
        tap(id);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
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

    /** Taps the add tile of the picture grid and returns the picked file from the picker. */
    protected void pickPicture(String path) {
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 900, 900);
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        answer(new Intent().putExtra("selected_media_items",
                new ArrayList<>(Collections.singletonList(new MediaItem(path, "image/png")))));
    }

    protected static ArrayList<View> found(Dialog d, String text) {
        ArrayList<View> found = new ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    protected static boolean shows(Dialog d, String text) {
        return d.isShowing() && !found(d, text).isEmpty();
    }

    protected static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    protected static JSONObject detail(String id) throws IOException {
        return JSON.parseObject(fetch(InterfaceUrl.getInterfaceUrl("/supply/getDetail?supplyId=" + id)));
    }

    protected static SupplyDemandDetailsBean.DataBean bean(String id) throws IOException {
        return JSON.parseObject(fetch(InterfaceUrl.getInterfaceUrl("/supply/getDetail?supplyId=" + id)),
                SupplyDemandDetailsBean.class).getData();
    }

    /** The named fields of a stored post, joined by "|". */
    protected static String fields(String id, String... keys) throws IOException {
        JSONObject p = detail(id).getJSONObject("data");
        return Stream.of(keys).map(p::getString).collect(Collectors.joining("|"));
    }
}
