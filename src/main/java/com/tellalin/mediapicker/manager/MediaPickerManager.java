/*
 * Opens MediaPickerActivity for a result and reads the picks back from the result Intent. A caller
 * chains with(activity), any of the Builder's setters, then start(requestCode). The Builder only
 * holds the options, so nothing reaches the picker until start. When the result comes back, the
 * two static getters read the items and paths under the result extras named here.
 */
package com.tellalin.mediapicker.manager;

import android.app.Activity;
import android.content.Intent;

import com.tellalin.mediapicker.activity.MediaPickerActivity;
import com.tellalin.mediapicker.item.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts MediaPickerActivity for a result and reads the picks back from the result Intent.
 */
public class MediaPickerManager {

    // Extras of the picker's Intent
    public static final String EXTRA_MULTI_SELECT = "multi_select";
    public static final String EXTRA_SHOW_IMAGE = "show_image";
    public static final String EXTRA_SHOW_VIDEO = "show_video";
    /**
     * Unset, the picker gets a limit of 1, which matches the single-pick default of mMultiSelect.
     */
    public static final String EXTRA_MAX_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_PRESELECTED = "preselected";
    // Extras of the result Intent
    public static final String EXTRA_SELECTED_ITEMS = "selected_media_items";
    public static final String EXTRA_SELECTED_PATHS = "selected_paths";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * The picked items. A cancelled pick (no Intent) throws, so the forms' try keeps their selection.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<MediaItem> getSelectedMediaItems(Intent data) {
        // The cast is unchecked, so an extra holding another element type fails only when an
        // element is read as a MediaItem.
        return (ArrayList<MediaItem>) data.getSerializableExtra(EXTRA_SELECTED_ITEMS);
    }

    /**
     * The paths of the picked items, or null for a cancelled pick.
     */
    public static ArrayList<String> getSelectedPaths(Intent data) {
        // Also null when the Intent carries no paths extra.
        return data == null ? null : data.getStringArrayListExtra(EXTRA_SELECTED_PATHS);
    }

    public static class Builder {
        private final Activity mActivity;
        private boolean mMultiSelect;
        private boolean mShowImage = true;
        private boolean mShowVideo;
        /**
         * With no setters called, the picker shows images only, single pick, at most one item.
         */
        private int mMaxSelectCount = 1;
        /**
         * Starts empty, so start never puts a null list into the Intent.
         */
        private ArrayList<MediaItem> mPreselected = new ArrayList<>();
        private boolean mShowLastSelected = true;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder multiSelect(boolean multiSelect) {
            mMultiSelect = multiSelect;
            return this;
        }

        public Builder showImage(boolean showImage) {
            mShowImage = showImage;
            return this;
        }

        public Builder showVideo(boolean showVideo) {
            mShowVideo = showVideo;
            return this;
        }

        public Builder maxSelectCount(int maxSelectCount) {
            mMaxSelectCount = maxSelectCount;
            return this;
        }

        public Builder preselected(List<MediaItem> items) {
            // Copied, so later changes to the caller's list do not reach the picker; a null list
            // throws here.
            mPreselected = new ArrayList<>(items);
            return this;
        }

        /**
         * false: the picker starts with nothing checked, whatever was preselected.
         */
        public Builder showLastSelected(boolean showLastSelected) {
            mShowLastSelected = showLastSelected;
            return this;
        }

        public void start(int requestCode) {
            // MediaItem is Serializable, so the ArrayList goes in as a Serializable extra.
            Intent intent = new Intent(mActivity, MediaPickerActivity.class)
                    .putExtra(EXTRA_MULTI_SELECT, mMultiSelect)
                    .putExtra(EXTRA_SHOW_IMAGE, mShowImage)
                    .putExtra(EXTRA_SHOW_VIDEO, mShowVideo)
                    .putExtra(EXTRA_MAX_SELECT_COUNT, mMaxSelectCount)
                    .putExtra(EXTRA_PRESELECTED, mShowLastSelected ? mPreselected : new ArrayList<MediaItem>());
            // The result comes back to the activity's onActivityResult under this request code.
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
