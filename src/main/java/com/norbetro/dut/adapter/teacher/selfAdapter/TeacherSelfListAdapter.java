/*
 * Binds each self-study entry into a course-list row showing the file name, grade and class, start
 * and cutoff dates, participant and non-participant counts, a running-or-ended badge and a cover
 * image. The shared course-list layout is reused, so convert hides its rank button and overwrites
 * the two count captions with participation labels. The cover path is appended to the
 * Apis.TEST_URL2 base and loaded through Fresco with a reduced decode size.
 */
package com.norbetro.dut.adapter.teacher.selfAdapter;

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
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

/**
 * 自学, 历史自学
 */
public class TeacherSelfListAdapter extends BaseQuickAdapter<TeacherSelfListResp.DataBean.DatasBean, BaseViewHolder> {

    public TeacherSelfListAdapter(List<TeacherSelfListResp.DataBean.DatasBean> data) {
        super(R.layout.item_teacher_course_list_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherSelfListResp.DataBean.DatasBean item) {
        helper.setText(R.id.tv_course_name, item.getFileName());
        helper.setText(R.id.tv_teacher, item.getGradeName() + " " + item.getClassName());
        helper.setVisible(R.id.btn_rank, false);
        // An empty or null start date shows the not-started text instead of a date.
        if(TextUtils.isEmpty(item.getStartDate())){
            helper.setText(R.id.tv_end_time,"未开始");
        }else {
            helper.setText(R.id.tv_end_time,"开始时间:" + item.getStartDate());
        }
        helper.setText(R.id.tv_start_time,"截止时间:" + item.getOverDate());

        // Appending an empty string makes each count a String, so the text is set from the value
        // itself.
        helper.setText(R.id.tv_answer_student_name, item.getParticipant() + "");
        helper.setText(R.id.tv_group_count, item.getNonParticipant() + "");
        helper.setText(R.id.tv_left_desc,"参与人数");
        helper.setText(R.id.tv_right_desc,"未参与人数");

        // Only status 1 counts as in progress; any other value, including 0 or 2, shows the ended
        // badge in green.
        if (1 == item.getStatus()) {
            helper.setText(R.id.rl_bg, "进行中");
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.orange_6);
        } else {
            helper.setText(R.id.rl_bg, "已结束");
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.green_6);
        }
        // An allProcessed of 0 shows the tips icon and any other value hides it; both branches
        // reset recycled rows.
        if (item.getAllProcessed() == 0) {
            helper.setVisible(R.id.ic_tips, true);
        } else {
            helper.setVisible(R.id.ic_tips, false);
        }

        // Any exception while building the cover request is swallowed after the text fields are
        // bound, so the row still appears without its image.
        try {
            SimpleDraweeView imgPPT = helper.getView(R.id.ppt_image);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getCover()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(110), SizeUtils.dp2px(75))).build();
            // Handing over the old controller lets Fresco reuse it when this recycled view gets a
            // new cover.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(imgPPT.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>())
                    .setImageRequest(request)
                    .build();
            imgPPT.setController(controller);
        }catch (Exception e){

        }

    }
}
