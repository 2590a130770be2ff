/*
 * Tests the supply/demand list screen in two modes. In its public mode the list is filtered by
 * supplyType and rows open the details screen. In mine mode rows open the administration details,
 * and the list reloads on restart and on either refresh event. open builds the activity from an
 * intent and polls until the adapter holds the expected count. It overwrites controller, activity
 * and list each time, so the helpers that follow always act on the most recently opened screen.
 */
package com.tellalin.greige.ui.activity.supply;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalin.greige.R;
import com.tellalin.greige.ServerTestBase;
import com.tellalin.greige.bus.SupplyDemandRefreshBus;
import com.tellalin.greige.bus.SupplyRefreshBus;
import com.tellalin.greige.config.JGApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SupplyDemandListActivityTest extends ServerTestBase {
    private ActivityController<SupplyDemandListActivity> controller;
    private SupplyDemandListActivity activity;
    private RecyclerView list;

    private void open(Intent intent, int count) {
        // setClass changes the caller's intent and returns it, pointing it at the list screen with
        // the extras the test already put on it.
        controller = Robolectric.buildActivity(SupplyDemandListActivity.class,
                intent.setClass(JGApplication.context, SupplyDemandListActivity.class)).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.id_recycler_view_list);
        waitFor(() -> list.getAdapter().getItemCount() == count);
    }

    private String title(int i) {
        return text(row(list, i).findViewById(R.id.id_tv_title));
    }

    /**
     * Clicks row i and checks that the next started intent targets the given screen and carries
     * the given supplyId.
     */
    private void openRow(int i, Class<?> screen, String supplyId) {
        row(list, i).performClick();
        Intent started = nextStarted(activity);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(supplyId, started.getStringExtra("supplyId"));
    }

    @Test
    public void publicListsHoldTheEnabledPostsOfTheirType() {
        // Type 2 lists three posts with the supply tag and type 4 lists one with the purchase tag,
        // and row 1 of the supply list is post 4.
        open(new Intent().putExtra("supplyType", "2"), 3);
        assertEquals("【供应】棉70%/锦纶30% 60×60 173×124 57", title(1));
        openRow(1, SupplyDemandDetailsActivity.class, "4");
        open(new Intent().putExtra("supplyType", "4"), 1);
        assertEquals("【采购】纯棉 32×32 130×70 58", title(0));
        openRow(0, SupplyDemandDetailsActivity.class, "2");
    }

    @Test
    public void mineHoldsTheUsersPostsWithTheShieldedOneAndReloads() throws Exception {
        signIn("1");
        // With mine set, user 1 sees three own posts, including post 3, which carries the shield
        // icon. Mine rows open the administration screen rather than the public details.
        open(new Intent().putExtra("mine", true), 3);
        assertEquals("【采购】涤纶 75D×75D 190×90 150", title(1));
        assertEquals(R.mipmap.icon_shield, icon(row(list, 1).findViewById(R.id.id_iv_state)));
        openRow(1, SupplyDemandAdministrationDetailsActivity.class, "3");

        openRow(0, SupplyDemandAdministrationDetailsActivity.class, "1");
        // Post 1 is shielded from its administration screen. The list activity is then taken
        // through pause, stop, restart, start and resume, after which row 0, which is post 1, must
        // show the shield icon.
        View state = DetailsTestBase.open(SupplyDemandAdministrationDetailsActivity.class, "1")
                .findViewById(R.id.title_right_imageview2);
        tap(state);
        tap(inDialog("屏蔽"));
        waitFor(() -> icon(state) == R.mipmap.icon_shield);
        controller.pause().stop().restart().start().resume();
        waitFor(() -> icon(row(list, 0).findViewById(R.id.id_iv_state)) == R.mipmap.icon_shield);

        // Each add creates one more post for user 1. Posting SupplyRefreshBus raises the count to
        // four and SupplyDemandRefreshBus to five, so the list reloads on both event types.
        call("/supply/add", "supplyType", "2", "categoryId", "3");
        EventBus.getDefault().post(new SupplyRefreshBus());
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        call("/supply/add", "supplyType", "2", "categoryId", "3");
        EventBus.getDefault().post(new SupplyDemandRefreshBus());
        waitFor(() -> list.getAdapter().getItemCount() == 5);
    }
}
