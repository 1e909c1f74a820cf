/*
 * Lists courseware items for one user. Each row shows the file name, a question count or a
 * no-questions label, the group name, pages browsed out of total pages, stay time in seconds, and
 * a cover thumbnail loaded through Fresco. No state is held beyond the list given to
 * BaseQuickAdapter.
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
import com.norbetro.dut.model.resp.answer.AnswerUserJudgeListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class AnswerUserJudgeListAdapter extends BaseQuickAdapter<AnswerUserJudgeListResp.DataBean.CoursewareBean, BaseViewHolder> {
    public AnswerUserJudgeListAdapter(List<AnswerUserJudgeListResp.DataBean.CoursewareBean> data) {
        super(R.layout.item_answer_user_judge_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerUserJudgeListResp.DataBean.CoursewareBean item) {
        helper.setText(R.id.tv_course_name, item.getFileName());
        // Only a positive count shows the number: 2 gives the count label with 2, while 0 or a
        // negative value shows the no-questions text.
        if (item.getQuestionQuantity() > 0) {
            helper.setText(R.id.tv_questionCount, "提问数: " + item.getQuestionQuantity() + "个");
        } else {
            helper.setText(R.id.tv_questionCount, "暂无问题");
        }
        helper.setText(R.id.tv_group_name, item.getGroupName());
        // Browsed and total pages are shown as a ratio with no percentage: 4 browsed of 12 shows
        // "4/12".
        helper.setText(R.id.tv_page_num, "浏览数量: " + item.getBrowsed() + "/" + item.getSlideCount());
        helper.setText(R.id.tv_stay_time, "停留时间: " + item.getStayTime() + "秒");
        // Cover load errors are only printed; all text fields are set before this point.
        try {
            SimpleDraweeView imgPPT = helper.getView(R.id.img_ppt_narrow);
            // The cover path is joined to Apis.TEST_URL2 and decoded at 80x60 dp converted to
            // pixels.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getCover()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60)))
                    .build();
            // Handing over the old controller lets Fresco reuse it on recycled rows.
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
