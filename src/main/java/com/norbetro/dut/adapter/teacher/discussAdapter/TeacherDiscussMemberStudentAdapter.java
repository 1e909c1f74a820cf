/*
 * Binds each student in a discussion group to a member cell. It shows the avatar, the name and a
 * role label. It shares its layout with the teacher-member adapter.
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

public class TeacherDiscussMemberStudentAdapter extends BaseQuickAdapter<TeacherDiscussMemberResp.DataBean.studentsBean, BaseViewHolder> {


    public TeacherDiscussMemberStudentAdapter(List<TeacherDiscussMemberResp.DataBean.studentsBean> data) {
        super(R.layout.item_teacher_discuss_group_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDiscussMemberResp.DataBean.studentsBean item) {
        SimpleDraweeView imgAvatar = helper.getView(R.id.img_avatar);
        // The avatar path from the response is relative, so SERVER_URL is prefixed before parsing.
        // A null path becomes the text "null" through string concatenation.
        imgAvatar.setImageURI(Uri.parse(Apis.SERVER_URL + item.getAvatarUrl()));
        // An isLeader value of 1 labels the student "组长" (leader). Any other value, including 0,
        // labels them "组员" (member). Both branches make the label visible, so a recycled cell
        // never keeps a hidden state.
        if (item.getIsLeader() == 1) {
            helper.setVisible(R.id.btn_leader_tips, true);
            helper.setText(R.id.btn_leader_tips, "组长");
        } else {
            helper.setText(R.id.btn_leader_tips, "组员");
            helper.setVisible(R.id.btn_leader_tips, true);
        }
        helper.setText(R.id.tv_name, item.getName());
    }
}
