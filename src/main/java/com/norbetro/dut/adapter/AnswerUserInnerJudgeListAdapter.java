/*
 * Shows one row per slide for a user's answers within a group: the page label, the team's total
 * reply count, this user's reply count labelled with the name given at construction, and a slide
 * thumbnail. The name is fixed for the adapter's lifetime, so showing another user means building
 * a new adapter.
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
import com.norbetro.dut.model.resp.answer.AnswerUserInnerJudgeListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class AnswerUserInnerJudgeListAdapter extends BaseQuickAdapter<AnswerUserInnerJudgeListResp.DataBean.SlidesBean, BaseViewHolder> {
    /**
     * Prefixed to the per-user count label in every row; a null here would print as "null" through
     * string concatenation.
     */
    private String mUserName;

    public AnswerUserInnerJudgeListAdapter(List<AnswerUserInnerJudgeListResp.DataBean.SlidesBean> data, String userNames) {
        super(R.layout.item_answer_user_inner_list, data);
        mUserName = userNames;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerUserInnerJudgeListResp.DataBean.SlidesBean item) {
        // The slide index is shown as given inside the page label, with no offset: index 3 shows
        // as page 3.
        helper.setText(R.id.tv_course_name, "第" + item.getSlideIndex() + "页");
        helper.setText(R.id.tv_group_name, "本组回答总次数: " + item.getTeamReplyCount() + "次");
        helper.setText(R.id.tv_page_num, mUserName + "回答次数: " + item.getTeammateReplyCount() + "次");
        // Thumbnail failures are only printed, so the text set above still stands.
        try {
            SimpleDraweeView imgPPT = helper.getView(R.id.img_ppt_narrow);
            // The slide image path is joined to Apis.TEST_URL2 and decoded at 80x60 dp in pixels
            // to fit the thumbnail view.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getSlideImage()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60)))
                    .build();
            // Reusing the old controller lets Fresco recycle it when the row is rebound.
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
