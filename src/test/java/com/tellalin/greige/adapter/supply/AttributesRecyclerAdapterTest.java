/*
 * Binds one AttributesBean into an AttributesRecyclerAdapter row and checks that the name gets a
 * colon appended. It also checks that the value view is selected, which a TextView needs before
 * its marquee scrolls.
 */
package com.tellalin.greige.adapter.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tellalin.greige.R;
import com.tellalin.greige.entity.other.AttributesBean;

import org.junit.Test;

public class AttributesRecyclerAdapterTest extends RowTestBase {

    @Test
    public void rowShowsNameAndScrollingValue() {
        show(new AttributesRecyclerAdapter(activity, beans), new AttributesBean("纱支", "40×40"));
        assertEquals("纱支:", str(R.id.id_tv_name));
        assertEquals("40×40", str(R.id.id_tv_attribute));
        assertTrue(text(R.id.id_tv_attribute).isSelected());
    }
}
