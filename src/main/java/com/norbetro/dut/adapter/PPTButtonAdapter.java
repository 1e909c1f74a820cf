/*
 * Shows one numbered button for each slide. Only the button whose position matches the 1-based
 * index passed to the constructor is highlighted; every other button shows the lock layout.
 */
package com.norbetro.dut.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.ppt.PPTResp;

import java.util.List;

public class PPTButtonAdapter extends BaseQuickAdapter<PPTResp.DataBean, BaseViewHolder> {
    private int mindex;

    public PPTButtonAdapter(List<PPTResp.DataBean> data, int index) {
        super(R.layout.list_item_choose_button, data);
        this.mindex = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, PPTResp.DataBean item) {
        helper.setText(R.id.tv_indexs, item.getPageIndex() + "");

        // mindex is 1-based: with index 3, position 2 shows the chosen layout labelled 3. rl_item
        // stays hidden in both branches, so the tv_indexs text is never visible.
        if (helper.getAdapterPosition() == mindex - 1) {
            helper.setVisible(R.id.rl_item_choose, true);
            helper.setVisible(R.id.rl_item_lock, false);
            helper.setVisible(R.id.rl_item, false);
            helper.setText(R.id.tv_indexs_choose, "" + (helper.getAdapterPosition() + 1));
        } else {
            helper.setVisible(R.id.rl_item_choose, false);
            helper.setVisible(R.id.rl_item_lock, true);
            helper.setVisible(R.id.rl_item, false);
            helper.setText(R.id.tv_indexs_lock, "" + (helper.getAdapterPosition() + 1));
        }
    }

}
