/*
 * Lists the signed-in user's courses in two tabs, self-study courses and document courses, and
 * opens the matching viewer when one is tapped. CourseListPresenter loads the list on resume and
 * on pull-to-refresh, and showCourseList splits the result by study mode into the two lists the
 * adapter shows. A tap stores the item's index, then shows either a study-mode dialog or a
 * continue-or-restart dialog. These dialogs call back into the presenter, whose callbacks
 * (showPPTList, showPPTListForFree, getPDFSlideSuccess) start the next activity using the stored
 * index and the latitude and longitude kept by the location client started in onCreateView. Before
 * a dialog opens, a common.dut record and a cover image are written into the course's local folder
 * if that file is missing.
 */
package com.norbetro.dut.ui.ppt.AfterClass;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.CourseListAdapter;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.data.file.FileBean;
import com.norbetro.dut.model.resp.CommonRespNew;
import com.norbetro.dut.model.resp.appupdate.versionUpdateResp;
import com.norbetro.dut.model.resp.ppt.CourseListResp;
import com.norbetro.dut.model.resp.ppt.PPTExamNewResp;
import com.norbetro.dut.model.resp.ppt.PPTExamResp;
import com.norbetro.dut.model.resp.ppt.PPTPDFSliderResp;
import com.norbetro.dut.model.resp.ppt.pptSelfListResp;
import com.norbetro.dut.model.resp.reading.ReadingListResp;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.presenter.exception.ExceptionPresenter;
import com.norbetro.dut.presenter.ppt.CourseListPresenter;
import com.norbetro.dut.serviceandbroadcast.MyOnlineStatusService;
import com.norbetro.dut.ui.account.LoginActivity;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.home.HomeActivity;
import com.norbetro.dut.ui.me.FaceLiveCheckActivity;
import com.norbetro.dut.ui.ppt.ICourseListView;
import com.norbetro.dut.ui.ppt.MyCallBack;
import com.norbetro.dut.ui.ppt.PPTFileUI.PptFileActivity;
import com.norbetro.dut.ui.ppt.PPTSelfActivity;
import com.norbetro.dut.ui.ppt.PPTSelfFreeUi.PPTSelfFreeActivity;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.api.ApisDiscuss;
import com.norbetro.dut.util.file.FileUtil;
import com.norbetro.dut.util.file.UploadOperateUtils;
import com.norbetro.dut.util.third.NetworkUtils;
import com.norbetro.dut.util.third.TimeUtils;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;

public class AfterClassFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ICourseListView {
    /**
     * Study mode sent with loadPPTList and passed on as the "STUDY_MODE" extra; copied from the
     * tapped course, then replaced with 3, 2 or 1 when a button in the mode dialog is pressed.
     */
    private int chooseStudyMode;
    private HomeActivity ha;
    //高德地图
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    //定位监听器
    public AMapLocationListener mLocationListener;
    @BindView(R.id.rv_course_list)
    DUTVerticalRecyclerView rvCourseList;
    @BindView(R.id.srl_course_list)
    DUTSwipeRefreshLayout srlCourseList;
    @BindView(R.id.rl_done)
    RelativeLayout rlDone;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.line_done)
    View lineDone;
    @BindView(R.id.rl_file)
    RelativeLayout rlFile;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.line_file)
    View lineFile;
    Unbinder unbinder;
    /**
     * Holds the raw response list; showCourseList replaces the reference with resp.getData(), so
     * the clear() calls empty the list from the previous response.
     */
    private List<CourseListResp.DataBean> mDataList = new ArrayList<>();
    /**
     * Self-study items (every study mode except 0, 4, 5 and 6); setNewData hands this same list
     * object to the adapter, so clear() and add() here change what the adapter holds.
     */
    private List<CourseListResp.DataBean> mDataListDIY = new ArrayList<>();
    /**
     * Document items (study mode 6), shown by the adapter when whichChoose is "1".
     */
    private List<CourseListResp.DataBean> mDataListFile = new ArrayList<>();
    /**
     * Index into mDataListDIY of the last tapped item, read later by the dialogs, onActivityResult
     * and the PPT callbacks; these assume the list has not been reloaded since the tap.
     */
    private int positionDIY;
    /**
     * Index into mDataListFile of the last tapped item; getPDFSlideSuccess and the dialogs read it
     * after the presenter replies.
     */
    private int positionFile;
    private String whichChoose = "0";  //默认为自学，"1"为资料

    /**
     * The presenter is given this fragment as its ICourseListView and reports back through the
     * show*, hide* and get* methods below.
     */
    private CourseListPresenter mPresenter = new CourseListPresenter(this);
    private CourseListAdapter mAdapter = new CourseListAdapter(new ArrayList<>());
    /**
     * Slide image URLs of the last loaded PPT list; the same list object is set on the response
     * data and sent as the "pptImage" extra.
     */
    private List<String> pptImageList = new ArrayList<>();

    /**
     * The dialog most recently built by either dialog method; the tap handler checks isShowing on
     * it so one tap cannot stack a second dialog.
     */
    private Dialog dialog;
    private View view;
    /**
     * Last operation code passed to mOperate.userOpreate; used as the tag when an exception is
     * uploaded. Holds "000000" until the first tap.
     */
    private String operateCode = "000000";
    private UploadOperateUtils mOperate = new UploadOperateUtils();
    /**
     * Absolute paths of course folders that contain status.dut, rebuilt by readFile and handed to
     * the adapter.
     */
    private HashSet<String> fileDataList = new HashSet<>();

    private ExceptionPresenter exceptionPresenter = new ExceptionPresenter();
    /**
     * Latitude (weid) and longitude (jingd) of the last successful fix; 0.0 until then, which
     * String.valueOf sends as "0.0".
     */
    private double weid, jingd;

    public AfterClassFragment() {
        // Required empty public constructor
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Visitor accounts (游客) pass their USER_TEACHING value so only that course loads; all other
     * accounts pass an empty string.
     */
    @Override
    public void onRefresh() {
        // 游客只加载其指定的课程
        if ("游客".equals(DUTApplication.getUserInfo().getSTUDENT_TYPE())) {
            mPresenter.loadCourseList(DUTApplication.getUserInfo().getUSER_TEACHING());
        } else {
            mPresenter.loadCourseList("");
        }
    }

    @Override
    public void onResume() {
        // The list is reloaded on every resume, including on return from the activities this
        // fragment starts.
        super.onResume();
        if (mPresenter != null) {
            // 游客只加载其指定的课程
            if ("游客".equals(DUTApplication.getUserInfo().getSTUDENT_TYPE())) {
                mPresenter.loadCourseList(DUTApplication.getUserInfo().getUSER_TEACHING());
            } else {
                mPresenter.loadCourseList("");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_class;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before any @BindView field is used; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        // Any exception during setup is uploaded with operateCode rather than thrown; steps after
        // the failing one, such as starting location, then do not run.
        try {
            rvCourseList.setAdapter(mAdapter);
            ha = new HomeActivity();
            rvCourseList.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Self-study tab: log operation 220009 and copy the course's study mode. A
                    // course with isBatchCompleted == 1 gets the mode-choice dialog; any other
                    // value gets the continue-or-restart prompt with selectPosition 2.
                    if (whichChoose.equals("0")) {
                        positionDIY = position;
                        mOperate.userOpreate("220009");
                        operateCode = "220009";
                        chooseStudyMode = mDataListDIY.get(positionDIY).getStudyMode();
                        if (mDataListDIY.get(positionDIY).getIsBatchCompleted() == 1) {
                            // dialog is null before the first dialog is built; after that a new
                            // one opens only when the previous one is not on screen.
                            if (dialog != null) {
                                if (!dialog.isShowing()) {
                                    showChooseStudyModelDialog();
                                }
                            } else {
                                showChooseStudyModelDialog();
                            }
                        } else {
                            if (dialog != null) {
                                if (!dialog.isShowing()) {
                                    showCommonCheckDialog("确认提示", "是否继续上次的学习？", 2);
                                }
                            } else {
                                showCommonCheckDialog("确认提示", "是否继续上次的学习？", 2);
                            }
                        }
                    } else if (whichChoose.equals("1")) {
                        // Document tab: the ping check runs first and only shows a toast when it
                        // fails. A completed item requests its PDF slides directly with flag "0",
                        // the same flag the restart button sends; continuing sends "1".
                        positionFile = position;
                        if (NetworkUtils.isAvailableByPing()) {
                            if (mDataListFile.get(positionFile).getIsBatchCompleted() == 1) {
                                // position equals positionFile here, so both read the same item.
                                mPresenter.getPdfSlideData(mDataListFile.get(position).getTeachingId(),String.valueOf(jingd),String.valueOf(weid), mDataListFile.get(position).getClassId(), "0");
                            } else {
                                if (dialog != null) {
                                    if (!dialog.isShowing())
                                        showCommonCheckDialog("确认提示", "是否继续上次的学习？", 2);
                                } else {
                                    showCommonCheckDialog("确认提示", "是否继续上次的学习？", 2);
                                }
                            }
                        } else {
                            showToast("如需查看资料详情，请连接因特网环境。");
                        }
                    }
                }
            });

            srlCourseList.setOnRefreshListener(this);

//  第一部份创建对象
            mLocationClient = new AMapLocationClient(getHoldingActivity());

            //设置定位回调监听
            mLocationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Only a fix with error code 0 updates the coordinates; failed fixes keep the
                    // previous values.
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == 0) {
                            weid = aMapLocation.getLatitude();  //获取纬度
                            jingd = aMapLocation.getLongitude();  //获取经度
                        }
                    }
                }
            };
            mLocationClient.setLocationListener(mLocationListener);

//  第二部分创建给定参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位的时间间隔(ms)
            mLocationOption.setInterval(100000);
            //设置是否扫描WIFI进行辅助定位
            mLocationOption.setWifiActiveScan(false);
            //设置是否返回地址信息（默认返回地址信息
            mLocationOption.setNeedAddress(true);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            // The stack trace is flattened by mOperate.getStackTrace before upload.
            exceptionPresenter.uploadException(operateCode, e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping and destroying here pairs with the client created in onCreateView, so the next
        // view creation starts a fresh client.
        mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
        mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        // Unbinding sets the bound view fields back to null, which is why showProgress and
        // hideProgress check srlCourseList.
        unbinder.unbind();
    }

    /**
     * Switches tabs: sets whichChoose, gives the adapter the matching filtered list, and marks the
     * chosen tab by a white underline while the other underline turns transparent; both labels
     * stay white.
     */
    @OnClick({R.id.rl_done, R.id.rl_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_done:   // 自学模式
                whichChoose = "0";
                if (mAdapter == null) {
                    // 游客只加载其指定的课程
                    if ("游客".equals(DUTApplication.getUserInfo().getSTUDENT_TYPE())) {
                        mPresenter.loadCourseList(DUTApplication.getUserInfo().getUSER_TEACHING());
                    } else {
                        mPresenter.loadCourseList("");
                    }

                    tvFile.setTextColor(getResources().getColor(R.color.bg_white));
                    lineFile.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tvDone.setTextColor(getResources().getColor(R.color.bg_white));
                    lineDone.setBackgroundColor(getResources().getColor(R.color.bg_white));
                } else {
                    mAdapter.setNewData(mDataListDIY);
                    tvFile.setTextColor(getResources().getColor(R.color.bg_white));
                    lineFile.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tvDone.setTextColor(getResources().getColor(R.color.bg_white));
                    lineDone.setBackgroundColor(getResources().getColor(R.color.bg_white));
                }
                break;
            case R.id.rl_file:   // 资料
                whichChoose = "1";
                if (mAdapter == null) {
                    // 游客只加载其指定的课程
                    if ("游客".equals(DUTApplication.getUserInfo().getSTUDENT_TYPE())) {
                        mPresenter.loadCourseList(DUTApplication.getUserInfo().getUSER_TEACHING());
                    } else {
                        mPresenter.loadCourseList("");
                    }

                    tvFile.setTextColor(getResources().getColor(R.color.bg_white));
                    lineFile.setBackgroundColor(getResources().getColor(R.color.bg_white));
                    tvDone.setTextColor(getResources().getColor(R.color.bg_white));
                    lineDone.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    mAdapter.setNewData(mDataListFile);
                    tvFile.setTextColor(getResources().getColor(R.color.bg_white));
                    lineFile.setBackgroundColor(getResources().getColor(R.color.bg_white));
                    tvDone.setTextColor(getResources().getColor(R.color.bg_white));
                    lineDone.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
        }
    }


    /**
     * Builds the three-button mode dialog for the item at positionDIY. Before showing, it writes
     * the course's common.dut record if the file is missing, at getDownloadSelfPPTDir("/" + userId
     * + "/" + teachingId) + "/common.dut".
     */
    private void showChooseStudyModelDialog() {
        dialog = new Dialog(getHoldingActivity(), R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.dialog_choose_studymodel, null);
        Button btn_cg = (Button) view.findViewById(R.id.btn_message_cg);// 挑战
        Button btn_ll = (Button) view.findViewById(R.id.btn_message_ll);// 浏览
        Button btn_xx = (Button) view.findViewById(R.id.btn_message_xx);// 学习
        TextView tv_message_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_message_title = (TextView) view.findViewById(R.id.tv_message_title);

        // 设置内容
        tv_message_title.setText("自学模式");
        tv_message_content.setText("自主选择答题模式");

        if (fileIsExists(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mDataListDIY.get(positionDIY).getTeachingId()) + "/common.dut")) {

        } else {
            FileBean bean = new FileBean();
            bean.setFilePath(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mDataListDIY.get(positionDIY).getTeachingId()));
            bean.setDownLoadDate(TimeUtils.getNowTimeMills());
            bean.setFileName(mDataListDIY.get(positionDIY).getFileName());
            bean.setTeacherName(mDataListDIY.get(positionDIY).getTeacherName());
            bean.setSpeciality(mDataListDIY.get(positionDIY).getSpeciality());
            bean.setStartDate(mDataListDIY.get(positionDIY).getStartDate());
            bean.setCover(mDataListDIY.get(positionDIY).getCover());
            wiriteFile(bean);
        }

        // Each button sets chooseStudyMode (3 browse, 2 challenge, 1 study), dismisses, and loads
        // the PPT list with last argument 0. The presenter answers through showPPTList or
        // showPPTListForFree, which read chooseStudyMode, so the button's value replaces the one
        // copied at tap time.
        btn_ll.setOnClickListener(new View.OnClickListener() {  // 浏览模式
            @Override
            public void onClick(View view) {
                chooseStudyMode = 3;
                dialog.dismiss();
                // 初次调取PPT列表
                mPresenter.loadPPTList(mDataListDIY.get(positionDIY).getTeachingId(), String.valueOf(jingd),String.valueOf(weid), mDataListDIY.get(positionDIY).getClassId(), chooseStudyMode, 0);
            }
        });

        btn_cg.setOnClickListener(new View.OnClickListener() {  // 挑战模式
            @Override
            public void onClick(View view) {
                chooseStudyMode = 2;
                dialog.dismiss();
                mPresenter.loadPPTList(mDataListDIY.get(positionDIY).getTeachingId(), String.valueOf(jingd),String.valueOf(weid), mDataListDIY.get(positionDIY).getClassId(), chooseStudyMode, 0);
            }
        });

        btn_xx.setOnClickListener(new View.OnClickListener() {  // 学习模式
            @Override
            public void onClick(View view) {

                chooseStudyMode = 1;
                dialog.dismiss();
                mPresenter.loadPPTList(mDataListDIY.get(positionDIY).getTeachingId(), String.valueOf(jingd),String.valueOf(weid), mDataListDIY.get(positionDIY).getClassId(), chooseStudyMode, 0);


            }

        });

        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * 显示普通提示，一按钮，二按钮确认或取消
     */
    private void showCommonCheckDialog(String title, String content, final int selectPosition) {
        try {
            dialog = new Dialog(getHoldingActivity(), R.style.ActionSheetDialogStyle);
            view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.dialog_common_check, null);
            Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
            Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);


            // Only the document tab writes common.dut here; in the self-study tab nothing is
            // written by this method.
            if (whichChoose.equals("0")) {
            } else {
                if (fileIsExists(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mDataListFile.get(positionFile).getTeachingId()) + "/common.dut")) {

                } else {
                    FileBean bean = new FileBean();
                    bean.setFilePath(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mDataListFile.get(positionFile).getTeachingId()));
                    bean.setDownLoadDate(TimeUtils.getNowTimeMills());
                    bean.setFileName(mDataListFile.get(positionFile).getFileName());
                    bean.setTeacherName(mDataListFile.get(positionFile).getTeacherName());
                    bean.setSpeciality(mDataListFile.get(positionFile).getSpeciality());
                    bean.setStartDate(mDataListFile.get(positionFile).getStartDate());
                    bean.setCover(mDataListFile.get(positionFile).getCover());
                    wiriteFile(bean);
                }
            }

            if (selectPosition == 2) {
                btn_cancel.setText("从头学");
                btn_ok.setText("继续学");
            }

            tv_content.setText(content);
            tv_title.setText(title);


            // Restart button: with selectPosition 2, the document tab requests PDF slides with
            // flag "0", and the self-study tab logs 220026 and opens the mode-choice dialog so a
            // mode is picked again. For other selectPosition values it only dismisses.
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (selectPosition == 2) {
                        if (whichChoose.equals("1")) {
                            mPresenter.getPdfSlideData(mDataListFile.get(positionFile).getTeachingId(),String.valueOf(jingd),String.valueOf(weid), mDataListFile.get(positionFile).getClassId(), "0");
                        } else {
                            mOperate.userOpreate("220026");
                            operateCode = "220026";
                            showChooseStudyModelDialog();
                        }
                    }
                }
            });

            // Confirm button: case 1 starts face verification with request code 1019, handled in
            // onActivityResult; case 2 continues, sending "1" for documents or, for self-study,
            // logging 220027 and loading the PPT list with the course's own study mode and last
            // argument 1; case 8 logs out.
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    switch (selectPosition) {
                        case 1: //没有进行人脸验证，跳转到人脸验证跳转界面
                            Intent intent = new Intent(getHoldingActivity(), FaceLiveCheckActivity.class);
                            intent.putExtra("whichPageFrom", "course");
                            intent.putExtra("teachingId", mDataListDIY.get(positionDIY).getTeachingId());
                            startActivityForResult(intent, 1019);

                            break;
                        case 2:
                            if (whichChoose.equals("1")) {
                                mPresenter.getPdfSlideData(mDataListFile.get(positionFile).getTeachingId(),String.valueOf(jingd),String.valueOf(weid), mDataListFile.get(positionFile).getClassId(), "1");
                            } else {
                                mOperate.userOpreate("220027");
                                operateCode = "220027";
                                mPresenter.loadPPTList(mDataListDIY.get(positionDIY).getTeachingId(), String.valueOf(jingd),String.valueOf(weid), mDataListDIY.get(positionDIY).getClassId(), mDataListDIY.get(positionDIY).getStudyMode(), 1);
                            }
                            break;
                        case 8://退出登录，跳转到登录界面
                            // Logout order: clear the real-status flag, log out the account, stop
                            // the receiver and the online-status service (errors ignored), then
                            // open the login screen.
                            DUTApplication.setCheckUserRealStatus(false);
                            AccountPresenter.logOut();

                            try {
                                if (DUTApplication.getmReceiver() != null) {
                                    DUTApplication.getmReceiver().stop();
                                }
                                Intent intent2 = new Intent(getHoldingActivity(), MyOnlineStatusService.class);
                                getHoldingActivity().stopService(intent2);
                            } catch (Exception e) {
                            }
                            Intent intent1 = new Intent(getHoldingActivity(), LoginActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                            break;
                    }
                }
            });
            dialog.setContentView(view);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * 1：  课程没有上传数据的时候，文件夹会自动生成／500350/common.dut（二进制保存文件，保存内容为下载时间/课程简述/课程封面）
     * 2： 如果存在跳过不进行操作
     */
    private void wiriteFile(FileBean bean) {

        // Opens common.dut in append mode, so each call adds a record after any existing bytes;
        // callers only call when the file is absent. Record layout: a long download time in
        // milliseconds, then UTF strings for file name, path, speciality, teacher and start date.
        DataOutputStream dos = null;
        try {
            File file = new File(bean.getFilePath(), "common.dut");
            dos = new DataOutputStream(new FileOutputStream(file, true));
            // writeUTF writes a two-byte length followed by modified UTF-8; a string over 65535
            // encoded bytes throws UTFDataFormatException, which the IOException handler below
            // catches.
            dos.writeLong(bean.getDownLoadDate()); // 下载时间
            // writeUTF throws on a null string, so a missing speciality, teacher name or start
            // date is written as an empty string, as CourseListFragment.writeCommonFile does.
            dos.writeUTF(bean.getFileName());  // 文件名称
            dos.writeUTF(bean.getFilePath());  // 保存路径
            dos.writeUTF(bean.getSpeciality() == null ? "" : bean.getSpeciality());  // 专业名称
            dos.writeUTF(bean.getTeacherName() == null ? "" : bean.getTeacherName());  // 老师名称
            dos.writeUTF(bean.getStartDate() == null ? "" : bean.getStartDate());  // 起始时间
            dos.flush();
            dos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        } finally {
            // Runs after either catch, so the stream is closed even when a write failed partway.
            try {
                if (dos != null) {
                    dos.flush();
                    dos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // The cover is fetched asynchronously from Apis.SERVER_URL plus the bean's cover path
            // and saved by MyCallBack in the same folder as "cover" plus the self-PPT suffix. This
            // runs even if writing common.dut failed, and its errors are ignored.
            OkHttpUtils.get().url(Apis.SERVER_URL + bean.getCover()).build().execute(new MyCallBack(bean.getFilePath(), "cover" + FileUtil.getSelfPPTSuffix()) {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(File response, int id) {
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 判断文件是否存在
     */
    public boolean fileIsExists(String strFile) {
        // Returns true for a file or a directory at that path; false when nothing exists there or
        // when File throws.
        boolean result = false;
        try {
            File f = new File(strFile);
            if (f.exists()) {
                result = true;
            }
        } catch (Exception e) {

        }
        return result;
    }

    @Override
    public void showProgress() {
        // The presenter can reply after onDestroyView has nulled the bound views, hence the null
        // checks here and in hideProgress.
        if (srlCourseList != null)
            srlCourseList.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        if (srlCourseList != null)
            srlCourseList.setRefreshing(false);
    }

    /**
     * DUT CONTROLLER : 展示完成课程，若课程列表数量为空，则展示空白页面，数量正常展示结果
     */
    @Override
    public void showCourseList(CourseListResp resp) {
        // Splits the response by study mode. Example: modes [1, 6, 4, 2] give mDataListDIY [1, 2]
        // and mDataListFile [6], and 4 is dropped. The adapter is then given the list for the
        // current tab, and readFile refreshes the set of folders holding status.dut.
        try {
            // These clears empty the lists from the previous load, which the adapter still holds,
            // before the new ones are filled.
            mDataList.clear();
            mDataListDIY.clear();
            mDataListFile.clear();
            mDataList = resp.getData();
            for (int i = 0; i < mDataList.size(); i++) {  //  0、4、5 不显示，6 是 资料
                if (mDataList.get(i).getStudyMode() == 0 || mDataList.get(i).getStudyMode() == 4 || mDataList.get(i).getStudyMode() == 5) {
                } else if (mDataList.get(i).getStudyMode() == 6) {
                    mDataListFile.add(mDataList.get(i));
                }else {
                    mDataListDIY.add(mDataList.get(i));
                }
            }
            // The adapter is shared across loads, so the no-data empty view is set again because
            // the failure callbacks may have switched it.
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvCourseList.getParent());
            if (whichChoose.equals("0")) {
                mAdapter.setNewData(mDataListDIY);
            } else if (whichChoose.equals("1")) {
                mAdapter.setNewData(mDataListFile);
            }
            readFile(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId()));
        } catch (Exception e) {
            e.printStackTrace();
            exceptionPresenter.uploadException(operateCode, e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
        }

    }

    @Override
    public void showNoData() {
        // The adapter still holds one of the filtered lists, so clearing it and notifying shows
        // the no-data layout.
        mDataList.clear();
        mDataListDIY.clear();
        mDataListFile.clear();
        if (rvCourseList != null)
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvCourseList.getParent());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showListFailed() {
        // Same as showNoData but with the bad-network layout.
        mDataList.clear();
        mDataListDIY.clear();
        mDataListFile.clear();
        if (rvCourseList != null)
            mAdapter.setEmptyView(R.layout.layout_bad_network, (ViewGroup) rvCourseList.getParent());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMsg(String msg) {
        // The msg argument is not used; a fixed toast is shown and the lists are cleared without
        // notifying the adapter.
        mDataList.clear();
        mDataListDIY.clear();
        mDataListFile.clear();
        showToast("该课程下没有PPT");
    }

    @Override
    public void showPPTList(final pptSelfListResp resp) {
        // The second loop sets the same list once per slide, which has the effect of one call;
        // with zero slides the list is not set on the data.
        pptImageList.clear();
        for (int i = 0; i < resp.getData().getSlides().size(); i++) {
            pptImageList.add(resp.getData().getSlides().get(i).getSlideImage());
        }
        for (int i = 0; i < resp.getData().getSlides().size(); i++) {
            resp.getData().setPptImageList(pptImageList);
        }

        // 在此获取服务器时间信息
        OkHttpUtils.get().url(ApisDiscuss.serverTime()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Intent intent1 = new Intent(getHoldingActivity(), PPTSelfActivity.class);
                intent1.putExtra("PPT_INFO", resp.getData());
                intent1.putExtra("STUDY_MODE", "" + chooseStudyMode);
                intent1.putExtra("startTime", TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"));
                intent1.putExtra("pptImage", (Serializable) pptImageList);
                startActivity(intent1);
            }

            @Override
            public void onResponse(String response, int id) {
                CommonRespNew respp = new Gson().fromJson(response, CommonRespNew.class);
                if (respp != null) {
                    if (respp.isResult()) {
                        Intent intent1 = new Intent(getHoldingActivity(), PPTSelfActivity.class);
                        intent1.putExtra("PPT_INFO", resp.getData());
                        intent1.putExtra("STUDY_MODE", "" + chooseStudyMode);
                        intent1.putExtra("startTime", respp.getData().toString());
                        intent1.putExtra("pptImage", (Serializable) pptImageList);
                        startActivity(intent1);
                    } else {
                        Intent intent1 = new Intent(getHoldingActivity(), PPTSelfActivity.class);
                        intent1.putExtra("PPT_INFO", resp.getData());
                        intent1.putExtra("STUDY_MODE", "" + chooseStudyMode);
                        intent1.putExtra("startTime", TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"));
                        intent1.putExtra("pptImage", (Serializable) pptImageList);
                        startActivity(intent1);
                    }
                } else {
                    Intent intent1 = new Intent(getHoldingActivity(), PPTSelfActivity.class);
                    intent1.putExtra("PPT_INFO", resp.getData());
                    intent1.putExtra("STUDY_MODE", "" + chooseStudyMode);
                    intent1.putExtra("startTime", TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"));
                    intent1.putExtra("pptImage", (Serializable) pptImageList);
                    startActivity(intent1);
                }
            }
        });

    }

    @Override
    public void showPPTListForFree(final pptSelfListResp resp) {
        pptImageList.clear();
        for (int i = 0; i < resp.getData().getSlides().size(); i++) {
            pptImageList.add(resp.getData().getSlides().get(i).getSlideImage());
        }
        for (int i = 0; i < resp.getData().getSlides().size(); i++) {
            resp.getData().setPptImageList(pptImageList);
        }

        // 在此获取服务器时间信息
        OkHttpUtils.get().url(ApisDiscuss.serverTime()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Intent intent1 = new Intent(getHoldingActivity(), PPTSelfFreeActivity.class);
                intent1.putExtra("PPT_INFO", resp.getData());
                intent1.putExtra("STUDY_MODE", "" + chooseStudyMode);
                intent1.putExtra("startTime", TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"));
                intent1.putExtra("pptImage", (Serializable) pptImageList);
                startActivity(intent1);
            }

            @Override
            public void onResponse(String response, int id) {
                CommonRespNew respp = new Gson().fromJson(response, CommonRespNew.class);
                if (respp != null) {
                    if (respp.isResult()) {
                        Intent intent1 = new Intent(getHoldingActivity(), PPTSelfFreeActivity.class);
                        intent1.putExtra("PPT_INFO", resp.getData());
                        intent1.putExtra("STUDY_MODE", "" + chooseStudyMode);
                        intent1.putExtra("startTime", respp.getData());
                        intent1.putExtra("pptImage", (Serializable) pptImageList);
                        startActivity(intent1);
                    } else {
                        Intent intent1 = new Intent(getHoldingActivity(), PPTSelfFreeActivity.class);
                        intent1.putExtra("PPT_INFO", resp.getData());
                        intent1.putExtra("STUDY_MODE", "" + chooseStudyMode);
                        intent1.putExtra("startTime", TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"));
                        intent1.putExtra("pptImage", (Serializable) pptImageList);
                        startActivity(intent1);
                    }
                } else {
                    Intent intent1 = new Intent(getHoldingActivity(), PPTSelfFreeActivity.class);
                    intent1.putExtra("PPT_INFO", resp.getData());
                    intent1.putExtra("STUDY_MODE", "" + chooseStudyMode);
                    intent1.putExtra("startTime", TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"));
                    intent1.putExtra("pptImage", (Serializable) pptImageList);
                    startActivity(intent1);
                }
            }
        });

    }

    @Override
    public void showExamList(PPTExamResp resp) {

    }

    @Override
    public void showExamList(PPTExamNewResp resp) {

    }

    @Override
    public void showDiyProgress() {
        showProgressDialog();
    }

    @Override
    public void hideDiyProgress() {
        hideProgressDialog();
    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void versionUpdate(versionUpdateResp.DataBean resp) {

    }

    @Override
    public void getPDFSlideSuccess(PPTPDFSliderResp resp) {
        // Combines the tapped document item at positionFile with the reply's last viewed PDF page
        // index and selfTaughtId, then opens the PDF viewer.
        Intent intent1 = new Intent(getHoldingActivity(), PptFileActivity.class);
        intent1.putExtra("pageCount", mDataListFile.get(positionFile).getPageCount());
        intent1.putExtra("pptInfo", resp.getData().getLastStayPDFIndex());
        intent1.putExtra("pdfUrl", mDataListFile.get(positionFile).getPdfUrl());
        intent1.putExtra("teachingId", mDataListFile.get(positionFile).getTeachingId());
        intent1.putExtra("fileName", mDataListFile.get(positionFile).getFileName());
        intent1.putExtra("classId", mDataListFile.get(positionFile).getClassId());
        intent1.putExtra("selfTaughtId", resp.getData().getSelfTaughtId());
        intent1.putExtra("topicQuantity", mDataListFile.get(positionFile).getTopicQuantity());
        startActivity(intent1);
    }

    @Override
    public void getReadingListSuccess(ReadingListResp resp) {

    }

    @Override
    public void getServerTime(String msg, int messagePosition) {

    }


    /**
     * Scans each entry under the user's download folder and adds its path to fileDataList when it
     * contains status.dut. Example: three course folders with status.dut in one of them give a set
     * of one path. If the folder does not exist, listFiles returns null, files.length throws, and
     * the catch leaves the adapter with its previous set.
     */
    private void readFile(String rootDir) {
        // 收集本地已下载课件中含有 status.dut 的目录
        DataInputStream dis = null;
        try {
            File f = new File(rootDir);
            File[] files = f.listFiles();// 所有存在缓存的课件信息
            // Counts the entries without status.dut, to compare with files.length after the loop.
            int filesModelIsOver = 0;

            if (files.length == 0) {
                fileDataList.clear();
                mAdapter.setDataList(fileDataList);
            } else {
                fileDataList.clear();
                for (int i = 0; i < files.length; i++) {
                    String files_address = files[i].getAbsolutePath();
                    File fc = new File(files_address, "status.dut");
                    if (fc.exists()) {
                        // fileDataList is a HashSet rebuilt on each refresh, so each path is added
                        // once. Entries are removed only by the clears here.
                        fileDataList.add(files_address);
                    } else {
                        filesModelIsOver++;
                    }
                }
                // 如果都没有 status.dut，需要对之前的数据进行清理。
                if (files.length == filesModelIsOver) {
                    fileDataList.clear();
                }
            }
            // Given to the adapter on every path that reaches here, including after the clear
            // above.
            mAdapter.setDataList(fileDataList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //学习模式 studyMode
    //1  学习  2  挑战  3  浏览
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1019 comes from the face-verification activity started by the confirm button.
        // Result 1019 reopens the same flow a tap would for the item at positionDIY, result 1020
        // shows a failure toast, and any other result is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1019) {  //人脸验证界面返回
            if (resultCode == 1019) {
                if (mDataListDIY.get(positionDIY).getIsBatchCompleted() == 1) {
                    showChooseStudyModelDialog();
                } else {
                    showCommonCheckDialog("确认提示", "是否继续上次的学习？", 2);
                }
            }
            // 此处需要进行验证，若操作成功，直接转到学习，否则，弹出Toast提醒失败。
            else if (resultCode == 1020) {
                showToast("验证失败，无法进入。");
            }
        }
    }

}
