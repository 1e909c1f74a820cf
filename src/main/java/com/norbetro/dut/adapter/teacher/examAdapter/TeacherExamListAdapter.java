/*
 * Binds each exam to a course-style card. The card shows the file name, grade and class, start
 * date, time limit, participant counts, a status badge, an unprocessed marker and a cover image.
 * The layout is shared with the course list, so the rank button is hidden and the generic left and
 * right labels are rewritten for exam use.
 */
package com.norbetro.dut.adapter.teacher.examAdapter;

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
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class TeacherExamListAdapter extends BaseQuickAdapter<TeacherExamListResp.DataBean.DatasBean, BaseViewHolder> {

    public TeacherExamListAdapter(List<TeacherExamListResp.DataBean.DatasBean> data) {
        super(R.layout.item_teacher_course_list_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherExamListResp.DataBean.DatasBean item) {
        helper.setText(R.id.tv_course_name, item.getFileName());
        helper.setText(R.id.tv_teacher, item.getGradeName() + " " + item.getClassName());
        // The shared layout's rank button does not apply to exams and is hidden on every bind.
        helper.setVisible(R.id.btn_rank, false);
        // An empty or null start date is shown as "未开始" (not started) rather than as a blank time.
        if (TextUtils.isEmpty(item.getStartDate())) {
            helper.setText(R.id.tv_end_time, "未开始");
        } else {
            helper.setText(R.id.tv_end_time, "开始时间:" + item.getStartDate());
        }
        // The time limit is in minutes, so 30 reads "测验时间:30分钟".
        helper.setText(R.id.tv_start_time, "测验时间:" + item.getTimeLimit() + "分钟");
        // The participant and non-participant counts reuse the course layout's two number slots.
        // The descriptions set just below relabel those slots.
        helper.setText(R.id.tv_answer_student_name, "" + item.getParticipant());
        helper.setText(R.id.tv_group_count, "" + item.getNonParticipant());
        helper.setText(R.id.tv_left_desc, "参与人数");
        helper.setText(R.id.tv_right_desc, "未参与人数");
        // Only a status of 1 shows the orange "进行中" (in progress) badge. Every other value shows
        // the green "已结束" (ended) badge.
        if (1 == item.getStatus()) {
            helper.setText(R.id.rl_bg, "进行中");
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.orange_6);
        } else {
            helper.setText(R.id.rl_bg, "已结束");
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.green_6);
        }

        // An allProcessed value of 0 shows the marker, and any other value hides it. Both branches
        // run so that recycled cards are reset.
        if (item.getAllProcessed() == 0) {
            helper.setVisible(R.id.ic_tips, true);
        } else {
            helper.setVisible(R.id.ic_tips, false);
        }
        // Any exception while building or attaching the cover request is caught and ignored. The
        // card still shows its text, and the image view keeps whatever it held before.
        try {
            SimpleDraweeView imgPPT = helper.getView(R.id.ppt_image);
            // The cover is decoded at 110×75 dp converted to pixels, matching the card's thumbnail
            // size.
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getCover()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(110), SizeUtils.dp2px(75)))
                    .build();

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
