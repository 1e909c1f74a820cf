/*
 * Binds each slide entry of one student's courseware into an item_teacher_student_judge_list_item
 * row. Each row shows the page number, question count, reading time on that page, a handling badge
 * and the slide thumbnail. Texts and the badge are set outside the try block and only the image
 * request is guarded, so a failing image load cannot blank the text of the row.
 */
package com.norbetro.dut.adapter.teacher;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.TeacherStudentJudgeListItemResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class TeacherStudentJudgeListItemAdapter extends BaseQuickAdapter<TeacherStudentJudgeListItemResp.DataBean.CoursewareBean, BaseViewHolder> {

    public TeacherStudentJudgeListItemAdapter(List<TeacherStudentJudgeListItemResp.DataBean.CoursewareBean> data) {
        super(R.layout.item_teacher_student_judge_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherStudentJudgeListItemResp.DataBean.CoursewareBean item) {
        // slideIndex is shown as given, so 5 becomes "第5页".
        helper.setText(R.id.tv_course_name, "第" + item.getSlideIndex() + "页");
        helper.setText(R.id.tv_question_count, "提问数量: " + item.getQuestionQuantity() + "个");
        helper.setText(R.id.tv_stay_time, "本页阅读时长: " + item.getStayTime() + "秒");

        // The badge is hidden when there are no questions and made visible otherwise, which also
        // resets a recycled row that was hidden before.
        if (item.getQuestionQuantity() == 0) {//无问题
            helper.setVisible(R.id.btn_change_info, false);
        } else {
            helper.setVisible(R.id.btn_change_info, true);
            // replyState 1 gives the green handled badge; any other value, including 0, gives the
            // orange unhandled one.
            if (item.getReplyState() == 1) {
                helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_green_right_20);
                helper.setText(R.id.btn_change_info, "已处理");
            } else {
                helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_orange_right_20);
                helper.setText(R.id.btn_change_info, "未处理");
            }
        }

        try {
            SimpleDraweeView simpleDraweeView = helper.getView(R.id.img_ppt_narrow);
            // The slide image URL is Apis.TEST_URL2 followed directly by the slide image path.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getSlideImage()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60))).build();
            DraweeController controller = Fresco.newDraweeControllerBuilder().
                    setOldController(simpleDraweeView.getController()).
                    setControllerListener(new BaseControllerListener()).
                    setImageRequest(request).
                    build();
            simpleDraweeView.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
