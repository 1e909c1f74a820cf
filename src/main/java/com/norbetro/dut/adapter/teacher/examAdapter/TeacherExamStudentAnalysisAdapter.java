/*
 * Binds one ranked student per row in an exam's student analysis list, using the quick adapter's
 * single row layout. Each row shows the avatar (loaded with Fresco from a base URL plus the item's
 * avatar path), the rank badge, participation, score, answering time, and the name with student
 * number. A status value set by the caller decides whether a marking badge can appear; setStatus
 * redraws every row.
 */
package com.norbetro.dut.adapter.teacher.examAdapter;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamStudentListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class TeacherExamStudentAnalysisAdapter extends BaseQuickAdapter<TeacherExamStudentListResp.DataBean.RanksBean, BaseViewHolder> {

    /**
     * With 0 the marking badge is hidden on every row; any other value, including the default 1,
     * shows it for students who took part.
     */
    private int status = 1;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    public TeacherExamStudentAnalysisAdapter(List<TeacherExamStudentListResp.DataBean.RanksBean> data) {
        super(R.layout.item_teacher_exam_student_analysis, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherExamStudentListResp.DataBean.RanksBean item) {


        SimpleDraweeView imgPPT = helper.getView(R.id.user_head);
        // The avatar is decoded at 50dp square to limit memory. Passing the old controller lets
        // Fresco reuse it when the row is recycled.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getAvatarUrl())).setResizeOptions(new ResizeOptions(SizeUtils.dp2px(50), SizeUtils.dp2px(50))).build();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setOldController(imgPPT.getController());
        DraweeController controller = controllerBuilder.setControllerListener(new BaseControllerListener<>()).setImageRequest(request).build();
        imgPPT.setController(controller);


        // Ranks 1, 2 and 3 get their own badge backgrounds and every other rank shares one;
        // setting visibility and text on each bind keeps recycled rows current.
        helper.setVisible(R.id.btn_rank, true);

        helper.setText(R.id.btn_rank, "" + item.getRank());

        if (item.getRank() == 1) {
            helper.setBackgroundRes(R.id.btn_rank, R.drawable.first);
        } else if (item.getRank() == 2) {
            helper.setBackgroundRes(R.id.btn_rank, R.drawable.second);
        } else if (item.getRank() == 3) {
            helper.setBackgroundRes(R.id.btn_rank, R.drawable.third);
        } else {
            helper.setBackgroundRes(R.id.btn_rank, R.drawable.fourth);
        }

        TextView tv = helper.getView(R.id.tv_on_course_status);

        // A participated value of 0 means the student did not take part (red text); any other
        // value counts as taken part (blue).
        if (item.getParticipated() == 0) {
            tv.setText("未参与");
            tv.setTextColor(Color.parseColor("#e60012"));
        } else {
            tv.setText("已参与");
            tv.setTextColor(Color.parseColor("#4162ff"));
        }
        helper.setText(R.id.tv_app_precent, "测验得分: " + item.getScore() + "分");

        helper.setText(R.id.tv_follow_precent, "答题时长: " + item.getLongTime() + " " + item.getLongTimeUnit());

        // A missing student number marks the entry as a temporary user instead of showing empty
        // brackets.
        if (TextUtils.isEmpty(item.getStudentNo())) {
            helper.setText(R.id.tv_student_name, item.getStudentName() + "(临时用户)");
        } else {
            helper.setText(R.id.tv_student_name, item.getStudentName() + "(" + item.getStudentNo() + ")");
        }

        if (status == 0) {
            helper.setVisible(R.id.btn_tips, false);
        } else {

            // The badge appears only when status is non-zero and the student took part. corrected
            // 0 shows "未批题" (not yet marked) on orange, and any other value shows "已批题" (marked)
            // on green. Every path sets visibility, so no stale badge survives recycling.
            if (item.getParticipated() == 0) {
                helper.setVisible(R.id.btn_tips, false);
            } else {
                helper.setVisible(R.id.btn_tips, true);
                if (item.getCorrected() == 0) {
                    helper.setText(R.id.btn_tips, "未批题");
                    helper.setBackgroundRes(R.id.btn_tips, R.drawable.bg_orange_right_20);
                } else {
                    helper.setText(R.id.btn_tips, "已批题");
                    helper.setBackgroundRes(R.id.btn_tips, R.drawable.bg_green_right_20);
                }
            }
        }
    }
}
