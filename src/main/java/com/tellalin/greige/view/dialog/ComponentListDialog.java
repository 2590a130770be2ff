/*
 * Centered single-choice list of attribute names. It is built with the list to show and one name
 * to exclude; it then binds the views, sets a ComponentAdapter over the list and wires the clicks.
 * Tapping a row either rejects the excluded name with a toast and stays open, or reports the name
 * to OnComponentClassDialogClickListener and closes.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.tellalin.greige.R;
import com.tellalin.greige.adapter.mine.ComponentAdapter;
import com.tellalin.greige.entity.supply.AttributeListBean;

import java.util.List;

public class ComponentListDialog extends Dialog {
    private TextView mTvReturn;
    private TextView mTvTitle;

    OnComponentClassDialogClickListener onMyItemClickListener;
    ListView mLvComponent;
    List<AttributeListBean.DataBean> dataBeanList;
    ComponentAdapter componentAdapter;
    /**
     * The name that may not be picked again. Empty or null turns the check off, as in both calls
     * from ComponentDialog, which pass "".
     */
    String component;


    public ComponentListDialog(Context context, String component, List<AttributeListBean.DataBean> dataBeanList) {
        super(context);
        this.dataBeanList = dataBeanList;
        this.component = component;
    }

    /**
     * The constructors other than the three-argument one leave dataBeanList and component null.
     */
    public ComponentListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ComponentListDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_class_component_list_dialog);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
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
        mLvComponent = findViewById(R.id.id_lv_component);
    }

    private void setAdapter() {
        componentAdapter = new ComponentAdapter(getContext(), dataBeanList);
        mLvComponent.setAdapter(componentAdapter);
    }

    /**
     * 取消和列表点击
     **/
    private void setListener() {

        mTvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mLvComponent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setComponentData(position);
            }
        });
    }

    private void setComponentData(int position) {
        // The position indexes dataBeanList directly, because the adapter is built on the same
        // list.
        AttributeListBean.DataBean dataBean = dataBeanList.get(position);
        // Example: built with "A", tapping the row named "A" shows a toast and returns without
        // dismissing, so the user can pick again.
        if (StringUtils.isNotEmpty(component) && component.equals(dataBean.getName())) {
            ToastUtil.showShort("请重新选择，" + component + "已选择");
            return;
        }
        // A row with an empty name sends no callback, yet the dialog still closes.
        if (onMyItemClickListener != null && StringUtils.isNotEmpty(dataBean.getName())) {
            onMyItemClickListener.OnComponentClassPopClickListener(dataBean.getName());
        }
        dismiss();
    }

    public void setComponentDialogClickListener(OnComponentClassDialogClickListener listener) {
        this.onMyItemClickListener = listener;
    }

    public interface OnComponentClassDialogClickListener {
        void OnComponentClassPopClickListener(String component);
    }
}
