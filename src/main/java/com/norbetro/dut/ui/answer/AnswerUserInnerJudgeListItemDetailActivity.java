/*
 * Shows the message thread behind one chat on a slide, together with that slide's cover image, and
 * enlarges the cover in a full-screen dialog when tapped. onCreate takes cover, chatId, studentId
 * and teachingId from the intent sent by the list screen. It then asks AnswerPresenter for the
 * messages and loads a downsized cover through Fresco. getMsgSuccess refills the list the adapter
 * was built with and scrolls to its end. Tapping the cover calls showEnlargePic, which loads the
 * image through Picasso into a DUTPhotoView inside a dialog.
 */
package com.norbetro.dut.ui.answer;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.squareup.picasso.Picasso;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.AnswerUserInnerJudgeListItemDetailAdapter;
import com.norbetro.dut.model.resp.answer.AnswerUserInnerJudgeListItemDetailResp;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.util.third.SizeUtils;
import com.norbetro.dut.view.DUTPhotoView;
import com.norbetro.dut.view.DUTVerticalSmoothScrollRecycleView;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class AnswerUserInnerJudgeListItemDetailActivity extends BaseActivity implements IAnswerUserInnerJudgeListItemDetailView {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_feedback_msg_list)
    DUTVerticalSmoothScrollRecycleView rvFeedbackMsgList;
    @BindView(R.id.img_ppt)
    SimpleDraweeView imgPpt;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.rl_rootview)
    RelativeLayout rlRootview;

    private String cover;
    private String teachingId;
    private String chatId;
    private String studentId;
    private AnswerPresenter mPrensenter;
    private AnswerUserInnerJudgeListItemDetailAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. getMsgSuccess changes its contents in place and never
     * swaps the reference, so the adapter keeps seeing the current data.
     */
    private List<AnswerUserInnerJudgeListItemDetailResp.DataBean> dataList = new ArrayList<>();
    /**
     * Latest enlarge dialog, held in a field so the tap and click listeners created in
     * showEnlargePic can dismiss it.
     */
    private Dialog dialog;
    private  View view;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_user_inner_judge_list_item_detail);
        ButterKnife.bind(this);

        mPrensenter = new AnswerPresenter(this);

        mAdapter = new AnswerUserInnerJudgeListItemDetailAdapter(dataList, this);
        rvFeedbackMsgList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        cover = getIntent().getStringExtra("cover");
        teachingId = getIntent().getStringExtra("teachingId");
        chatId = getIntent().getStringExtra("chatId");
        studentId = getIntent().getStringExtra("studentId");

        // Messages are fetched by studentId and chatId only.
        mPrensenter.getAnswerUserInnerJudgeListItemDetail(studentId, chatId);

        // The thumbnail URL is Apis.TEST_URL2 plus the cover path. ResizeOptions asks Fresco to
        // decode it at about 240x180 dp rather than full size, and setOldController lets the
        // view's existing controller be reused.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + cover))
                .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(240), SizeUtils.dp2px(180))).build();
        DraweeController controller = Fresco
                .newDraweeControllerBuilder().setOldController(imgPpt.getController())
                .setControllerListener(new BaseControllerListener()).setImageRequest(request)
                .build();
        imgPpt.setController(controller);

        ScreenUtils.initSystemBar(this, R.id.rl_rootview);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getMsgSuccess(AnswerUserInnerJudgeListItemDetailResp resp) {
        dataList.clear();
        dataList.addAll(resp.getData());
        mAdapter.notifyDataSetChanged();
        // Index dataList.size() is one past the last item, which scrolls the list to its bottom;
        // with no messages it targets 0.
        rvFeedbackMsgList.smoothScrollToPosition(dataList.size());
    }

    @OnClick({R.id.btn_back, R.id.img_ppt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_ppt:
                showEnlargePic();
                break;
        }
    }

    /**
     * Each call builds a new dialog and view. The full image is loaded from Apis.SERVER_URL plus
     * cover, not from the thumbnail's base URL, and a placeholder is shown while Picasso loads it.
     */
    private void showEnlargePic() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.ppt_answer_pic_enlarge, null);
        RelativeLayout rlExit = (RelativeLayout) view.findViewById(R.id.iv_exit);
        ImageView ivDismiss = (ImageView) view.findViewById(R.id.iv_a);
        DUTPhotoView photoView = (DUTPhotoView) view.findViewById(R.id.pv);

        Picasso.with(this).load(Apis.SERVER_URL + cover).placeholder(R.drawable.ic_zhanwei2_large).into(photoView);

        // Tapping the photo, the exit area or ivDismiss each closes the dialog.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dialog.dismiss();
            }
        });

        rlExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // A factor of 1 sizes the centred dialog window to the full display width and height.
        params.width = (int) (display.getWidth() * 1);
        params.height = (int) (display.getHeight() * 1);
        dialogWindow.setAttributes(params);

        dialog.show();
    }

}
