/*
 * Shared harness for adapter row tests. Each test builds an adapter over the shared beans list,
 * and show puts a single bean in it and binds position 0. The binds go into one holder created on
 * first use, so each later bind has to overwrite what an earlier bind set, as on a recycled row.
 * The helpers read views from that holder.
 */
package com.tellalin.greige.adapter.supply;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tellalin.greige.ServerTestBase;
import com.tellalin.greige.entity.supply.SupplyDemandBean;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** One row of an adapter under a real RecyclerView, bound again for each bean as a recycled row is. */
@RunWith(RobolectricTestRunner.class)
public abstract class RowTestBase {
    /**
     * A fixed past time in milliseconds, used as an updateTime whose formatted date the tests
     * assert and as a createTime that is not today.
     */
    protected static final long OLD = 1716206400000L;
    protected Activity activity;
    /**
     * Raw so it can hold SupplyDemandBean or AttributesBean; show changes it in place, so the
     * adapter is built on it once per test.
     */
    protected final List beans = new ArrayList();
    private RecyclerView parent;
    private RecyclerView.ViewHolder holder;

    @Before
    public void makeParent() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(parent);
    }

    protected void show(RecyclerView.Adapter adapter, Object bean) {
        beans.clear();
        // A String is parsed by fastjson into a SupplyDemandBean, leaving unset fields at their
        // defaults; any other object is added as it is.
        beans.add(bean instanceof String ? JSON.parseObject((String) bean, SupplyDemandBean.class) : bean);
        if (holder == null) {
            // Created only once, so every later show rebinds the same views.
            holder = adapter.createViewHolder(parent, 0);
        }
        adapter.bindViewHolder(holder, 0);
    }

    protected TextView text(int id) {
        return holder.itemView.findViewById(id);
    }

    protected String str(int id) {
        return ServerTestBase.text(text(id));
    }

    protected int icon(int id) {
        return ServerTestBase.icon(holder.itemView.findViewById(id));
    }

    protected int color(int colorRes) {
        return activity.getColor(colorRes);
    }
}
