package com.tellalin.greige.ui.activity.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.tellalin.greige.R;
import com.tellalin.greige.entity.supply.SupplyDemandDetailsBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class SupplyDemandAdministrationDetailsActivityTest extends DetailsTestBase {

    private int status() throws Exception {
        return detail("3", "token1").getJSONObject("data").getIntValue("status");
    }

    @Test
    public void titleIconEnablesAndShieldsThePost() throws Exception {
        signIn("1");
        SupplyDemandAdministrationDetailsActivity a = open(SupplyDemandAdministrationDetailsActivity.class, "3");
        assertEquals(R.mipmap.icon_shield, icon(a, R.id.title_right_imageview2));

        click(a, R.id.title_right_imageview2);
        tap(inDialog("启动"));
        waitFor(() -> icon(a, R.id.title_right_imageview2) == R.mipmap.icon_start_up);
        assertEquals(1, status());

        click(a, R.id.title_right_imageview2);
        tap(inDialog("屏蔽"));
        waitFor(() -> icon(a, R.id.title_right_imageview2) == R.mipmap.icon_shield);
        assertEquals(0, status());
    }

    @Test
    public void anotherUserHasNoEditButtonsAndIsRefusedTheContact() {
        signIn("2");
        SupplyDemandAdministrationDetailsActivity a = open(SupplyDemandAdministrationDetailsActivity.class, "1");
        assertEquals(View.GONE, a.findViewById(R.id.id_ll_supply_demand_edit_button).getVisibility());
        click(a, R.id.id_iv_shelter_contact);
        waitFor(() -> inDialog("开通会员后可查看联系方式") != null);
        assertEquals(View.GONE, a.findViewById(R.id.id_ll_contact).getVisibility());
    }

    @Test
    public void ownerSeesPhoneEditsReleasesTheSameKindAndDeletes() throws Exception {
        signIn("1");
        SupplyDemandAdministrationDetailsActivity a = open(SupplyDemandAdministrationDetailsActivity.class, "3");
        assertEquals(View.VISIBLE, a.findViewById(R.id.id_ll_supply_demand_edit_button).getVisibility());
        click(a, R.id.id_iv_shelter_contact);
        waitFor(() -> a.findViewById(R.id.id_ll_contact).getVisibility() == View.VISIBLE);
        assertEquals("联系电话：13812345678", text(a, R.id.id_tv_contact_information));

        click(a, R.id.id_ll_supply_demand_edit);
        Intent edit = nextStarted(a);
        assertEquals(DemandModificationActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("3", ((SupplyDemandDetailsBean.DataBean) edit.getSerializableExtra("supplyDetailsBean")).getId());
        click(a, R.id.id_tv_detail_release_supply_demand);
        assertEquals(DemandReleaseActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        EventBus.getDefault().register(this);
        click(a, R.id.id_ll_supply_demand_close);
        tap(inDialog("马上删除"));
        waitFor(() -> refreshed);
        EventBus.getDefault().unregister(this);
        assertTrue(a.isFinishing());
        assertEquals("404", detail("3", "token1").getString("code"));
    }
}
