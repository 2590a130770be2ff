// Stand-in for the radish framelibrary's BaseRecyclerViewHolder, written for this app.
package com.radish.framelibrary.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that shows one bean; BaseRecyclerViewAdapter calls setEntityView on binding.
 */
public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setEntityView(T bean);
}
