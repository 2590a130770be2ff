/*
 * Checks SupplyDemandRecyclerAdapter's quantity line on purchase rows for each mix of greyType,
 * count and unit. It then checks the top marker, title prefix and address, and that the time
 * colour follows createTime.
 */
package com.tellalin.greige.adapter.supply;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.tellalin.greige.R;

import org.junit.Before;
import org.junit.Test;

public class SupplyDemandRecyclerAdapterTest extends RowTestBase {
    private SupplyDemandRecyclerAdapter adapter;

    @Before
    public void makeAdapter() {
        adapter = new SupplyDemandRecyclerAdapter(activity, beans);
    }

    /**
     * Builds a purchase bean (supplyType 4) with the given extra fields, rebinds it and returns
     * the quantity line.
     */
    private String stock(String parts) {
        show(adapter, "{supplyType:'4',title:'t'," + parts + "}");
        return str(R.id.id_tv_stock);
    }

    @Test
    public void quantityLineJoinsTheSetPartsInOrder() {
        assertEquals("需求量：(A)500m", stock("greyType:'A',count:'500',unit:'m'"));
        assertEquals("需求量：(A)500", stock("greyType:'A',count:'500'"));
        assertEquals("需求量：500", stock("count:'500'"));
        assertEquals("需求量：500m", stock("count:'500',unit:'m'"));
        assertEquals("需求量：(A)", stock("greyType:'A'"));
        // With nothing set, the count shows as 0; a unit alone leaves the whole line empty.
        assertEquals("需求量：0", stock(""));
        assertEquals("", stock("unit:'m'"));
    }

    @Test
    public void topMarkerPrefixAndTodayColourFromCreateTime() {
        show(adapter, "{supplyType:'2',title:'纯棉',top:true,district:'柯桥',updateTime:" + OLD + ",createTime:"
                + System.currentTimeMillis() + "}");
        assertEquals(View.VISIBLE, text(R.id.id_iv_top).getVisibility());
        assertEquals("【供应】纯棉", str(R.id.id_tv_title));
        assertEquals("地址：柯桥", str(R.id.id_tv_address));
        assertEquals("2024-05-20", str(R.id.id_tv_time));
        assertEquals(color(R.color.red_ec1010), text(R.id.id_tv_time).getCurrentTextColor());
        // updateTime is now but createTime is OLD, so the time line is grey: the colour follows
        // createTime, not the shown date; with no top field the marker is hidden.
        show(adapter, "{supplyType:'4',title:'涤纶',updateTime:" + System.currentTimeMillis() + ",createTime:" + OLD + "}");
        assertEquals(View.GONE, text(R.id.id_iv_top).getVisibility());
        assertEquals("【采购】涤纶", str(R.id.id_tv_title));
        assertEquals(color(R.color.gray6), text(R.id.id_tv_time).getCurrentTextColor());
    }
}
