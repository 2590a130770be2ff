/*
 * Tests the supply edit screen, opened with a details bean in the supplyDetailsBean extra. The
 * first test checks that the form is prefilled from the bean, changes the quantity and the stock
 * choice, submits, and reads the stored post back with fields and detail. The second runs the form
 * base's upload-failure routine and expects no refresh event.
 */
package com.tellalin.greige.ui.activity.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import com.tellalin.greige.R;
import com.tellalin.greige.bus.SupplyDemandRefreshBus;
import com.tellalin.greige.entity.supply.SupplyDemandDetailsBean;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SupplyModificationActivityTest extends FormTestBase {

    @Test
    public void editsTheOwnSupplyPostFromItsPrefilledForm() throws Exception {
        signIn("1");
        // bean returns post 1 as a DataBean, which is passed whole through the intent extra.
        SupplyDemandDetailsBean.DataBean bean = bean("1");
        a = Robolectric.buildActivity(SupplyModificationActivity.class,
                new Intent().putExtra("supplyDetailsBean", bean)).setup().get();
        // Joined in the order composition, the two gauze fields, the two density fields, width,
        // quantity, price, weave type and the three area levels.
        assertEquals("棉60%/涤40%|40|40|133|72|63|5000|6.5|梭织|浙江省|绍兴市|柯桥区", String.join("|",
                text(a, R.id.id_tv_classification), text(a, R.id.id_et_through_gauze), text(a, R.id.id_et_dimension_gauze),
                text(a, R.id.id_et_through_density), text(a, R.id.id_et_dimension_density), text(a, R.id.id_et_width_cloth),
                text(a, R.id.id_et_supply_demand_number), text(a, R.id.id_et_price), text(a, R.id.id_tv_type),
                text(a, R.id.id_tv_province), text(a, R.id.id_tv_city), text(a, R.id.id_tv_district)));
        assertTrue(((RadioButton) a.findViewById(R.id.ic_rb_goods_stock)).isChecked());

        set(R.id.id_et_supply_demand_number, "800");
        tap(a, R.id.id_rb_order_goods);
        release();
        waitForToast("修改成功");
        assertTrue(a.isFinishing());
        assertTrue(events.get(0) instanceof SupplyDemandRefreshBus);
        assertEquals("1|2|3|棉60%/涤40%|40×40|133×72|800|米/月|常年生产|6.5|浙江省/绍兴市/柯桥区", fields("1", "userId",
                "supplyType", "category", "categoryDesc", "gauze", "density", "count", "unit", "greyType",
                "totalPrice", "district"));
        // The stored pic still starts with the bean's pic, so existing pictures are kept. detail
        // for post 6 returning 404 shows the edit updated post 1 and created no new post.
        assertTrue(detail("1").getJSONObject("data").getString("pic").startsWith(bean.getPic()));
        assertEquals("404", detail("6").getString("code"));
    }

    @Test
    public void aFailedVideoOrCoverUploadClosesTheWait() throws Exception {
        signIn("1");
        a = Robolectric.buildActivity(SupplyModificationActivity.class,
                new Intent().putExtra("supplyDetailsBean", bean("1"))).setup().get();
        eachFailedVideoOrCoverUploadClosesTheWait();
        // No refresh event is posted when an upload fails.
        assertTrue(events.isEmpty());
    }
}
