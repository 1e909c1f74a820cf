/*
 * Binds each slide of a group's answer summary into an item_teacher_user_answer_question_lsit row.
 * Each row pairs the group's total reply count with one member's count, labelled with the name
 * given to the constructor. The texts are set first, then Fresco loads the slide thumbnail inside
 * a try block that prints and swallows any failure.
 */
package com.norbetro.dut.adapter.teacher;

import android.net.Uri;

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
import com.norbetro.dut.model.resp.teacher.TeacherUserAnswerQuestionListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class TeacherUserAnswerQuestionListAdapter extends BaseQuickAdapter<TeacherUserAnswerQuestionListResp.DataBean.SlidesBean, BaseViewHolder> {
    /**
     * Name placed before the per-member count on every row; a null name prints as "null" through
     * string concatenation.
     */
    private String mUserName;

    public TeacherUserAnswerQuestionListAdapter(List<TeacherUserAnswerQuestionListResp.DataBean.SlidesBean> data, String UserName) {
        super(R.layout.item_teacher_user_answer_question_lsit, data);
        mUserName = UserName;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherUserAnswerQuestionListResp.DataBean.SlidesBean item) {
        helper.setText(R.id.tv_course_name, "第" + item.getSlideIndex() + "页");
        // The team total comes from teamReplyCount and the member figure from teammateReplyCount.
        // With mUserName "A" and counts 7 and 2, the row reads "本组回答总次数: 7次" and "A回答次数: 2次".
        helper.setText(R.id.tv_group_name, "本组回答总次数: " + item.getTeamReplyCount() + "次");
        helper.setText(R.id.tv_page_num, mUserName + "回答次数: " + item.getTeammateReplyCount() + "次");

        try {
            SimpleDraweeView simpleDraweeView = helper.getView(R.id.img_ppt_narrow);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getSlideImage()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60))).build();
            DraweeController controller = Fresco.newDraweeControllerBuilder().
                    setOldController(simpleDraweeView.getController()).
                    setControllerListener(new BaseControllerListener()).
                    setImageRequest(request).
                    build();
            simpleDraweeView.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
