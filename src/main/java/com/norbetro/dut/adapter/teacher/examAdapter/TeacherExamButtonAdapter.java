/*
 * Binds slide thumbnails to a horizontal strip of page buttons. Each thumbnail is loaded through
 * Fresco at a fixed, reduced size and labelled with its page index. The one row whose adapter
 * position equals the stored selection gets a highlighted background.
 */
package com.norbetro.dut.adapter.teacher.examAdapter;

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
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamSlideResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class TeacherExamButtonAdapter extends BaseQuickAdapter<TeacherExamSlideResp.dataBean, BaseViewHolder> {

    // Adapter position of the currently selected slide, drawn highlighted
    private int mPosition;


    /**
     * The selection is set only here, and the field is private. Changing the highlight therefore
     * needs a new adapter instance.
     */
    public TeacherExamButtonAdapter(List<TeacherExamSlideResp.dataBean> data, int position) {
        super(R.layout.item_teacher_exam_button, data);
        this.mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherExamSlideResp.dataBean item) {

        SimpleDraweeView imgPPT = helper.getView(R.id.iv_select_item);
        // The request asks Fresco to decode the slide at a 120×67 dp thumbnail size converted to
        // pixels. This avoids holding full-size slide bitmaps in memory.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getSlideImage()))
                .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(120), SizeUtils.dp2px(67)))
                .build();

        // Passing the view's old controller lets Fresco reuse it when a recycled row is rebound.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(imgPPT.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .setImageRequest(request)
                .build();

        imgPPT.setController(controller);
        helper.setText(R.id.btn_page, "" + item.getPageIndex());

        // The highlight compares against the holder's current adapter position. Every other row is
        // reset to a transparent background, so stale highlights never survive recycling.
        if (helper.getAdapterPosition() == mPosition) {

            helper.setBackgroundRes(R.id.rl_bg, R.drawable.bg_orange_6r);
        } else {
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.bg_transparent);
        }
    }
}
