/*
 * Lists in-group scoring entries. Each row shows the file name, speciality, activity title,
 * teacher, start and end times, and a cover thumbnail loaded through Fresco. The status button
 * always reads the same "view details" text on a green background, whatever the item.
 */
package com.norbetro.dut.adapter;

import android.net.Uri;
import android.text.TextUtils;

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
import com.norbetro.dut.model.resp.answer.AnswerScoreListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

/**
 * 描述：小组-组内评分列表适配器
 */
public class AnswerInnerScoreAdapter extends BaseQuickAdapter<AnswerScoreListResp.DataBean.DatasBean, BaseViewHolder> {
    public AnswerInnerScoreAdapter(List<AnswerScoreListResp.DataBean.DatasBean> datas) {
        super(R.layout.item_answer_inner_score, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerScoreListResp.DataBean.DatasBean item) {

        helper.setText(R.id.tv_course_name, item.getFileName())
                .setText(R.id.tv_content, item.getSpeciality())
                .setText(R.id.tv_activity_name, item.getTitle())
                .setText(R.id.tv_teacher_name, item.getTeacherName());

        // A null or empty start date shows the not-started placeholder instead of a time.
        if (TextUtils.isEmpty(item.getStartDate())) {
            helper.setText(R.id.tv_start_time, "暂未开始");
        } else {
            helper.setText(R.id.tv_start_time, "开始时间：" + item.getStartDate());
        }
        // Unlike the start date, the end date is not checked, so a null end date shows as the text
        // null after the label.
        helper.setText(R.id.tv_end_time, "截止时间：" + item.getEndDate());
        helper.setText(R.id.btn_change_info, "点击查看详情");
        helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_green_bottom_radius_10);

        // Any exception thrown while building or setting the image request is only printed. The
        // text fields set above stay bound.
        try {
            SimpleDraweeView imgPPT = helper.getView(R.id.img_ppt_narrow);
            // Resized to 80 by 60 dp converted to pixels, so the cover is not decoded at full
            // resolution.
            ImageRequest requestZhuang = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getCover()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80f), SizeUtils.dp2px(60f))).build();
            // Reusing the view's old controller lets Fresco swap the image in a recycled row.
            DraweeController oldController = imgPPT.getController();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(oldController)
                    .setControllerListener(new BaseControllerListener<>())
                    .setImageRequest(requestZhuang)
                    .build();
            imgPPT.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
