/*
 * Binds locally downloaded file records to list rows. For each row, convert scans the record's
 * downPic folder for a cover whose name ends in "_0.jpg" and loads it from disk into the
 * thumbnail, or clears the thumbnail when none exists. It then fills course, file, teacher,
 * upload-time and download-time text.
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
import com.norbetro.dut.model.data.file.FileBean;
import com.norbetro.dut.util.third.SizeUtils;
import com.norbetro.dut.util.third.TimeUtils;

import java.io.File;
import java.util.List;

public class DownloadFileListAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {


    public DownloadFileListAdapter(List<FileBean> data) {
        super(R.layout.item_download_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {

        // The folder is listed on every bind. Because listFiles gives no guaranteed order, when
        // several files match, the first one returned is used.
        File PicFile = new File(item.getFilePath() + "/downPic");
        File[] rootFile = PicFile.listFiles();
        File file = null;
        // listFiles() returns null when the picture folder is missing
        if (rootFile != null) {
            for (int i = 0; i < rootFile.length; i++) {
                // For example, "abc_0.jpg" matches, while "abc_1.jpg" and "abc_10.jpg" do not.
                if (rootFile[i].getAbsolutePath().endsWith("_0.jpg")) {
                    file = rootFile[i];
                    break;
                }
            }
        }

        // With no cover found, the image is cleared, so a recycled view does not keep its previous
        // picture.
        SimpleDraweeView image = helper.getView(R.id.img_ppt_narrow);
        if (file != null) {
            // The file URI is decoded at 80x60 dp in pixels so large slide images do not fill
            // memory.
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.fromFile(file))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60)))
                    .build();

            // Passing the old controller lets a recycled row reuse it when it switches to the new
            // request.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(image.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>())
                    .setImageRequest(request)
                    .build();
            image.setController(controller);
        } else {
            image.setImageURI((Uri) null);
        }

        helper.setText(R.id.tv_content, item.getSpeciality());
        // The download time is stored in milliseconds and shown in a month-day hour:minute
        // pattern.
        helper.setText(R.id.tv_down_time, "下载时间:" + TimeUtils.millis2String(item.getDownLoadDate(), "MM-dd HH:mm"));
        helper.setText(R.id.tv_course_name, item.getFileName());
        helper.setText(R.id.tv_time, "上传时间:" + item.getStartDate());
        helper.setText(R.id.tv_teacher_name, item.getTeacherName());
    }
}
