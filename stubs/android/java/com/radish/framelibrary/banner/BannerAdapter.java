// Stand-in for the radish framelibrary's BannerAdapter, written for this app.
package com.radish.framelibrary.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;

/**
 * Gives BannerView one ImageView per item (a URL or file path), loaded through
 * ImageLoaderManager, so a video item shows its first frame.
 */
public class BannerAdapter {
    private final Context mContext;
    private final ImageView.ScaleType mScaleType;
    private final Object[] mItems;

    public BannerAdapter(Context context, ImageView.ScaleType scaleType, Object[] items) {
        mContext = context;
        mScaleType = scaleType;
        mItems = items;
    }

    public int getCount() {
        return mItems.length;
    }

    public View getView(int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(mScaleType);
        ImageLoaderManager.loadImage(mContext, String.valueOf(mItems[position]), imageView);
        return imageView;
    }
}
