/*
 * Binds each file-task record to one row of item_teacher_file, filling text views with the file
 * name, grade and class, date range, participant and non-participant counts and type, and
 * switching a tip icon and a status badge from integer flags.
 */
package com.norbetro.dut.adapter.teacher.fileAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.fileResp.TeacherFileListResp;

import java.util.List;

public class TeacherFileAdapter extends BaseQuickAdapter<TeacherFileListResp.DataBean.datasBean, BaseViewHolder> {
    public TeacherFileAdapter(List<TeacherFileListResp.DataBean.datasBean> datas) {
        super(R.layout.item_teacher_file, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherFileListResp.DataBean.datasBean item) {
        helper.setText(R.id.tv_course_name,item.getFileName());
        // The tip icon shows only when getAllProcessed() is 0 and is hidden for any other value;
        // setting it in both branches also resets a recycled row.
        if (item.getAllProcessed()==0){
            helper.setVisible(R.id.ic_tips,true);
        }else {
            helper.setVisible(R.id.ic_tips,false);
        }
        helper.setText(R.id.tv_teacher,item.getGradeName()+" "+item.getClassName());
        helper.setText(R.id.tv_end_time,"开始时间: "+item.getStartDate());
        helper.setText(R.id.tv_start_time,"截止时间: "+item.getEndDate());
        helper.setText(R.id.tv_answer_student_name,""+item.getParticipant());
        helper.setText(R.id.tv_group_count,""+item.getNonParticipant());
        helper.setText(R.id.tv_file_type,"类型: "+item.getTypeName());
        // A getCanBePrint() value of 0 shows "是", and any other value shows "否".
        if (item.getCanBePrint()==0){
            helper.setText(R.id.tv_type_status,"是");
        }else {
            helper.setText(R.id.tv_type_status,"否");
        }
        // Status 1 gets the orange "进行中" badge; every other status, 0 included, falls to the green
        // "已结束" one.
        if (item.getStatus()==1){
            helper.setText(R.id.btn_change_info,"进行中");
            helper.setBackgroundRes(R.id.btn_change_info,R.drawable.bg_orange_right_20);
        }else {
            helper.setText(R.id.btn_change_info,"已结束");
            helper.setBackgroundRes(R.id.btn_change_info,R.drawable.bg_green_right_20);
        }
    }
}
