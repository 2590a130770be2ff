package com.tellalin.greige.ui.activity.businesscard;

import android.content.Intent;
import android.widget.ImageView;

import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.greige.R;
import com.tellalin.greige.base.MyBaseActivity;
import com.tellalin.greige.view.TitleBuilderView;

import java.util.ArrayList;

/**
 * Preview of the picked pictures "img_list" from "position"; a tap shows the next, 删除 removes the
 * shown one. Leaving always returns result code 11 with the pictures that are left.
 */
public class PlusImageActivity extends MyBaseActivity {
    private ImageView mIvImage;
    private TitleBuilderView titleBuilder;
    private ArrayList<String> mImgList;
    private int mPosition;

    @Override
    protected int initLayout() {
        return R.layout.activity_plus_image;
    }

    @Override
    protected void initBundle() {
        mImgList = getIntent().getStringArrayListExtra("img_list");
        mPosition = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void initView() {
        mIvImage = findViewById(R.id.id_iv_plus_image);
    }

    @Override
    protected void initTitle() {
        titleBuilder = new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setRightText("删除")
                .setLeftTextOrImageListener(v -> finish())
                .setRightTextListener(v -> {
                    mImgList.remove(mPosition);
                    if (mImgList.isEmpty()) {
                        finish();
                        return;
                    }
                    mPosition = Math.min(mPosition, mImgList.size() - 1);
                    showImage();
                });
    }

    @Override
    protected void initData() {
        showImage();
    }

    @Override
    protected void initListener() {
        mIvImage.setOnClickListener(v -> {
            mPosition = (mPosition + 1) % mImgList.size();
            showImage();
        });
    }

    /**
     * The picture may be a URL or a local path; the loader takes both.
     */
    private void showImage() {
        ImageLoaderManager.loadImage(mActivity, mImgList.get(mPosition), mIvImage);
        titleBuilder.setMiddleTitleText((mPosition + 1) + "/" + mImgList.size());
    }

    @Override
    public void onBackPressed() {
        // Back finishes even when this is the task's root, so the result always goes back.
        finish();
    }

    @Override
    public void finish() {
        setResult(11, new Intent().putStringArrayListExtra("img_list", mImgList));
        super.finish();
    }
}
