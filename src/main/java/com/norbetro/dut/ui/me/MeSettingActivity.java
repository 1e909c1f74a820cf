/*
 * Settings screen offering back, password reset, cache clearing and logout. On creation it scans
 * the current user's download folder for entries lacking a status.dut marker and stores them in
 * needDeletePathList. It then shows the summed size of those entries plus the app's cache, files,
 * databases and several download folders. Clearing deletes that same set of locations, empties the
 * list and opens a success dialog. Logout goes through a confirm dialog, and each tracked action
 * records an operation code through UploadOperateUtils and keeps it in operateCode for exception
 * reports.
 */
package com.norbetro.dut.ui.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.message.UTrack;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.presenter.exception.ExceptionPresenter;
import com.norbetro.dut.serviceandbroadcast.MyOnlineStatusService;
import com.norbetro.dut.ui.account.LoginActivity;
import com.norbetro.dut.ui.account.ResetPwdActivity;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.file.FileUtil;
import com.norbetro.dut.util.file.UploadOperateUtils;
import com.norbetro.dut.util.third.CleanUtils;
import com.norbetro.dut.util.third.FileUtils;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.util.third.SizeUtils;
import com.norbetro.dut.util.third.Utils;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置页面
 */
public class MeSettingActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_claer_cache)
    TextView tvClaerCache;
    @BindView(R.id.tv_log_out)
    TextView tvLogOut;
    @BindView(R.id.tv_reset_pwd)
    TextView tvResetPwd;
    @BindView(R.id.tv_size)
    TextView tvSize;


    /**
     * Holds whichever dialog was built last; both dialogs reuse this field, and their button
     * listeners dismiss the dialog it refers to at click time.
     */
    private Dialog dialog;
    private View view;
    private Button btn_cancel;
    private Button btn_ok;
    private UploadOperateUtils mOperate;
    private ExceptionPresenter exceptionPresenter;
    /**
     * Last operation code recorded, sent with uploaded exceptions so a report carries the action
     * in progress; it keeps its initial value until a tracked button is tapped.
     */
    private String operateCode = "000000";
    /**
     * Paths found by readFile in onCreate; they are counted in getCacheSize and deleted on clear
     * cache, then the list is emptied. It is only refilled when the activity is created anew.
     */
    private List<String> needDeletePathList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_setting);
        ButterKnife.bind(this);
        mOperate = new UploadOperateUtils();
        exceptionPresenter = new ExceptionPresenter();
        ScreenUtils.initSystemBar(this, R.id.ll_parent);

        // The scan must run before getCacheSize below, otherwise the unmarked download entries
        // would be missing from the size shown on first display.
        readFile(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId()));
        tvSize.setText(getCacheSize());
    }

    @OnClick({R.id.btn_back, R.id.tv_reset_pwd, R.id.tv_claer_cache, R.id.tv_log_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_reset_pwd:
                // operateCode is set to mirror the code just recorded, so any later exception
                // upload carries it.
                mOperate.userOpreate("230014");
                operateCode = "230014";
                startActivity(new Intent(this, ResetPwdActivity.class));
                break;
            case R.id.tv_claer_cache:

                // Deletes the same locations that getCacheSize measures (external cache, three
                // download folders, internal cache, files and the databases folder beside them),
                // so the size shown afterwards reflects only what remains.
                CleanUtils.cleanExternalCache();
                CleanUtils.cleanCustomCache(FileUtil.getDeleteDownloadDir());
                CleanUtils.cleanCustomCache(FileUtil.getDeleteDownloadPDFDir());
                CleanUtils.cleanCustomCache(FileUtil.getDeleteVoiceDir());
                CleanUtils.cleanCustomCache(Utils.getContext().getCacheDir());
                CleanUtils.cleanCustomCache(Utils.getContext().getFilesDir());
                CleanUtils.cleanCustomCache(Utils.getContext().getFilesDir().getParent() + File.separator + "databases");
                for(int i = 0, count = needDeletePathList.size(); i < count; i++){
                    CleanUtils.cleanCustomCache(needDeletePathList.get(i));
                }

                // Emptying the list keeps the refreshed size in showCommonDialog from counting the
                // deleted entries and stops a second tap from processing them again.
                needDeletePathList.clear();
                showCommonDialog();
                break;
            case R.id.tv_log_out:
                mOperate.userOpreate("230015");
                operateCode = "230015";
                // Any exception while building the dialog is uploaded with operateCode, which at
                // this point holds the logout code set just above.
                try {
                    showDialog();
                } catch (Exception e) {
                    exceptionPresenter.uploadException(operateCode, e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
                }
                break;
        }
    }



    /**
     * Cancel only records its code and dismisses. Confirm dismisses, records its code, resets the
     * answer-visibility flag and the real-status check, removes the push alias, logs out, stops
     * the receiver and the online status service, then opens LoginActivity.
     */
    private void showDialog() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        view = LayoutInflater.from(this).inflate(R.layout.dialog_common_check, null);
        //初始化控件
        btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_content.setText("确定退出此账号？");
        tv_title.setText("退出确认");

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOperate.userOpreate("230017");
                operateCode = "230017";
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                mOperate.userOpreate("230016");
                operateCode = "230016";
                //退出应用清除自己是否可见别人回答的标识
                DUTApplication.setIsShowMyAnswer(0);
                DUTApplication.setCheckUserRealStatus(false);

                //解除友盟别名
                DUTApplication.getmPushAgent().deleteAlias(DUTApplication.getUserInfo().getUserId()+"_"+DUTApplication.getUserInfo().getUSER_TYPE(), "whosyourdaddy", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {

                    }
                });
                AccountPresenter.logOut();
                // Failures while stopping the receiver or the service are swallowed so the jump to
                // the login screen below still happens.
                try {
                    if(DUTApplication.getmReceiver()!=null){
                        DUTApplication.getmReceiver().stop();
                    }
                    Intent intent1 = new Intent(MeSettingActivity.this, MyOnlineStatusService.class);
                    stopService(intent1);
                } catch (Exception e) {
                }
                Intent intent = new Intent(MeSettingActivity.this, LoginActivity.class);
                //清除当前应用的栈 保留新的栈(主动换成登录 所以应该清除)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });


        //将布局设置给Dialog
        dialog.setContentView(view);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();//显示对话框

    }

    /**
     * tvSize is refreshed first so the page already shows the reduced size behind the success
     * dialog, whose single OK button just dismisses it.
     */
    private void showCommonDialog(){
        tvSize.setText(getCacheSize());
        dialog = new Dialog(this,R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        view = LayoutInflater.from(this).inflate(R.layout.dialog_back_article,null);
        //初始化控件
        btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_content.setText("缓存清理成功！");
        tv_title.setText("提示");

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(view);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();//显示对话框
    }

    /**
     * Adds up the byte length of every location cleared in onViewClicked plus each entry in
     * needDeletePathList, in a long so large folders do not overflow, then formats the total with
     * SizeUtils. For example, 2048 bytes of cache and 1024 bytes of files with everything else
     * empty gives 3072 before formatting.
     */
    private String getCacheSize() {
        long cacheSize = 0l;
        cacheSize += FileUtils.getDirLength(Utils.getContext().getCacheDir());
        cacheSize += FileUtils.getDirLength(Utils.getContext().getFilesDir());
        cacheSize += FileUtils.getDirLength(Utils.getContext().getFilesDir().getParent() + File.separator + "databases");
        cacheSize += FileUtils.getDirLength(Utils.getContext().getExternalCacheDir());
        cacheSize += FileUtils.getDirLength(FileUtil.getDeleteVoiceDir());
        cacheSize += FileUtils.getDirLength(FileUtil.getDeleteDownloadDir());
        cacheSize += FileUtils.getDirLength(FileUtil.getDeleteDownloadPDFDir());
        for(int i = 0, count = needDeletePathList.size(); i < count; i++){
            cacheSize +=  FileUtils.getDirLength(needDeletePathList.get(i));
        }
        return SizeUtils.byteSizeChange(cacheSize);
    }

    /**
     * 收集没有 status.dut 标记文件的下载目录，清理缓存时一并删除
     */
    private void readFile(String rootFlie) {

        DataInputStream dis = null;
        try {
            File rootFile = new File(rootFlie);
            // listFiles yields null when the path is missing or not a directory; the length check
            // then throws, the catch prints the trace, and the list stays unchanged.
            File[] files = rootFile.listFiles();

            if (files.length != 0) {

                for (int j = 0; j < files.length; j++) {
                    String path = files[j].getAbsolutePath();
                    // Any entry without a status.dut child is queued, plain files included, since
                    // a child of a file never exists. Example: entries a (holding status.dut) and
                    // b (without it) add only b's path.
                    File file = new File(path, "status.dut");
                    if (!file.exists()) {
                        needDeletePathList.add(path);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (dis != null) {
                    dis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
