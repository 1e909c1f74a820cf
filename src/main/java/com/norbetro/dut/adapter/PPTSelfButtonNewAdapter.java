/*
 * Self-study slide buttons with thumbnails. Each row prefers a copy of the slide image already
 * downloaded under the user's directory. If there is none, it falls back to the remote image at
 * Apis.TEST_URL2 plus the slide's path. The row then shows the chosen marker at the 1-based index
 * given at construction. Earlier rows and later completed rows show ic_locked, later incomplete
 * rows show ic_locking, and every row is labelled with its 1-based position.
 */
package com.norbetro.dut.adapter;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.ppt.pptSelfListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.file.FileUtil;
import com.norbetro.dut.util.third.SizeUtils;

import java.io.File;
import java.util.List;

public class PPTSelfButtonNewAdapter extends BaseQuickAdapter<pptSelfListResp.DataBean.SlidesBean, BaseViewHolder> {
    private int mindex;

    public PPTSelfButtonNewAdapter(List<pptSelfListResp.DataBean.SlidesBean> data, int index) {
        super(R.layout.item_ppt_choose_button, data);
        this.mindex = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, pptSelfListResp.DataBean.SlidesBean item) {
        try {
            // All binding runs inside one try block. If any step throws, the exception is printed
            // and the remaining steps for that row are skipped, including the label set at the
            // end, so a recycled holder can keep its previous label.
            SimpleDraweeView imgPPT = helper.getView(R.id.iv_select_item);
            //下载图片获取PPT路径
            File PicFile = new File(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + item.getTeachingId() + "/downPic"),
                    item.getTeachingId() + "_" + item.getSlideId() + "_" + helper.getAdapterPosition() + FileUtil.getSelfPPTSuffix());

            // The file name joins the teaching id, slide id and the row's adapter position. For
            // example, teaching 7, slide 12, position 0 gives 7_12_0 plus the suffix from
            // FileUtil, so the same slide at another position looks for a different file.
            if (PicFile.exists()) {
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(PicFile))
                        .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(68), SizeUtils.dp2px(51))).build();
                PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(imgPPT.getController())
                        .setControllerListener(new BaseControllerListener<ImageInfo>());
                DraweeController build = controller
                        .setImageRequest(request)
                        .build();
                imgPPT.setController(build);
            } else {
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getSlideImage()))
                        .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(68), SizeUtils.dp2px(51))).build();

                PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(imgPPT.getController())
                        .setControllerListener(new BaseControllerListener<ImageInfo>());
                DraweeController build = controller
                        .setImageRequest(request)
                        .build();
                imgPPT.setController(build);
            }

            // With index 3, positions 0 and 1 show ic_locked and position 2 shows the chosen
            // marker. Later positions are decided by getQuestionsCompleted.
            if (helper.getAdapterPosition() <= mindex - 1) {
                if (helper.getAdapterPosition() == mindex - 1) {
                    // iv_locking is hidden here and keeps whatever background it had from an
                    // earlier bind.
                    helper.setVisible(R.id.iv_locking, false);
                    helper.setVisible(R.id.iv_choose, true);
                } else {
                    helper.setVisible(R.id.iv_choose, false);
                    helper.setVisible(R.id.iv_locking, true);
                    helper.setBackgroundRes(R.id.iv_locking, R.drawable.ic_locked);
                }
            } else {
                // Rows after the index never show the chosen marker; only the lock icon varies.
                helper.setVisible(R.id.iv_choose, false);
                if (item.getQuestionsCompleted() == 1) {//已完成
                    helper.setVisible(R.id.iv_locking, true);
                    helper.setBackgroundRes(R.id.iv_locking, R.drawable.ic_locked);
                } else {//未完成
                    helper.setVisible(R.id.iv_locking, true);
                    helper.setBackgroundRes(R.id.iv_locking, R.drawable.ic_locking);
                }
            }

            helper.setText(R.id.btn_tips, "" + (helper.getAdapterPosition() + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
