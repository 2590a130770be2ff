/*
 * Checks MySupplyDemandRecyclerAdapter rows. A supply row shows a price per metre, or the
 * negotiable text when totalPrice is absent. A purchase row shows count and unit, and address and
 * updateTime are written into their own lines.
 */
package com.tellalin.greige.adapter.supply;

import static org.junit.Assert.assertEquals;

import com.tellalin.greige.R;

import org.junit.Test;

public class MySupplyDemandRecyclerAdapterTest extends RowTestBase {

    @Test
    public void priceOrQuantityLineAddressAndDate() {
        MySupplyDemandRecyclerAdapter adapter = new MySupplyDemandRecyclerAdapter(activity, beans);
        show(adapter, "{supplyType:'2',title:'纯棉',totalPrice:'6.5',district:'柯桥',updateTime:" + OLD + "}");
        assertEquals("【供应】纯棉", str(R.id.id_tv_title));
        assertEquals("价格：6.5元/米", str(R.id.id_tv_stock));
        assertEquals("地址：柯桥", str(R.id.id_tv_address));
        assertEquals("2024-05-20", str(R.id.id_tv_time));
        show(adapter, "{supplyType:'2',title:'纯棉'}");
        assertEquals("价格：电议", str(R.id.id_tv_stock));
        // greyType is set here but does not show in this adapter's quantity line.
        show(adapter, "{supplyType:'4',title:'涤纶',greyType:'A',count:'20',unit:'kg'}");
        assertEquals("【采购】涤纶", str(R.id.id_tv_title));
        assertEquals("需求量：20kg", str(R.id.id_tv_stock));
    }
}
