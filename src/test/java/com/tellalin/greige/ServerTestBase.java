package com.tellalin.greige;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.tellalin.greige.bus.LoginInBus;
import com.tellalin.greige.bus.SupplyDemandRefreshBus;
import com.tellalin.greige.bus.SupplyRefreshBus;
import com.tellalin.greige.config.InterfaceUrl;
import com.tellalin.greige.config.JGApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.ServerStandIn;

/**
 * Base of the tests that talk to the app's server: the server stand-in runs in-process on the
 * port of the interface_url setting, fresh for every test, and the test sees the events the app
 * posts. Its static steps (tap, read a view, find a dialog's button) serve the other tests too.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected ServerStandIn server;
    /** The refresh and sign-in events the app posted, in order. */
    protected final List<Object> events = new ArrayList<>();

    /**
     * Both tap gates are static and outlive a test whose looper was dropped: open them, so that an
     * earlier test's tap neither blocks nor doubles this test's first tap.
     */
    @Before
    public void openTapGates() throws Exception {
        Field last = NoDoubleClickUtils.class.getDeclaredField("sLastClick");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Before
    public void startServer() {
        server = ServerStandIn.start(Uri.parse(JGApplication.context.getString(R.string.interface_url)).getPort());
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void on(SupplyRefreshBus e) {
        events.add(e);
    }

    @Subscribe
    public void on(SupplyDemandRefreshBus e) {
        events.add(e);
    }

    @Subscribe
    public void on(LoginInBus e) {
        events.add(e);
    }

    /**
     * Writes what a sign-in of a seed user leaves: user 1 (张三, has coupons), 2 (李四) or 3 (no
     * name or company).
     */
    protected static void signIn(String userId) {
        JSONObject u;
        try (InputStream in = ServerTestBase.class.getResourceAsStream("/seed.json")) {
            u = JSON.<JSONObject>parseObject(in, JSONObject.class).getJSONArray("users")
                    .getJSONObject(Integer.parseInt(userId) - 1);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        SPUtils.put(JGApplication.context, "userId", userId);
        SPUtils.put(JGApplication.context, "access_token", u.getString("token"));
        for (String key : new String[]{"username", "password", "name", "phone", "companyName", "district"}) {
            SPUtils.put(JGApplication.context, key, u.getString(key));
        }
    }

    /** The server's answer to a GET of the path, or with name/value pairs a form POST, as the signed-in user. */
    protected static JSONObject call(String path, String... form) throws IOException {
        Request.Builder request = new Request.Builder().url(InterfaceUrl.getInterfaceUrl(path))
                .header("Authorization", "bearer" + JGApplication.getAccess_token());
        if (form.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) {
                body.add(form[i], form[i + 1]);
            }
            request.post(body.build());
        }
        try (Response answer = new OkHttpClient().newCall(request.build()).execute()) {
            return JSON.parseObject(answer.body().string());
        }
    }

    /** The post as GET /supply/getDetail gives it to the signed-in user. */
    protected static JSONObject detail(String id) throws IOException {
        return call("/supply/getDetail?supplyId=" + id);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap a second after the last, as a person taps: past the app's double-tap gates. */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Taps a view that opens a list dialog and picks an item. */
    public static void choose(Activity a, int id, int item) {
        tap(a, id);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    public static void pick(AdapterView<?> list, int position) {
        list.performItemClick(null, position, position);
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    public static int icon(View v) {
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    /** The view of the latest dialog, if showing, whose text is this, or null. */
    public static TextView inDialog(String s) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : find(d.getWindow().getDecorView(), s);
    }

    private static TextView find(View v, String s) {
        if (v instanceof TextView && s.equals(text(v))) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), s);
            if (t != null) return t;
        }
        return null;
    }

    /** The view of row i of the list, laid out as on a screen. */
    public static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
