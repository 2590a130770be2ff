/*
 * Tests the admin details screen of a post through the helpers in DetailsTestBase, whose open
 * waits until the title has loaded. The title's second right icon switches post 3 between shielded
 * and started after a confirming dialog, and the status is checked on the server. Another user
 * sees no edit buttons and is refused the contact. The owner runs the shared edit, release and
 * delete steps. A release tap before the details arrive starts nothing.
 */
package com.tellalin.greige.ui.activity.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.tellalin.greige.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SupplyDemandAdministrationDetailsActivityTest extends DetailsTestBase {

    /**
     * Reads post 3's status from the server: 1 after 启动, 0 after 屏蔽.
     */
    private int status() throws Exception {
        return detail("3").getJSONObject("data").getIntValue("status");
    }

    @Test
    public void titleIconEnablesAndShieldsThePost() throws Exception {
        signIn("1");
        SupplyDemandAdministrationDetailsActivity a = open(SupplyDemandAdministrationDetailsActivity.class, "3");
        View state = a.findViewById(R.id.title_right_imageview2);
        // Post 3 starts shielded.
        assertEquals(R.mipmap.icon_shield, icon(state));

        tap(state);
        tap(inDialog("启动"));
        // The icon changes only after the server answers, hence the poll.
        waitFor(() -> icon(state) == R.mipmap.icon_start_up);
        assertEquals(1, status());

        tap(state);
        tap(inDialog("屏蔽"));
        waitFor(() -> icon(state) == R.mipmap.icon_shield);
        assertEquals(0, status());
    }

    @Test
    public void anotherUserHasNoEditButtonsAndIsRefusedTheContact() {
        signIn("2");
        SupplyDemandAdministrationDetailsActivity a = open(SupplyDemandAdministrationDetailsActivity.class, "1");
        assertEquals(View.GONE, a.findViewById(R.id.id_ll_supply_demand_edit_button).getVisibility());
        contactIsRefused(a);
    }

    @Test
    public void ownerSeesPhoneEditsReleasesTheKindTheLabelNamesAndDeletes() throws Exception {
        ownerSeesPhoneEditsReleasesAndDeletes(SupplyDemandAdministrationDetailsActivity.class, "3",
                DemandModificationActivity.class, SupplyReleaseActivity.class);
    }

    @Test
    public void aReleaseTapBeforeTheDetailsArriveIsIgnored() {
        signIn("1");
        // With the server stopped the details never load, so the release tap has no data and
        // nextStarted returns null.
        server.stop();
        SupplyDemandAdministrationDetailsActivity a = Robolectric.buildActivity(SupplyDemandAdministrationDetailsActivity.class,
                new Intent().putExtra("supplyId", "3")).setup().get();
        tap(a, R.id.id_tv_detail_release_supply_demand);
        assertNull(nextStarted(a));
    }
}
