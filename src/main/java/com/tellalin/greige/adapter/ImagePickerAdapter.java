/*
 * Shows a RecyclerView grid of picture addresses and adds one extra add tile while the list is
 * shorter than the maximum. The adapter keeps the list it is given, not a copy. getItemCount
 * decides whether the tile exists, and onBindViewHolder treats the position equal to the list size
 * as that tile. Each tap goes to the listener with the picture's index, or -1 for the tile.
 * setImages swaps the list and redraws every item.
 */
package com.tellalin.greige.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.greige.R;

import java.util.ArrayList;

/**
 * Picture grid: the pictures (local paths or http URLs) and, while fewer than max, an add tile
 * that reports position -1.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<String> mImages;
    private int mMaxImgCount;
    private OnRecyclerViewItemClickListener mListener;

    public ImagePickerAdapter(Context context, ArrayList<String> images, int maxImgCount) {
        this.mContext = context;
        this.mImages = images;
        this.mMaxImgCount = maxImgCount;
    }

    public void setImages(ArrayList<String> images) {
        this.mImages = images;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: with a maximum of 9, three images give 4 items, the last being the add tile,
        // while nine images give 9 items and no tile; a list longer than the maximum just shows
        // all its images.
        return mImages.size() < mMaxImgCount ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
        // onBindViewHolder casts the root to ImageView, so item_image_picker's root must be an
        // ImageView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_picker, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        int clickPosition;
        // This position exists only when getItemCount added the tile, since otherwise the last
        // position is size - 1.
        if (position == mImages.size()) {
            imageView.setImageResource(R.drawable.selector_image_add);
            clickPosition = -1;
        } else {
            ImageLoaderManager.loadImage(mContext, mImages.get(position), imageView);
            clickPosition = position;
        }
        // A recycled view gets a new click listener on each bind, so it never reports the index it
        // had before. mListener is read at tap time, so a listener set after binding still
        // receives clicks.
        imageView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v, clickPosition);
            }
        });
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
