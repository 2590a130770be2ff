/*
 * Tests the category picker that the purchase release form opens for a result. Before each test it
 * signs in as user 1, taps the form's classification field and builds the picker from the intent
 * that tap started. It then waits until the four categories load. The first category has sons and
 * opens a son list. The third has none and opens a two-component dialog. Results are checked as an
 * AllClassificationContentBean, and the first one is fed back to the form. chooseComponentOne is
 * public and static, so it can drive a ComponentDialog from outside this class.
 */
package com.tellalin.greige.ui.activity.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.tellalin.greige.R;
import com.tellalin.greige.ServerTestBase;
import com.tellalin.greige.entity.classification.AllClassificationContentBean;
import com.tellalin.greige.entity.classification.ManyClass;
import com.tellalin.greige.view.dialog.CategoryClassDialog;
import com.tellalin.greige.view.dialog.ComponentDialog;
import com.tellalin.greige.view.dialog.ComponentListDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SupplyDemandClassificationActivityTest extends ServerTestBase {
    /**
     * The form, its started request, the picker built from it and the category list are set in
     * open and shared by each test.
     */
    private Activity release;
    private IntentForResult started;
    private Activity screen;
    private ListView list;

    @Before
    public void open() {
        signIn("1");
        release = Robolectric.buildActivity(DemandReleaseActivity.class).setup().get();
        release.findViewById(R.id.id_tv_classification).performClick();
        started = shadowOf(release).getNextStartedActivityForResult();
        // Building the picker from the form's own intent makes it receive exactly the extras the
        // form sends.
        screen = Robolectric.buildActivity(SupplyDemandClassificationActivity.class, started.intent).setup().get();
        list = screen.findViewById(R.id.id_lv_classification);
        // Categories load from the server asynchronously; tests rely on exactly four rows.
        waitFor(() -> list.getCount() == 4);
    }

    @Test
    public void categoryWithSonsReturnsThePickedSon() {
        assertEquals(SupplyDemandClassificationActivity.class.getName(), started.intent.getComponent().getClassName());
        // The first category has sons, so a CategoryClassDialog opens with them.
        pick(list, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof CategoryClassDialog);
        ListView sons = d.findViewById(R.id.id_lv_tow);
        assertEquals("纯棉", row(sons, 0).getName());
        pick(sons, 1);
        // isShow marks the picked son and is cleared on the other row.
        assertTrue(row(sons, 1).isShow());
        assertFalse(row(sons, 0).isShow());
        assertFalse(d.isShowing());
        // Picking a son closes the dialog and finishes the picker with the son's id 102 and name
        // 精梳棉.
        assertResult("102", "精梳棉");
        // Passing the picker's result back to the form sets the form's classification label to the
        // son's name.
        shadowOf(release).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals("精梳棉", text(release, R.id.id_tv_classification));
    }

    @Test
    public void categoryWithoutSonsReturnsTheTwoComponents() {
        // The third category has no sons, so a ComponentDialog opens instead.
        pick(list, 2);
        Dialog cd = ShadowDialog.getLatestDialog();
        assertTrue(cd instanceof ComponentDialog);
        // The first component with the sixth share reads 棉60%.
        chooseComponentOne(cd, 0, 5);
        assertEquals("棉60%", text(cd.findViewById(R.id.id_tv_component_one)));
        cd.findViewById(R.id.id_tv_component_two).performClick();
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.id_lv_component), 1);
        // Component two reads 涤40% with no share picked, which with 60% makes 100%.
        assertEquals("涤40%", text(cd.findViewById(R.id.id_tv_component_two)));
        cd.findViewById(R.id.id_tv_determine).performClick();
        // The result carries id 3 and both components joined by "/".
        assertResult("3", "棉60%/涤40%");
    }

    @Test
    public void confirmWithoutAPickReturnsNothing() {
        // For the second category, confirming with nothing picked just closes the dialog.
        pick(list, 1);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.id_tv_determine).performClick();
        assertFalse(d.isShowing());
        // For the fourth category, the same confirm with no component shows a toast, and the
        // picker stays open.
        pick(list, 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_determine).performClick();
        assertEquals("请选择成份", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** Taps component one until the list has arrived, then picks a component and a share. */
    public static void chooseComponentOne(Dialog cd, int component, int share) {
        // The click is repeated on each poll because the component list may not have loaded;
        // polling stops once a ComponentListDialog is the latest dialog.
        waitFor(() -> {
            cd.findViewById(R.id.id_tv_component_one).performClick();
            return ShadowDialog.getLatestDialog() instanceof ComponentListDialog;
        });
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.id_lv_component), component);
        // The share list sits in the latest dialog after the component pick, so it is looked up
        // again.
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.id_lv_select), share);
    }

    private static ManyClass row(ListView lv, int position) {
        // List rows are ManyClass items, read for their name and their isShow mark.
        return (ManyClass) lv.getItemAtPosition(position);
    }

    private void assertResult(String id, String name) {
        // A result counts only if the picker is finishing with RESULT_OK and the bean holds the
        // expected id and name.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        AllClassificationContentBean b = (AllClassificationContentBean) shadowOf(screen).getResultIntent()
                .getSerializableExtra("allClassificationContentBean");
        assertEquals(id, b.getId());
        assertEquals(name, b.getCategoryName());
    }
}
