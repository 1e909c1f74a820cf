/*
 * Binds each student's ranking record into one row of item_answer_rank_single. convert fills the
 * name with the group in parentheses, then four reading and answering statistics, each with its
 * unit appended. It then sets the rank number on a badge chosen by rank and a score tag that
 * depends on the final-score flag. Last, it loads the avatar through Fresco. Apart from the list
 * handed to BaseQuickAdapter, the adapter keeps no state.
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
import com.norbetro.dut.model.resp.answer.AnswerRankSingleResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class AnswerRankSingleAdapter extends BaseQuickAdapter<AnswerRankSingleResp.DataBean, BaseViewHolder> {
    public AnswerRankSingleAdapter(List<AnswerRankSingleResp.DataBean> data) {
        super(R.layout.item_answer_rank_single, data);
    }

    /**
     * Called by BaseQuickAdapter for each visible row, including recycled ones, so every view it
     * touches is reset on each bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, AnswerRankSingleResp.DataBean item) {
        helper.setText(R.id.tv_name, item.getStudentName() + "(" + item.getGroupName() + ")");
        helper.setText(R.id.tv_read_time, "总阅读时长: " + item.getTotalStayTime() + "秒");
        helper.setText(R.id.tv_read_percent, "阅读完整度: " + item.getReadingCompletion() + "%");
        helper.setText(R.id.tv_question, "总提问量: " + item.getTotalQuestionQuantity() + "次");
        helper.setText(R.id.tv_answer_percent, "回答问题活跃度: " + item.getAnswerActivity() + "%");
        // Appending an empty string turns the rank into text, so the CharSequence overload of
        // setText is used rather than the one that treats an int as a string resource id.
        helper.setText(R.id.btn_rank, item.getStudentRank() + "");
        // Ranks 1 to 3 get their own badge. Rank 4 and anything else, including 0 or negative
        // values, share the fourth badge: rank 7 shows "7" on the fourth background.
        switch (item.getStudentRank()) {
            case 1:
                helper.setBackgroundRes(R.id.btn_rank, R.drawable.first);
                break;
            case 2:
                helper.setBackgroundRes(R.id.btn_rank, R.drawable.second);
                break;
            case 3:
                helper.setBackgroundRes(R.id.btn_rank, R.drawable.third);
                break;
            case 4:
                helper.setBackgroundRes(R.id.btn_rank, R.drawable.fourth);
                break;
            default:
                helper.setBackgroundRes(R.id.btn_rank, R.drawable.fourth);
                break;
        }
        // A flag of 0 gives a blue tag saying no teacher score yet. Any other value, not only 1,
        // gives a green tag with the final score and the points unit.
        if (item.getFinalScoreFlag() == 0) {
            helper.setBackgroundRes(R.id.btn_tips, R.drawable.bg_blue_right_20);
            helper.setText(R.id.btn_tips, "教师暂未评分");
        } else {
            helper.setBackgroundRes(R.id.btn_tips, R.drawable.bg_green_right_20);
            helper.setText(R.id.btn_tips, "最终得分：" + item.getFinalScore() + "分");
        }
        // Exceptions from the avatar load are only printed; the text fields above are already set
        // either way.
        try {
            SimpleDraweeView imgPPT = helper.getView(R.id.user_head);
            // The avatar path is appended to Apis.TEST_URL2 and decoded at 50x50 dp converted to
            // pixels, so the bitmap is no larger than the head view needs.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getAvatarUrl()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(50), SizeUtils.dp2px(50)))
                    .build();
            // Passing the view's current controller lets Fresco reuse it when a recycled row is
            // rebound; BaseControllerListener's callbacks do nothing.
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
