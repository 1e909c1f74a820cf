/*
 * Binds each answer-list entry into one row showing file name, defence group, upload time, score,
 * a required/optional tag, an evaluation-state button and a cover thumbnail loaded through Fresco.
 * The display mode in mWhichShow is set at construction and can be replaced through setWhichShow.
 * It is read only inside convert, so it only changes how not-yet-evaluated entries look. Because
 * the setter does not refresh anything itself, rows already on screen keep their old look until
 * they are bound again.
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
import com.norbetro.dut.model.resp.answer.AnswerListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class AnswerListAdapter extends BaseQuickAdapter<AnswerListResp.DataBean.PagerBean.DatasBean, BaseViewHolder> {

    private int mWhichShow = 0;



    public AnswerListAdapter(List<AnswerListResp.DataBean.PagerBean.DatasBean> data,int whichShow) {
        super(R.layout.fragment_answer_list_item, data);
        this.mWhichShow = whichShow;
    }

    public void setWhichShow(int whichShow) {
        this.mWhichShow = whichShow;
    }


    @Override
    protected void convert(BaseViewHolder helper, AnswerListResp.DataBean.PagerBean.DatasBean datasBean) {
        helper.setText(R.id.tv_course_name,datasBean.getFileName());//课件名称
        helper.setText(R.id.tv_content,"答辩组:"+datasBean.getGroupName());//答辩组
        helper.setText(R.id.tv_start_time,"上传时间:"+datasBean.getSendDate());//上传时间
        // A score of "0" or "0.00" shows a plain 0 with no level name. Any other score is cut to
        // its integer part by dropping the last three characters, so "85.50" with level "良"
        // becomes "85(良)". This relies on the value having a two-decimal form.
        if ("0".equals(datasBean.getAvgScore()) || "0.00".equals(datasBean.getAvgScore())) {
            helper.setText(R.id.tv_end_time,"您的当前评分:0");//当前评分
        } else {
            helper.setText(R.id.tv_end_time,"您的当前评分:"+datasBean.getAvgScore().substring(0,datasBean.getAvgScore().length()-3)+"("+datasBean.getLevelName()+")");//当前评分
        }
        // An isMust of 1 marks a required item with a highlighted card. Any other value is treated
        // as optional. Both branches set the tag and card backgrounds so that a recycled row never
        // keeps the previous entry's colours.
        if (datasBean.getIsMust()==1){
            helper.setText(R.id.btn_tips,"必评");//tips
            helper.setBackgroundRes(R.id.btn_tips,R.drawable.btn_bg_new_20);
            helper.setBackgroundRes(R.id.ll_card,R.color.bg_tips);
        }else {
            helper.setText(R.id.btn_tips,"选评");//tips
            helper.setBackgroundRes(R.id.btn_tips,R.drawable.bg_blue_20);
            helper.setBackgroundRes(R.id.ll_card,R.color.bg_white);
        }

        // An evaluated value of 0 means not yet evaluated, and any other value shows the green
        // "已评价" state. In mode 0 every unevaluated entry shows the orange "未评价" state. In any
        // other mode only required entries do, and optional ones show the grey "暂不可评价" state
        // instead.
        if (datasBean.getEvaluated()==0){//未评价
            if (mWhichShow==0){
                helper.setBackgroundRes(R.id.btn_change_info,R.drawable.bg_orange_right_20);
                helper.setText(R.id.btn_change_info,"未评价");
            }else {
                if (datasBean.getIsMust()==1){
                    helper.setBackgroundRes(R.id.btn_change_info,R.drawable.bg_orange_right_20);
                    helper.setText(R.id.btn_change_info,"未评价");
                }else {
                    helper.setBackgroundRes(R.id.btn_change_info,R.drawable.bg_gray_right_20);
                    helper.setText(R.id.btn_change_info,"暂不可评价");
                }
            }
        }else {
            helper.setBackgroundRes(R.id.btn_change_info,R.drawable.bg_green_right_20);
            helper.setText(R.id.btn_change_info,"已评价");
        }

        // A failure while building the image request is only printed, so the row keeps the text
        // already bound above.
        try {
            SimpleDraweeView draweeView = helper.getView(R.id.img_ppt_narrow);
            // The cover path is appended to the Apis.TEST_URL2 prefix. Decoding is resized to
            // 80×60 dp, converted to pixels, so that full-size slide images are not kept in memory
            // for a small thumbnail.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + datasBean.getCover()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60))).build();

            // Passing the view's current controller lets Fresco reuse it when the row is recycled,
            // rather than allocating a new one on every bind.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeView.getController()).setControllerListener(new BaseControllerListener<ImageInfo>())
                    .setImageRequest(imageRequest).build();
            draweeView.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
