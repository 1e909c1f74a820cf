/*
 * Binds each page entry of a teacher's student-question list into one RecyclerView row, using the
 * quick-adapter base class, which calls convert for each item it shows. convert writes the page
 * number and the received and unhandled question counts. It sets a status button whose text and
 * background follow the reply state. When the item carries a slide image path, it appends that
 * path to the Apis.TEST_URL2 base and loads the thumbnail through Fresco.
 */
package com.norbetro.dut.adapter.teacher.questionAnalysisAdapter;

import android.net.Uri;
import android.text.TextUtils;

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
import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherStudentAskQuestionPageResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class QuestionPageAdapter extends BaseQuickAdapter<TeacherStudentAskQuestionPageResp.DataBean.PagerBean.DatasBean, BaseViewHolder> {

    public QuestionPageAdapter(List<TeacherStudentAskQuestionPageResp.DataBean.PagerBean.DatasBean> data) {
        super(R.layout.item_question_page, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherStudentAskQuestionPageResp.DataBean.PagerBean.DatasBean item) {
        helper.setText(R.id.tv_course_name, "第" + item.getPageIndex() + "页");
        // A read state of 0 shows the tips view and every other value hides it; both branches are
        // needed because a reused row may still show the previous item's state.
        if(item.getReadState() == 0){
            helper.setVisible(R.id.tv_tips,true);
        }else {
            helper.setVisible(R.id.tv_tips,false);
        }
        helper.setText(R.id.tv_question_count,"收到问题数: " + item.getSubmitQuantity() + "个");
        helper.setText(R.id.tv_no_solve_count,"未处理: " + item.getUnReplyQuantity() + "个");
        // Reply state 0 marks the page as having unhandled questions on the orange background; any
        // other value, such as 1, shows it as fully handled on green.
        if(item.getReplyState() == 0){
            helper.setText(R.id.btn_change_info,"存在未处理");
            helper.setBackgroundRes(R.id.btn_change_info,R.drawable.bg_orange_right_20);
        }else {
            helper.setText(R.id.btn_change_info,"已全部处理");
            helper.setBackgroundRes(R.id.btn_change_info,R.drawable.bg_green_right_20);
        }

        // The text bindings above are already applied, so an exception while building the image
        // request leaves only the thumbnail unbound and the row still shows.
        try {

            // An empty or null slide path hides the thumbnail instead of requesting the bare base
            // URL.
            if (TextUtils.isEmpty(item.getSlideImage())){
                helper.setVisible(R.id.img_ppt_narrow,false);
            }else {
                helper.setVisible(R.id.img_ppt_narrow,true);
                SimpleDraweeView imgPPT = helper.getView(R.id.img_ppt_narrow);
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getSlideImage()))
                        .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60))).build();
                // Passing the view's current controller lets Fresco reuse it when a recycled row
                // switches to another image.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(imgPPT.getController())
                        .setControllerListener(new BaseControllerListener<ImageInfo>())
                        .setImageRequest(request)
                        .build();
                imgPPT.setController(controller);
            }

        }catch (Exception e){

        }

    }
}
