/*
 * Binds each entry of the teacher's answer list into a row with the file name, the defence group,
 * the group's average score and a cover thumbnail. BaseQuickAdapter inflates
 * item_ppt_list_for_teacher and calls convert once per visible row. The thumbnail is loaded
 * through Fresco from the Apis.TEST_URL2 prefix plus the entry's cover path, decoded at 80×60 dp.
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
import com.norbetro.dut.model.resp.answer.AnswerListForTeacherResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class AnswerListForTeacherAdapter extends BaseQuickAdapter<AnswerListForTeacherResp.DataBean.DatasBean, BaseViewHolder> {

    public AnswerListForTeacherAdapter(List<AnswerListForTeacherResp.DataBean.DatasBean> data) {
        super(R.layout.item_ppt_list_for_teacher, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerListForTeacherResp.DataBean.DatasBean item) {
        helper.setText(R.id.tv_course_name,item.getFileName());//课件名称
        helper.setText(R.id.tv_group_name,"答辩组: "+item.getGroupName());//答辩组
        // The average score is shown exactly as returned and only gets the "分" suffix. It is not
        // rounded or trimmed here.
        helper.setText(R.id.tv_score_now,item.getAvgScore()+"分");//分数(答辩组平均分)

        // An exception while setting up the image is printed and swallowed, leaving the text
        // fields already set.
        try {
            SimpleDraweeView draweeView = (SimpleDraweeView) helper.getView(R.id.img_ppt_narrow);
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getCover()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60))).build();

            // Handing over the view's existing controller lets Fresco reuse it when this row view
            // is recycled for another entry.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeView.getController()).setControllerListener(new BaseControllerListener<ImageInfo>())
                    .setImageRequest(imageRequest).build();
            draweeView.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
