/*
 * Binds each group defence scoring activity to one row of a BaseQuickAdapter list. Each row gets
 * its text fields from the response bean, and the status button gets its label and background from
 * the item. The start-time field falls back to a fixed label when there is no start date.
 */
package com.norbetro.dut.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.answer.AnswerActivityResp;

import java.util.List;

/**
 * 描述：小组答辩评分列表适配器
 */
public class AnswerActivityAdapter extends BaseQuickAdapter<AnswerActivityResp.DataBean.DatasBean, BaseViewHolder> {
    public AnswerActivityAdapter(List<AnswerActivityResp.DataBean.DatasBean> datas) {
        super(R.layout.item_answer_activity, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerActivityResp.DataBean.DatasBean item) {

        helper.setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_content, item.getSpeciality())
                .setText(R.id.tv_start_time, "结束时间：" + item.getEndDate())
                .setText(R.id.tv_answer_student_name, "个人必评数：" + item.getTeamLimit())
                .setText(R.id.tv_teacher, item.getTeacherName());

        // TextUtils.isEmpty treats both null and "" as not started, so either one shows the
        // placeholder instead of a start date.
        if (TextUtils.isEmpty(item.getStartDate())) {
            helper.setText(R.id.tv_end_time, "暂未开始");
        } else {
            helper.setText(R.id.tv_end_time, "开始时间:" + item.getStartDate());
        }

        // Only status "0" counts as unfinished. Any other value, null included, shows the finished
        // label on the green background.
        if ("0".equals(item.getStatus())) {
            helper.setText(R.id.btn_change_info, "未完成评价");
            helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_orange_right_20);
        } else {
            helper.setText(R.id.btn_change_info, "已完成评价");
            helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_green_right_20);
        }

    }


}
