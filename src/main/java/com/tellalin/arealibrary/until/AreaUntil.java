package com.tellalin.arealibrary.until;

import android.app.Activity;
import android.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Province, city and district picker. The areas come from assets/area.json (name, code and
 * children of each); each level is a list dialog, and a pick reports (name, code) to the listener.
 */
public class AreaUntil {

    private final Activity mActivity;
    private JSONArray mProvinces = new JSONArray();
    private OnAreaClickListener mListener;

    public AreaUntil(Activity activity) {
        mActivity = activity;
        try (InputStream in = activity.getAssets().open("area.json")) {
            mProvinces = JSON.parseArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnAreaClickListener(OnAreaClickListener listener) {
        mListener = listener;
    }

    /**
     * Shows the province list.
     */
    public void getProvinceDatas() {
        show("选择省份", mProvinces, 0);
    }

    /**
     * Shows the cities of the named province.
     */
    public void getCityDatasName(String provinceName) {
        show("选择城市", children(mProvinces, provinceName), 1);
    }

    /**
     * Shows the districts of the named city of the named province.
     */
    public void getDistrictDatasName(String provinceName, String cityName) {
        show("选择区县", children(children(mProvinces, provinceName), cityName), 2);
    }

    // The children of the entry with this name; empty when there is none.
    private static JSONArray children(JSONArray list, String name) {
        for (int i = 0; i < list.size(); i++) {
            JSONObject area = list.getJSONObject(i);
            if (area.getString("name").equals(name)) {
                return area.getJSONArray("children");
            }
        }
        return new JSONArray();
    }

    private void show(String title, JSONArray list, int level) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.getJSONObject(i).getString("name");
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setItems(names, (dialog, which) -> {
                    if (mListener == null) {
                        return;
                    }
                    String name = names[which];
                    String id = list.getJSONObject(which).getString("code");
                    if (level == 0) {
                        mListener.OnProvinceClickListener(name, id);
                    } else if (level == 1) {
                        mListener.OnCityClickListener(name, id);
                    } else {
                        mListener.OnCountyClickListener(name, id);
                    }
                })
                .show();
    }

    public interface OnAreaClickListener {
        void OnProvinceClickListener(String name, String id);

        void OnCityClickListener(String name, String id);

        void OnCountyClickListener(String name, String id);
    }
}
