/*
 * Tests the home page inside MainActivity: its supply/demand list, the list entry buttons, the
 * customer service dialler and the release button. startHome runs before each test, builds the
 * activity and waits for the four seeded rows, so every test starts from that list. addPost
 * creates purchase posts through the server. The list then reloads on SupplyRefreshBus, on
 * SupplyDemandRefreshBus, or on the pull gesture made by pull.
 */
package com.tellalin.greige.ui.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalin.greige.R;
import com.tellalin.greige.ServerTestBase;
import com.tellalin.greige.bus.SupplyDemandRefreshBus;
import com.tellalin.greige.bus.SupplyRefreshBus;
import com.tellalin.greige.ui.activity.MainActivity;
import com.tellalin.greige.ui.activity.supply.DemandReleaseActivity;
import com.tellalin.greige.ui.activity.supply.SupplyDemandDetailsActivity;
import com.tellalin.greige.ui.activity.supply.SupplyDemandListActivity;
import com.tellalin.greige.ui.activity.supply.SupplyReleaseActivity;
import com.tellalin.greige.ui.activity.user.PersonalInfoActivity;
import com.tellalin.greige.view.dialog.ListBottomDialog;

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
        rows(4);
    }

    /**
     * Polls the adapter count, and is used after each action that should reload the list.
     */
    private void rows(int count) {
        waitFor(() -> list.getAdapter().getItemCount() == count);
    }

    private static void addPost(String desc) throws Exception {
        // supplyType 4 is the purchase kind, so the new post's title starts with the purchase tag.
        call("/supply/add", "supplyType", "4", "categoryId", "3", "categoryDesc", desc);
    }

    /**
     * Fakes a pull-down. Each pair is a MotionEvent action and a y value: down at 10, move to 60,
     * move to 400, up at 400. All events use x 100 and the same timestamp.
     */
    private static void pull(View v) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{0, 10}, {2, 60}, {2, 400}, {1, 400}}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    @Test
    public void rowOpensItsDetailsAndTheListReloads() throws Exception {
        // Row 1 of the home list is post 2.
        row(list, 1).performClick();
        Intent details = nextStarted(activity);
        assertEquals(SupplyDemandDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("supplyId"));

        signIn("2");
        // The add is made as user 2. After the reload the new post is row 0, and each later
        // trigger raises the count by one.
        addPost("新布一");
        EventBus.getDefault().post(new SupplyRefreshBus());
        rows(5);
        assertEquals("【采购】新布一", text(row(list, 0).findViewById(R.id.id_tv_title)));
        addPost("新布二");
        EventBus.getDefault().post(new SupplyDemandRefreshBus());
        rows(6);
        addPost("新布三");
        pull(activity.findViewById(R.id.id_smart_refresh_layout_home_page));
        rows(7);
    }

    @Test
    public void entriesOpenTheListsAndTheDialler() {
        // The supply and demand entries pass types 2 and 4. The home demand entry passes none, so
        // getStringExtra returns null. None of them sets mine, so all open the public list.
        String[] types = {"2", "4", null};
        int[] ids = {R.id.id_ll_supply, R.id.id_ll_demand, R.id.id_ll_home_demand};
        for (int i = 0; i < ids.length; i++) {
            tap(activity, ids[i]);
            Intent intent = nextStarted(activity);
            assertEquals(SupplyDemandListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("supplyType"));
            assertFalse(intent.hasExtra("mine"));
        }
        tap(activity, R.id.id_ll_customer_service);
        Intent dial = nextStarted(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number comes from the custom_phone string resource.
        assertEquals("tel:" + activity.getString(R.string.custom_phone), dial.getDataString());
    }

    @Test
    public void releaseNeedsSignInAndProfileThenOffersBothKinds() {
        // Signed out, release only shows the sign-in dialog and starts nothing.
        tap(activity, R.id.id_ll_release);
        assertNotNull(inDialog("您还未登录，请先登录"));
        assertNull(nextStarted(activity));

        signIn("3");
        // For user 3 the release button shows a dialog offering to complete the profile, and its
        // button opens PersonalInfoActivity.
        tap(activity, R.id.id_ll_release);
        tap(inDialog("去完善"));
        assertEquals(PersonalInfoActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        signIn("1");
        // For user 1 the release button shows a bottom list, where row 0 opens the supply release
        // screen and row 1 the demand release screen.
        Class<?>[] screens = {SupplyReleaseActivity.class, DemandReleaseActivity.class};
        for (int i = 0; i < 2; i++) {
            tap(activity, R.id.id_ll_release);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ListBottomDialog);
            pick(dialog.findViewById(R.id.id_lv_select), i);
            assertEquals(screens[i].getName(), nextStarted(activity).getComponent().getClassName());
        }
    }
}
