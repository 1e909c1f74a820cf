/*
 * Shows slide thumbnails as choice buttons, numbered from 1. Each image is loaded through Fresco
 * from a server base URL joined with the slide's image path. A single position held in mPosition
 * is marked as chosen. setNewPosition changes it and redraws every row, so both the old and the
 * new mark update.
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
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.answer.AnswerSlideResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

/**
 * 描述：答辩讲解：PPT选择按钮Adapter
 */
public class AnswerButtonAdapter extends BaseQuickAdapter<AnswerSlideResp.DataBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted slide. A value outside the list leaves every row
     * unmarked.
     */
    private int mPosition;

    public AnswerButtonAdapter(List<AnswerSlideResp.DataBean> data, int position) {
        super(R.layout.item_ppt_choose_button, data);
        mPosition = position;
    }

    public void setNewPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerSlideResp.DataBean item) {

        SimpleDraweeView imgPPT = helper.getView(R.id.iv_select_item);
        // The resize options decode the image at about 68 by 51 dp, converted to pixels, instead
        // of at full resolution.
        ImageRequest requestZhuang = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getSlideImage()))
                .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(68f), SizeUtils.dp2px(51f))).build();
        // Passing the view's existing controller lets Fresco reuse it when a recycled row gets a
        // new image.
        DraweeController oldController = imgPPT.getController();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(oldController)
                .setControllerListener(new BaseControllerListener<>())
                .setImageRequest(requestZhuang)
                .build();
        imgPPT.setController(controller);
        // Both branches hide the lock icon and show the position plus one, so the first slide
        // reads 1. Only the check mark differs between them.
        if (mPosition == helper.getAdapterPosition()) {
            helper.setVisible(R.id.iv_choose, true);
            helper.setVisible(R.id.iv_locking, false);
            helper.setText(R.id.btn_tips, "" + (helper.getAdapterPosition() + 1));

        } else {
            helper.setVisible(R.id.iv_choose, false);
            helper.setVisible(R.id.iv_locking, false);
            helper.setText(R.id.btn_tips, "" + (helper.getAdapterPosition() + 1));
        }

    }

}
