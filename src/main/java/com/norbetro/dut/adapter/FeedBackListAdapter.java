/*
 * Binds feedback reply records to rows in the same way as FeedBackFileListAdapter: sender and
 * reply text, file name, page label, reply time, promoter and unread dot. It also loads a slide
 * thumbnail from the server for each row.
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
import com.norbetro.dut.model.resp.feedback.FeedBackResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class FeedBackListAdapter extends BaseQuickAdapter<FeedBackResp.DataBean.DatasBean, BaseViewHolder> {


    public FeedBackListAdapter(List<FeedBackResp.DataBean.DatasBean> data) {
        super(R.layout.item_feed_back, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackResp.DataBean.DatasBean item) {
        helper.setText(R.id.tv_news_specialty, item.getName() + ": " + item.getReplyContent());
        helper.setText(R.id.tv_news_course, item.getFileName());
        // Index "0" leaves the page label as a single space; for example, "3" is shown inside the
        // page label.
        if ("0".equals(item.getSlideIndex())) {
            helper.setText(R.id.tv_index, " ");
        } else {
            helper.setText(R.id.tv_index, "第" + item.getSlideIndex() + "页");
        }
        helper.setText(R.id.tv_time, item.getReplyTime());
        helper.setText(R.id.tv_name, item.getPromoter());
        // Adding "" turns any read-state value into a string, so only a value printing as "1"
        // hides the unread dot.
        if ("1".equals(item.getReadState() + "")) {
            helper.setVisible(R.id.iv_news_tips, false);
        } else {
            helper.setVisible(R.id.iv_news_tips, true);
        }

        // An exception while loading the thumbnail is printed instead of thrown, and the text
        // already bound stays in place.
        try {

            SimpleDraweeView imgPPT = (SimpleDraweeView) helper.getView(R.id.img_news_narrow);

            // The URL is TEST_URL2 joined directly with the slide image path. Decoding is resized
            // to 80x60 dp in pixels.
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getSlideImage()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60)))
                    .build();

            // Handing over the current controller lets a recycled row swap to the new request by
            // reusing it.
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
