/*
 * Runs MainActivity against the server that ServerTestBase starts for each test. It covers the
 * home list filled from the server, and the consent dialog that comes back on each start until
 * agreed. It also covers the sign-in gate on the my-posts button, and the coupon dialog that only
 * a user with coupons sees and that opens the coupon list. Stored settings such as the consent
 * flag and the sign-in carry over between starts within one test, which the consent and coupon
 * cases rely on.
 */
package com.tellalin.greige.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.widget.GeneralDialog;
import com.tellalin.greige.R;
import com.tellalin.greige.ServerTestBase;
import com.tellalin.greige.config.JGApplication;
import com.tellalin.greige.ui.activity.mine.MyDiscountListActivity;
import com.tellalin.greige.ui.activity.other.MyWebActivity;
import com.tellalin.greige.ui.activity.supply.SupplyDemandListActivity;
import com.tellalin.greige.view.dialog.AuthorityDialog;
import com.tellalin.greige.view.dialog.GetDiscountDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends ServerTestBase {

    /**
     * Each call builds a fresh MainActivity and runs it through setup to resumed.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homePageShowsTheServersPublicPosts() {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.id_recycler_view_supply_demand);
        // The list fills only after an asynchronous request, so the test waits until the adapter
        // holds the 4 posts the server returns.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void consentDialogComesBackUntilAgreed() {
        start();
        Dialog first = ShadowDialog.getLatestDialog();
        // Disagreeing only dismisses the dialog and stores nothing, so the next start shows a new
        // AuthorityDialog.
        first.findViewById(R.id.id_tv_no_agree).performClick();
        assertFalse(first.isShowing());

        MainActivity activity = start();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second instanceof AuthorityDialog && second != first && second.isShowing());
        second.findViewById(R.id.id_tv_privacy).performClick();
        Intent web = nextStarted(activity);
        assertEquals(MyWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.jiguang.cn/license/privacy", web.getStringExtra("url"));
        assertEquals("极光隐私政策", web.getStringExtra("name"));
        // Agreeing stores consent, so the third start shows no new dialog and the latest dialog is
        // still the second.
        second.findViewById(R.id.id_tv_agree).performClick();
        assertFalse(second.isShowing());

        start();
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void myPostsNeedSignIn() {
        MainActivity activity = start();
        // Signed out, the tap shows a GeneralDialog and starts nothing; once signIn("2") has
        // written the stored user, the same tap starts the list with mine set to true.
        activity.findViewById(R.id.title_right_textview).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GeneralDialog);
        assertNull(nextStarted(activity));
        signIn("2");
        activity.findViewById(R.id.title_right_textview).performClick();
        Intent mine = nextStarted(activity);
        assertEquals(SupplyDemandListActivity.class.getName(), mine.getComponent().getClassName());
        assertTrue(mine.getBooleanExtra("mine", false));
    }

    @Test
    public void couponDialogOnlyForAUserWithCouponsAndItOpensTheList() {
        // Consent is preset so that no AuthorityDialog shows, which leaves getLatestDialog to the
        // coupon dialog alone.
        SPUtils.put(JGApplication.context, "agreeAuthority", "true");
        signIn("2");
        start();
        // User 2 has no coupons: once a log line holds an empty data array, no dialog may have
        // appeared.
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("\"data\":[]")));
        assertNull(ShadowDialog.getLatestDialog());

        signIn("1");
        MainActivity activity = start();
        // User 1 has coupons, so the coupon dialog appears after the request.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GetDiscountDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("¥50", text(dialog.findViewById(R.id.tv_price)));
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Tapping the root of the dialog's content dismisses it and starts the coupon list with
        // where set to MINE.
        assertFalse(dialog.isShowing());
        Intent coupons = nextStarted(activity);
        assertEquals("MINE", coupons.getStringExtra("where"));

        // Started with that Intent, the list loads user 1's two coupons; each row is the amount,
        // two spaces, then the condition.
        ListView rows = Robolectric.buildActivity(MyDiscountListActivity.class, coupons).setup().get()
                .findViewById(R.id.id_lv_discount);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("¥50  满500元可用", rows.getAdapter().getItem(0));
        assertEquals("¥20  无门槛", rows.getAdapter().getItem(1));
    }
}
