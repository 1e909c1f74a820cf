/*
 * Shows each overview entry of in-group scoring as one row. A row has its label, its value
 * followed by its unit, and its rank within the group and within the class.
 */
package com.norbetro.dut.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.answer.AnswerInnerOverViewResp;

import java.util.List;

/**
 * 描述：小组-组内评分-概论适配器
 */
public class AnswerGaiLunAdapter extends BaseQuickAdapter<AnswerInnerOverViewResp.DataBean, BaseViewHolder> {
    public AnswerGaiLunAdapter(List<AnswerInnerOverViewResp.DataBean> datas) {
        super(R.layout.item_answer_over_view, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerInnerOverViewResp.DataBean item) {
        helper.setText(R.id.tv_desc, item.getEntry())
                .setText(R.id.tv_data, item.getValue() + item.getUnit())
                .setText(R.id.tv_group_rank, "" + item.getGroupRank())
                .setText(R.id.tv_class_rank, "" + item.getClassRank());
    }
}
