/*
 * Bottom-sheet dialog that lists the second-level categories of one AllClassificationContentBean
 * and reports a single pick. The constructor copies the bean's son list. onCreate then binds the
 * views, creates the adapter over mTowTitleDetails, fills that list with one unselected ManyClass
 * per category and hooks up the row and button clicks. Tapping a row marks it, reports its id and
 * name to OnCategoryClassDialogClickListener and closes the dialog; confirm reports the last
 * picked category again, if there is one.
 */
package com.tellalin.greige.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.tellalin.greige.R;
import com.tellalin.greige.adapter.mine.ManyClassDialogAdapter;
import com.tellalin.greige.entity.classification.AllClassificationContentBean;
import com.tellalin.greige.entity.classification.AllSonListBean;
import com.tellalin.greige.entity.classification.ManyClass;

import java.util.ArrayList;
import java.util.List;

public class CategoryClassDialog extends Dialog {
    private String strTitle;
    private TextView mTvReturn;
    private TextView mTvTitle;
    private TextView mTvDetermine;
    private ListView mLvTow;//第二级列表

    /**
     * Display rows that back the adapter, index-aligned with towLevelClassificationList so a
     * clicked position maps to the same category in both lists.
     */
    private ArrayList<ManyClass> mTowTitleDetails = new ArrayList<>();
    private List<AllSonListBean> towLevelClassificationList = new ArrayList<>();

    private ManyClassDialogAdapter towDialogAdapter;
    private String category;
    /**
     * Stay null until a row is picked, and are not reset when the dialog closes.
     */
    private String categoryName;

    OnCategoryClassDialogClickListener onMyItemClickListener;

    /**
     * This constructor leaves towLevelClassificationList empty, so the dialog shows no rows.
     */
    public CategoryClassDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CategoryClassDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    AllClassificationContentBean allClassificationContentBean;

    public CategoryClassDialog(Context context, AllClassificationContentBean allClassificationContentBean) {
        super(context);
        this.allClassificationContentBean = allClassificationContentBean;
        // If the bean or its son list is null, the exception is caught and printed and the list
        // stays empty, so the dialog opens empty instead of crashing.
        try {
            //第二层级分类
            towLevelClassificationList.clear();
            this.towLevelClassificationList.addAll(allClassificationContentBean.getSonList());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_class_category_dialog);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Runs after setCanceledOnTouchOutside, so the back key does not cancel the dialog; the
        // return and confirm buttons close it.
        setCancelable(false);
        // init must run first because setAdapter and setListener use the views it looks up.
        init();
        setAdapter();                 // 给listView 填充数据
        setListener();
    }

    /**
     * 绑定控件
     **/
    private void init() {
        mTvReturn = findViewById(R.id.id_tv_return);
        mTvTitle = findViewById(R.id.id_tv_title);
        if (strTitle != null) {
            mTvTitle.setText(strTitle);
        }
        mTvDetermine = findViewById(R.id.id_tv_determine);
        mLvTow = findViewById(R.id.id_lv_tow);
    }

    /**
     * 给listView 填充数据
     **/
    private void setAdapter() {

        // The adapter has to exist before setTowClassification runs, because that method calls
        // notifyDataSetChanged on it.
        towDialogAdapter = new ManyClassDialogAdapter(getContext(), mTowTitleDetails);
        mLvTow.setAdapter(towDialogAdapter);
        setTowClassification();
    }

    /**
     * 设置对话框内容;
     */
    private void setTowClassification() {

        // Rebuilt from scratch, so every row starts unselected each time the dialog is created.
        mTowTitleDetails.clear();
        for (int i = 0; i < towLevelClassificationList.size(); i++) {
            mTowTitleDetails.add(new ManyClass(false, towLevelClassificationList.get(i).getCategoryName()));
        }
        towDialogAdapter.notifyDataSetChanged();

        mLvTow.setOnItemClickListener((parent, view, position, id) -> {

            setTowClassificationData(position);
            LogUtils.i("position" + position);
        });
    }

    /**
     * 设置对话框点击时内容
     */
    private void setTowClassificationData(int position) {

        //根据点击的，依次设置checked 选中状态
        for (ManyClass bean : mTowTitleDetails) {
            bean.setShow(false);
        }
        // Example: tapping position 2 of 5 rows clears all five flags and then sets row 2 only, so
        // exactly one row shows as selected.
        mTowTitleDetails.get(position).setShow(true);
        towDialogAdapter.notifyDataSetChanged();
        towLevelClassificationList.get(position).getSonList();
        category = towLevelClassificationList.get(position).getId();
        categoryName = towLevelClassificationList.get(position).getCategoryName();
        // An empty category name blocks the callback, but the dialog is still dismissed below.
        if (onMyItemClickListener != null
                && StringUtils.isNotEmpty(categoryName)) {
            onMyItemClickListener.OnCategoryClassPopClickListener(category, categoryName);
        }
        dismiss();
    }


    /**
     * 取消和确定
     **/
    private void setListener() {

        mTvReturn.setOnClickListener((View v) -> {
            dismiss();
        });
        mTvDetermine.setOnClickListener((View v) -> {

            // Fires only if a row was picked earlier; otherwise confirm just closes the dialog.
            if (onMyItemClickListener != null && StringUtils.isNotEmpty(categoryName)) {
                onMyItemClickListener.OnCategoryClassPopClickListener(category, categoryName);
            }
            dismiss();
        });
    }

    public void setCategoryDialogClickListener(OnCategoryClassDialogClickListener listener) {
        this.onMyItemClickListener = listener;
    }

    public interface OnCategoryClassDialogClickListener {
        void OnCategoryClassPopClickListener(String category, String categoryName);
    }

}
