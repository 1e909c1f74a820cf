/*
 * Shows the details of one evaluation item. A slide thumbnail sits on top, a scrolling list of
 * feedback entries sits below it, and tapping the thumbnail opens a full-screen enlarged view.
 * onCreate reads the cover path and three ids from the launching Intent, asks AnswerPresenter for
 * the entries, and loads the thumbnail with Fresco. getMsgSuccess refills dataList and redraws the
 * list, showMsg shows text as a toast, and showProgress and hideProgress wrap the base class
 * dialog. Clicks go through onViewClicked, which either finishes the screen or opens the dialog
 * built by showEnlargePic.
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
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.squareup.picasso.Picasso;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.AnswerUserJudgeListItemDetailAdapter;
import com.norbetro.dut.model.resp.answer.AnswerUserJudgeListItemDetailResp;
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

/**
 * Package: com.norbetro.dut.ui.answer
 * ClassName: AnswerUserJudgeListItemDetailsActivity
 * Description: 评价详情界面
 */

public class AnswerUserJudgeListItemDetailsActivity extends BaseActivity implements IAnswerUserJudgeListItemDetailView {

    @BindView(R.id.btn_back)
    Button btnBack;

    @BindView(R.id.rv_feedback_msg_list)
    DUTVerticalSmoothScrollRecycleView rvFeedbackMsgList;

    @BindView(R.id.rl_rootview)
    RelativeLayout rlRootview;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.img_ppt)
    SimpleDraweeView imgPpt;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;

    /**
     * Built in onCreate with this activity as its view, so it can report back through the
     * IAnswerUserJudgeListItemDetailView methods below.
     */
    private AnswerPresenter mPrensenter;

    private AnswerUserJudgeListItemDetailAdapter mAdapter;
    /**
     * Backing list for mAdapter; it starts empty, is never reassigned, and only getMsgSuccess
     * changes its contents.
     */
    private List<AnswerUserJudgeListItemDetailResp.DataBean> dataList = new ArrayList<>();

    /**
     * Relative image path from the "cover" extra; Apis.TEST_URL2 is prefixed for the thumbnail and
     * Apis.SERVER_URL for the enlarged picture.
     */
    private String cover;
    private String teachingId;
    private String slideId;
    private String studentId;

    /**
     * Hold the latest enlarge dialog and its layout; showEnlargePic overwrites both on each call,
     * and the close listeners read dialog at click time, so they dismiss whichever dialog is
     * current.
     */
    private Dialog dialog;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_answer_user_judge_list_item_details);
        ButterKnife.bind(this);

        mPrensenter = new AnswerPresenter(this);

        // The adapter is attached while dataList is still empty, so no rows show until
        // getMsgSuccess fills it.
        mAdapter = new AnswerUserJudgeListItemDetailAdapter(dataList, this);
        rvFeedbackMsgList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // getStringExtra returns null for any extra the launching Intent did not put, and these
        // values are passed on unchanged.
        cover = getIntent().getStringExtra("cover");
        teachingId = getIntent().getStringExtra("teachingId");
        slideId = getIntent().getStringExtra("slideId");
        studentId = getIntent().getStringExtra("studentId");
        // Requests the feedback entries for this teaching, student and slide id; the list fills
        // only when getMsgSuccess runs.
        mPrensenter.getAnswerUserJudgeListItemDetail(teachingId, studentId, slideId);

        // ResizeOptions makes Fresco decode the cover at about 240 by 180 dp, converted to pixels
        // by SizeUtils.dp2px, instead of at full size.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + cover))
                .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(240), SizeUtils.dp2px(180)))
                .build();

        // Passing the view's current controller lets Fresco reuse it; the plain
        // BaseControllerListener reacts to no load events.
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setOldController(imgPpt.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .setImageRequest(imageRequest)
                .build();

        imgPpt.setController(draweeController);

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
    public void getMsgSuccess(AnswerUserJudgeListItemDetailResp resp) {
        // Clearing before addAll replaces the old entries instead of appending, so a repeated
        // response does not duplicate rows.
        dataList.clear();
        dataList.addAll(resp.getData());
        mAdapter.notifyDataSetChanged();
        // Scrolls toward the end so the last entries come into view.
        rvFeedbackMsgList.smoothScrollToPosition(dataList.size());
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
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


    private void showEnlargePic() {
        // Every tap builds a new dialog and layout; no earlier instance is reused.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // Inflating with a null parent drops the layout root's own layout params, so the size is
        // set on the dialog window further down.
        view = LayoutInflater.from(this).inflate(R.layout.ppt_answer_pic_enlarge, null);

        RelativeLayout rl_exit = (RelativeLayout) view.findViewById(R.id.iv_exit);

        ImageView iv_a = (ImageView) view.findViewById(R.id.iv_a);

        DUTPhotoView pv = (DUTPhotoView) view.findViewById(R.id.pv);
        // Picasso shows the placeholder drawable until the full picture has loaded.
        Picasso.with(this).load(Apis.SERVER_URL + cover).placeholder(R.drawable.ic_zhanwei2_large).into(pv);
        // Tapping the photo, the exit area or iv_a each dismisses the dialog.
        pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dialog.dismiss();
            }
        });

        rl_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        iv_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Multiplying by 1.0 keeps the full display size, so the centred dialog window covers the
        // whole screen.
        p.width = (int) (display.getWidth() * 1.0);
        p.height = (int) (display.getHeight() * 1.0);
        dialogWindow.setAttributes(p);

        dialog.show();
    }
}
