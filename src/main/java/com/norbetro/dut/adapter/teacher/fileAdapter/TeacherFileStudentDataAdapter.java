/*
 * Binds one per-student study record to a row of item_teacher_file_student_data as four labelled
 * lines: effective study time, start and end times, and pages browsed.
 */
package com.norbetro.dut.adapter.teacher.fileAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.fileResp.TeacherFileStudentDataResp;

import java.util.List;

public class TeacherFileStudentDataAdapter extends BaseQuickAdapter<TeacherFileStudentDataResp.DataBean, BaseViewHolder> {
    public TeacherFileStudentDataAdapter(List<TeacherFileStudentDataResp.DataBean> datas) {
        super(R.layout.item_teacher_file_student_data, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherFileStudentDataResp.DataBean item) {
        // The stay time is appended as a bare number followed by "秒", so a value of 90 reads
        // "有效学习时长: 90秒" with no conversion to minutes.
        helper.setText(R.id.tv_student_name,"有效学习时长: "+item.getStayTime()+"秒");
        helper.setText(R.id.tv_app_precent,"开始时间: "+item.getStartDate());
        helper.setText(R.id.tv_follow_precent,"结束时间: "+item.getEndDate());
        helper.setText(R.id.tv_learn_page,"本次自学页数: "+item.getBrowseCount()+"页");
    }
}
