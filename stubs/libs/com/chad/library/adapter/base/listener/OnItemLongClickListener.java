// Stand-in for the BaseRecyclerViewAdapterHelper library 2.x (not served by any registry):
// added with RecyclerView.addOnItemTouchListener; a long press on a row calls
// onSimpleItemLongClick with the RecyclerView's adapter, the row view and its adapter position.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemLongClickListener extends SimpleClickListener {

    public abstract void onSimpleItemLongClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onLongPress(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemLongClick(adapter, view, position);
    }
}
