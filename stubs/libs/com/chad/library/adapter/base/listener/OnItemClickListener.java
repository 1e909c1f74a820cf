// Stand-in for the BaseRecyclerViewAdapterHelper library 2.x (not served by any registry):
// added with RecyclerView.addOnItemTouchListener; a tap on a row calls onSimpleItemClick with
// the RecyclerView's adapter, the row view and its adapter position.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener extends SimpleClickListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onTap(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemClick(adapter, view, position);
    }
}
