/*
 * Numbered slide buttons for self study, shown in three looks. The chosen look is used at the
 * 1-based index passed in. The plain look is used for earlier slides and for later slides whose
 * questions are completed. The locked look is used for later slides that are still incomplete.
 */
package com.norbetro.dut.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.ppt.pptSelfListResp;

import java.util.List;

public class PPTSelfButtonAdapter extends BaseQuickAdapter<pptSelfListResp.DataBean.SlidesBean, BaseViewHolder> {
    private int mindex;

    public PPTSelfButtonAdapter(List<pptSelfListResp.DataBean.SlidesBean> data, int index) {
        super(R.layout.list_item_choose_button, data);
        this.mindex = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, pptSelfListResp.DataBean.SlidesBean item) {
        // With index 3, positions 0 and 1 show the plain layout and position 2 shows the chosen
        // one labelled 3. Positions 3 onward depend on getQuestionsCompleted. An index of 0 sends
        // every row to the completion branch.
        if (helper.getAdapterPosition() <= mindex - 1) {
            if (helper.getAdapterPosition() == mindex - 1) {
                helper.setVisible(R.id.rl_item_choose, true);
                helper.setVisible(R.id.rl_item_lock, false);
                helper.setVisible(R.id.rl_item, false);
                helper.setText(R.id.tv_indexs_choose, "" + (helper.getAdapterPosition() + 1));
            } else {
                helper.setVisible(R.id.rl_item_choose, false);
                helper.setVisible(R.id.rl_item_lock, false);
                helper.setVisible(R.id.rl_item, true);
                helper.setText(R.id.tv_indexs, "" + (helper.getAdapterPosition() + 1));
            }
        } else {
            // Only the value 1 counts as completed; any other value shows the lock layout.
            if (item.getQuestionsCompleted() == 1) {
                helper.setVisible(R.id.rl_item_choose, false);
                helper.setVisible(R.id.rl_item_lock, false);
                helper.setVisible(R.id.rl_item, true);
                helper.setText(R.id.tv_indexs, "" + (helper.getAdapterPosition() + 1));
            } else {
                helper.setVisible(R.id.rl_item_choose, false);
                helper.setVisible(R.id.rl_item_lock, true);
                helper.setVisible(R.id.rl_item, false);
                helper.setText(R.id.tv_indexs_lock, "" + (helper.getAdapterPosition() + 1));
            }
        }
    }
}
