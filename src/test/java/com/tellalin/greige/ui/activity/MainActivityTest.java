package com.tellalin.greige.ui.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalin.greige.R;
import com.tellalin.greige.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ServerTestBase {

    @Test
    public void homePageShowsTheServersPublicPosts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.id_recycler_view_supply_demand);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
    }
}
