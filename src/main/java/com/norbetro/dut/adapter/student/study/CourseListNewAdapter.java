/*
 * Binds each study course entry to a row of item_study_list. The course icon is loaded through
 * Fresco from Apis.TEST_URL2 plus the entry's icon path. Then the name, lesson count and teacher
 * lines are set, and a tips marker is shown only when the entry reports new content. A failure
 * while setting the text is printed and ends binding for that row, so the marker may be left
 * unset.
 */
package com.norbetro.dut.adapter.student.study;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.student.homePagerResp.StudyCourseListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

/**
 * 学生首页学习课程列表RecycleView的Adpater
 */

public class CourseListNewAdapter extends BaseQuickAdapter<StudyCourseListResp.DataBean, BaseViewHolder> {

    /**
     * Hands the entries and the row layout to BaseQuickAdapter, which inflates that layout per row
     * and calls convert with the entry at each position.
     */
    public CourseListNewAdapter(List<StudyCourseListResp.DataBean> data) {
        super(R.layout.item_study_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyCourseListResp.DataBean item) {

        //图片控件
        try {
            // The image setup has its own try, so a failure while setting up the image does not
            // skip the text and the marker for this row. The cover is decoded at 165x120 dp.
            SimpleDraweeView draweeView = helper.getView(R.id.img_ppt_narrow);
            ////ResizeOptions可根据需求调整
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getSpecialityIcon()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(165), SizeUtils.dp2px(120))).build();

            // Passing the view's current controller lets Fresco reuse it when a recycled row is
            // rebound. The empty base listener means load events are not acted on.
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeView.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>());
            DraweeController controller = builder.setImageRequest(request).build();
            draweeView.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Each label is built by concatenation. For example, a lesson count of 12 gives the
            // prefix, then 12, then the count suffix.
            helper.setText(R.id.tv_course_name, item.getSpeciality())
                    .setText(R.id.tv_teaching_times, "上课次数: " + item.getLessonCount() + "次")
                    .setText(R.id.tv_teacher_name, "授课教师: " + item.getTeacherName());


            // Both branches set visibility because rows are reused. Without the else branch, a
            // view reused from a course with new content would keep showing the marker. Only the
            // value 1 shows it, and 0 or any other value hides it.
            if (item.getHasNew() == 1) { //有新内容
                helper.setVisible(R.id.btn_tips, true);
            } else {
                helper.setVisible(R.id.btn_tips, false);
            }

        } catch (Exception e) {
            // An exception from any setter is only printed, so the setters after it in this block
            // do not run for the row.
            e.printStackTrace();
        }
    }
}
