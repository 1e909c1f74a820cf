/*
 * Decodes a Base64 image passed in the "bitmap" intent extra, writes it as a JPEG under the upload
 * photo directory and displays it. The upload button sends that file through
 * MeUploadFacePresenter. When whichPageFrom is "Login" or "bindPhone" it is stored as the
 * student's photo; otherwise it is used for face verification against teachingId. The presenter
 * answers through the IMeFaceUploadView callbacks below, which either open the home screen or
 * return a result code and close. The file field is null when writing failed, and the upload
 * button checks it before sending. Cancel restarts FaceLiveCheckActivity with the same extras.
 */
package com.norbetro.dut.ui.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.idl.face.platform.utils.Base64Utils;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.presenter.me.MeUploadFacePresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.home.HomeActivity;
import com.norbetro.dut.ui.ppt.CourseListFragment;
import com.norbetro.dut.util.file.UploadOperateUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FaceShowActivity extends BaseActivity implements IMeFaceUploadView {

    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    @BindView(R.id.btn_cancle)
    Button btnCancle;


    /**
     * Created in onCreate with this activity as its view, so upload progress and outcome come back
     * to the callback methods of this class.
     */
    private MeUploadFacePresenter mPresenter;

    Bitmap bmp = null;
    /**
     * JPEG written by saveBitmapFile; set back to null when the write throws, which makes the
     * upload button show a save-failure toast instead of sending.
     */
    private File file;
    private String teachingId;
    /**
     * Chooses both the upload path in onViewClicked and the navigation in UploadSuccess and
     * UploadFaild, and is forwarded unchanged when the user cancels.
     */
    private String whichPageFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题栏以及状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_face_show);
        // Binding must happen before initResource, because saveImage writes into ivFace.
        ButterKnife.bind(this);
        mPresenter = new MeUploadFacePresenter(this);
        initResource();
    }

    private void initResource() {
        teachingId = getIntent().getStringExtra("teachingId");
        whichPageFrom = getIntent().getStringExtra("whichPageFrom");
        saveImage(getIntent().getStringExtra("bitmap"));
    }

    /**
     * Decodes, saves, then displays; if saving fails the picture is still shown but file stays
     * null.
     */
    private void saveImage(String imgMap) {
        bmp = base64ToBitmap(imgMap);
        saveBitmapFile(bmp);
        ivFace.setImageBitmap(bmp);
    }

    public void saveBitmapFile(Bitmap bitmap) {
        // The name is the current millisecond count followed by "_Img.jpg", so each call creates a
        // new file rather than overwriting an earlier one.
        file = new File(UploadOperateUtils.getRealPhotoDir(), System.currentTimeMillis() + "_Img.jpg");//将要保存图片的路径
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the highest JPEG quality setting, so the saved file keeps as much
            // detail as the encoder allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the partly written file and clears the field so nothing incomplete can be
            // uploaded.
            file.delete();
            file = null;
        } finally {
            // The stream is closed on both success and failure; an error while closing is only
            // logged and does not clear file.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将String转换成Bitmap图像格式
     */
    private static Bitmap base64ToBitmap(String base64Data) {
        // 2: 不换行的Base64格式
        byte[] bytes = Base64Utils.decode(base64Data, 2);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


    @OnClick({R.id.btn_upload, R.id.btn_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_upload:
                if (file == null) {
                    showToast("照片保存失败");
                    break;
                }
                //从登录页或绑定手机页进入时，上传学生照片
                if (whichPageFrom.equals("Login") || whichPageFrom.equals("bindPhone")) {
                    mPresenter.saveStuRealPhotos(file);
                } else {
                    //否则进行人脸识别验证
                    mPresenter.faceVerify(teachingId, file);
                }
                break;
            // Cancel reopens the live face check with the same extras and finishes this screen, so
            // the user does not return here with the old photo.
            case R.id.btn_cancle:
                startActivity(new Intent(FaceShowActivity.this, FaceLiveCheckActivity.class)
                        .putExtra("whichPageFrom", whichPageFrom).putExtra("teachingId", teachingId));
                finish();
                break;
        }
    }

    @Override
    public void ShowMsg(String msg) {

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
    public void UploadSuccess() {
        showToast("成功");
        //从登录页或绑定手机页进入时，跳转到home主页；否则返回结果
        if (whichPageFrom.equals("Login") || whichPageFrom.equals("bindPhone")) {
            //标记用户已有人脸照片
            DUTApplication.getUserInfo().setUSER_HAVE_FACE("1");
            Intent it = new Intent(FaceShowActivity.this, HomeActivity.class);
            // CLEAR_TASK with NEW_TASK leaves HomeActivity as the only activity in a new task, so
            // Back cannot return to the login or phone-binding screens.
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(it);
        } else {
            Intent it = new Intent(FaceShowActivity.this, CourseListFragment.class);
            // Hands code 1019 back to the caller and closes; UploadFaild uses 1020 instead, so the
            // caller can tell the two outcomes apart.
            setResult(1019, it);
            finish();
        }
    }

    @Override
    public void UploadFaild() {
        //保存失败的话，提示并关闭页面或返回失败结果
        if (whichPageFrom.equals("Login") || whichPageFrom.equals("bindPhone")) {
            // On the login and phone-binding path a failure shows a toast and closes without
            // setting a result.
            showToast("上传失败");
            finish();
        } else {
            Intent it = new Intent(FaceShowActivity.this, CourseListFragment.class);
            setResult(1020, it);
            finish();
        }
    }
}
