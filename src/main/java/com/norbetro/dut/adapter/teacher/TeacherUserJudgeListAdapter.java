/*
 * Shows one row per group member: an avatar loaded through Fresco at about 60 by 60 dp, the
 * student's name, the group name, and either the average evaluation score or a "not scored" note.
 * BaseQuickAdapter calls convert for each bound row. Any exception inside it is printed, and the
 * views it had not yet reached are left unchanged.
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
import com.norbetro.dut.model.resp.teacher.TeacherUserJudgeListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class TeacherUserJudgeListAdapter extends BaseQuickAdapter<TeacherUserJudgeListResp.DataBean.MembersBean, BaseViewHolder> {

    public TeacherUserJudgeListAdapter( List<TeacherUserJudgeListResp.DataBean.MembersBean> data) {
        super(R.layout.item_teacher_user_judge_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherUserJudgeListResp.DataBean.MembersBean item) {
        try {
            SimpleDraweeView imgPPT = (SimpleDraweeView) helper.getView(R.id.user_head);
            // Reusing the old controller stops a recycled row from building a new one each time it
            // is bound.
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setOldController(imgPPT.getController());
            // The avatar URL is Apis.TEST_URL2 with the member's avatar path appended. The request
            // is decoded at about 60 by 60 dp.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                    Uri.parse(Apis.TEST_URL2 + item.getAvatarUrl()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(60), SizeUtils.dp2px(60))).build();
            builder.setControllerListener(new BaseControllerListener() {
            });
            DraweeController controller = builder.setImageRequest(request)
                    .build();
            imgPPT.setController(controller);
            helper.setText(R.id.tv_name, item.getStudentName());
            helper.setText(R.id.tv_group_name, "所在组: " + item.getGroupName());
            // Only an evaluated value of exactly 1 shows the score. For example, an avgScore of 85
            // with the level name "A" gives "评价分数: 85分 (A)". Every other value shows "未评分" (not
            // scored).
            if (item.getEvaluated() == 1) {
                helper.setText(R.id.tv_judge_score, "评价分数: " + item.getAvgScore() + "分 (" + item.getLevelName() + ")");
            } else {
                helper.setText(R.id.tv_judge_score, "评价分数: 未评分");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
