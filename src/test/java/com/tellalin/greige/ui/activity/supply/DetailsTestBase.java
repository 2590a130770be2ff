package com.tellalin.greige.ui.activity.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tellalin.greige.R;
import com.tellalin.greige.ServerTestBase;
import com.tellalin.greige.bus.SupplyDemandRefreshBus;
import com.tellalin.greige.entity.supply.SupplyDemandDetailsBean;

import org.robolectric.Robolectric;

/** Opening a details screen, and the steps both details screens share. */
public abstract class DetailsTestBase extends ServerTestBase {

    static <T extends Activity> T open(Class<T> c, String supplyId) {
        T a = Robolectric.buildActivity(c, new Intent().putExtra("supplyId", supplyId)).setup().get();
        waitFor(() -> text(a, R.id.id_tv_details_title).length() > 0);
        return a;
    }

    /** A tap on the hidden contact gets the server's refusal in a dialog; the contact stays hidden. */
    static void contactIsRefused(Activity a) {
        tap(a, R.id.id_iv_shelter_contact);
        waitFor(() -> inDialog("开通会员后可查看联系方式") != null);
        assertEquals(View.GONE, a.findViewById(R.id.id_ll_contact).getVisibility());
    }

    /** A tap on the hidden contact shows user 1's full phone. */
    static void contactIsShown(Activity a) {
        tap(a, R.id.id_iv_shelter_contact);
        waitFor(() -> a.findViewById(R.id.id_ll_contact).getVisibility() == View.VISIBLE);
        assertEquals("联系电话：13812345678", text(a, R.id.id_tv_contact_information));
    }

    /** User 1 sees the full phone of the own post, opens its edit screen and the release screen, and deletes it. */
    void ownerSeesPhoneEditsReleasesAndDeletes(Class<? extends Activity> screen, String supplyId, Class<?> edit,
                                               Class<?> release) throws Exception {
        signIn("1");
        Activity a = open(screen, supplyId);
        assertEquals(View.VISIBLE, a.findViewById(R.id.id_ll_supply_demand_edit_button).getVisibility());
        contactIsShown(a);

        tap(a, R.id.id_ll_supply_demand_edit);
        Intent editing = nextStarted(a);
        assertEquals(edit.getName(), editing.getComponent().getClassName());
        assertEquals(supplyId, ((SupplyDemandDetailsBean.DataBean) editing.getSerializableExtra("supplyDetailsBean")).getId());
        tap(a, R.id.id_tv_detail_release_supply_demand);
        assertEquals(release.getName(), nextStarted(a).getComponent().getClassName());

        tap(a, R.id.id_ll_supply_demand_close);
        tap(inDialog("马上删除"));
        waitFor(() -> !events.isEmpty());
        assertTrue(events.get(0) instanceof SupplyDemandRefreshBus);
        assertTrue(a.isFinishing());
        assertEquals("404", detail(supplyId).getString("code"));
    }
}
