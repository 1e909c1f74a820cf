/*
 * Binds course file records to course list rows through the quick adapter's convert callback. Each
 * row gets name, file, publish time and teacher text. Study modes 1, 2, 3 and 6 also show an
 * optional due date and a marker button, which appears only when the course's download path is in
 * the set passed to setDataList. Every mode except 6 loads a cover image from the server. Modes 0
 * and 4 set the text of a status button.
 */
package com.norbetro.dut.adapter;

import android.net.Uri;
import android.text.TextUtils;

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
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.ppt.CourseListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.file.FileUtil;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.HashSet;
import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<CourseListResp.DataBean, BaseViewHolder> {
    /**
     * Starts empty so convert can call contains before any set has been supplied.
     */
    private HashSet<String> dataList = new HashSet<>();


    public CourseListAdapter(List<CourseListResp.DataBean> data) {
        super(R.layout.item_ppt_course_list, data);
    }

    /**
     * Replaces the set by reference; rows already on screen change only when they are bound again.
     */
    public void setDataList(HashSet<String> dataList) {
        this.dataList = dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListResp.DataBean item) {
        helper.setText(R.id.tv_course_name, item.getSpeciality());
        helper.setText(R.id.tv_content, item.getFileName());
        helper.setText(R.id.tv_time, "发布时间:" + item.getPlatformTime());
        helper.setText(R.id.tv_teacher_name, item.getTeacherName());

        // Modes 1, 2, 3 and 6 may show the due-date row and the marker, and every other mode hides
        // both. Visibility is set in every branch so recycled rows reset.
        if (item.getStudyMode() == 1 || item.getStudyMode() == 2 || item.getStudyMode() == 3
                || item.getStudyMode() == 6) {
            if (TextUtils.isEmpty(item.getOverDate())) {
                helper.setVisible(R.id.ll_endtime, false);
            } else {
                helper.setVisible(R.id.ll_endtime, true);
                helper.setText(R.id.tv_etime, "到期时间:" + item.getOverDate());
            }
            // The key is getDownloadSelfPPTDir("/" + userId) followed by "/" and the teaching id,
            // so entries in the set must be built the same way to match.
            if (dataList.contains(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId())
                    + "/" + item.getTeachingId())) {
                helper.setVisible(R.id.btn_change_info1, true);
            } else {
                helper.setVisible(R.id.btn_change_info1, false);
            }
        } else {
            helper.setVisible(R.id.btn_change_info1, false);
            helper.setVisible(R.id.ll_endtime, false);
        }
        // An exception while loading the cover is printed, and binding continues with the status
        // button below.
        try {
            if (item.getStudyMode() == 6) {
                helper.setVisible(R.id.img_ppt_narrow, false);
            } else {
                helper.setVisible(R.id.img_ppt_narrow, true);
                SimpleDraweeView imgPPT = (SimpleDraweeView) helper.getView(R.id.img_ppt_narrow);

                // The URL is TEST_URL2 joined directly with the cover path. Decoding is resized to
                // 80x60 dp in pixels to keep bitmap memory small.
                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getCover()))
                        .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60)))
                        .build();

                // Handing over the old controller lets a recycled view reuse it instead of
                // building a fresh one.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(imgPPT.getController())
                        .setControllerListener(new BaseControllerListener<ImageInfo>())
                        .setImageRequest(request)
                        .build();
                imgPPT.setController(controller);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Status 0, 1 and 2 each have a label. Any other status leaves the button visible with its
        // text unchanged.
        if (item.getStudyMode() == 0) {
            helper.setVisible(R.id.btn_change_info, true);
            switch (item.getStatus()) {
                case 0:
                    helper.setText(R.id.btn_change_info, "未上课");
                    break;
                case 1:
                    helper.setText(R.id.btn_change_info, "上课中");
                    break;
                case 2:
                    helper.setText(R.id.btn_change_info, "已结束");
                    break;
                default:
                    break;
            }
        } else if (item.getStudyMode() == 4) {
            // A string comparison with the literal first, so a null status counts as not completed
            // and hides the button.
            if ("1".equals(item.getCompleteStatus())) {
                helper.setVisible(R.id.btn_change_info, true);
                helper.setText(R.id.btn_change_info, "已完成");
            } else {
                helper.setVisible(R.id.btn_change_info, false);
            }
        } else {
            helper.setVisible(R.id.btn_change_info, false);
        }
    }
}
