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
 *     教师端课程幻灯片：thumbnail strip beside the slide pager
 * </pre>
 * The row at the shown position carries the selected marker; a slide with in-class questions shows
 * the question tip.
 */
public class TeacherPPTSlideListAdapter extends BaseQuickAdapter<TeacherCourseListSlideResp.DataBean.SlideBean, BaseViewHolder> {
    /**
     * Position of the slide shown in the pager.
     */
    private int mPosition = 0;
    /**
     * Size of the decoded thumbnail, in dp.
     */
    private final int thumbWidth;
    private final int thumbHeight;

    public TeacherPPTSlideListAdapter(List<TeacherCourseListSlideResp.DataBean.SlideBean> data) {
        this(R.layout.item_teacher_ppt_slide_list, 80, 60, data);
    }

    /**
     * For the grid (TeacherPPTSlideGridListAdapter): another row layout and thumbnail size.
     */
    protected TeacherPPTSlideListAdapter(int layoutResId, int thumbWidth, int thumbHeight,
                                         List<TeacherCourseListSlideResp.DataBean.SlideBean> data) {
        super(layoutResId, data);
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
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
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(thumbWidth), SizeUtils.dp2px(thumbHeight))).build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(imgPPT.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>())
                    .setImageRequest(request)
                    .build();
            imgPPT.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
