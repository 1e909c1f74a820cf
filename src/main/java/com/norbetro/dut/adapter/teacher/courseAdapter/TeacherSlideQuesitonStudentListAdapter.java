/*
 * Binds each row of the teacher's list of slides that received student questions, through
 * BaseQuickAdapter's convert. For each slide it shows or hides a thumbnail depending on whether an
 * image path exists, marks the reply and read states, and fills the name and question counts. All
 * binding runs inside one try block, so an exception at any step is printed and the remaining
 * steps for that row are skipped.
 */
package com.norbetro.dut.adapter.teacher.courseAdapter;

import android.net.Uri;
import android.text.TextUtils;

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
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherSlideQuestionStudentListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

/**
 * <pre>
 *     教师端课程学生提问列表条目对应的adapter
 * </pre>
 */
public class TeacherSlideQuesitonStudentListAdapter extends BaseQuickAdapter<TeacherSlideQuestionStudentListResp.DataBean.DatasBean, BaseViewHolder> {

    public TeacherSlideQuesitonStudentListAdapter(List<TeacherSlideQuestionStudentListResp.DataBean.DatasBean> data) {
        // Inflates this row layout for each item and keeps data as the backing list.
        super(R.layout.item_teacher_slide_question_student_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherSlideQuestionStudentListResp.DataBean.DatasBean item) {

        try {
            //小图片显示
            if (TextUtils.isEmpty(item.getSlideImage())) {
                // With no image path the thumbnail is hidden and no request is made; the other
                // branch must make it visible again because the row may be recycled.
                helper.setVisible(R.id.img_ppt_narrow, false);
            } else {
                helper.setVisible(R.id.img_ppt_narrow, true);
                // Loads the slide from the API base plus its path, decoded at 80 by 60 dp
                // converted to pixels, reusing the view's previous controller.
                SimpleDraweeView imgPPT = helper.getView(R.id.img_ppt_narrow);
                //加载图片
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(
                        Apis.TEST_URL2 +item.getSlideImage()
                ))
                        .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60)))
                        .build();
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(imgPPT.getController())
                        .setControllerListener(new BaseControllerListener<ImageInfo>())
                        .setImageRequest(request)
                        .build();
                imgPPT.setController(controller);
            }

            //回复状态   0:未回复
            if (0 == item.getReplyState()) {
                // Reply state 0 means unhandled and shows an orange badge; any other value shows
                // the handled badge in green.
                helper.setText(R.id.btn_change_info, "未处理");
                helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_orange_right_20);
            } else {
                helper.setText(R.id.btn_change_info, "已处理");
                helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_green_right_20);
            }

            //阅读状态   0:未读
            if (0 == item.getReadState()) {
                // The unread marker shows only when readState is 0.
                helper.setVisible(R.id.rl_tips, true);
            } else {
                helper.setVisible(R.id.rl_tips, false);
            }

            helper.setText(R.id.tv_course_name, item.getName());
            // Shows the total number of questions received and then the unreplied count, each
            // followed by a unit suffix.
            helper.setText(R.id.tv_group_name, "收到问题数: " + item.getSubmitQuantity() + "个");
            helper.setText(R.id.tv_page_num, "未处理: " + item.getUnReplyQuantity() + "个");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
