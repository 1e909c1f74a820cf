/*
 * Builds the question-answer input: a text field plus at most one picture picked from the gallery.
 * A pick goes from the picker, through onActivityResult, to Luban compression; the result is kept
 * in pictureFile and previewed. The base class reads getAnswer and getAnswerPicture on commit.
 * After the server stores the picture, it calls onPictureSaved, which drops the local file and
 * shows the server copy instead. ivAnswerPic is cleared when the view is destroyed, so a
 * compression that finishes afterwards is ignored.
 */
package com.norbetro.dut.ui.ppt.PPTSelfFreeUi;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.util.api.Apis;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPickerActivity;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 自学问答题：文字答案，可附一张图片（从相册选取，压缩后随答案上传）
 */
public class PPTQuestionAnswerSelfFreeFragment extends PPTSelfQuestionBaseFragment {

    /**
     * Marks the picker's result in onActivityResult; results with other request codes pass through
     * untouched.
     */
    private static final int FILE_REQUEST_CODE = 2;

    private EditText etAnswer;
    private ImageView ivAnswerPic;
    private TextView tvDeletePic;
    /**
     * 本次选取并压缩好的图片，提交成功后清空
     */
    private File pictureFile;

    @Override
    protected String getTypeName() {
        return "问答题";
    }

    @Override
    protected void initAnswerView(LinearLayout area, String answer, boolean editable) {
        // Inflated without attaching, then added explicitly, so the area's layout params apply.
        View view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.layout_ppt_self_answer, area, false);
        area.addView(view);
        etAnswer = (EditText) view.findViewById(R.id.et_answer);
        Button btnChoosePic = (Button) view.findViewById(R.id.btn_choose_pic);
        ivAnswerPic = (ImageView) view.findViewById(R.id.iv_answer_pic);
        tvDeletePic = (TextView) view.findViewById(R.id.tv_delete_pic);
        // Pre-fills the saved answer. When not editable, the picker button is hidden and the field
        // cannot take focus, and the delete link gets no listener.
        etAnswer.setText(answer);
        if (editable) {
            btnChoosePic.setVisibility(View.VISIBLE);
            btnChoosePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getHoldingActivity(), PhotoPickerActivity.class);
                    // Picker options: gallery only, no camera or GIF, preview on, and at most one
                    // photo.
                    intent.putExtra("SHOW_CAMERA", false);
                    intent.putExtra("SHOW_GIF", false);
                    intent.putExtra("PREVIEW_ENABLED", true);
                    intent.putExtra("MAX_COUNT", 1);
                    startActivityForResult(intent, FILE_REQUEST_CODE);
                }
            });
            tvDeletePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dropping a local pick falls back to the already submitted picture, if there
                    // is one, rather than showing nothing.
                    pictureFile = null;
                    showServerPicture();
                }
            });
        } else {
            btnChoosePic.setVisibility(View.GONE);
            etAnswer.setHint("");
            etAnswer.setFocusable(false);
        }
        showServerPicture();
    }

    /**
     * 显示已提交的图片；没有时隐藏
     */
    private void showServerPicture() {
        // The delete link is always hidden here, because it only applies to a local pick that has
        // not been submitted.
        tvDeletePic.setVisibility(View.GONE);
        if (TextUtils.isEmpty(mPPTQuestionBean.getAnswerPicture())) {
            ivAnswerPic.setVisibility(View.GONE);
        } else {
            ivAnswerPic.setVisibility(View.VISIBLE);
            // The stored picture is a server-relative path, joined to SERVER_URL.
            Picasso.with(getHoldingActivity()).load(Apis.SERVER_URL + mPPTQuestionBean.getAnswerPicture())
                    .placeholder(R.drawable.ic_zhanwei2_large).into(ivAnswerPic);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty picks are ignored, and only the first path is used, matching
        // MAX_COUNT of 1.
        if (requestCode == FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (result != null && !result.isEmpty()) {
                compress(result.get(0));
            }
        }
    }

    private void compress(String path) {
        // ignoreBy(100) leaves files under 100 KB uncompressed; compression runs asynchronously
        // and reports through the listener.
        Luban.with(getHoldingActivity())
                .ignoreBy(100)
                .load(new File(path))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // ivAnswerPic is null once onDestroyView has run, so a result that arrives
                        // after the view is gone is discarded.
                        if (ivAnswerPic == null) {
                            return;
                        }
                        pictureFile = file;
                        ivAnswerPic.setVisibility(View.VISIBLE);
                        tvDeletePic.setVisibility(View.VISIBLE);
                        Picasso.with(getHoldingActivity()).load(file).placeholder(R.drawable.ic_zhanwei2_large).into(ivAnswerPic);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, pictureFile keeps its earlier value, which may be a previous
                        // pick or null.
                        showToast("图片处理失败");
                    }
                }).launch();
    }

    @Override
    protected String getAnswer() {
        // Returns "" before initAnswerView has built the field; otherwise returns the trimmed
        // text.
        return etAnswer == null ? "" : etAnswer.getText().toString().trim();
    }

    @Override
    protected File getAnswerPicture() {
        return pictureFile;
    }

    @Override
    protected void onPictureSaved(String path) {
        // The base class stores the saved path on the question before calling this, so
        // showServerPicture can display it; clearing pictureFile stops a resubmit from uploading
        // the same file again.
        pictureFile = null;
        showServerPicture();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Acts as the signal checked in the compression callback.
        ivAnswerPic = null;
    }
}
