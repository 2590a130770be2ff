package com.tellalin.greige;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.tellalin.greige.config.JGApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.server.ServerStandIn;

/**
 * Base of the tests that talk to the app's server: the server stand-in runs in-process on the
 * port of the interface_url setting, fresh for every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected ServerStandIn server;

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
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Writes what a sign-in of a seed user leaves: user 1 (张三, has coupons), 2 (李四) or 3 (no
     * name or company).
     */
    protected static void signIn(String userId) {
        String[][] users = {
                {"1", "token1", "13812345678", "123456", "张三", "柯桥三友纺织有限公司", "浙江省/绍兴市/柯桥区"},
                {"2", "token2", "13987654321", "654321", "李四", "吴江李记坯布商行", "江苏省/苏州市/吴江区"},
                {"3", "token3", "13700001111", "111111", "", "", ""}};
        String[] u = users[Integer.parseInt(userId) - 1];
        String[] keys = {"userId", "access_token", "username", "password", "name", "companyName", "district"};
        for (int i = 0; i < keys.length; i++) {
            SPUtils.put(JGApplication.context, keys[i], u[i]);
        }
        SPUtils.put(JGApplication.context, "phone", u[2]);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
}
