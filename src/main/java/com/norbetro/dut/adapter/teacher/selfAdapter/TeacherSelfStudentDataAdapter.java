/*
 * Binds each self-study session of one student into a row. The study mode picks an icon and a
 * label, and the row shows the start time, the end time or a "none" placeholder, and the pages
 * viewed in that session.
 */
package com.norbetro.dut.adapter.teacher.selfAdapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfStudentDataResp;

import java.util.List;

public class TeacherSelfStudentDataAdapter extends BaseQuickAdapter<TeacherSelfStudentDataResp.DataBean, BaseViewHolder> {

    public TeacherSelfStudentDataAdapter(List<TeacherSelfStudentDataResp.DataBean> data) {
        super(R.layout.item_teacher_student_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherSelfStudentDataResp.DataBean item) { //1.学习模式2.闯关模式3.浏览

        // Modes 1, 2 and 3 each set both the icon and the label; a mode outside them matches no
        // branch and sets neither.
        if (item.getStudyMode() == 1) {
            helper.setImageResource(R.id.user_head, R.drawable.ic_xuexi);
            helper.setText(R.id.tv_student_name, "学习模式");
        } else if (item.getStudyMode() == 2) {
            helper.setImageResource(R.id.user_head, R.drawable.ic_chuangguan);
            helper.setText(R.id.tv_student_name, "闯关模式");
        } else if (item.getStudyMode() == 3) {
            helper.setImageResource(R.id.user_head, R.drawable.ic_liulan);
            helper.setText(R.id.tv_student_name, "浏览模式");
        }

        helper.setText(R.id.tv_app_precent,"开始时间:" + item.getStartDate());
        // An empty or null end date shows "无" rather than concatenating null, which would print
        // the text "null".
        if(TextUtils.isEmpty(item.getEndDate())){
            helper.setText(R.id.tv_follow_precent,"结束时间: 无");
        }else {
            helper.setText(R.id.tv_follow_precent,"结束时间:" + item.getEndDate());
        }

        helper.setText(R.id.tv_learn_page,"本次自学页数:" + item.getBrowseCount() + "页");
    }
}
