package com.tellalin.greige.adapter.supply;

import static org.junit.Assert.assertEquals;

import com.tellalin.greige.R;

import org.junit.Test;

public class SupplyDemandAdministrationRecyclerAdapterTest extends RowTestBase {

    /**
     * The time line is red when createTime is today and grey otherwise, while the date it shows
     * comes from updateTime; status 1 gives the start-up icon and 0 the shield icon.
     */
    @Test
    public void priceOrQuantityLineStatusIconAndTodayColour() {
        SupplyDemandAdministrationRecyclerAdapter adapter = new SupplyDemandAdministrationRecyclerAdapter(activity, beans);
        show(adapter, "{supplyType:'2',title:'纯棉',totalPrice:'6.5',status:1,district:'柯桥',updateTime:" + OLD
                + ",createTime:" + System.currentTimeMillis() + "}");
        assertEquals("【供应】纯棉", str(R.id.id_tv_title));
        assertEquals("价格：6.5元/米", str(R.id.id_tv_stock));
        assertEquals("地址：柯桥", str(R.id.id_tv_address));
        assertEquals("2024-05-20", str(R.id.id_tv_time));
        assertEquals(color(R.color.red_ec1010), text(R.id.id_tv_time).getCurrentTextColor());
        assertEquals(R.mipmap.icon_start_up, icon(R.id.id_iv_state));
        show(adapter, "{supplyType:'2',title:'纯棉',status:0,createTime:" + OLD + "}");
        assertEquals("价格：电议", str(R.id.id_tv_stock));
        assertEquals(color(R.color.gray6), text(R.id.id_tv_time).getCurrentTextColor());
        assertEquals(R.mipmap.icon_shield, icon(R.id.id_iv_state));
        // The quantity line is greyType in brackets, then count and unit; with count missing, only
        // the bracket part is left.
        show(adapter, "{supplyType:'4',title:'涤纶',greyType:'A',count:'500',unit:'m'}");
        assertEquals("【采购】涤纶", str(R.id.id_tv_title));
        assertEquals("需求量：(A)500m", str(R.id.id_tv_stock));
        show(adapter, "{supplyType:'4',title:'涤纶',greyType:'A',unit:'m'}");
        assertEquals("需求量：(A)", str(R.id.id_tv_stock));
    }
}
