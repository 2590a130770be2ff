/*
 * Tests the supply/demand details screen against the test server. It covers opening a post,
 * showing the contact only to members, collecting and uncollecting from the more popup, sharing,
 * reporting, the owner's actions, and taps made before the details have loaded. Each test signs in
 * or stays signed out, then opens the screen for a post id. It acts through taps, items in the
 * more popup and dialog buttons found by their text. It checks the views, the intents the screen
 * starts, and the post as read back from the server with detail.
 */
package com.tellalin.greige.ui.activity.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalin.greige.R;
import com.tellalin.greige.config.JGApplication;
import com.tellalin.greige.ui.activity.mine.ShareActivity;
import com.tellalin.greige.ui.activity.other.ImagePreActivity;
import com.tellalin.greige.wxapi.WXCallBack;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class SupplyDemandDetailsActivityTest extends DetailsTestBase {
    /**
     * Prefix read from the interface_url string resource, so expected image and share URLs follow
     * whatever base the build uses. It is read during static initialisation, so
     * JGApplication.context must already be set when this class loads.
     */
    private static final String BASE = JGApplication.context.getString(R.string.interface_url);

    /**
     * Taps the title bar's right icon and returns the newest popup the application shadow
     * recorded. Each call taps again, so a test that must watch one popup keeps the returned
     * instance, as the signed-out collect test does.
     */
    private static PopupWindow more(Activity a) {
        tap(a, R.id.title_right_imageview1);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Calls more every time, so each lookup reopens the popup before finding the view by id.
     */
    private static View moreItem(Activity a, int id) {
        return more(a).getContentView().findViewById(id);
    }

    @Test
    public void openingAPostShowsTitleAttributesMaskedPhoneAndBanner() {
        signIn("2");
        SupplyDemandDetailsActivity a = open(SupplyDemandDetailsActivity.class, "1");
        // The title is the supply tag followed by the post's composition, yarn counts, densities
        // and width, the same values the modification test reads back from post 1.
        assertEquals("【供应】棉60%/涤40% 40×40 133×72 63", text(a, R.id.id_tv_details_title));
        RecyclerView grid = a.findViewById(R.id.id_recycler_attributes);
        // Post 1 fills seven attribute rows, and the first row's label shows the list starts with
        // the composition.
        assertEquals(7, grid.getAdapter().getItemCount());
        assertEquals("成份:", text(grid.getChildAt(0).findViewById(R.id.id_tv_name)));
        // User 2 is neither a member nor the owner of post 1, so the phone shows only its first
        // three and last four digits, and both the contact block and the owner's edit buttons stay
        // hidden.
        assertEquals("联系电话：138****5678", text(a, R.id.id_tv_contact_information));
        assertEquals(View.GONE, a.findViewById(R.id.id_ll_contact).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.id_ll_supply_demand_edit_button).getVisibility());
        ViewGroup banner = a.findViewById(R.id.id_banner_view_supply_demand);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Tapping the first banner image starts the preview with every picture URL, built as BASE
        // plus the stored path, and the tapped index. The -1 default makes a missing position
        // extra fail the check.
        tap(banner.getChildAt(0));
        Intent pre = nextStarted(a);
        assertEquals(ImagePreActivity.class.getName(), pre.getComponent().getClassName());
        assertEquals(Collections.singletonList(BASE + "/file/seed-cloth.png"), pre.getStringArrayListExtra("imageList"));
        assertEquals(0, pre.getIntExtra("imagePosition", -1));
    }

    @Test
    public void contactIsRefusedToANonMemberAndRevealedToAMemberWhoCanDial() {
        signIn("2");
        SupplyDemandDetailsActivity a = open(SupplyDemandDetailsActivity.class, "1");
        // The same activity is used before and after user 2 joins the server's member set, so the
        // screen has to check membership again on the later tap instead of keeping the first
        // refusal.
        contactIsRefused(a);

        server.members.add("2");
        contactIsShown(a);
        // Once the contact is revealed, the view that covers it is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.id_iv_shelter_contact).getVisibility());

        tap(a, R.id.id_tv_phone);
        Intent dial = nextStarted(a);
        // The dial intent carries the full number, not the masked text shown on screen.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13812345678", dial.getDataString());
    }

    @Test
    public void collectThenCancelAfterConfirm() throws Exception {
        signIn("2");
        SupplyDemandDetailsActivity a = open(SupplyDemandDetailsActivity.class, "1");
        // The label view from the first popup is kept and read again after the cancel, so that
        // view's text must follow the collect state.
        View label = moreItem(a, R.id.id_tv_more_collection);
        tap(label);
        waitForToast("收藏成功");
        assertEquals("已收藏", text(label));
        // detail reads the post back from the server, which proves the collect flag was stored and
        // not only shown.
        assertTrue(detail("1").getJSONObject("data").getBooleanValue("collect"));

        tap(moreItem(a, R.id.id_tv_more_collection));
        // A second tap on a collected post only asks for confirmation, and the flag stays true
        // until the cancel-collect button in the dialog is tapped.
        assertTrue(detail("1").getJSONObject("data").getBooleanValue("collect"));
        tap(inDialog("取消收藏"));
        waitForToast("取消收藏成功");
        assertEquals("收藏", text(label));
        assertFalse(detail("1").getJSONObject("data").getBooleanValue("collect"));
    }

    @Test
    public void signedOutCollectAsksToSignInAndSendsNothing() {
        // No signIn here, so the collect tap must bring up the sign-in dialog. The popup must stay
        // open and no toast may appear.
        SupplyDemandDetailsActivity a = open(SupplyDemandDetailsActivity.class, "1");
        PopupWindow popup = more(a);
        tap(popup.getContentView().findViewById(R.id.id_tv_more_collection));
        // The sign-in dialog is polled for with waitFor instead of being checked right after the
        // tap.
        waitFor(() -> inDialog("您还未登录，请先登录") != null);
        assertTrue(popup.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndReportStartTheirScreensWithThePost() {
        signIn("2");
        SupplyDemandDetailsActivity a = open(SupplyDemandDetailsActivity.class, "1");
        tap(moreItem(a, R.id.id_tv_more_share));
        // Share starts ShareActivity with the post title and a URL of BASE plus /share/ plus the
        // post id. It also sets static fields on WXCallBack, which are read directly here.
        Intent share = nextStarted(a);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("【供应】棉60%/涤40% 40×40 133×72 63", share.getStringExtra("shareTitle"));
        assertEquals(BASE + "/share/1", share.getStringExtra("shareUrl"));
        assertEquals("1", WXCallBack.detailsId);
        assertEquals("6", WXCallBack.moduleType);

        tap(moreItem(a, R.id.id_tv_more_report));
        Intent report = nextStarted(a);
        // Report starts the report screen with only the post id as supplyId.
        assertEquals(SupplyDemandReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("1", report.getStringExtra("supplyId"));

        // Post 2 is a purchase post, so its shared title starts with the purchase tag. This shows
        // the title is built for each post.
        SupplyDemandDetailsActivity purchase = open(SupplyDemandDetailsActivity.class, "2");
        tap(moreItem(purchase, R.id.id_tv_more_share));
        assertEquals("【采购】纯棉 32×32 130×70 58", nextStarted(purchase).getStringExtra("shareTitle"));
    }

    @Test
    public void ownerSeesPhoneEditsReleasesTheOppositeKindAndDeletes() throws Exception {
        // Shared owner flow, given the details screen, post 1, the supply edit screen and
        // DemandReleaseActivity as the release target for the owner of a supply post.
        ownerSeesPhoneEditsReleasesAndDeletes(SupplyDemandDetailsActivity.class, "1",
                SupplyModificationActivity.class, DemandReleaseActivity.class);
    }

    @Test
    public void tapsBeforeTheDetailsArriveAreIgnored() {
        signIn("2");
        // With the server stopped, the details request gets no answer. Release, collect and share
        // are all tapped in that unloaded state, and none may start an activity.
        server.stop();
        SupplyDemandDetailsActivity a = Robolectric.buildActivity(SupplyDemandDetailsActivity.class,
                new Intent().putExtra("supplyId", "1")).setup().get();
        tap(a, R.id.id_tv_detail_release_supply_demand);
        tap(moreItem(a, R.id.id_tv_more_collection));
        tap(moreItem(a, R.id.id_tv_more_share));
        assertNull(nextStarted(a));
    }
}
