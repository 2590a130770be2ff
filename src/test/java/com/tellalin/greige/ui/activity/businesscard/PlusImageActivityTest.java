/*
 * Tests the picture preview that opens when a picture in the supply release form's grid is tapped.
 * The preview is started for a result, pages through the pictures and deletes them, and its result
 * is handed back to the form. start rebuilds the intent through a Parcel, so the preview reads
 * fresh copies of the extras. tapPicture clicks a grid row and returns the request the form
 * started.
 */
package com.tellalin.greige.ui.activity.businesscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import com.tellalin.greige.R;
import com.tellalin.greige.ServerTestBase;
import com.tellalin.greige.ui.activity.supply.SupplyReleaseActivity;
import com.tellalin.mediapicker.item.MediaItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PlusImageActivityTest extends ServerTestBase {

    /** Starts the preview as the system would, with its own copy of the extras. */
    private static PlusImageActivity start(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed because createFromParcel reads from the current
        // position, and after writeToParcel that position is the end of the data.
        parcel.setDataPosition(0);
        return Robolectric.buildActivity(PlusImageActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
    }

    private static ShadowActivity.IntentForResult tapPicture(Activity form, int position) {
        row(form.findViewById(R.id.recyclerView), position).performClick();
        // getNextStartedActivityForResult removes the request it returns, so each call yields the
        // request started by the click just made.
        return shadowOf(form).getNextStartedActivityForResult();
    }

    @Test
    public void showsTheFormsPicturesAndReturnsThoseLeft() {
        signIn("1");
        SupplyReleaseActivity form = Robolectric.buildActivity(SupplyReleaseActivity.class).setup().get();
        ArrayList<MediaItem> picks = new ArrayList<>(Arrays.asList(new MediaItem("/p/a.jpg"), new MediaItem("/p/b.jpg")));
        // Feeds the form two picks under request code 236, shaped as the media picker returns them
        // in selected_media_items.
        form.onActivityResult(236, Activity.RESULT_OK, new Intent().putExtra("selected_media_items", picks));
        ShadowActivity.IntentForResult started = tapPicture(form, 0);
        assertEquals(10, started.requestCode);
        PlusImageActivity plus = start(started.intent);
        // The title reads position/count: 1/2 on a.jpg; the image tap moves to 2/2 on b.jpg;
        // deleting b.jpg there leaves 1/1.
        assertEquals("1/2", text(plus, R.id.title_middle_textview));
        plus.findViewById(R.id.id_iv_plus_image).performClick();
        assertEquals("2/2", text(plus, R.id.title_middle_textview));
        plus.findViewById(R.id.title_right_textview).performClick();
        assertEquals("1/1", text(plus, R.id.title_middle_textview));
        plus.onBackPressed();
        // Hands the preview's result code and intent to the form under the original request, as
        // the system would on return.
        shadowOf(form).receiveResult(started.intent, shadowOf(plus).getResultCode(), shadowOf(plus).getResultIntent());
        List<String> left = tapPicture(form, 0).intent.getStringArrayListExtra("img_list");
        assertEquals(Collections.singletonList("/p/a.jpg"), left);
    }

    @Test
    public void deletingTheLastPictureLeavesWithAnEmptyList() {
        // Deleting the only picture should finish the preview at once with result code 11 and an
        // empty img_list.
        PlusImageActivity plus = start(new Intent().putStringArrayListExtra("img_list", new ArrayList<>(Collections.singletonList("/p/a.jpg"))));
        plus.findViewById(R.id.title_right_textview).performClick();
        assertTrue(plus.isFinishing());
        assertEquals(11, shadowOf(plus).getResultCode());
        assertTrue(shadowOf(plus).getResultIntent().getStringArrayListExtra("img_list").isEmpty());
    }
}
