package com.tellalin.greige.ui.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalin.greige.R;
import com.tellalin.greige.ServerTestBase;
import com.tellalin.greige.bus.SupplyDemandRefreshBus;
import com.tellalin.greige.bus.SupplyRefreshBus;
import com.tellalin.greige.config.InterfaceUrl;
import com.tellalin.greige.ui.activity.MainActivity;
import com.tellalin.greige.ui.activity.supply.DemandReleaseActivity;
import com.tellalin.greige.ui.activity.supply.SupplyDemandDetailsActivity;
import com.tellalin.greige.ui.activity.supply.SupplyDemandListActivity;
import com.tellalin.greige.ui.activity.supply.SupplyReleaseActivity;
import com.tellalin.greige.ui.activity.user.PersonalInfoActivity;
import com.tellalin.greige.view.dialog.ListBottomDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomePageFragmentTest extends ServerTestBase {
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void startHome() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.id_recycler_view_supply_demand);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
    }

    private void rows(int count) {
        waitFor(() -> list.getAdapter().getItemCount() == count);
    }

    private static void addPost(String desc) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(InterfaceUrl.getInterfaceUrl("/supply/add"))
                .header("Authorization", "bearertoken2").post(new FormBody.Builder().add("supplyType", "4")
                        .add("categoryId", "3").add("categoryDesc", desc).build()).build()).execute().close();
    }

    private View row(int i) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void pull(View v) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{0, 10}, {2, 60}, {2, 400}, {1, 400}}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    @Test
    public void rowOpensItsDetailsAndTheListReloads() throws Exception {
        row(1).performClick();
        Intent details = nextStarted(activity);
        assertEquals(SupplyDemandDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("supplyId"));

        addPost("新布一");
        EventBus.getDefault().post(new SupplyRefreshBus());
        rows(5);
        assertEquals("【采购】新布一", ((TextView) row(0).findViewById(R.id.id_tv_title)).getText().toString());
        addPost("新布二");
        EventBus.getDefault().post(new SupplyDemandRefreshBus());
        rows(6);
        addPost("新布三");
        pull(activity.findViewById(R.id.id_smart_refresh_layout_home_page));
        rows(7);
    }

    @Test
    public void entriesOpenTheListsAndTheDialler() {
        String[] types = {"2", "4", null};
        int[] ids = {R.id.id_ll_supply, R.id.id_ll_demand, R.id.id_ll_home_demand};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            Intent intent = nextStarted(activity);
            assertEquals(SupplyDemandListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("supplyType"));
            assertFalse(intent.hasExtra("mine"));
        }
        click(R.id.id_ll_customer_service);
        Intent dial = nextStarted(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + activity.getString(R.string.custom_phone), dial.getDataString());
    }

    @Test
    public void releaseNeedsSignInAndProfileThenOffersBothKinds() {
        click(R.id.id_ll_release);
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还未登录，请先登录") != null);
        assertNull(nextStarted(activity));

        signIn("3");
        click(R.id.id_ll_release);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去完善").performClick();
        assertEquals(PersonalInfoActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        signIn("1");
        Class<?>[] screens = {SupplyReleaseActivity.class, DemandReleaseActivity.class};
        for (int i = 0; i < 2; i++) {
            click(R.id.id_ll_release);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ListBottomDialog);
            ((ListView) dialog.findViewById(R.id.id_lv_select)).performItemClick(null, i, i);
            assertEquals(screens[i].getName(), nextStarted(activity).getComponent().getClassName());
        }
    }
}
