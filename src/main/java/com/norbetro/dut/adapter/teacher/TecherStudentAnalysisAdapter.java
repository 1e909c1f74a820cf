/*
 * Lists the students ranked for a question, each with an avatar, a rank badge, an attendance
 * label, a name with a student number or a temporary-user tag, and activity figures. The status
 * field switches between two row layouts. In status 0, the correcting badge and the score are
 * hidden and both rates are capped at 100 percent. In any other status, the correcting badge and
 * the score are shown, and the rates are printed exactly as received. setStatus redraws the list
 * so every visible row switches layout together.
 */
package com.norbetro.dut.adapter.teacher;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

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
import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherCorrectingQuestionListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class TecherStudentAnalysisAdapter extends BaseQuickAdapter<TeacherCorrectingQuestionListResp.DataBean.RanksBean, BaseViewHolder> {
    /**
     * The display mode starts at 1, the correcting layout. Only 0 selects the attendance-only
     * layout, and any other value behaves like 1.
     */
    private int status = 1;

    public int getStatus() {
        return status;
    }

    /**
     * notifyDataSetChanged makes every visible row bind again, so a changed mode shows right away.
     */
    public void setStatus(int status) {
        this.status = status;
        this.notifyDataSetChanged();
    }

    public TecherStudentAnalysisAdapter(List<TeacherCorrectingQuestionListResp.DataBean.RanksBean> data) {
        super(R.layout.item_correcting_student, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCorrectingQuestionListResp.DataBean.RanksBean item) {
        // If any step throws, the trace is printed and the rest of the row keeps its previous
        // binding.
        try {
            SimpleDraweeView imgPPT = (SimpleDraweeView) helper.getView(R.id.user_head);
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setOldController(imgPPT.getController());
            // The avatar URL is Apis.TEST_URL2 plus the avatar path, decoded at about 50 by 50 dp.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                    Uri.parse(Apis.TEST_URL2 + item.getAvatarUrl()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(50), SizeUtils.dp2px(50))).build();
            builder.setControllerListener(new BaseControllerListener() {
            });
            DraweeController controller = builder.setImageRequest(request)
                    .build();
            imgPPT.setController(controller);
            helper.setVisible(R.id.btn_rank, true);
            // The badge text is the rank number. Appending an empty string turns the int into text
            // for setText.
            helper.setText(R.id.btn_rank, item.getRank() + "");
            // Ranks 1, 2 and 3 each get their own background. Every other rank, including 0 or a
            // negative number, gets the fourth background.
            if (item.getRank() == 1) {
                helper.setBackgroundRes(R.id.btn_rank, R.drawable.first);
            } else if (item.getRank() == 2) {
                helper.setBackgroundRes(R.id.btn_rank, R.drawable.second);
            } else if (item.getRank() == 3) {
                helper.setBackgroundRes(R.id.btn_rank, R.drawable.third);
            } else {
                helper.setBackgroundRes(R.id.btn_rank, R.drawable.fourth);
            }
            TextView tv = helper.getView(R.id.tv_on_course_status);
            // The status 0 layout hides both the correcting badge and the score. The other branch
            // shows both again, which a recycled row needs.
            if (status == 0) {
                helper.setVisible(R.id.btn_tips, false);
                helper.setVisible(R.id.tv_question_score, false);
                if (item.getAttended() == 0) {
                    tv.setText("未上课");
                    tv.setTextColor(Color.parseColor("#e60012"));
                } else {
                    tv.setText("已上课");
                    tv.setTextColor(Color.parseColor("#4162ff"));
                }
                // TextUtils.isEmpty treats both null and "" as missing. Either one adds the
                // temporary-user tag instead of a number in brackets.
                if (TextUtils.isEmpty(item.getStudentNo())) {
                    helper.setText(R.id.tv_student_name, item.getStudentName() + "(临时用户)");
                } else {
                    helper.setText(R.id.tv_student_name, item.getStudentName() + "(" + item.getStudentNo() + ")");
                }
                helper.setText(R.id.tv_ask_count, "本课提问次数: " + item.getSubmitQuantity() + "次");
                // Rates above 100 are shown as 100. For example, a followingRate of 130 reads
                // "课堂跟随度: 100%", while 100 or less is shown unchanged.
                if (item.getFollowingRate() > 100) {
                    helper.setText(R.id.tv_follow_precent, "课堂跟随度: " + 100 + "%");
                } else {
                    helper.setText(R.id.tv_follow_precent, "课堂跟随度: " + item.getFollowingRate() + "%");
                }
                if (item.getAppUsingRate() > 100) {
                    helper.setText(R.id.tv_app_precent, "APP使用率: " + 100 + "%");
                } else {
                    helper.setText(R.id.tv_app_precent, "APP使用率: " + item.getAppUsingRate() + "%");
                }
            } else {
                    // A student who did not attend gets no correcting badge at all, whatever the
                    // topic or correction flags say.
                    if (item.getAttended() == 0) {
                        tv.setText("未上课");
                        tv.setTextColor(Color.parseColor("#e60012"));
                        helper.setVisible(R.id.btn_tips, false);
                    } else {
                        tv.setTextColor(Color.parseColor("#4162ff"));
                        tv.setText("已上课");
                        helper.setVisible(R.id.btn_tips, true);
                        // The badge is green "已批题" only when topicAnswered and corrected are both
                        // nonzero. If either one is 0, it is orange "未批题".
                        if (item.getTopicAnswered() == 0) {
                            helper.setText(R.id.btn_tips, "未批题");
                            helper.setBackgroundRes(R.id.btn_tips, R.drawable.bg_orange_right_20);
                        } else {
                            if (item.getCorrected() == 0) {
                                helper.setText(R.id.btn_tips, "未批题");
                                helper.setBackgroundRes(R.id.btn_tips, R.drawable.bg_orange_right_20);
                            } else {
                                helper.setText(R.id.btn_tips, "已批题");
                                helper.setBackgroundRes(R.id.btn_tips, R.drawable.bg_green_right_20);
                            }
                        }
                    }
                if (TextUtils.isEmpty(item.getStudentNo())) {
                    helper.setText(R.id.tv_student_name, item.getStudentName() + "(临时用户)");
                } else {
                    helper.setText(R.id.tv_student_name, item.getStudentName() + "(" + item.getStudentNo() + ")");
                }
                helper.setText(R.id.tv_ask_count, "本课提问次数: " + item.getSubmitQuantity() + "次");
                // Unlike status 0, this branch does not cap the rates, so an appUsingRate of 130
                // is shown as "130%".
                helper.setText(R.id.tv_app_precent, "APP使用率: " + item.getAppUsingRate() + "%");
                helper.setText(R.id.tv_follow_precent, "课堂跟随度: " + item.getFollowingRate() + "%");
                // the score view may still be hidden from an earlier status 0 binding
                helper.setVisible(R.id.tv_question_score, true);
                helper.setText(R.id.tv_question_score, "小题得分: " + item.getScore() + "分");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
