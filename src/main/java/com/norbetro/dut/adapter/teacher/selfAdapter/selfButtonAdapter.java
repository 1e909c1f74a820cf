/*
 * Binds each slide of a self-study courseware into a thumbnail button with its page number,
 * highlighting one chosen row. For each row, convert looks for a downloaded copy of the slide
 * under the current user's and teaching's download folder. If the copy exists it is loaded from
 * disk, otherwise from the Apis.TEST_URL2 base plus the slide image path, both through Fresco at
 * the same 120 by 68 dp decode size. The highlighted row is fixed by the index given to the
 * constructor.
 */
package com.norbetro.dut.adapter.teacher.selfAdapter;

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
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfSlideResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.file.FileUtil;
import com.norbetro.dut.util.third.SizeUtils;

import java.io.File;
import java.util.List;

public class selfButtonAdapter extends BaseQuickAdapter<TeacherSelfSlideResp.dataBean, BaseViewHolder> {
    /**
     * The highlighted index. Nothing in this class changes it after construction.
     */
    private int mPosition;

    /**
     * position is the adapter position to highlight; a value that matches no row, such as -1,
     * leaves every row transparent.
     */
    public selfButtonAdapter(List<TeacherSelfSlideResp.dataBean> data, int position) {
        super(R.layout.item_teacher_exam_button, data);
        mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherSelfSlideResp.dataBean item) {

        // DUTApplication.getUserInfo() is read on every bind to build the local path, so a user
        // must be available before this list binds.
        SimpleDraweeView imgPPT = helper.getView(R.id.iv_select_item);

        // Prefer the locally downloaded slide image, fall back to the server copy
        File PicFile = new File(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + item.getTeachingId() + "/downPic"),
                item.getTeachingId() + "_" + item.getSlideId() + "_" + helper.getAdapterPosition() + FileUtil.getSelfPPTSuffix());
        // The cached name is teachingId_slideId_position plus the suffix, under
        // /userId/teachingId/downPic, as SelfPptQuestionActivity names each slide when it downloads
        // it. For example, teaching 7, slide 12 at row 3 gives "7_12_3".
        if (PicFile.exists()) {
            // Because the file name contains the row's adapter position, a local copy is found
            // only when that position matches the one used when the file was saved; on a mismatch,
            // the slide comes from the server instead.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(PicFile))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(120), SizeUtils.dp2px(68))).build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(imgPPT.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>())
                    .setImageRequest(request)
                    .build();
            imgPPT.setController(controller);
        } else {
            // The server fallback is built without an emptiness check on the slide path.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getSlideImage()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(120), SizeUtils.dp2px(68))).build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(imgPPT.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>())
                    .setImageRequest(request)
                    .build();
            imgPPT.setController(controller);
        }

        // The page index is turned into text before it is set on the button.
        helper.setText(R.id.btn_page, item.getPageIndex() + "");
        // Both branches set a background so a recycled row that was highlighted loses it; the
        // highlight moves only if a new adapter is built with another position, since mPosition
        // never changes.
        if (helper.getAdapterPosition() == mPosition) {
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.bg_orange_6r);
        } else {
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.bg_transparent);
        }
    }

}
