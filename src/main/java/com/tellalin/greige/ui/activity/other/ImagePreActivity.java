/*
 * Keeps a list of paths and a current index, and showItem decides for each item, by its file
 * extension, whether the VideoView or the ImageView is visible. A tap on either view advances the
 * index and wraps from the last item back to the first.
 */
package com.tellalin.greige.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.greige.R;
import com.tellalin.greige.base.MyBaseActivity;
import com.tellalin.greige.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Full-screen preview of "imageList" from "imagePosition"; a video item plays, a tap shows the
 * next item.
 */
public class ImagePreActivity extends MyBaseActivity {
    private ImageView mIvImage;
    private VideoView mVideoView;
    private ArrayList<String> mImageList;
    private int mPosition;

    @Override
    protected int initLayout() {
        return R.layout.activity_image_pre;
    }

    @Override
    protected void initBundle() {
        mImageList = getIntent().getStringArrayListExtra("imageList");
        mPosition = getIntent().getIntExtra("imagePosition", 0);
    }

    @Override
    protected void initView() {
        mIvImage = findViewById(R.id.id_iv_image_pre);
        mVideoView = findViewById(R.id.id_video_view_pre);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {
        showItem();
    }

    @Override
    protected void initListener() {
        View.OnClickListener next = v -> {
            // Modulo wraps the index; with 3 items, position 2 becomes (2+1)%3 = 0.
            mPosition = (mPosition + 1) % mImageList.size();
            showItem();
        };
        mIvImage.setOnClickListener(next);
        mVideoView.setOnClickListener(next);
    }

    private void showItem() {
        String item = mImageList.get(mPosition);
        // Lowercasing first makes ".MP4" match too; the extension must end the string, so a URL
        // with a query after it is treated as an image.
        boolean video = item.toLowerCase(Locale.ROOT).matches(".*\\.(mp4|3gp|mov|avi|mkv|webm|m3u8)$");
        mVideoView.setVisibility(video ? View.VISIBLE : View.GONE);
        mIvImage.setVisibility(video ? View.GONE : View.VISIBLE);
        if (video) {
            mVideoView.setVideoPath(item);
            mVideoView.start();
        } else {
            // Stopping playback when moving to an image keeps the previous video from playing on
            // behind the hidden view.
            mVideoView.stopPlayback();
            ImageLoaderManager.loadImage(mActivity, item, mIvImage);
        }
    }
}
