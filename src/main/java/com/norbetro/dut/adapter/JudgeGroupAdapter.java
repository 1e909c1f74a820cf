/*
 * Binds each entry of the score list to an item_judge_group row, filling three text views with the
 * file name, the title and the teacher name.
 */
package com.norbetro.dut.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.answer.AnswerScoreListResp;

import java.util.List;

/**
 * 描述：评委组（组长评分）课件列表适配器
 */
public class JudgeGroupAdapter extends BaseQuickAdapter<AnswerScoreListResp.DataBean.DatasBean, BaseViewHolder> {

    public JudgeGroupAdapter(List<AnswerScoreListResp.DataBean.DatasBean> datas) {
        super(R.layout.item_judge_group, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerScoreListResp.DataBean.DatasBean item) {
        // setText returns the helper, so the calls chain. All three texts are set on every bind,
        // so a reused row never shows the previous item's values.
        helper.setText(R.id.tv_course_name, item.getFileName())
                .setText(R.id.tv_activity_name, item.getTitle())
                .setText(R.id.tv_teacher, item.getTeacherName());
    }
}
