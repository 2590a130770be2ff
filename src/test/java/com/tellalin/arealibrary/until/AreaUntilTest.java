/*
 * Walks AreaUntil's province, city and district list dialogs in turn under Robolectric, picking an
 * item in each. It checks the names each dialog lists and the name-plus-code strings the listener
 * receives. The test class is itself the listener and collects every callback into picks.
 */
package com.tellalin.arealibrary.until;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AreaUntilTest implements AreaUntil.OnAreaClickListener {
    private final List<String> picks = new ArrayList<>();

    @Override
    public void OnProvinceClickListener(String name, String id) {
        picks.add(name + id);
    }

    @Override
    public void OnCityClickListener(String name, String id) {
        picks.add(name + id);
    }

    @Override
    public void OnCountyClickListener(String name, String id) {
        picks.add(name + id);
    }

    /**
     * Reads the latest AlertDialog's items as one string first, then taps item pick; a negative
     * pick only reads.
     */
    private static String listed(int pick) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String items = Arrays.toString(shadowOf(dialog).getItems());
        if (pick >= 0) shadowOf(dialog).clickOnItem(pick);
        return items;
    }

    @Test
    public void listsEachLevelOfTheAreaFileAndReportsNameAndCode() {
        AreaUntil area = new AreaUntil(Robolectric.buildActivity(Activity.class).setup().get());
        area.setOnAreaClickListener(this);
        area.getProvinceDatas();
        assertEquals("[浙江省, 江苏省, 广东省]", listed(1));
        area.getCityDatasName("江苏省");
        assertEquals("[南京市, 苏州市, 南通市]", listed(1));
        area.getDistrictDatasName("江苏省", "苏州市");
        assertEquals("[吴中区, 姑苏区, 吴江区, 常熟市]", listed(2));
        // The three taps (items 1, 1 and 2) each report name and code joined with no separator,
        // e.g. 江苏省 with 320000 gives 江苏省320000.
        assertEquals(Arrays.asList("江苏省320000", "苏州市320500", "吴江区320509"), picks);
        // A city that is not under the given province lists nothing; -1 keeps the empty dialog
        // untapped, since it has no item 0.
        area.getDistrictDatasName("浙江省", "苏州市");
        assertEquals("[]", listed(-1));
    }
}
