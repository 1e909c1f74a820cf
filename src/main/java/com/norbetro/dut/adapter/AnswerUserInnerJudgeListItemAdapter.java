/*
 * Binds per-slide submission rows in a user's judging list. Each row shows the submitter, team and
 * user reply counts, a handled or unhandled status tag, and a slide thumbnail loaded through
 * Fresco. The user name passed to the constructor is reused in every row's count label. The arrow
 * icon in this layout is hidden on every bind.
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
import com.norbetro.dut.model.resp.answer.AnswerUserInnerJudgeListItemResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class AnswerUserInnerJudgeListItemAdapter extends BaseQuickAdapter<AnswerUserInnerJudgeListItemResp.DataBean.SlidesBean, BaseViewHolder> {
    /**
     * Shared by all rows as the prefix of the per-user count; null would print as "null".
     */
    private String mUserName;

    public AnswerUserInnerJudgeListItemAdapter(List<AnswerUserInnerJudgeListItemResp.DataBean.SlidesBean> data, String userName) {
        super(R.layout.item_answer_user_inner_judge_list_item, data);
        mUserName = userName;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerUserInnerJudgeListItemResp.DataBean.SlidesBean item) {
        helper.setText(R.id.tv_course_name, item.getSubmitter());
        helper.setText(R.id.tv_group_name, "本组回答总次数: " + item.getTeamReplyCount() + "次");
        helper.setText(R.id.tv_page_num, mUserName + "回答次数: " + item.getTeammateReplyCount() + "次");
        // Hidden on each bind, so a recycled row never shows the arrow, whatever state it had
        // before.
        helper.setVisible(R.id.iv_arrow, false);
        // Reply state 0 marks the row unhandled with an orange tag. Any other value, not only 1,
        // shows the green handled tag.
        if (item.getReplyState() == 0) {
            helper.setText(R.id.btn_change_info, "未处理");
            helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_orange_right_20);
        } else {
            helper.setText(R.id.btn_change_info, "已处理");
            helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_green_right_20);
        }
        // Image errors are only printed; the texts and tag are already bound.
        try {
            SimpleDraweeView imgPPT = helper.getView(R.id.img_ppt_narrow);
            // The slide image path is appended to Apis.TEST_URL2 and decoded at 80x60 dp in
            // pixels.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getSlideImage()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60)))
                    .build();
            // The current controller is handed over so Fresco can reuse it for the recycled view.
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
