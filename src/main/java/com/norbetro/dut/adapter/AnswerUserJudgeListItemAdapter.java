/*
 * Lists the slides of one courseware item, with the page index, question count, stay time, a
 * status tag and a thumbnail. The tag appears only when the slide has questions; its colour and
 * text then follow the reply state. The thumbnail loads through Fresco after all text is set.
 */
package com.norbetro.dut.adapter;

import android.net.Uri;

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
import com.norbetro.dut.model.resp.answer.AnswerUserJudgeListItemResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class AnswerUserJudgeListItemAdapter extends BaseQuickAdapter<AnswerUserJudgeListItemResp.DataBean.CoursewareBean, BaseViewHolder> {
    public AnswerUserJudgeListItemAdapter(List<AnswerUserJudgeListItemResp.DataBean.CoursewareBean> data) {
        super(R.layout.item_answer_user_judge_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerUserJudgeListItemResp.DataBean.CoursewareBean item) {
        // The slide index is shown unchanged inside the page label: index 5 shows page 5.
        helper.setText(R.id.tv_course_name, "第" + item.getSlideIndex() + "页");
        helper.setText(R.id.tv_question_count, "提问数量: " + item.getQuestionQuantity() + "个");
        helper.setText(R.id.tv_stay_time, "停留时间: " + item.getStayTime() + "秒");
        // A count of 0 hides the tag. The else branch must make it visible again, otherwise a
        // recycled row that once had zero questions would keep the tag hidden.
        if (item.getQuestionQuantity() == 0) {
            helper.setVisible(R.id.btn_change_info, false);
        } else {
            helper.setVisible(R.id.btn_change_info, true);
            // Only reply state 1 counts as handled; 0 or any other value shows the orange
            // unhandled tag.
            if (item.getReplyState() == 1) {
                //已处理
                helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_green_right_20);
                helper.setText(R.id.btn_change_info, "已处理");
            } else {
                helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_orange_right_20);
                helper.setText(R.id.btn_change_info, "未处理");
            }
        }
        // Thumbnail errors are only printed, so the text and tag above are unaffected.
        try {
            SimpleDraweeView imgPPT = helper.getView(R.id.img_ppt_narrow);
            // The slide image path is appended to Apis.TEST_URL2 and decoded at 80x60 dp in
            // pixels.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getSlideImage()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60)))
                    .build();
            // Passing the current controller lets Fresco reuse it when the row is rebound.
            DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setOldController(imgPPT.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>())
                    .setImageRequest(imageRequest)
                    .build();
            imgPPT.setController(draweeController);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
