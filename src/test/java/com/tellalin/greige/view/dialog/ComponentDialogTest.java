/*
 * Checks the two-part composition dialog: component two refuses a tap while component one is unset
 * and refuses the same material as component one, each with a toast and an empty result, and a new
 * share for component one recomputes component two's share as the rest of 100%.
 */
package com.tellalin.greige.view.dialog;

import static com.tellalin.greige.ui.activity.supply.SupplyDemandClassificationActivityTest.chooseComponentOne;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import com.tellalin.greige.R;
import com.tellalin.greige.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ComponentDialogTest extends ServerTestBase {

    @Test
    public void componentTwoNeedsADifferentComponentOne() {
        ComponentDialog cd = new ComponentDialog(Robolectric.buildActivity(Activity.class).setup().get());
        cd.show();
        View two = cd.findViewById(R.id.id_tv_component_two);
        two.performClick();
        assertEquals("请先选择成份一", ShadowToast.getTextOfLatestToast());
        // The refused tap opens no list: the component dialog is still the latest dialog.
        assertSame(cd, ShadowDialog.getLatestDialog());
        chooseComponentOne(cd, 0, 5);
        two.performClick();
        // Row 0 of the list is the material of component one, so the pick is refused and component
        // two stays empty.
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.id_lv_component), 0);
        assertEquals("请先选择成份,与成份一相同", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(two));
    }

    @Test
    public void aNewShareOfComponentOneGivesComponentTwoTheRemainder() {
        ComponentDialog cd = new ComponentDialog(Robolectric.buildActivity(Activity.class).setup().get());
        cd.show();
        chooseComponentOne(cd, 0, 5);
        View two = cd.findViewById(R.id.id_tv_component_two);
        two.performClick();
        // Row 1 is another material, accepted with the share component one leaves over.
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.id_lv_component), 1);
        assertEquals("涤40%", text(two));
        // Component one becomes 30%, so component two is recomputed from 40% to 70%.
        chooseComponentOne(cd, 0, 2);
        assertEquals("棉30%", text(cd.findViewById(R.id.id_tv_component_one)));
        assertEquals("涤70%", text(two));
    }
}
