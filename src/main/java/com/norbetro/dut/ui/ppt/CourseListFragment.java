/*
 * Shows a student's courseware in five tabs built from two lists. mDataList holds every course
 * item the presenter loads and is filtered by study mode into mShowList for the four course tabs.
 * mReadingList holds the reading items and is filtered by the spinner's state for the reading tab.
 * Each resume triggers a refresh, and the presenter answers through the ICourseListView callbacks,
 * which rebuild the visible list only while the views are bound. A tap is handled according to the
 * current tab, and clickPosition carries the tapped index into later asynchronous callbacks, so it
 * must index mShowList as it was at tap time.
 */
package com.norbetro.dut.ui.ppt;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.CourseListAdapter;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.appupdate.versionUpdateResp;
import com.norbetro.dut.model.resp.ppt.CourseListResp;
import com.norbetro.dut.model.resp.ppt.PPTExamNewResp;
import com.norbetro.dut.model.resp.ppt.PPTExamResp;
import com.norbetro.dut.model.resp.ppt.PPTPDFSliderResp;
import com.norbetro.dut.model.resp.ppt.pptSelfListResp;
import com.norbetro.dut.model.resp.reading.ReadingListResp;
import com.norbetro.dut.presenter.ppt.CourseListPresenter;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.me.MeWordsActivity;
import com.norbetro.dut.ui.ppt.PPTFileUI.PptFileActivity;
import com.norbetro.dut.ui.ppt.PPTSelfFreeUi.PPTSelfFreeActivity;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.file.FileUtil;
import com.norbetro.dut.util.third.NetworkUtils;
import com.norbetro.dut.util.third.TimeUtils;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 学生的课件列表：课堂、自学、测验、资料、阅读五个标签。
 * 自学课件选择学习模式后打开（浏览模式自由浏览，学习、挑战模式按顺序学习），测验打开限时作答，
 * 资料打开 PDF，阅读标签可按状态筛选并进入我的生词。
 */
public class CourseListFragment extends BaseFragment implements ICourseListView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tab ids double as indexes into the underline array in changeTab, so their order must match
     * that array.
     */
    private static final int TAB_DOING = 0;
    private static final int TAB_DONE = 1;
    private static final int TAB_EXAM = 2;
    private static final int TAB_FILE = 3;
    private static final int TAB_READING = 4;

    @BindView(R.id.rv_course_list)
    DUTVerticalRecyclerView rvCourseList;
    @BindView(R.id.srl_course_list)
    DUTSwipeRefreshLayout srlCourseList;
    @BindView(R.id.tv_on_course)
    TextView tvOnCourse;
    @BindView(R.id.line_doing)
    View lineDoing;
    @BindView(R.id.rl_doing)
    RelativeLayout rlDoing;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.line_done)
    View lineDone;
    @BindView(R.id.rl_done)
    RelativeLayout rlDone;
    @BindView(R.id.tv_exam)
    TextView tvExam;
    @BindView(R.id.line_exam)
    View lineExam;
    @BindView(R.id.rl_exam)
    RelativeLayout rlExam;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.line_file)
    View lineFile;
    @BindView(R.id.rl_file)
    RelativeLayout rlFile;
    @BindView(R.id.tv_reading)
    TextView tvReading;
    @BindView(R.id.line_reading)
    View lineReading;
    @BindView(R.id.rl_reading)
    RelativeLayout rlReading;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.btn_me_word)
    Button btnMeWord;
    @BindView(R.id.rv_reading_list)
    DUTVerticalRecyclerView rvReadingList;
    @BindView(R.id.ll_reading_view)
    LinearLayout llReadingView;
    /**
     * Set in onCreateView and released in onDestroyView; the null checks in the view callbacks
     * rely on the unbound fields becoming null.
     */
    Unbinder unbinder;

    private CourseListPresenter mPresenter;
    /**
     * Both adapters start empty; their contents are replaced wholesale with setNewData.
     */
    private CourseListAdapter mAdapter = new CourseListAdapter(new ArrayList<CourseListResp.DataBean>());
    private ReadingAdapter mReadingAdapter = new ReadingAdapter(new ArrayList<ReadingListResp.DataBean>());
    /**
     * Full course list from the last load, covering all course tabs; it is never shown directly.
     */
    private List<CourseListResp.DataBean> mDataList = new ArrayList<>();
    /**
     * Subset shown in the current course tab; RecyclerView positions index this list, not
     * mDataList.
     */
    private List<CourseListResp.DataBean> mShowList = new ArrayList<>();
    private List<ReadingListResp.DataBean> mReadingList = new ArrayList<>();
    private int currentTab = TAB_DOING;
    /**
     * Index into mShowList saved on tap. getServerTime gets it back through the presenter, and
     * getPDFSlideSuccess reads it directly.
     */
    private int clickPosition;
    /**
     * Mode sent to the self-study screen: 1 to 3 from the mode dialog, or the item's own studyMode
     * when continuing.
     */
    private int chooseStudyMode;
    /**
     * Exam data held between showExamList and getServerTime; it is cleared once it is used.
     */
    private PPTExamNewResp mExamResp;
    /**
     * Shared by both dialogs; each button listener dismisses whichever dialog was created last.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The presenter is created here, so onResume's null check skips refreshing until the view
        // is initialised.
        mPresenter = new CourseListPresenter(this);
        rvCourseList.setAdapter(mAdapter);
        rvCourseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                // Position is resolved against mShowList, which matches the adapter's current
                // data.
                onCourseClick(mShowList.get(position));
            }
        });
        rvReadingList.setAdapter(mReadingAdapter);
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvCourseList.getParent());
        mReadingAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvReadingList.getParent());
        srlCourseList.setOnRefreshListener(this);
        // Spinner positions 0 to 3 are read by showReadingList as "all" or state + 1.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getHoldingActivity(), android.R.layout.simple_spinner_item,
                new String[]{"全部阅读", "进行中", "已完成", "已过期"});
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the filter only re-filters the cached mReadingList and makes no new
                // request.
                showReadingList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // mDataList is still empty at this point, so the course tab shows the empty view until the
        // first load returns.
        changeTab(TAB_DOING);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Refreshing on every resume reloads progress after returning from a study, exam or
            // PDF screen.
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // The reading tab reloads only reading data. The course tabs always load the full list and
        // filter it locally in showCourseTab.
        if (currentTab == TAB_READING) {
            mPresenter.getReadingList();
        } else if ("游客".equals(DUTApplication.getUserInfo().getSTUDENT_TYPE())) {
            // 游客只加载其指定的课程
            mPresenter.loadCourseList(DUTApplication.getUserInfo().getUSER_TEACHING());
        } else {
            // Non-visitors pass an empty teaching filter and get their whole course list.
            mPresenter.loadCourseList("");
        }
    }

    @OnClick({R.id.rl_doing, R.id.rl_done, R.id.rl_exam, R.id.rl_file, R.id.rl_reading})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_doing:
                changeTab(TAB_DOING);
                break;
            case R.id.rl_done:
                changeTab(TAB_DONE);
                break;
            case R.id.rl_exam:
                changeTab(TAB_EXAM);
                break;
            case R.id.rl_file:
                changeTab(TAB_FILE);
                break;
            case R.id.rl_reading:
                changeTab(TAB_READING);
                // Only the reading tab fetches when selected; the course tabs re-filter the
                // already loaded mDataList.
                mPresenter.getReadingList();
                break;
        }
    }

    /**
     * 我的生词
     */
    @OnClick(R.id.btn_me_word)
    public void onViewClicked() {
        startActivity(new Intent(getHoldingActivity(), MeWordsActivity.class));
    }

    private void changeTab(int tab) {
        currentTab = tab;
        // Array order follows TAB_DOING..TAB_READING, so index i is compared directly with tab.
        View[] lines = {lineDoing, lineDone, lineExam, lineFile, lineReading};
        for (int i = 0; i < lines.length; i++) {
            // The selected tab's underline turns white and the others become transparent.
            lines[i].setBackgroundColor(getResources().getColor(i == tab ? R.color.bg_white : R.color.transparent));
        }
        // The reading tab hides the pull-to-refresh layout, so reading data reloads only on a tab
        // click or a resume.
        if (tab == TAB_READING) {
            srlCourseList.setVisibility(View.GONE);
            llReadingView.setVisibility(View.VISIBLE);
        } else {
            srlCourseList.setVisibility(View.VISIBLE);
            llReadingView.setVisibility(View.GONE);
            showCourseTab();
        }
    }

    /**
     * 按学习模式把课件分到标签：0 课堂，1、2、3 自学，4 测验，6 资料
     */
    private void showCourseTab() {
        // A new list is built on each call and handed to the adapter, and later taps index into
        // it.
        mShowList = new ArrayList<>();
        for (CourseListResp.DataBean bean : mDataList) {
            int mode = bean.getStudyMode();
            boolean show;
            switch (currentTab) {
                case TAB_DOING:
                    show = mode == 0;
                    break;
                case TAB_DONE:
                    // Example: items with modes [0, 2, 4, 5, 6] on TAB_DONE leave only the mode-2
                    // item. Mode 5, or any other unlisted value, appears in no tab.
                    show = mode == 1 || mode == 2 || mode == 3;
                    break;
                case TAB_EXAM:
                    show = mode == 4;
                    break;
                case TAB_FILE:
                    show = mode == 6;
                    break;
                default:
                    show = false;
                    break;
            }
            if (show) {
                mShowList.add(bean);
            }
        }
        mAdapter.setNewData(mShowList);
    }

    private void showReadingList() {
        // Example: position 2 ("已完成") keeps beans whose state is 1, and position 0 keeps every
        // bean.
        int position = spinner.getSelectedItemPosition();
        List<ReadingListResp.DataBean> list = new ArrayList<>();
        for (ReadingListResp.DataBean bean : mReadingList) {
            // 0 全部，其余为状态 + 1
            if (position == 0 || bean.getState() == position - 1) {
                list.add(bean);
            }
        }
        // The filtered copy goes to the adapter; mReadingList itself stays unfiltered for the next
        // filter change.
        mReadingAdapter.setNewData(list);
    }

    private void onCourseClick(CourseListResp.DataBean bean) {
        switch (currentTab) {
            case TAB_DOING:
                // Class items open nothing; the status (0, 1, or anything else) only picks the
                // toast text.
                if (bean.getStatus() == 0) {
                    showToast("课程还未开始");
                } else if (bean.getStatus() == 1) {
                    showToast("课程正在进行，请跟随老师学习");
                } else {
                    showToast("课程已结束，可在自学中复习");
                }
                break;
            case TAB_DONE:
                // The local descriptor is written before either dialog appears; writeCommonFile
                // returns at once if the file already exists.
                writeCommonFile(bean);
                // Value 1 means the item is finished, so the student picks a mode afresh. Any
                // other value asks first whether to resume.
                if (bean.getIsBatchCompleted() == 1) {
                    showChooseStudyModelDialog(bean);
                } else {
                    showContinueDialog(bean);
                }
                break;
            case TAB_EXAM:
                mPresenter.loadExamList(bean.getTeachingId());
                break;
            case TAB_FILE:
                // The PDF screen needs the network, so reachability is checked by ping before any
                // request.
                if (NetworkUtils.isAvailableByPing()) {
                    if (bean.getIsBatchCompleted() == 1) {
                        // The last argument "0" starts from the beginning. The "continue" button
                        // in showContinueDialog sends "1" instead.
                        mPresenter.getPdfSlideData(bean.getTeachingId(), "0.0", "0.0", bean.getClassId(), "0");
                    } else {
                        showContinueDialog(bean);
                    }
                } else {
                    showToast("如需查看资料详情，请连接因特网环境。");
                }
                break;
        }
    }

    /**
     * 是否继续上次的学习：从头学 / 继续学
     */
    private void showContinueDialog(final CourseListResp.DataBean bean) {
        dialog = new Dialog(getHoldingActivity(), R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.dialog_common_check, null);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        ((TextView) view.findViewById(R.id.tv_message_title)).setText("确认提示");
        ((TextView) view.findViewById(R.id.tv_message_content)).setText("是否继续上次的学习？");
        btn_cancel.setText("从头学");
        btn_ok.setText("继续学");
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // "From the start": the file tab fetches the PDF with "0", while self-study
                // returns to mode selection.
                if (currentTab == TAB_FILE) {
                    mPresenter.getPdfSlideData(bean.getTeachingId(), "0.0", "0.0", bean.getClassId(), "0");
                } else {
                    showChooseStudyModelDialog(bean);
                }
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (currentTab == TAB_FILE) {
                    mPresenter.getPdfSlideData(bean.getTeachingId(), "0.0", "0.0", bean.getClassId(), "1");
                } else {
                    // "Continue" keeps the item's stored mode and sends 1 as the last loadPPTList
                    // argument, whereas the mode dialog sends 0.
                    chooseStudyMode = bean.getStudyMode();
                    mPresenter.loadPPTList(bean.getTeachingId(), "0.0", "0.0", bean.getClassId(), chooseStudyMode, 1);
                }
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * 学习模式：1 学习，2 挑战，3 浏览
     */
    private void showChooseStudyModelDialog(final CourseListResp.DataBean bean) {
        dialog = new Dialog(getHoldingActivity(), R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.dialog_choose_studymodel, null);
        ((TextView) view.findViewById(R.id.tv_message_title)).setText("自学模式");
        ((TextView) view.findViewById(R.id.tv_message_content)).setText("自主选择答题模式");
        // Button order fixes the modes: the first button gives 1, the second 2 and the third 3.
        int[] buttons = {R.id.btn_message_xx, R.id.btn_message_cg, R.id.btn_message_ll};
        for (int i = 0; i < buttons.length; i++) {
            // A final copy per iteration so that each listener captures its own mode.
            final int mode = i + 1;
            view.findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    chooseStudyMode = mode;
                    mPresenter.loadPPTList(bean.getTeachingId(), "0.0", "0.0", bean.getClassId(), chooseStudyMode, 0);
                }
            });
        }
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * 课件的本地目录中写入 common.dut（下载时间、名称、路径、专业、老师、起始时间）并下载封面，
     * “我的下载”据此列出离线课件。已存在时不再写。
     */
    private void writeCommonFile(CourseListResp.DataBean bean) {
        // One directory per user and teaching id, so two users on one device keep separate files.
        String dir = FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + bean.getTeachingId());
        File file = new File(dir, "common.dut");
        // Written only once, so later taps keep the first download time and metadata.
        if (file.exists()) {
            return;
        }
        // Record layout: a long timestamp, then five UTF strings in the order name, dir,
        // speciality, teacher, start date. A reader must use the same order.
        DataOutputStream dos = null;
        try {
            dos = new DataOutputStream(new FileOutputStream(file));
            dos.writeLong(TimeUtils.getNowTimeMills());
            // Null fields become "" because DataOutputStream.writeUTF throws on null.
            dos.writeUTF(bean.getFileName() == null ? "" : bean.getFileName());
            dos.writeUTF(dir);
            dos.writeUTF(bean.getSpeciality() == null ? "" : bean.getSpeciality());
            dos.writeUTF(bean.getTeacherName() == null ? "" : bean.getTeacherName());
            dos.writeUTF(bean.getStartDate() == null ? "" : bean.getStartDate());
            dos.flush();
        } catch (Exception e) {
            // Write errors are only logged, so the mode and continue dialogs still open.
            e.printStackTrace();
        } finally {
            if (dos != null) {
                try {
                    dos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The cover is fetched only when a path exists. It is saved next to common.dut, and both
        // callbacks ignore the result.
        if (!TextUtils.isEmpty(bean.getCover())) {
            OkHttpUtils.get().url(Apis.SERVER_URL + bean.getCover()).build().execute(new MyCallBack(dir, "cover" + FileUtil.getSelfPPTSuffix()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(File response, int id) {
                }
            });
        }
    }

    /**
     * 打开自学课件
     */
    private void startSelfStudy(Class<?> activity, pptSelfListResp resp) {
        // Image paths are collected in slide order. They are stored on the data object and also
        // sent as a separate "pptImage" extra.
        List<String> pptImageList = new ArrayList<>();
        for (pptSelfListResp.DataBean.SlidesBean slide : resp.getData().getSlides()) {
            pptImageList.add(slide.getSlideImage());
        }
        resp.getData().setPptImageList(pptImageList);
        Intent intent = new Intent(getHoldingActivity(), activity);
        intent.putExtra("PPT_INFO", resp.getData());
        // The mode travels as a string, for example "2" for challenge mode.
        intent.putExtra("STUDY_MODE", "" + chooseStudyMode);
        // The start time is taken when the screen opens, not when the slides were loaded.
        intent.putExtra("startTime", TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"));
        intent.putExtra("pptImage", (Serializable) pptImageList);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; callbacks that arrive later see null fields and return early.
        unbinder.unbind();
    }

    // ---------------- ICourseListView

    @Override
    public void showProgress() {
        // The null check covers progress callbacks that arrive after onDestroyView.
        if (srlCourseList != null) {
            srlCourseList.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (srlCourseList != null) {
            srlCourseList.setRefreshing(false);
        }
    }

    @Override
    public void showCourseList(CourseListResp resp) {
        // The list is stored even on the reading tab; it is filtered when a course tab is next
        // selected.
        mDataList = resp.getData();
        if (rvCourseList != null && currentTab != TAB_READING) {
            showCourseTab();
        }
    }

    @Override
    public void showNoData() {
        // An empty result clears the course tabs instead of leaving stale items.
        mDataList = new ArrayList<>();
        if (rvCourseList != null && currentTab != TAB_READING) {
            showCourseTab();
        }
    }

    @Override
    public void showListFailed() {
        // No toast once the view is gone.
        if (rvCourseList == null) {
            return;
        }
        showToast("网络不给力，请下拉刷新重试");
    }

    @Override
    public void showMsg(String msg) {
        // An empty or null message falls back to the default "no PPT in this course" text.
        showToast(TextUtils.isEmpty(msg) ? "该课程下没有PPT" : msg);
    }

    @Override
    public void showPPTList(pptSelfListResp resp) {
        // Sequential study (learn or challenge) opens PPTSelfActivity.
        startSelfStudy(PPTSelfActivity.class, resp);
    }

    @Override
    public void showPPTListForFree(pptSelfListResp resp) {
        // Free browsing opens the free-navigation activity with the same extras.
        startSelfStudy(PPTSelfFreeActivity.class, resp);
    }

    @Override
    public void showExamList(PPTExamResp resp) {

    }

    /**
     * 测验取到后再取服务器时间，用它计算剩余时间
     */
    @Override
    public void showExamList(PPTExamNewResp resp) {
        // The exam is held until the server time arrives; clickPosition is sent so the reply can
        // be matched to its list item.
        mExamResp = resp;
        mPresenter.getServerTime(clickPosition);
    }

    @Override
    public void getServerTime(String msg, int messagePosition) {
        // Ignores a reply with no pending exam, or one whose position no longer fits mShowList.
        if (mExamResp == null || messagePosition >= mShowList.size()) {
            return;
        }
        CourseListResp.DataBean bean = mShowList.get(messagePosition);
        PPTExamNewResp.DataBean exam = mExamResp.getData();
        // Cleared so that a second server-time reply cannot reopen the same exam.
        mExamResp = null;
        long serverTime = 0;
        try {
            // 服务器时间为 "yyyy-MM-dd HH:mm:ss"
            serverTime = new SimpleDateFormat(TimeUtils.DEFAULT_PATTERN, Locale.getDefault()).parse(msg).getTime();
        } catch (Exception e) {
            // 取不到服务器时间时用本机时间
            serverTime = 0;
        }
        Intent intent = new Intent(getHoldingActivity(), PPTExamActivity.class);
        intent.putExtra(PPTExamActivity.PPTINFO, exam);
        // Each field prefers the exam response and falls back to the list item when the response
        // value is empty.
        intent.putExtra("completeStatus", TextUtils.isEmpty(exam.getCompleteStatus()) ? bean.getCompleteStatus() : exam.getCompleteStatus());
        intent.putExtra("teachingId", TextUtils.isEmpty(exam.getTeachingId()) ? bean.getTeachingId() : exam.getTeachingId());
        intent.putExtra("timeLimite", TextUtils.isEmpty(exam.getTimeLimite()) ? bean.getTimeLimite() : exam.getTimeLimite());
        intent.putExtra("canSubmmitAnswerMore", exam.getCanSubmmitAnswerMore());
        // serverTime is 0 when parsing failed; the exam screen receives it as is.
        intent.putExtra("serverTime", serverTime);
        startActivity(intent);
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
        // The tapped item supplies the file metadata, and the response supplies the resume page
        // and self-study id.
        CourseListResp.DataBean bean = mShowList.get(clickPosition);
        Intent intent = new Intent(getHoldingActivity(), PptFileActivity.class);
        intent.putExtra("pageCount", bean.getPageCount());
        // The last viewed PDF index is sent under the key "pptInfo".
        intent.putExtra("pptInfo", resp.getData().getLastStayPDFIndex());
        intent.putExtra("pdfUrl", bean.getPdfUrl());
        intent.putExtra("teachingId", bean.getTeachingId());
        intent.putExtra("fileName", bean.getFileName());
        intent.putExtra("classId", bean.getClassId());
        intent.putExtra("selfTaughtId", resp.getData().getSelfTaughtId());
        intent.putExtra("topicQuantity", bean.getTopicQuantity());
        startActivity(intent);
    }

    @Override
    public void getReadingListSuccess(ReadingListResp resp) {
        // A null data field is treated as an empty list, so filtering never sees null.
        mReadingList = resp.getData() == null ? new ArrayList<ReadingListResp.DataBean>() : resp.getData();
        if (rvReadingList != null) {
            // Re-applies the current spinner filter to the new data.
            showReadingList();
        }
    }

    /**
     * 阅读列表的一行：标题、教师、起止时间、题目数
     */
    static class ReadingAdapter extends BaseQuickAdapter<ReadingListResp.DataBean, BaseViewHolder> {

        ReadingAdapter(List<ReadingListResp.DataBean> data) {
            // Each row uses the item_reading_list layout.
            super(R.layout.item_reading_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReadingListResp.DataBean item) {
            helper.setText(R.id.tv_reading_title, item.getTitle());
            helper.setText(R.id.tv_teacher_name, "授课教师: " + item.getTeacherName());
            helper.setText(R.id.tv_reading_time, item.getStartTime() + " 至 " + item.getEndTime());
            // The count is inserted between fixed labels, for example "题目数量: 5个".
            helper.setText(R.id.tv_question_count, "题目数量: " + item.getQuestionCount() + "个");
        }
    }
}
