/*
 * Binds each discussion topic from the list response to one row of the discussion-list layout. It
 * fills in the title, time, grade and class, and group count, and shows an unread marker.
 * BaseQuickAdapter calls convert once for each row it binds.
 */
package com.norbetro.dut.adapter.teacher.discussAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussListResp;

import java.util.List;

public class TeacherDiscussAdapter extends BaseQuickAdapter<TeacherDiscussListResp.DataBean, BaseViewHolder> {


    public TeacherDiscussAdapter(List<TeacherDiscussListResp.DataBean> data) {
        super(R.layout.item_teacher_discuss_lsit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDiscussListResp.DataBean item) {

        helper.setText(R.id.tv_theme_name, item.getTitle());
        helper.setText(R.id.tv_time, item.getPlatformTime());
        helper.setText(R.id.tv_grade_class_name, item.getGradeName() + " " + item.getClassName());
        // The group count is wrapped in a fixed label, so a count of 3 reads "共3组".
        helper.setText(R.id.tv_group_count, "共" + item.getGroupCount() + "组");
        // A read state of 0 shows the unread marker, and any other value hides it. Both branches
        // are needed because a recycled row keeps the marker visibility of its previous item.
        if (item.getReadState() == 0) {
            helper.setVisible(R.id.iv_tips, true);
        } else {
            helper.setVisible(R.id.iv_tips, false);
        }
    }
}
