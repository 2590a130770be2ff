/*
 * Bottom-sheet multi-select list. setList turns the option strings into ChooseStr rows and
 * pre-checks those named in a comma-separated selection. onCreate binds the views, hands those
 * rows to ChooseDialogAdapter and wires the buttons. Confirm joins the texts of the checked rows
 * with commas and passes the result to Callback.onChoose. setList must run before the first
 * show(), since onCreate gives mChooseList to the adapter.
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

import com.tellalin.greige.R;
import com.tellalin.greige.adapter.mine.ChooseDialogAdapter;
import com.tellalin.greige.entity.mine.ChooseStr;

import java.util.ArrayList;
import java.util.List;

public class ChooseListBottomDialog extends Dialog {
    ListView mListView;
    private TextView mTvReturn;
    private TextView mTvDetermine;
    private Callback callback;

    List<ChooseStr> mChooseList;
    List<String> mStrList;

    public ChooseListBottomDialog(Context context) {
        super(context);
    }

    public ChooseListBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChooseListBottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ChooseListBottomDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * selectionStr must not be null. Example: options [A, B, C] with "A,C" marks A and C checked
     * and B unchecked. An empty selectionStr splits to one empty entry, so only an empty option
     * would be checked.
     */
    public void setList(List<String> strList, String selectionStr) {
        String[] multipleSelection = selectionStr.split(",");
        this.mStrList = strList;
        if (mChooseList == null) {
            mChooseList = new ArrayList<>();
        } else {
            // Reuses the same list instance and drops rows left from an earlier call.
            mChooseList.clear();
        }

        for (String s : strList) {
            ChooseStr chooseStr = new ChooseStr(s);
            chooseStr.setChoose(false);

            for (String str : multipleSelection) {
                // The match is exact and case-sensitive; with "A, C" the entry " C" keeps its
                // space and does not match option C.
                if (str.equals(s)) {
                    chooseStr.setChoose(true);
                }
            }
            mChooseList.add(chooseStr);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_choose_list_bottom);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Comes after setCanceledOnTouchOutside, so the back key does not cancel the dialog; the
        // two buttons close it.
        setCancelable(false);
        init();
        setListView();
        setListener();
    }

    /**
     * 绑定控件
     **/
    private void init() {
        mTvReturn = findViewById(R.id.id_tv_return);
        mTvDetermine = findViewById(R.id.id_tv_determine);
        mListView = findViewById(R.id.id_list_view);
    }

    private void setListView() {
        ChooseDialogAdapter chooseDialogAdapter = new ChooseDialogAdapter(getContext(), mChooseList);
        mListView.setAdapter(chooseDialogAdapter);
    }

    /**
     * 取消和确定
     **/
    private void setListener() {
        mTvReturn.setOnClickListener((View v) -> {
            dismiss();
        });
        mTvDetermine.setOnClickListener((View v) -> {
            // Without a callback, the confirm button neither reports nor dismisses.
            if (callback != null) {
                // Reads isChoose from the same ChooseStr objects that were given to the adapter,
                // in list order. With A and C checked the result is "A,C", and with none checked
                // it is "".
                StringBuffer stringBuffer = new StringBuffer();
                for (ChooseStr chooseStr : mChooseList) {
                    if (chooseStr.isChoose()) {
                        if (stringBuffer.length() > 0) {
                            stringBuffer.append(",");
                        }
                        stringBuffer.append(chooseStr.getText());
                    }

                }
                callback.onChoose(stringBuffer.toString());
                dismiss();
            }

        });
    }

    @Override
    public void show() {
        super.show();
    }

    public interface Callback {
        void onChoose(String chosen);
    }
}
