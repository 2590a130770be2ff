/*
 * Drives the media picker from start to result: picker starts it through MediaPickerManager with
 * multi-select, a cap of two and one preselected path, then builds the activity from the intent
 * the host launched, while TestMediaStore supplies three images and one video. tap picks grid
 * cells and reads back the checkboxes. The test checks that the preselection shows only with
 * showLastSelected on, that a pick over the cap is refused with a toast, that the done button
 * counts picks, and that the result yields the chosen paths.
 */
package com.tellalin.mediapicker.activity;

import static com.tellalin.greige.ServerTestBase.idle;
import static com.tellalin.greige.ServerTestBase.pick;
import static com.tellalin.greige.ServerTestBase.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;

import com.tellalin.greige.R;
import com.tellalin.mediapicker.TestMediaStore;
import com.tellalin.mediapicker.item.MediaItem;
import com.tellalin.mediapicker.manager.MediaPickerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MediaPickerActivityTest {

    private static MediaPickerActivity picker(boolean showLast) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MediaPickerManager.with(host).multiSelect(true).maxSelectCount(2)
                .preselected(Collections.singletonList(new MediaItem("/p/b.jpg")))
                .showLastSelected(showLast).start(236);
        // The manager only starts the picker for result, so the test rebuilds it from the recorded
        // intent to drive it directly.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(MediaPickerActivity.class, intent).setup().get();
    }

    /**
     * Picks each position in turn with idle() after each, then reads only the grid's laid-out
     * children, one 'x' or '-' per cell.
     */
    private static String tap(MediaPickerActivity picker, int... positions) {
        GridView grid = picker.findViewById(R.id.media_picker_grid);
        StringBuilder checks = new StringBuilder();
        for (int i : positions) {
            pick(grid, i);
            idle();
        }
        for (int i = 0; i < grid.getChildCount(); i++)
            checks.append(((CheckBox) grid.getChildAt(i).findViewById(R.id.media_picker_check)).isChecked() ? 'x' : '-');
        return checks.toString();
    }

    @Test
    public void keepsThePreselectedCheckedCapsTheCountAndReturnsThePicks() {
        TestMediaStore.install(new String[]{"/p/a.jpg", "image/jpeg"}, new String[]{"/p/b.jpg", "image/jpeg"},
                new String[]{"/p/c.png", "image/png"}, new String[]{"/p/v.mp4", "video/mp4"});
        // Three cells show, the image rows; with showLastSelected off the preselected b.jpg is not
        // checked.
        assertEquals("---", tap(picker(false)));
        MediaPickerActivity picker = picker(true);
        // With it on, b.jpg in cell 1 starts checked.
        assertEquals("-x-", tap(picker));
        // Cell 0 makes two picks, so cell 2 would be a third over the cap and stays unchecked.
        assertEquals("xx-", tap(picker, 0, 2));
        assertEquals("最多只能选择2个", ShadowToast.getTextOfLatestToast());
        // Tapping checked cell 1 unchecks it, leaving room for cell 2.
        assertEquals("x-x", tap(picker, 1, 2));
        Button done = picker.findViewById(R.id.media_picker_done);
        // The label shows picks over the cap.
        assertEquals("完成(2/2)", text(done));
        done.performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Arrays.asList("/p/a.jpg", "/p/c.png"), MediaPickerManager.getSelectedPaths(result));
        ArrayList<MediaItem> items = MediaPickerManager.getSelectedMediaItems(result);
        assertEquals("/p/c.png", items.get(1).getPath());
        // A null intent gives null paths, while asking it for items throws, so callers must check
        // for null before getSelectedMediaItems.
        assertNull(MediaPickerManager.getSelectedPaths(null));
        assertThrows(NullPointerException.class, () -> MediaPickerManager.getSelectedMediaItems(null));
    }
}
