/*
 * Extends the liveness-check screen. When a check succeeds, it decodes one of the returned base64
 * images, writes it as a JPEG and uploads it through MeUploadFacePresenter, which reports back
 * through IMeFaceUploadView. The whichPageFrom extra picks the outcome. For "Login" or "bindPhone"
 * the photo is stored as the user's face, and success opens HomeActivity in a new task. Otherwise
 * the photo is verified against teachingId, and the screen finishes with result code 1019 on
 * success or 1020 on failure. Detection timeouts show a toast and close the screen.
 */
package com.norbetro.dut.ui.me;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.umeng.message.PushAgent;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.presenter.me.MeUploadFacePresenter;
import com.norbetro.dut.ui.home.HomeActivity;
import com.norbetro.dut.util.file.UploadOperateUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FaceLiveCheckActivity extends FaceLivenessActivity implements IMeFaceUploadView {
    /**
     * The most recently decoded face image; it is replaced on each successful completion.
     */
    Bitmap bmp = null;

    SpinKitView progress;
    private File file;
    private String whichPageFrom;
    private String teachingId;
    private Dialog dialog;
    private View view;
    private MeUploadFacePresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate sets the content view, because
        // Android rejects feature requests made after that point.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Callers must pass this extra: every upload path calls equals on it, and a null value
        // would throw.
        whichPageFrom = getIntent().getStringExtra("whichPageFrom");
        teachingId = getIntent().getStringExtra("teachingId");
        mPresenter = new MeUploadFacePresenter(this);
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // mIsCompletion comes from the parent class and must already be true for a successful
        // check to be saved.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            mIsCompletion = true;
            mTipsView.setText("采集成功");
            // Values are collected in the map's iteration order, which a HashMap does not define.
            // The map must hold at least two images for get(1) below to succeed.
            Set<Map.Entry<String, String>> sets = base64ImageMap.entrySet();
            ArrayList<String> al = new ArrayList<String>();
            for (Map.Entry<String, String> entry : sets) {
                al.add(entry.getValue());
            }
            saveImage(al.get(1));
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            // Only these three timeout statuses close the screen here; any other failure status is
            // left to the parent class.
            Toast.makeText(getApplicationContext(), "检测超时", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 显示上传进度对话框
     */
    private void showEnlargePic() {
        // dialog对象, 如果没有style会发现占不了整个屏幕
        dialog = new Dialog(FaceLiveCheckActivity.this, R.style.ActionSheetDialogStyle);
        // Despite its name, this method shows a fixed upload-progress dialog. The presenter opens
        // it through showProgress.
        view = LayoutInflater.from(FaceLiveCheckActivity.this).inflate(R.layout.upload_show_progress,
                null);
        // 将布局设置给dialog
        dialog.setContentView(view);
        // 获取dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        // Neither the back key nor an outside tap can close it, so only hideProgress dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();// 显示对话框
    }

    /**
     * 生成位图并保存
     *
     * @param imageMap 图片数据
     */
    private void saveImage(String imageMap) {
        bmp = base64ToBitmap(imageMap);
        saveBitmapFile(bmp);
    }

    /**
     * 将图片数据转化为位图
     *
     * @param base64Data 图片数据
     * @return 位图
     */
    private static Bitmap base64ToBitmap(String base64Data) {
        // Decodes without line breaks expected. decodeByteArray returns null when the bytes do not
        // form an image.
        byte[] bytes = Base64Utils.decode(base64Data, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 保存图片到手机并上传
     *
     * @param bitmap 图片
     */
    public void saveBitmapFile(Bitmap bitmap) {
        // The file name joins the user id and the current time, so user "42" at millisecond 1000
        // gets "42_1000_Img.jpg".
        file = new File(UploadOperateUtils.getRealPhotoDir(), DUTApplication.getUserInfo().getUserId()
                + "_" + System.currentTimeMillis()
                + "_Img.jpg");
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 keeps the JPEG at the highest quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            // The upload starts only after the file is fully written. An IOException skips it and
            // reports failure through UploadFaild instead.
            if (whichPageFrom.equals("Login") || whichPageFrom.equals("bindPhone")) {
                mPresenter.saveStuRealPhotos(file);
            } else {
                mPresenter.faceVerify(teachingId, file);
            }

        } catch (IOException e) {
            e.printStackTrace();
            UploadFaild();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ignored) {
                }
            }
        }

    }

    @Override
    public void ShowMsg(String string) {
        // Falls back to a fixed server-error text when the presenter passes a null message.
        Toast.makeText(FaceLiveCheckActivity.this, string == null ? "服务器内部错误" : string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        showEnlargePic();
    }

    @Override
    public void hideProgress() {
        // The dialog only exists once showProgress has run, hence the null check.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void UploadSuccess() {
        if (whichPageFrom.equals("Login") || whichPageFrom.equals("bindPhone")) {
            // Marks the user as having a stored face before moving on.
            DUTApplication.getUserInfo().setUSER_HAVE_FACE("1");
            Intent intent = new Intent(FaceLiveCheckActivity.this, HomeActivity.class);
            // Clearing the task means Back from the home screen does not return to login or to
            // this check.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            Toast.makeText(FaceLiveCheckActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
        } else {
            DUTApplication.setCheckUserRealStatus(true);
            Toast.makeText(FaceLiveCheckActivity.this, "验证成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // Code 1019 tells the calling screen that verification passed; UploadFaild uses 1020
            // for failure.
            setResult(1019, intent);
            finish();
        }
    }

    @Override
    public void UploadFaild() {
        if (whichPageFrom.equals("Login") || whichPageFrom.equals("bindPhone")) {
            Toast.makeText(FaceLiveCheckActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            // The Login and bindPhone paths finish without setting a result code.
            finish();
        } else {
            Toast.makeText(FaceLiveCheckActivity.this, "验证失败", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            setResult(1020, intent);
            finish();
        }
    }

}
