/*
 * Binds each courseware entry of a student-evaluation list into an item_teacher_student_judge_list
 * row. Each row shows the file name, question count, group and leader, pages viewed, total reading
 * time, an evaluation badge and a cover thumbnail loaded by Fresco. All binding runs inside one
 * try block, so an exception from any step leaves the later views of that row unset and is only
 * printed.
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
import com.norbetro.dut.model.resp.teacher.TeacherStudentJudgeListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class TeacherStudentJudgeListAdapter extends BaseQuickAdapter<TeacherStudentJudgeListResp.DataBean.CoursewareBean, BaseViewHolder> {

    public TeacherStudentJudgeListAdapter(List<TeacherStudentJudgeListResp.DataBean.CoursewareBean> data) {
        super(R.layout.item_teacher_student_judge_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherStudentJudgeListResp.DataBean.CoursewareBean item) {
        try {
            helper.setText(R.id.tv_course_name, item.getFileName());
            // Zero or a negative quantity shows the no-questions text instead of a count.
            if (item.getQuestionQuantity() > 0) {
                helper.setText(R.id.tv_questionCount, "提问数量: " + item.getQuestionQuantity() + "个");
            } else {
                helper.setText(R.id.tv_questionCount, "暂无问题");
            }
            helper.setText(R.id.tv_group_name, item.getGroupName() + "(组长:" + item.getLeaderName() + ")");
            // Shows browsed slides over total slides, so 3 of 12 reads "查看页数: 3/12".
            helper.setText(R.id.tv_page_num, "查看页数: " + item.getBrowsed() + "/" + item.getSlideCount());
            helper.setText(R.id.tv_stay_time, "累计阅读时长: " + item.getStayTime() + "秒");
            // evaluated 0 gives an orange pending badge, and any other value gives a green badge
            // with the average score followed by the level name in parentheses. Both branches set
            // the background and the text, so a recycled row never keeps the look of the other
            // state.
            if (item.getEvaluated() == 0) {
                helper.setBackgroundRes(R.id.btn_tips, R.drawable.bg_orange_right_20);
                helper.setText(R.id.btn_tips, "未评价");
            } else {
                helper.setBackgroundRes(R.id.btn_tips, R.drawable.bg_green_right_20);
                helper.setText(R.id.btn_tips, "评价分数: " + item.getAvgScore() + "(" + item.getLevelName() + ")");
            }

            SimpleDraweeView simpleDraweeView = helper.getView(R.id.img_ppt_narrow);
            // The cover is decoded at SizeUtils.dp2px(80) by SizeUtils.dp2px(60), the same
            // thumbnail size the slide rows in the other adapters here use.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getCover()))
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
