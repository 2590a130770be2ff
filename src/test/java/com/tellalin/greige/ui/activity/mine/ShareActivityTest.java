/*
 * Checks that the share screen shows the title from its extras. It also checks that the share
 * button starts a chooser wrapping an ACTION_SEND intent, with the title as subject and the
 * description and link as text.
 */
package com.tellalin.greige.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.tellalin.greige.R;
import com.tellalin.greige.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShareActivityTest extends ServerTestBase {

    @Test
    public void shareButtonHandsTitleTextAndLinkToTheShareSheet() {
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class, new Intent()
                .putExtra("shareTitle", "【供应】棉 40×40").putExtra("shareDesc", "现货充足")
                .putExtra("shareUrl", "http://127.0.0.1/share/1").putExtra("shareType", "1")).setup().get();
        assertEquals("【供应】棉 40×40", text(a, R.id.id_tv_share_title));

        a.findViewById(R.id.id_btn_share).performClick();
        Intent chooser = nextStarted(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("【供应】棉 40×40", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the description, a newline, then the link.
        assertEquals("现货充足\nhttp://127.0.0.1/share/1", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
