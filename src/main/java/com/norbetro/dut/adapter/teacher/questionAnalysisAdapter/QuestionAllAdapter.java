/*
 * Binds each page-level question summary to a row of item_quesiton_all: page number, question and
 * unhandled counts, asker's name, an unread tip, a reply-state badge and a slide thumbnail loaded
 * through Fresco. The text and visibility fields are set first, so they stay bound even when the
 * image step throws, because that step sits in a try block whose catch does nothing.
 */
package com.norbetro.dut.adapter.teacher.questionAnalysisAdapter;

import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherStudentAskQuestionAllResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class QuestionAllAdapter extends BaseQuickAdapter<TeacherStudentAskQuestionAllResp.DataBean.PagerBean.DatasBean, BaseViewHolder> {
    public QuestionAllAdapter(List<TeacherStudentAskQuestionAllResp.DataBean.PagerBean.DatasBean> datas) {
        super(R.layout.item_quesiton_all, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherStudentAskQuestionAllResp.DataBean.PagerBean.DatasBean item) {
        helper.setText(R.id.tv_course_name,"第"+item.getPageIndex()+"页");
        // The unread tip shows only for read state 0; both branches set visibility so a recycled
        // row never keeps the previous item's tip.
        if (item.getReadState()==0){
            helper.setVisible(R.id.tv_tips,true);
        }else {
            helper.setVisible(R.id.tv_tips,false);
        }
        helper.setText(R.id.tv_question_count,"问题数量: "+item.getSubmitQuantity()+"个");
        helper.setText(R.id.tv_no_solve_count,"未处理: "+item.getUnReplyQuantity()+"个");
        helper.setText(R.id.tv_stay_time,"提问者: "+item.getName());
        // Reply state 0 counts as unhandled and gets the orange badge; any other value counts as
        // handled and gets the green one.
        if (item.getReplyState()==0){
            helper.setText(R.id.btn_change_info,"未处理");
            helper.setBackgroundRes(R.id.btn_change_info,R.drawable.bg_orange_right_20);
        }else {
            helper.setText(R.id.btn_change_info,"已处理");
            helper.setBackgroundRes(R.id.btn_change_info,R.drawable.bg_green_right_20);
        }
        try {
            // An empty or null slide path hides the thumbnail instead of issuing a request.
            if (!TextUtils.isEmpty(item.getSlideImage())){
                helper.setVisible(R.id.img_ppt_narrow,true);
                SimpleDraweeView img_ppt_narrow = helper.getView(R.id.img_ppt_narrow);
                ControllerListener controllerListener = new BaseControllerListener<>();
                // The slide path is appended to Apis.TEST_URL2 to form the URI, and decoding is
                // resized to 80 by 60 dp converted to pixels so the small thumbnail is not decoded
                // at full size.
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getSlideImage()))
                        .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60)))
                        .build();
                // Passing the view's current controller as the old one lets Fresco reuse it when a
                // recycled row is rebound.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(img_ppt_narrow.getController())
                        .setControllerListener(controllerListener)
                        .setImageRequest(request)
                        .build();
                img_ppt_narrow.setController(controller);
            }else {
                helper.setVisible(R.id.img_ppt_narrow,false);
            }
        }catch (Exception e){

        }
    }
}
