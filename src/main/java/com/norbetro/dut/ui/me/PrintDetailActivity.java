/*
 * Lists the printable files for the speciality and teacher passed in as Intent extras, and on a
 * tap either uploads a file or hands off to an external print app. MePrintFilePresenter fetches
 * the list and calls back through the IMePrintFileView methods, which fill mAdapter from mData. A
 * tap with network access goes straight to jump2Print when the item's downloadSign is 1; otherwise
 * it asks the presenter to upload the item's material. On upload success, uploadFileSuccess marks
 * the row at position1, which the click listener set, and offers the jump in a dialog.
 */
package com.norbetro.dut.ui.me;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.MePrintFileAdapter;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.data.UserInfo;
import com.norbetro.dut.model.resp.print.MePrintFileResp;
import com.norbetro.dut.model.resp.print.MePrintFlieNewResp;
import com.norbetro.dut.presenter.me.MePrintFilePresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.NetworkUtils;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PrintDetailActivity extends BaseActivity implements IMePrintFileView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.swipe_print)
    DUTSwipeRefreshLayout swipePrint;
    @BindView(R.id.rlv_file)
    DUTVerticalRecyclerView rlvFile;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    private DUTSwipeRefreshLayout swipe_print;
    private String teacherId;
    private String specialityId;
    private MePrintFileAdapter mAdapter;
    /**
     * Backs mAdapter; showPrintFileList replaces it outright, so the click listener and
     * uploadFileSuccess always index into the latest list.
     */
    private List<MePrintFileResp.DataBean> mData = new ArrayList<>();
    private MePrintFilePresenter mPresenter;
    private UserInfo userInfo;
    private Dialog dialog;
    private View view;
    /**
     * Index of the last tapped row, recorded before the upload request so uploadFileSuccess marks
     * the right row; a second tap before success arrives moves it to the newer row.
     */
    private int position1 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_detail);
        ButterKnife.bind(this);
        // Both ids are sent on every list request, including refreshes; each is null if the caller
        // omitted the extra.
        teacherId = getIntent().getStringExtra("teacherId");
        specialityId = getIntent().getStringExtra("specialityId");
        tvTitle.setText(getIntent().getStringExtra("specialityName"));
        mPresenter = new MePrintFilePresenter(this);
        mAdapter = new MePrintFileAdapter(mData);
        userInfo = DUTApplication.getUserInfo();
        rlvFile.setAdapter(mAdapter);
        swipePrint.setOnRefreshListener(this);
        // Initial load; onRefresh repeats the same request for pull-to-refresh.
        mPresenter.getPrintFileListNew(specialityId, teacherId);
        rlvFile.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                position1 = position;
                // Reachability is checked before either branch, so an offline tap only shows a
                // toast and neither uploads nor launches the print app.
                if (NetworkUtils.isAvailableByPing()) {
                    // uploadFileSuccess sets 1 after an upload, so those rows skip the upload; any
                    // other value uploads first, and the jump is offered only after success.
                    if (mData.get(position).getDownloadSign() == 1) {
                        jump2Print();
                    } else {
                        mPresenter.uploadFile(mData.get(position).getMaterialId());
                    }
                } else {
                    showToast("如果需要使用打印上传功能，请连接互联网环境。");
                }
            }
        });
        ScreenUtils.initSystemBar(this, R.id.ll_parent);

    }

    @Override
    public void onRefresh() {
        mPresenter.getPrintFileListNew(specialityId, teacherId);
    }


    @Override
    public void showProgress() {
        // The null check stops a presenter callback from failing when the bound view field is
        // null.
        if (swipePrint != null) {
            swipePrint.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swipePrint != null) {
            swipePrint.setRefreshing(false);
        }
    }

    @Override
    public void showPrintFileList(MePrintFileResp bean) {
        // mData is reassigned so the list the adapter shows and the list the click handler reads
        // stay the same object.
        mData = bean.getData();
        mAdapter.setNewData(mData);

    }

    @Override
    public void showPrintFileNewList(MePrintFlieNewResp resp) {
    }

    @Override
    public void showNoData() {
        // The empty layout is attached to the recycler's parent so it fills the list area.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rlvFile.getParent());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMsg(String msg) {
        // A null message is shown as a network-failure toast instead.
        if (msg == null) {
            showToast("网络连接失败");
        } else {
            showToast(msg);
        }
    }

    @Override
    public void uploadFileSuccess() {
        showSuccessDialog();
        // Marking the row means the next tap on it goes straight to the print app; setNewData
        // redraws the list.
        mData.get(position1).setDownloadSign(1);
        mAdapter.setNewData(mData);
    }

    @Override
    public void showUploadProgress() {
        showProgressDialog();
    }

    @Override
    public void hideUploadProgress() {
        hideProgressDialog();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    private static final String XUEXI_PHONE = "LoginPhoneForStudy";

    /**
     * 检测应用是否已经安装
     *
     * @param pkgName 应用包名
     * @return 是否已安装
     */
    private boolean isPkgInstalled(String pkgName) {
        // Returns true only when the package manager finds the package; NameNotFoundException
        // leaves packageInfo null, giving false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * 跳转到以为APP
     */
    private void jump2Print() {
        if (isPkgInstalled("com.norbetro.print.activities")) {
            try {
                //利用Intent打开新的Activity
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // An explicit launcher component in the checked package; the user's phone travels
                // under the XUEXI_PHONE key.
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                ComponentName cn = new ComponentName("com.norbetro.print.activities",
                        "com.norbetro.print.activities.LaunchActivity");
                intent.putExtra(XUEXI_PHONE, userInfo.getUserPhone());
                intent.setComponent(cn);

                // If startActivity throws, the catch logs it and this screen stays open; on
                // success the screen is finished and the process exits.
                startActivity(intent);
                //结束当前Activity
                finish();
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //没有安装
            showMsg("当前设备没有安装“以为”应用，请自行安装以便打印。");
        }
    }

    /**
     * Builds a new dialog on each call and keeps it in dialog and view; OK dismisses, then calls
     * jump2Print, while cancel only dismisses.
     */
    public void showSuccessDialog() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_common_check, null);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        TextView tv_aa = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_message_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_message_title.setText("上传成功");
        tv_aa.setText("是否跳转以为APP打印文件？");
        btn_ok.setText("去打印");
        btn_cancel.setText("不打印");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                jump2Print();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

    }
}
