/*
 * Binds each print-file entry to a list row. Three text fields come straight from the entry. The
 * speciality image is loaded through Fresco from a URL made by prefixing Apis.TEST_URL2 to the
 * entry's image path. BaseQuickAdapter calls convert once for each bound row, passing that row's
 * data item.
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
import com.norbetro.dut.model.resp.print.MePrintFlieNewResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;

public class MePrintFileNewAdapter extends BaseQuickAdapter<MePrintFlieNewResp.DataBean, BaseViewHolder> {

    public MePrintFileNewAdapter(List<MePrintFlieNewResp.DataBean> data) {
        super(R.layout.item_me_print_flie_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MePrintFlieNewResp.DataBean item) {
        // The texts are set before the try block, so a failure while loading the image still
        // leaves the name, teacher and file count on screen.
        helper.setText(R.id.tv_course_name, item.getSpecialityName());
        helper.setText(R.id.tv_answer_student_name, "教师姓名：" + item.getTeacherName());
        helper.setText(R.id.tv_start_time, "文件数量:" + item.getFileQuantity());
        try {
            SimpleDraweeView imgPPT = helper.getView(R.id.img_ppt_narrow);
            // Decoding is downsampled to SizeUtils.dp2px(80) on each side, so a large source image
            // is not held in memory at full size.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getSpecialityImage()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(80))).build();

            // Passing the view's current controller lets Fresco reuse it when a recycled row is
            // rebound, instead of building a new one.
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(imgPPT.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>());
            DraweeController build = controller
                    .setImageRequest(request)
                    .build();
            imgPPT.setController(build);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
