package com.tellalin.greige.ui.activity.supply;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellalin.greige.R;
import com.tellalin.greige.ServerTestBase;
import com.tellalin.greige.bus.SupplyDemandRefreshBus;
import com.tellalin.greige.config.JGApplication;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Opening a details screen, tapping dialogs and reading posts back from the server. */
public abstract class DetailsTestBase extends ServerTestBase {
    protected boolean refreshed;

    @Subscribe
    public void on(SupplyDemandRefreshBus e) {
        refreshed = true;
    }

    static <T extends Activity> T open(Class<T> c, String supplyId) {
        T a = Robolectric.buildActivity(c, new Intent().putExtra("supplyId", supplyId)).setup().get();
        waitFor(() -> text(a, R.id.id_tv_details_title).length() > 0);
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap a second after the last, as a person taps. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
    }

    static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The latest dialog's view showing this text, or null. */
    static TextView inDialog(String s) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : find(d.getWindow().getDecorView(), s);
    }

    private static TextView find(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), s);
            if (t != null) return t;
        }
        return null;
    }

    /** GET /supply/getDetail as the given user, straight from the server. */
    static JSONObject detail(String id, String token) throws Exception {
        Request r = new Request.Builder().header("Authorization", "bearer" + token)
                .url(JGApplication.context.getString(R.string.interface_url) + "/supply/getDetail?supplyId=" + id).build();
        return JSON.parseObject(new OkHttpClient().newCall(r).execute().body().string());
    }
}
