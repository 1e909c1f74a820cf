/*
 * Fills each row of the teacher's course list from a course bean via BaseQuickAdapter, which
 * inflates the given layout and calls convert for each bound row. convert writes the name and
 * class text, a descending rank number, start and end labels, two counts, a status badge, a review
 * tip icon and a cover image loaded through Fresco. Each conditional view is set on both branches,
 * so a recycled row does not keep a previous course's state.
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
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseListNewListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class TeacherCourseListNewListAdapter extends BaseQuickAdapter<TeacherCourseListNewListResp.DataBean.DatasBean, BaseViewHolder> {

    public TeacherCourseListNewListAdapter(List<TeacherCourseListNewListResp.DataBean.DatasBean> data) {
        // The layout id given here is inflated for every row; data becomes the backing list that
        // getData returns.
        super(R.layout.item_teacher_course_list_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCourseListNewListResp.DataBean.DatasBean item) {
        helper.setText(R.id.tv_course_name, item.getFileName());
        helper.setText(R.id.tv_teacher, item.getGradeName() + " " + item.getClassName());
        // Rank counts down from the list size: with 5 items, adapter position 0 shows 5 and
        // position 4 shows 1, so the first row gets the highest number.
        helper.setText(R.id.btn_rank, "" + (getData().size() - helper.getAdapterPosition()));
        // An empty or null start date shows the not-started label instead of a time.
        if (TextUtils.isEmpty(item.getStartDate())) {
            helper.setText(R.id.tv_end_time, "未开始");
        } else {
            helper.setText(R.id.tv_end_time, "开始时间:" + item.getStartDate());
        }
        //判断时间是否填写
        if (TextUtils.isEmpty(item.getEndDate())) {
            // A missing end date shows a placeholder instead of an empty value.
            helper.setText(R.id.tv_start_time, "结束时间: 暂无");
        } else {
            helper.setText(R.id.tv_start_time, "结束时间:" + item.getEndDate());
        }
        // The empty-string concatenation turns the value into text before it reaches setText.
        helper.setText(R.id.tv_answer_student_name, "" + item.getInClass());
        helper.setText(R.id.tv_group_count, "" + item.getNotInClass());

        // Status 1 means in class and shows an orange badge; every other value, not only one,
        // shows the ended badge in green.
        if (1 == item.getStatus()) {
            helper.setText(R.id.rl_bg, "上课中");
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.orange_6);
        } else {
            helper.setText(R.id.rl_bg, "已结束");
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.green_6);
        }
        /**
         * 是否全部批阅过，为0时显示提示
         */
        if (0 == item.getAllProcessed()) {
            // The tip icon shows only when allProcessed is 0.
            helper.setVisible(R.id.ic_tips, true);
        } else {
            helper.setVisible(R.id.ic_tips, false);
        }

        //加载图片
        try {
            // The cover URL is the API base joined with the bean's cover path, and decoding is
            // resized to 110 by 75 dp converted to pixels. Any exception here is caught and
            // dropped after all text fields are already set.
            SimpleDraweeView imgPPT = helper.getView(R.id.ppt_image);
            //加载图片
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(
                    Apis.TEST_URL2 +item.getCover()
            ))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(110), SizeUtils.dp2px(75)))
                    .build();
            // Passing the view's old controller lets Fresco reuse it for the recycled row.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(imgPPT.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>())
                    .setImageRequest(request)
                    .build();
            imgPPT.setController(controller);
        } catch (Exception e) {
        }
    }
}
