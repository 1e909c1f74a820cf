/*
 * Binds one row per slide reply record: the submitter, the team's total reply count, the count for
 * one named teammate, a handled or unhandled badge, and a downscaled slide thumbnail loaded
 * through Fresco. The teammate name is fixed when the adapter is built and is reused for every
 * row. The text and badge are set before the image load, so a failure while loading the image
 * cannot stop them from being updated.
 */
package com.norbetro.dut.adapter.teacher;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.TeacherUserInnerJudgeListItemResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class TeacherUserInnerJudgeListItemAdapter extends BaseQuickAdapter<TeacherUserInnerJudgeListItemResp.DataBean.SlidesBean, BaseViewHolder> {
    /**
     * This is the label prefix for each row's per-teammate count. It is set only by the
     * constructor, so a different name needs a new adapter.
     */
    private String mUserName;
    public TeacherUserInnerJudgeListItemAdapter(List<TeacherUserInnerJudgeListItemResp.DataBean.SlidesBean> data, String userName) {
        super(R.layout.item_teacher_user_inner_judge_list_item, data);
        mUserName = userName;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherUserInnerJudgeListItemResp.DataBean.SlidesBean item) {
        helper.setText(R.id.tv_course_name, item.getSubmitter());
        helper.setText(R.id.tv_group_name, "本组回答总次数: " + item.getTeamReplyCount() + "次");
        // With mUserName "Li" and a teammateReplyCount of 3, this row reads "Li回答次数: 3次". A null
        // name prints as "null".
        helper.setText(R.id.tv_page_num, mUserName + "回答次数: " + item.getTeammateReplyCount() + "次");
        // The arrow is hidden on every row, so no branch ever needs to restore it.
        helper.setVisible(R.id.iv_arrow, false);
        // replyState 0 gives the orange "unhandled" badge. Any other value gives the green
        // "handled" badge. Both branches set the text and the background so that recycled rows
        // never mix the two states.
        if (item.getReplyState() == 0) {
            helper.setText(R.id.btn_change_info, "未处理");
            helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_orange_right_20);
        } else {
            helper.setText(R.id.btn_change_info, "已处理");
            helper.setBackgroundRes(R.id.btn_change_info, R.drawable.bg_green_right_20);
        }
        // Only the image load is inside the try block. An exception here prints a trace and leaves
        // the thumbnail as it was.
        try {
            SimpleDraweeView imgPPT = (SimpleDraweeView) helper.getView(R.id.img_ppt_narrow);
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setOldController(imgPPT.getController());
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                    Uri.parse(Apis.TEST_URL2 + item.getSlideImage()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60))).build();
            builder.setControllerListener(new BaseControllerListener() {
            });
            DraweeController controller = builder.setImageRequest(request)
                    .build();
            imgPPT.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
