/*
 * Binds each score-list entry to a row of item_rate_lsit. Four text fields are copied straight
 * from the entry, the start and end labels are built from its dates, and the action button's text
 * and background are chosen from its status code. The cover image is then loaded through Fresco.
 * BaseQuickAdapter calls convert for every row it binds, so each view set here is set again
 * whenever a row is reused.
 */
package com.norbetro.dut.adapter;

import android.net.Uri;
import android.text.TextUtils;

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
import com.norbetro.dut.model.resp.answer.AnswerScoreListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class RateListAdapter extends BaseQuickAdapter<AnswerScoreListResp.DataBean.DatasBean, BaseViewHolder> {

    /**
     * Hands the entries and the row layout to BaseQuickAdapter, which inflates that layout per row
     * and passes the entry at each position to convert.
     */
    public RateListAdapter(List<AnswerScoreListResp.DataBean.DatasBean> data) {
        super(R.layout.item_rate_lsit, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerScoreListResp.DataBean.DatasBean item) {
        helper.setText(R.id.tv_course_name, item.getFileName())  //files name
                .setText(R.id.tv_content, item.getSpeciality()) //files subject
                .setText(R.id.tv_activity_name, item.getTitle())  //activity title
                .setText(R.id.tv_teacher, item.getTeacherName());
        // A null or empty start date shows a fixed placeholder. Otherwise the date string is shown
        // unformatted after the prefix.
        if (TextUtils.isEmpty(item.getStartDate())) {
            helper.setText(R.id.tv_start_time, "暂未开始");
        } else {
            helper.setText(R.id.tv_start_time, "开始时间：" + item.getStartDate());
        }
        helper.setText(R.id.tv_end_time, "截止时间：" + item.getEndDate());


        // Status 0, 1 and 5 share the purple waiting label, and 3 and 4 share the bg_qing label.
        // Statuses 2, 6 and 7 each have their own pair. Any other value matches no case and leaves
        // the button's text and background as they were.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.btn_change_info, "等待活动结束\n暂不可评分");
                helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_purple_bottom_radius_10);
                break;
            case 1:
                helper.setText(R.id.btn_change_info, "等待活动结束\n暂不可评分");
                helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_purple_bottom_radius_10);
                break;
            case 2:
                helper.setText(R.id.btn_change_info, "等待您评分");
                helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_orange_bottom_radius_10);
                break;
            case 3:
                helper.setText(R.id.btn_change_info, "教师正在评分\n不可再修改分数");
                helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_qing_bottom_radius_10);
                break;
            case 4:
                helper.setText(R.id.btn_change_info, "教师正在评分\n不可再修改分数");
                helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_qing_bottom_radius_10);
                break;
            case 5:
                helper.setText(R.id.btn_change_info, "等待活动结束\n暂不可评分");
                helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_purple_bottom_radius_10);
                break;
            case 6:
                helper.setText(R.id.btn_change_info, "已完全结束评分\n不可再修改分数");
                helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_green_bottom_radius_10);
                break;
            case 7:
                helper.setText(R.id.btn_change_info, "已完成组内评分\n可进行修改分数");
                helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_blue_bottom_radius_10);
                break;

        }

        //图片控件
        try {
            // The URL is Apis.TEST_URL2 with the cover path appended. The image is decoded down to
            // 80 by 60 dp converted to pixels.
            SimpleDraweeView draweeView = helper.getView(R.id.img_ppt_narrow);
            ////ResizeOptions可根据需求调整
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getCover()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60))).build();

            // Passing the view's current controller lets Fresco reuse it when the row is rebound.
            // The empty base listener means load events are not acted on.
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeView.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>());
            DraweeController controller = builder.setImageRequest(request).build();
            draweeView.setController(controller);
        } catch (Exception e) {
            // The failure is only printed. The text and button were set earlier, so the row still
            // shows them without a cover.
            e.printStackTrace();
        }

    }
}
