/*
 * Teacher-side list of scoring activities. Each row shows the title, deadline, per-person limit,
 * group count, and grade with class. The status string is then mapped to a label and background on
 * the status button. An empty start date falls back to a placeholder.
 */
package com.norbetro.dut.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.answer.AnswerActivityForTeacherResp;

import java.util.List;

/**
 * 描述：老师-小组答辩评分列表适配器
 */
public class AnswerActivityForTeacherAdapter extends BaseQuickAdapter<AnswerActivityForTeacherResp.DataBean.DatasBean, BaseViewHolder> {
    public AnswerActivityForTeacherAdapter(List<AnswerActivityForTeacherResp.DataBean.DatasBean> datas) {
        super(R.layout.item_teacher_answer_new, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerActivityForTeacherResp.DataBean.DatasBean item) {

        helper.setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_start_time, "截止时间: " + item.getEndDate())
                .setText(R.id.tv_answer_student_name, "" + item.getTeamLimit())
                .setText(R.id.tv_group_count, "" + item.getGroupCount())
                .setText(R.id.tv_teacher, item.getGradeName() + " " + item.getClassName());

        if (TextUtils.isEmpty(item.getStartDate())) {
            helper.setText(R.id.tv_end_time, "暂未开始");
        } else {
            helper.setText(R.id.tv_end_time, "开始时间: " + item.getStartDate());
        }

        // Visibility is set again on every bind because row views are reused. Each status branch
        // below then sets both the text and the background, so no stale state carries over.
        helper.setVisible(R.id.btn_change_info, true);
        // Codes 0 to 6 each get their own label. Codes 2, 3 and 4 share the blue background, and 5
        // and 6 share the grey one with the fallback.
        if ("0".equals(item.getStatus())) { //评分未开始
            helper.setText(R.id.btn_change_info, "未开始");
            helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_orange_right_20);
        } else if ("1".equals(item.getStatus())) { //评分进行中
            helper.setText(R.id.btn_change_info, "进行中");
            helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_green_right_20);
        } else if ("2".equals(item.getStatus())) { //等待组长评分
            helper.setText(R.id.btn_change_info, "等待组长评分");
            helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_blue_right_20);
        } else if ("3".equals(item.getStatus())) { //等待教师打分
            helper.setText(R.id.btn_change_info, "等待教师评分");
            helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_blue_right_20);
        } else if ("4".equals(item.getStatus())) { //教师开始评分
            helper.setText(R.id.btn_change_info, "教师开始评分");
            helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_blue_right_20);
        } else if ("5".equals(item.getStatus())) { //已撤回
            helper.setText(R.id.btn_change_info, "已撤回");
            helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_gray_right_20);
        } else if ("6".equals(item.getStatus())) { //已结束
            helper.setText(R.id.btn_change_info, "已结束");
            helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_gray_right_20);
        } else {
            // Any status outside 0 to 6, null included, lands here with the generic label and the
            // grey background.
            helper.setText(R.id.btn_change_info, "其他");
            helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_gray_right_20);
        }

    }
}
