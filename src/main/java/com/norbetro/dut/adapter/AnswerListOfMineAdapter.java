/*
 * Binds each of the user's own answer sessions into a row with file name, speciality, start and
 * end dates, average score, teacher name, a pending-count button and a cover thumbnail.
 * BaseQuickAdapter inflates item_answer_list_of_mine and calls convert for each visible row. The
 * thumbnail comes from the Apis.TEST_URL2 prefix plus the cover path, decoded at 80×60 dp through
 * Fresco.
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
import com.norbetro.dut.model.resp.answer.AnswerListOfMineResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class AnswerListOfMineAdapter extends BaseQuickAdapter<AnswerListOfMineResp.DataBean.DatasBean, BaseViewHolder> {

    public AnswerListOfMineAdapter(List<AnswerListOfMineResp.DataBean.DatasBean> data) {
        super(R.layout.item_answer_list_of_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerListOfMineResp.DataBean.DatasBean item) {
        helper.setText(R.id.tv_course_name,item.getFileName());//课件名称
        helper.setText(R.id.tv_content,item.getSpeciality());//专业

        helper.setText(R.id.tv_start_time,"开始时间："+item.getStartDate());//开始时间
        helper.setText(R.id.tv_end_time,"结束时间："+item.getOverDate());//结束时间
        // The cast to int truncates rather than rounds, so an average of 87.9 is shown as 87.
        helper.setText(R.id.tv_average_score,"当前平均分："+(int) item.getAvgScore());//当前平均分
        helper.setText(R.id.tv_teacher,item.getTeacherName());//老师名

        // With a pending count of 0 the button reads "已全部处理" on green. Otherwise it shows the
        // count on orange, so 3 unhandled replies give "未处理：3". Both text and background are set
        // every time so recycled rows stay consistent.
        helper.setText(R.id.btn_change_info,item.getNotHandleCount()==0?"已全部处理":"未处理："+ item.getNotHandleCount());
        helper.setBackgroundRes(R.id.btn_change_info,item.getNotHandleCount()==0?R.drawable.bg_green_right_20:R.drawable.bg_orange_right_20);

        // Image setup errors are printed and ignored, so the text fields above remain bound.
        try {
            SimpleDraweeView draweeView = helper.getView(R.id.img_ppt_narrow);
            // The requested size is capped at 80×60 dp in pixels so decoding matches the thumbnail
            // slot.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getCover()))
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
