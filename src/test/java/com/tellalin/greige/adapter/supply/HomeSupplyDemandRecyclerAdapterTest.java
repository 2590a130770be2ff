/*
 * Checks the title prefix and flag icon of HomeSupplyDemandRecyclerAdapter rows. supplyType "2"
 * gives the supply prefix and icon, and a bean with no supplyType gets the purchase ones.
 */
package com.tellalin.greige.adapter.supply;

import static org.junit.Assert.assertEquals;

import com.tellalin.greige.R;

import org.junit.Test;

public class HomeSupplyDemandRecyclerAdapterTest extends RowTestBase {

    @Test
    public void supplyTypeTwoIsSupplyAnyOtherIsPurchase() {
        HomeSupplyDemandRecyclerAdapter adapter = new HomeSupplyDemandRecyclerAdapter(activity, beans);
        show(adapter, "{supplyType:'2',title:'纯棉 40×40'}");
        assertEquals("【供应】纯棉 40×40", str(R.id.id_tv_title));
        assertEquals(R.mipmap.icon_supply_flag, icon(R.id.id_iv_title));
        show(adapter, "{title:'涤纶'}");
        assertEquals("【采购】涤纶", str(R.id.id_tv_title));
        assertEquals(R.mipmap.icon_demand_flag, icon(R.id.id_iv_title));
    }
}
