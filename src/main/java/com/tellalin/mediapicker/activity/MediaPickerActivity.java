/*
 * Runs a picker screen driven by MediaPickerManager extras. onCreate reads the mode, cap and
 * preselection, fills mItems from MediaStore, and shows them in a grid whose MediaAdapter reads
 * mItems and mSelected on every redraw. Taps go through onItemTap, which either finishes at once
 * or edits mSelected and refreshes the grid and the 完成 label. finishWith is the only path to
 * RESULT_OK; it returns the picks both as MediaItem objects and as paths.
 */
package com.tellalin.mediapicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.mediapicker.R;
import com.tellalin.mediapicker.item.MediaItem;
import com.tellalin.mediapicker.manager.MediaPickerManager;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the device's pictures and/or videos from MediaStore, newest first, in a grid. In
 * multi-select a tap checks or unchecks (at most the maximum) and 完成 returns the picks; in
 * single-select a tap returns at once. Back returns RESULT_CANCELED with no data.
 */
public class MediaPickerActivity extends Activity {

    /**
     * Every row in grid order; filled once in onCreate and read by position by the adapter and the
     * tap handler.
     */
    private final ArrayList<MediaItem> mItems = new ArrayList<>();
    /**
     * Preselected items followed by later picks in tap order; 完成 returns this list even when it is
     * empty.
     */
    private ArrayList<MediaItem> mSelected;
    private boolean mMultiSelect;
    private int mMaxSelectCount;
    private Button mBtnDone;
    private BaseAdapter mAdapter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_picker_activity);
        Intent intent = getIntent();
        mMultiSelect = intent.getBooleanExtra(MediaPickerManager.EXTRA_MULTI_SELECT, false);
        // With no extras the picker is single-select with a cap of 1, showing pictures and no
        // videos.
        mMaxSelectCount = intent.getIntExtra(MediaPickerManager.EXTRA_MAX_SELECT_COUNT, 1);
        mSelected = (ArrayList<MediaItem>) intent.getSerializableExtra(MediaPickerManager.EXTRA_PRESELECTED);
        if (mSelected == null) {
            mSelected = new ArrayList<>();
        }
        if (intent.getBooleanExtra(MediaPickerManager.EXTRA_SHOW_IMAGE, true)) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        // Videos are appended after all pictures, so each kind is newest first within itself but
        // pictures always come first.
        if (intent.getBooleanExtra(MediaPickerManager.EXTRA_SHOW_VIDEO, false)) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        }

        mBtnDone = findViewById(R.id.media_picker_done);
        mBtnDone.setVisibility(mMultiSelect ? View.VISIBLE : View.GONE);
        mBtnDone.setOnClickListener(v -> finishWith(mSelected));
        GridView grid = findViewById(R.id.media_picker_grid);
        mAdapter = new MediaAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onItemTap(mItems.get(position)));
        updateDone();
    }

    private void query(Uri uri) {
        // Column 1 is the file path, read below with getString(1).
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor; a null cursor is allowed there, and the loop then
        // adds nothing.
        try (Cursor cursor = getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Rows with no stored path are skipped, so every MediaItem has a non-null path for
                // the path comparisons.
                if (cursor.getString(1) != null) {
                    mItems.add(new MediaItem(cursor.getString(1)));
                }
            }
        }
    }

    private void onItemTap(MediaItem item) {
        if (!mMultiSelect) {
            ArrayList<MediaItem> pick = new ArrayList<>();
            pick.add(item);
            finishWith(pick);
            return;
        }
        int index = indexOfSelected(item.getPath());
        // The cap is checked only when adding, so a selected item can always be removed. With a
        // cap of 3 and three picks, a fourth tap only shows the toast; a preselection longer than
        // the cap blocks adding until it shrinks below the cap.
        if (index >= 0) {
            mSelected.remove(index);
        } else if (mSelected.size() >= mMaxSelectCount) {
            Toast.makeText(this, "最多只能选择" + mMaxSelectCount + "个", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(item);
        }
        // The label and check marks are refreshed only when the selection changed.
        updateDone();
        mAdapter.notifyDataSetChanged();
    }

    // Selection is by path, so preselected items from an earlier pick match the queried rows.
    private int indexOfSelected(String path) {
        for (int i = 0; i < mSelected.size(); i++) {
            if (mSelected.get(i).getPath().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    private void updateDone() {
        // E.g. 完成(2/9) for two picks with a cap of nine.
        mBtnDone.setText("完成(" + mSelected.size() + "/" + mMaxSelectCount + ")");
    }

    private void finishWith(ArrayList<MediaItem> picks) {
        ArrayList<String> paths = new ArrayList<>();
        for (MediaItem item : picks) {
            paths.add(item.getPath());
        }
        setResult(RESULT_OK, new Intent()
                .putExtra(MediaPickerManager.EXTRA_SELECTED_ITEMS, picks)
                .putStringArrayListExtra(MediaPickerManager.EXTRA_SELECTED_PATHS, paths));
        finish();
    }

    private class MediaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row still shows the previous item's image, name and check state, so all
            // three are set again for each position.
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.media_picker_item, parent, false);
            MediaItem item = mItems.get(position);
            File file = new File(item.getPath());
            ImageLoaderManager.loadImage(MediaPickerActivity.this, file, (ImageView) view.findViewById(R.id.media_picker_thumb));
            ((TextView) view.findViewById(R.id.media_picker_name)).setText(file.getName());
            CheckBox check = view.findViewById(R.id.media_picker_check);
            check.setVisibility(mMultiSelect ? View.VISIBLE : View.GONE);
            // The checked state comes from a path scan of mSelected, so preselected items show as
            // checked too.
            check.setChecked(indexOfSelected(item.getPath()) >= 0);
            return view;
        }
    }
}
