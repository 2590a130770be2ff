/*
 * Reads the title, description and link from the intent and fills three text views with them. The
 * share button builds a plain-text ACTION_SEND whose subject is the title and whose body is the
 * description and the link on two lines.
 */
package com.tellalin.greige.ui.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import com.tellalin.greige.R;
import com.tellalin.greige.base.MyBaseActivity;
import com.tellalin.greige.view.TitleBuilderView;

/**
 * 分享: shows "shareTitle", "shareDesc" and "shareUrl" and hands them to Android's share sheet.
 */
public class ShareActivity extends MyBaseActivity {
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;

    @Override
    protected int initLayout() {
        return R.layout.activity_share;
    }

    /**
     * An absent extra leaves its field null; string concatenation then puts the word null into the
     * shared text.
     */
    @Override
    protected void initBundle() {
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareDesc = getIntent().getStringExtra("shareDesc");
        shareUrl = getIntent().getStringExtra("shareUrl");
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.id_tv_share_title)).setText(shareTitle);
        ((TextView) findViewById(R.id.id_tv_share_desc)).setText(shareDesc);
        ((TextView) findViewById(R.id.id_tv_share_url)).setText(shareUrl);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("分享")
                .setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.id_btn_share).setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, shareTitle)
                    .putExtra(Intent.EXTRA_TEXT, shareDesc + "\n" + shareUrl);
            // createChooser makes the system show its picker every time instead of using a
            // remembered default app.
            startActivity(Intent.createChooser(send, "分享"));
        });
    }
}
