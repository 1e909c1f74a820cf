/*
 * Binds each course entry of a teacher's course list into an item_teacher_class_list row through
 * BaseQuickAdapter, which inflates that layout and calls convert once per bound row. Each row gets
 * the speciality name, a class-count label, the teacher name and a speciality icon that Fresco
 * loads from Apis.TEST_URL2 joined with the item's icon path. Any exception while binding is
 * printed and swallowed, so one bad item does not stop the list from rendering.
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
import com.norbetro.dut.model.resp.teacher.TeacherCourseListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class TeacherClassesListAdapter extends BaseQuickAdapter<TeacherCourseListResp.DataBean, BaseViewHolder> {

    public TeacherClassesListAdapter(List<TeacherCourseListResp.DataBean> data) {
        super(R.layout.item_teacher_class_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCourseListResp.DataBean item) {
        try {
            // Texts are set before the image, so an exception while building the image request
            // still leaves this row showing its own texts.
            helper.setText(R.id.tv_course_name, item.getSpeciality());
            // For a clazzCount of 4 this reads "班级数量: 4个".
            helper.setText(R.id.tv_teaching_times, "班级数量: " + item.getClazzCount() + "个");
            helper.setText(R.id.tv_teacher_name, item.getTeacherName());
            SimpleDraweeView simpleDraweeView = helper.getView(R.id.img_ppt_narrow);
            // The icon path is appended straight to the base string with no separator added.
            // ResizeOptions limits the decoded size to SizeUtils.dp2px(165) by
            // SizeUtils.dp2px(120).
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getSpecialityIcon()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(165), SizeUtils.dp2px(120))).build();
            // Passing the view's current controller lets Fresco reuse it when the row is recycled
            // instead of building a new one.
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
