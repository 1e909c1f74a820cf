/*
 * Binds each teacher in a discussion group to the same member cell used for students. It shows the
 * avatar, the name and a role label chosen from the user type.
 */
package com.norbetro.dut.adapter.teacher.discussAdapter;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussMemberResp;
import com.norbetro.dut.util.api.Apis;

import java.util.List;

public class TeacherDiscussMemberTeacherAdapter extends BaseQuickAdapter<TeacherDiscussMemberResp.DataBean.teachersBean, BaseViewHolder> {


    public TeacherDiscussMemberTeacherAdapter(List<TeacherDiscussMemberResp.DataBean.teachersBean> data) {
        super(R.layout.item_teacher_discuss_group_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDiscussMemberResp.DataBean.teachersBean item) {
        SimpleDraweeView imgAvatar = helper.getView(R.id.img_avatar);
        // The relative avatar path is joined to SERVER_URL, as in the student adapter.
        imgAvatar.setImageURI(Uri.parse(Apis.SERVER_URL + item.getAvatarUrl()));
        // A userType of 0 labels the person "教师" (teacher). Every other value falls to "助教"
        // (assistant), so an unknown type is also shown as an assistant.
        if (item.getUserType() == 0) {
            helper.setText(R.id.btn_leader_tips, "教师");
        } else {
            helper.setText(R.id.btn_leader_tips, "助教");

        }
        // Visibility is set after either branch, so the label always shows.
        helper.setVisible(R.id.btn_leader_tips, true);
        helper.setText(R.id.tv_name, item.getName());
    }
}
