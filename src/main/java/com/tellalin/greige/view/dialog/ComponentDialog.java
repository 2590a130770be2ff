/*
 * Centered dialog for choosing two components with percentage shares that add up to 100. onCreate
 * binds the views, starts an asynchronous fetch of the type "3" attribute list into dataBeanList
 * and wires the clicks. Component one opens ComponentListDialog and then ProportionListDialog;
 * component two opens ComponentListDialog again and takes the remaining share. Confirm hands the
 * two displayed texts, such as "A60%" and "B40%", to OnComponentClassDialogClickListener.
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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.greige.R;
import com.tellalin.greige.config.InterfaceUrl;
import com.tellalin.greige.entity.supply.AttributeListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ComponentDialog extends Dialog {
    private String strTitle;
    private TextView mTvReturn;
    private TextView mTvTitle;
    private TextView mTvDetermine;

    /**
     * Null until the fetch returns code "000"; both component pickers read it.
     */
    List<AttributeListBean.DataBean> dataBeanList;
    private TextView mTvComponentOne;
    private TextView mTvComponentTwo;

    /**
     * Shares in percent. 0 means no share has been picked for component one yet, and that keeps
     * component two locked.
     */
    private int proportionOne = 0;
    private int proportionTwo = 0;
    private String strComponentOne;
    private String strComponentTwo;
    OnComponentClassDialogClickListener onMyItemClickListener;
    public ComponentDialog(Context context) {
        super(context);
    }

    public ComponentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ComponentDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_class_component_dialog);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        init();
        // The response arrives after onCreate, so until then dataBeanList is null and tapping
        // component one does nothing.
        getComponentList();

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
        mTvComponentOne = findViewById(R.id.id_tv_component_one);
        mTvComponentTwo = findViewById(R.id.id_tv_component_two);

    }



    /**
     * 从服务器获取成份列表
     */
    private void getComponentList() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", "3");
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/attribute/getAttributeList"))
                .params(paramsMap)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                // fastjson maps the body onto AttributeListBean. Any code other than "000", or an
                // onError call, leaves dataBeanList as it was.
                AttributeListBean attributeListBean = JSON.parseObject(response, AttributeListBean.class);
                if ("000".equals(attributeListBean.getCode())) {
                    dataBeanList = attributeListBean.getData();
                }
            }
        });
    }

    /**
     * 取消和确定
     **/
    private void setListener() {

        mTvReturn.setOnClickListener((View v) -> {
            dismiss();
        });
        mTvDetermine.setOnClickListener((View v) -> {
            if (onMyItemClickListener != null) {
                // Sends the visible texts, not the separate names and numbers, so a slot that was
                // never picked sends whatever its view currently shows.
                onMyItemClickListener.OnComponentClassPopClickListener(mTvComponentOne.getText().toString().trim(),mTvComponentTwo.getText().toString().trim());
            }
            dismiss();
        });

        mTvComponentOne.setOnClickListener((View v) -> {

            if (dataBeanList != null && dataBeanList.size() > 0) {
                // An empty component string means no entry is excluded from this list.
                ComponentListDialog componentListDialog = new ComponentListDialog(getContext(), "", dataBeanList);
                componentListDialog.setComponentDialogClickListener(new ComponentListDialog.OnComponentClassDialogClickListener() {
                    @Override
                    public void OnComponentClassPopClickListener(String component) {
                        LogUtils.i(component);
                        // The name is stored and the share zeroed before a proportion is picked.
                        // Closing ProportionListDialog without a pick therefore leaves component
                        // two locked and keeps the old text in place.
                        strComponentOne = component;
                        proportionOne = 0;
                        ProportionListDialog proportionListDialog = new ProportionListDialog(getContext());
                        proportionListDialog.setProportionDialogClickListener(new ProportionListDialog.OnProportionClassDialogClickListener() {
                            @Override
                            public void OnProportionClassPopClickListener(int proportion) {
                                proportionOne = proportion;
                                // Example: component "A" at 60 shows "A60%".
                                mTvComponentOne.setText(component + proportionOne + "%");
                                // A picked component two takes the new remainder.
                                if (StringUtils.isNotEmpty(strComponentTwo)) {
                                    proportionTwo = 100 - proportionOne;
                                    mTvComponentTwo.setText(strComponentTwo + proportionTwo + "%");
                                }
                            }
                        });
                        proportionListDialog.show();



                    }
                });
                componentListDialog.show();
            }
        });

        mTvComponentTwo.setOnClickListener((View v) -> {

            // Getting past this check means component one was picked, which can only happen once
            // dataBeanList has loaded.
            if (StringUtils.isEmpty(strComponentOne) || proportionOne == 0) {
                ToastUtil.showShort("请先选择成份一");
                return;
            }
            ComponentListDialog componentListDialog = new ComponentListDialog(getContext(), "", dataBeanList);
            componentListDialog.setComponentDialogClickListener(new ComponentListDialog.OnComponentClassDialogClickListener() {
                @Override
                public void OnComponentClassPopClickListener(String component) {
                    // A duplicate pick shows a toast and keeps the previous component two; the
                    // list dialog still closes after this callback returns.
                    if (strComponentOne.equals(component)) {
                        ToastUtil.showShort("请先选择成份,与成份一相同");
                        return;
                    }
                    strComponentTwo = component;
                    // Example: 60% gives 40%. Re-picking component one's share updates it too.
                    proportionTwo = 100 - proportionOne;
                    mTvComponentTwo.setText(component + proportionTwo + "%");



                }
            });
            componentListDialog.show();
        });
    }

    public void setComponentDialogClickListener(OnComponentClassDialogClickListener listener) {
        this.onMyItemClickListener = listener;
    }

    public interface OnComponentClassDialogClickListener {
        void OnComponentClassPopClickListener(String componentOne,String componentTwo);
    }

}
