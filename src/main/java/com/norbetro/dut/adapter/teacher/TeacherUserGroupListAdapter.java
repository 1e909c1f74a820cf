/*
 * Binds each page of a group's question summary into an item_teacher_user_group_question row:
 * slide thumbnail, page number, received question count and a handling badge. The image request is
 * built first, inside the same try block as the texts, so an exception while building it skips
 * every text and badge setter for that row.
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
import com.norbetro.dut.model.resp.teacher.TeacherUserGroupQuestionResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class TeacherUserGroupListAdapter extends BaseQuickAdapter<TeacherUserGroupQuestionResp.DataBean.PagerBean.DatasBean, BaseViewHolder> {

    public TeacherUserGroupListAdapter(List<TeacherUserGroupQuestionResp.DataBean.PagerBean.DatasBean> data) {
        super(R.layout.item_teacher_user_group_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherUserGroupQuestionResp.DataBean.PagerBean.DatasBean item) {
        try {
            // The slide thumbnail goes into the view with id user_head and is decoded at
            // SizeUtils.dp2px(80) by SizeUtils.dp2px(60).
            SimpleDraweeView simpleDraweeView = helper.getView(R.id.user_head);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getSlideImage()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60))).build();
            DraweeController controller = Fresco.newDraweeControllerBuilder().
                    setOldController(simpleDraweeView.getController()).
                    setControllerListener(new BaseControllerListener()).
                    setImageRequest(request).
                    build();
            simpleDraweeView.setController(controller);

            // pageIndex is shown as given, so 3 becomes "第3页"; the count label that follows has no
            // unit suffix.
            helper.setText(R.id.tv_name, "第" + item.getPageIndex() + "页");
            helper.setText(R.id.tv_group_name, "收到问题数: " + item.getQuestionQuantity());
            // With no questions the badge is hidden; otherwise it is made visible again so a
            // recycled row does not keep an earlier hidden state.
            if (item.getQuestionQuantity() == 0) {//无问题
                helper.setVisible(R.id.btn_tips, false);
            } else {
                helper.setVisible(R.id.btn_tips, true);
                // status 1 shows the green all-handled badge; any other value shows the orange
                // badge saying some questions are still unhandled.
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
