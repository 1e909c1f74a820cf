/*
 * Shows a grid of page thumbnails from local image file paths, labelling each cell with its
 * 1-based position. Fresco decodes each file downsized to about 100×75 dp.
 */
package com.norbetro.dut.adapter;

import android.net.Uri;
import android.widget.TextView;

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
import com.norbetro.dut.util.third.SizeUtils;

import java.io.File;
import java.util.List;

public class GridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GridAdapter(List<String> data) {
        super(R.layout.item_download_pic_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Adapter position 0 is labelled "第1页", position 9 is labelled "第10页".
        helper.setText(R.id.tv_page, "第" + (helper.getAdapterPosition() + 1) + "页");

        TextView tv = helper.getView(R.id.tv_page);
        // Uses 9 sp text for 100 or more pages, likely so three-digit labels fit, and 11 sp
        // otherwise. Both branches set a size because cells are recycled.
        if (getData().size() >= 100) {
            tv.setTextSize(9);
        } else {
            tv.setTextSize(11);
        }

        SimpleDraweeView imgPPT = helper.getView(R.id.img_ppt);
        // 定义要转换的图片大小
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.fromFile(new File(item)))
                .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(100), SizeUtils.dp2px(75)))
                .build();
        // Passing the old controller lets Fresco reuse the recycled view's controller instead of
        // creating a fresh one.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(imgPPT.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .setImageRequest(request)
                .build();
        imgPPT.setController(controller);
    }
}
