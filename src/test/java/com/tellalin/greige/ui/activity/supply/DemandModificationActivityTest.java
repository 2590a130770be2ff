/*
 * Tests the purchase-post edit screen, opened with post 2's stored details as a bean. open signs
 * in, builds the screen, picks the first type and releases. As user 2 the change is saved, the
 * screen finishes and a refresh event is posted. As user 1 the wait dialog closes, the form stays
 * open and the stored post is unchanged.
 */
package com.tellalin.greige.ui.activity.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.radish.framelibrary.dialog.RadishDialog;
import com.tellalin.greige.R;
import com.tellalin.greige.bus.SupplyDemandRefreshBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class DemandModificationActivityTest extends FormTestBase {

    private void open(String user) throws Exception {
        signIn(user);
        a = Robolectric.buildActivity(DemandModificationActivity.class,
                new Intent().putExtra("supplyDetailsBean", bean("2"))).setup().get();
        choose(a, R.id.id_tv_type, 0);
        release();
    }

    @Test
    public void editsTheOwnPurchasePost() throws Exception {
        open("2");
        waitForToast("修改成功");
        assertTrue(a.isFinishing());
        assertTrue(events.get(0) instanceof SupplyDemandRefreshBus);
        // Stored values joined by "|"; type is now 针织, the first choice, where the refused test
        // still finds 梭织.
        assertEquals("2|4|针织|32×32|130×70|58|10000|现货采购|江苏省/苏州市/吴江区", fields("2", "userId", "supplyType",
                "type", "gauze", "density", "widthCloth", "count", "greyType", "district"));
    }

    @Test
    public void aRefusedEditKeepsTheFormOpen() throws Exception {
        open("1");
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof RadishDialog);
        // The refusal arrives asynchronously, so the test polls until the RadishDialog wait closes
        // before checking the form.
        waitFor(() -> !wait.isShowing());
        assertFalse(a.isFinishing());
        assertTrue(events.isEmpty());
        assertEquals("梭织", fields("2", "type"));
    }

    @Test
    public void aFailedVideoOrCoverUploadClosesTheWait() throws Exception {
        signIn("2");
        a = Robolectric.buildActivity(DemandModificationActivity.class,
                new Intent().putExtra("supplyDetailsBean", bean("2"))).setup().get();
        eachFailedVideoOrCoverUploadClosesTheWait();
        assertTrue(events.isEmpty());
    }
}
