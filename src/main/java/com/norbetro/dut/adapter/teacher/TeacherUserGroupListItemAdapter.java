/*
 * Fills one list row per submitter record: it loads the record's slide image into the head view
 * through Fresco, writes the submitter, question count and resolved count, and then shows or hides
 * a status badge. BaseQuickAdapter calls convert for each row it binds and reuses recycled views,
 * so each view that one branch changes is reset in the other branch.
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
import com.norbetro.dut.model.resp.teacher.TeacherUserGroupQuestionListItemResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class TeacherUserGroupListItemAdapter extends BaseQuickAdapter<TeacherUserGroupQuestionListItemResp.DataBean.DatasBean, BaseViewHolder> {

    public TeacherUserGroupListItemAdapter( List<TeacherUserGroupQuestionListItemResp.DataBean.DatasBean> data) {
        // The list becomes the adapter's data, with one row per element built from
        // item_teacher_user_group_list_item.
        super(R.layout.item_teacher_user_group_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherUserGroupQuestionListItemResp.DataBean.DatasBean item) {
        // Every step is in one try block. If any call throws, the stack trace is printed and the
        // later views keep whatever an earlier binding of this recycled row left.
        try {
            SimpleDraweeView imgPPT = (SimpleDraweeView) helper.getView(R.id.user_head);
            // Passing the view's current controller lets Fresco reuse it when a recycled row is
            // rebound.
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setOldController(imgPPT.getController());
            // The URL is Apis.TEST_URL2 followed by the slide image path. The resize options make
            // Fresco decode at about 80 by 60 dp rather than at full size.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                    Uri.parse(Apis.TEST_URL2 + item.getSlideImage()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60))).build();
            builder.setControllerListener(new BaseControllerListener() {
            });
            DraweeController controller = builder.setImageRequest(request)
                    .build();
            imgPPT.setController(controller);
            helper.setText(R.id.tv_name, item.getSubmitter());
            helper.setText(R.id.tv_group_name, "问题数: " + item.getQuestionQuantity() + "个");
            helper.setText(R.id.tv_question_count, "已解决: " + item.getProcessedQuantity() + "个");
            // A count of 0 hides the badge. The else branch has to show it again because a
            // recycled row may still be hidden from an earlier item.
            if (item.getQuestionQuantity() == 0) {
                helper.setVisible(R.id.btn_tips, false);
            } else {
                helper.setVisible(R.id.btn_tips, true);
                // Status 1 gives the green "all handled" badge. Any other status, 0 included,
                // gives the orange "some unhandled" badge.
                if (item.getStatus() == 1) {
                    helper.setBackgroundRes(R.id.btn_tips, R.drawable.bg_green_right_20);
                    helper.setText(R.id.btn_tips, "已全部处理");
                } else {
                    helper.setBackgroundRes(R.id.btn_tips, R.drawable.bg_orange_right_20);
                    helper.setText(R.id.btn_tips, "存在未处理");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
