/*
 * Checks the material list dialog given a material already taken: picking it toasts, keeps the
 * dialog open and reports nothing, while picking another reports its name and dismisses the
 * dialog.
 */
package com.tellalin.greige.view.dialog;

import static com.tellalin.greige.ServerTestBase.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.tellalin.greige.R;
import com.tellalin.greige.entity.supply.AttributeListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ComponentListDialogTest {

    @Test
    public void refusesTheChosenComponentAndReportsAnother() {
        // "棉" is the material already chosen, and it is also row 0 of the list.
        ComponentListDialog d = new ComponentListDialog(Robolectric.buildActivity(Activity.class).setup().get(), "棉",
                JSON.parseArray("[{\"name\":\"棉\"},{\"name\":\"涤\"}]", AttributeListBean.DataBean.class));
        // A one-slot array lets the lambda record the reported name; it stays null until a pick is
        // accepted.
        String[] got = {null};
        d.setComponentDialogClickListener(c -> got[0] = c);
        d.show();
        ListView lv = d.findViewById(R.id.id_lv_component);
        pick(lv, 0);
        assertEquals("请重新选择，棉已选择", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        assertNull(got[0]);
        pick(lv, 1);
        assertEquals("涤", got[0]);
        assertFalse(d.isShowing());
    }
}
