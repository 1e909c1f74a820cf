/*
 * Binds each student's ranking entry for a self-study task into a row. The row shows an avatar, a
 * participation label, a rank badge, the name with the student number, the self-study count, the
 * effective duration with its unit and the total pages viewed. convert loads the avatar from the
 * Apis.TEST_URL2 base plus the avatar path through Fresco. It then sets every text field on each
 * call, so recycled rows show only the current student.
 */
package com.norbetro.dut.adapter.teacher.selfAdapter;

import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfStudentListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class TeacherSelfStudentAnalysisAdapter extends BaseQuickAdapter<TeacherSelfStudentListResp.DataBean.RanksBean, BaseViewHolder> {

    public TeacherSelfStudentAnalysisAdapter(List<TeacherSelfStudentListResp.DataBean.RanksBean> data) {
        super(R.layout.item_teacher_self_studnet_analysisi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherSelfStudentListResp.DataBean.RanksBean item) {

        // Unlike the list and page adapters, this avatar request has no try block, so an exception
        // while building it leaves convert before any text is set.
        SimpleDraweeView imgPPT = helper.getView(R.id.user_head);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getAvatarUrl()))
                .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(50), SizeUtils.dp2px(50))).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(imgPPT.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .setImageRequest(request)
                .build();
        imgPPT.setController(controller);

        TextView tv = helper.getView(R.id.tv_on_course_status);
        // A participated value of 0 shows the not-participated label in red (#e60012); any other
        // value shows participated in blue (#4162ff).
        if (item.getParticipated() == 0) {
            tv.setText("未参与");
            tv.setTextColor(Color.parseColor("#e60012"));
        } else {
            tv.setText("已参与");
            tv.setTextColor(Color.parseColor("#4162ff"));
        }
        // The rank button is shown on every row and labelled with the numeric rank converted to
        // text.
        helper.setVisible(R.id.btn_rank, true);
        helper.setText(R.id.btn_rank, item.getRank() + "");
        // Ranks 1, 2 and 3 each get their own badge background; every other rank, such as 7 or 0,
        // shares the fourth badge.
        if (item.getRank() == 1) {
            helper.setBackgroundRes(R.id.btn_rank, R.drawable.first);
        } else if (item.getRank() == 2) {
            helper.setBackgroundRes(R.id.btn_rank, R.drawable.second);
        } else if (item.getRank() == 3) {
            helper.setBackgroundRes(R.id.btn_rank, R.drawable.third);
        } else {
            helper.setBackgroundRes(R.id.btn_rank, R.drawable.fourth);
        }

        helper.setText(R.id.tv_app_precent,"自学次数: " + item.getSelfTaughtTimes() + "次");
        // Name and number are joined as name(number), so a student with number 1024 reads as that
        // name followed by "(1024)".
        helper.setText(R.id.tv_student_name,item.getStudentName() + "(" + item.getStudentNo() + ")");
        // Duration and unit arrive separately and are joined with a space, so a value of 12 is
        // followed by a space and whatever unit string the item carries.
        helper.setText(R.id.tv_follow_precent,"自学有效时长: " + item.getLongTime() + " " + item.getLongTimeUnit());
        helper.setText(R.id.tv_learn_page,"自学总页数: " + item.getBrowseCount() + "页");
    }
}
