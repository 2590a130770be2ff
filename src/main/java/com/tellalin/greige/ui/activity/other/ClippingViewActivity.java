/*
 * Reads a source File and an output path from the intent and shows the file. On 完成 it decodes the
 * file, cuts the largest centred square, writes it as a JPEG at quality 90 to the output path and
 * returns that path with result code 666. A decode or write failure shows a toast and keeps the
 * screen open without setting a result.
 */
package com.tellalin.greige.ui.activity.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.greige.R;
import com.tellalin.greige.base.MyBaseActivity;
import com.tellalin.greige.view.TitleBuilderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪: shows "fileNews"; 完成 writes its centre square as a JPEG to the path "news" and returns
 * result code 666 with "news".
 */
public class ClippingViewActivity extends MyBaseActivity {
    private ImageView mIvClipping;
    private File mFile;
    private String mNews;

    @Override
    protected int initLayout() {
        return R.layout.activity_clipping_view;
    }

    @Override
    protected void initBundle() {
        mFile = (File) getIntent().getSerializableExtra("fileNews");
        mNews = getIntent().getStringExtra("news");
    }

    @Override
    protected void initView() {
        mIvClipping = findViewById(R.id.id_iv_clipping);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("裁剪")
                .setRightText("完成")
                .setLeftTextOrImageListener(v -> finish())
                .setRightTextListener(v -> crop());
    }

    @Override
    protected void initData() {
        ImageLoaderManager.loadImage(mActivity, mFile, mIvClipping);
    }

    @Override
    protected void initListener() {

    }

    private void crop() {
        Bitmap source = BitmapFactory.decodeFile(mFile.getPath());
        if (source == null) {
            ToastUtil.showShort(mActivity, "图片读取失败");
            return;
        }
        // The square's side is the shorter edge; for example, a 1200×800 image gives side 800, x
        // offset (1200−800)/2 = 200 and y offset 0.
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        // try-with-resources closes the stream even when compress or the write fails.
        try (FileOutputStream out = new FileOutputStream(mNews)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtil.showShort(mActivity, "图片保存失败");
            return;
        }
        // The result is set only after the file has been written, so the caller gets 666 only for
        // a saved crop.
        setResult(666, new Intent().putExtra("news", mNews));
        finish();
    }
}
