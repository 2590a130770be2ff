/*
 * Checks the report screen's submit button. Empty content is refused with a toast before anything
 * reaches the server, and filled content is stored with the post and user ids before the screen
 * finishes.
 */
package com.tellalin.greige.ui.activity.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.tellalin.greige.R;
import com.tellalin.greige.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class SupplyDemandReportActivityTest extends ServerTestBase {

    @Test
    public void submitStoresTheReportAndEmptyTextIsRefused() {
        signIn("2");
        SupplyDemandReportActivity a = Robolectric.buildActivity(SupplyDemandReportActivity.class,
                new Intent().putExtra("supplyId", "1")).setup().get();
        // Submitting with no text only shows the prompt toast, and server.reports stays empty.
        a.findViewById(R.id.id_btn_submit).performClick();
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.reports.isEmpty());

        ((EditText) a.findViewById(R.id.id_et_report_content)).setText(" 图片与实物不符 ");
        // The text was set with spaces around it, and the stored content is expected without them,
        // joined here as supplyId, userId and content.
        a.findViewById(R.id.id_btn_submit).performClick();
        waitForToast("举报成功");
        Map<String, Object> r = server.reports.get(0);
        assertEquals("1|2|图片与实物不符", r.get("supplyId") + "|" + r.get("userId") + "|" + r.get("content"));
        assertTrue(a.isFinishing());
    }
}
