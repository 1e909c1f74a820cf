/*
 * Binds each reply to one of the user's slides into a row with the page number, the replier's name
 * and message, the reply time, an unread marker, a handled/unhandled button and the slide image.
 * BaseQuickAdapter inflates item_answer_list_of_mine_item and calls convert for each visible row.
 * Unlike a cover image, the thumbnail here is the specific slide the reply refers to. Its URL is
 * built from the Apis.TEST_URL2 prefix plus the slide image path and decoded at 80×60 dp.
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
import com.norbetro.dut.model.resp.answer.AnswerListOfMineItemResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class AnswerListOfMineItemListAdapter extends BaseQuickAdapter<AnswerListOfMineItemResp.DataBean.DatasBean, BaseViewHolder> {

    public AnswerListOfMineItemListAdapter(List<AnswerListOfMineItemResp.DataBean.DatasBean> data) {
        super(R.layout.item_answer_list_of_mine_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerListOfMineItemResp.DataBean.DatasBean item) {
        // The slide index is shown as given with no offset, so an index of 5 reads "第5页".
        helper.setText(R.id.tv_course_name,"第"+item.getSlideIndex()+"页");//页码
        // Name and reply text are joined with a colon, for example a reply "很好" from Li gives
        // "Li:很好".
        helper.setText(R.id.tv_answer_student_name, item.getName() + ":"+ item.getReplyContent() );//人名+回答内容
        helper.setText(R.id.tv_start_time, item.getReplyTime());//回复时间
        // A readState of 0 shows the unread marker and any other value hides it. Setting
        // visibility in both branches stops a recycled row from keeping the marker.
        if(item.getReadState()==0){
            helper.setVisible(R.id.iv_me_answer_tips,true);
        }else {
            helper.setVisible(R.id.iv_me_answer_tips,false);
        }
        // A replyState of 0 means unhandled and shows an orange "未处理". Every other value shows a
        // green "已处理".
        if(item.getReplyState()==0){
            helper.setText(R.id.btn_change_info,"未处理");
            helper.setBackgroundRes(R.id.btn_change_info,R.drawable.bg_orange_right_20);
        }else {
            helper.setText(R.id.btn_change_info,"已处理");
            helper.setBackgroundRes(R.id.btn_change_info,R.drawable.bg_green_right_20);
        }

        // Failures while building the image request are printed only, so the text part of the row
        // still shows.
        try {
            SimpleDraweeView draweeView = helper.getView(R.id.img_ppt_narrow);
            // The slide image path, not a cover, is appended to the URL prefix, and decoding is
            // limited to the 80×60 dp slot.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getSlideImage()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60))).build();

            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeView.getController()).setControllerListener(new BaseControllerListener<ImageInfo>())
                    .setImageRequest(imageRequest).build();
            draweeView.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
