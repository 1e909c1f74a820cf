package com.norbetro.dut.adapter.teacher.courseAdapter;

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
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseListSlideResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

/**
 * <pre>
 *     教师端课程幻灯片：two-column grid of all slides
 * </pre>
 * The row at the shown position carries the selected marker; a slide with in-class questions shows
 * the question tip.
 */
public class TeacherPPTSlideGridListAdapter extends BaseQuickAdapter<TeacherCourseListSlideResp.DataBean.SlideBean, BaseViewHolder> {
    /**
     * Position of the slide shown in the pager.
     */
    private int mPosition = 0;

    public TeacherPPTSlideGridListAdapter(List<TeacherCourseListSlideResp.DataBean.SlideBean> data) {
        super(R.layout.item_teacher_ppt_slide_grid, data);
    }

    /**
     * Moves the selected marker and redraws every row.
     */
    public void setShowTips(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCourseListSlideResp.DataBean.SlideBean item) {
        helper.setText(R.id.tv_page, "第" + item.getPageIndex() + "页");
        helper.setText(R.id.tv_time, item.getPlatformTime() == null ? "" : item.getPlatformTime());
        // Both branches set visibility because rows are recycled.
        helper.setVisible(R.id.iv_selected, helper.getAdapterPosition() == mPosition);
        helper.setVisible(R.id.iv_has_question_tips, item.getSendQuestionFlag() != 0);
        try {
            SimpleDraweeView imgPPT = helper.getView(R.id.img_ppt);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getSlideImage()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(165), SizeUtils.dp2px(120))).build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(imgPPT.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>())
                    .setImageRequest(request)
                    .build();
            imgPPT.setController(controller);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
