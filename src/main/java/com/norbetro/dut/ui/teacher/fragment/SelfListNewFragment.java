/*
 * Shows a teacher's self-study list for the class and speciality that the host
 * TeacherClassItemDetailsActivity reports, loading it through TeacherSelfPresenter, which calls
 * back into the ITeacherSelfListView methods here. onCreateView binds the views and builds the
 * presenter and adapter. initResource then reads the ids and wires the search, keyboard and
 * item-click listeners, and every reload path (onResume, pull to refresh, onClassChanged, becoming
 * visible) depends on that setup. mDataBeanList holds the last full result and sortData holds the
 * search result, and the adapter is switched between them as the search box changes. Clicking an
 * item writes a metadata file and fetches a cover into a per-user, per-teaching folder when none
 * exists yet, then opens TeacherSelfAnalysisActivity.
 */
package com.norbetro.dut.ui.teacher.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.teacher.selfAdapter.TeacherSelfListAdapter;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.data.file.FileBean;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfListResp;
import com.norbetro.dut.presenter.teacher.TeacherSelfPresenter;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.ppt.MyCallBack;
import com.norbetro.dut.ui.teacher.Answer.TeacherClassItemDetailsActivity;
import com.norbetro.dut.ui.teacher.Self.ITeacherSelfListView;
import com.norbetro.dut.ui.teacher.Self.TeacherSelfAnalysisActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.file.FileUtil;
import com.norbetro.dut.util.third.TimeUtils;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SelfListNewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ITeacherSelfListView {
    @BindView(R.id.ivb)
    ImageView ivb;
    Unbinder unbinder;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.rv_course_list)
    DUTVerticalRecyclerView rvCourseList;
    @BindView(R.id.swipe)
    DUTSwipeRefreshLayout swipe;

    private TeacherSelfPresenter mPresenter;
    private TeacherSelfListAdapter mAdapter;
    /**
     * Full list from the last successful load; the adapter shows it whenever the search box is
     * empty.
     */
    private List<TeacherSelfListResp.DataBean.DatasBean> mDataBeanList = new ArrayList<>();
    /**
     * Search result list, rebuilt on each non-empty edit from the lowercased, trimmed query and
     * every item of mDataBeanList.
     */
    private DUTLinkedList<TeacherSelfListResp.DataBean.DatasBean> sortData = new DUTLinkedList<>("");
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Host activity, assigned in initResource; the cast there means this fragment only works
     * inside TeacherClassItemDetailsActivity.
     */
    private TeacherClassItemDetailsActivity activity;

    /**
     * Filters sent to the presenter; onClassChanged and setUserVisibleHint re-read them from the
     * activity, while onRefresh and onResume reuse the last values.
     */
    private String classId;
    private String specialityId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_list_new;
    }


    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {

    }

    @Override
    public void onRefresh() {
        // Pull to refresh reloads with the ids from the last read of the activity.
        mPresenter.getSelfListData(classId, specialityId);
    }

    @Override
    public void showProgress() {
        // After onDestroyView the bound fields are null, so the spinner is skipped then.
        if (swipe != null) {
            swipe.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swipe != null) {
            swipe.setRefreshing(false);
        }

    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getSelfListSuccess(TeacherSelfListResp resp) {
        // After onDestroyView the bound views are null, so the response is dropped.
        if (rvCourseList == null) {
            return;
        }
        // A reload resets the search; clearing the text also fires afterTextChanged, which briefly
        // points the adapter at the old list before it is replaced below.
        etSearch.setText("");
        etSearch.clearFocus();
        ivc.setVisibility(View.GONE);
        mDataBeanList.clear();
        // mDataBeanList now refers to the response's list, so later searches and the clear button
        // use the new data.
        mDataBeanList = resp.getData().getDatas();
        mAdapter.setNewData(mDataBeanList);
        // The no-data layout is attached to the RecyclerView's parent and shows when the new list
        // is empty.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvCourseList.getParent());
    }

    @Override
    public void getSelfListFailed() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutId(); binding must come before any view field is
        // touched.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter = new TeacherSelfPresenter(this);
        mAdapter = new TeacherSelfListAdapter(mDataBeanList);
        rvCourseList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        swipe.setOnRefreshListener(this);
        // initResource needs the bound views and the adapter, so it runs last.
        initResource();
        return rootView;
    }

    /**
     * hideInput posts what=123 to this handler, so the search box loses focus on a later pass of
     * the message loop, after the keyboard-hide request.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 123:
                    etSearch.clearFocus();
                    break;
            }
        }
    };

    private void initResource() {
        // Throws ClassCastException if the host is any other activity.
        activity = (TeacherClassItemDetailsActivity) getActivity();
        classId = activity.getClassId();
        specialityId = activity.getSpecialityId();
        softKeyBoardListener.setListener(getHoldingActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard by any means drops focus from the search box.
                etSearch.clearFocus();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty. Emptying the box hides the clear
                // button and shows the full list again.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                    mAdapter.setNewData(mDataBeanList);
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    //编辑框有输入时 listView显示搜索到的链表
                    if (mDataBeanList != null && !mDataBeanList.isEmpty()) {
                        // The query is trimmed and lowercased, e.g. "  Math " becomes "math";
                        // which added items sortData keeps is decided by DUTLinkedList. With no
                        // loaded data the adapter keeps what it shows.
                        sortData = new DUTLinkedList(etSearch.getText().toString().trim().toLowerCase());
                        for (int i = 0; i < mDataBeanList.size(); i++) {
                            sortData.add(mDataBeanList.get(i));
                        }
                        mAdapter.setNewData(sortData);
                        // Results start from the top so the first entry is visible.
                        rvCourseList.scrollToPosition(0);
                    }

                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        hideInput();
                        break;
                }
                // Returning false lets the editor's default handling of the action still run.
                return false;
            }
        });
        //课程列表点击
        rvCourseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, which is the search result while a
                // query is active, so the item matches what is on screen.
                TeacherSelfListResp.DataBean.DatasBean item = mAdapter.getData().get(position);
                // Metadata is written only when common.dut is missing, so repeat clicks don't
                // append again; e.g. user 7 and teaching 42 check getDownloadSelfPPTDir("/7/42")
                // plus "/common.dut".
                if (!fileIsExists(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + item.getTeachingId()) + "/common.dut")) {
                    FileBean bean = new FileBean();
                    bean.setFilePath(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + item.getTeachingId()));
                    bean.setDownLoadDate(TimeUtils.getNowTimeMills());
                    bean.setFileName(item.getFileName());
                    bean.setTeacherName(item.getTeacherName());
                    bean.setSpeciality(activity.getSpecialityName());
                    bean.setStartDate(item.getStartDate());
                    bean.setCover(item.getCover());
                    wiriteFile(bean, item.getTeachingId());
                }
                Intent intent = new Intent(getHoldingActivity(), TeacherSelfAnalysisActivity.class);
                // The extras re-read the adapter at the same position, so they name the same item
                // as above.
                intent.putExtra("teachingId", mAdapter.getData().get(position).getTeachingId());
                intent.putExtra("fileName", mAdapter.getData().get(position).getFileName());
                startActivity(intent);
            }
        });
    }

    /**
     * Appends one record to common.dut in the item's folder: a long download time, then file name,
     * folder path, speciality, teacher name and start date as modified UTF-8 strings. Readers must
     * use the same order. It then downloads the cover image into the same folder.
     */
    private void wiriteFile(FileBean bean, String teachingId) {
        DataOutputStream writer = null;
        File file = new File(bean.getFilePath(), "common.dut");
        try {
            // The true flag appends, and a missing folder makes this throw and go to the
            // IOException branch.
            writer = new DataOutputStream(new FileOutputStream(file, true));
            writer.writeLong(bean.getDownLoadDate());
            writer.writeUTF(bean.getFileName());
            writer.writeUTF(bean.getFilePath());
            writer.writeUTF(bean.getSpeciality());
            writer.writeUTF(bean.getTeacherName());
            writer.writeUTF(bean.getStartDate());
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } catch (Exception e) {
            file.delete();
        } finally {
            // Closing here also covers the failure paths, where the stream was left open.
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The cover URL is the server base plus the item's cover path, saved as "cover" plus the
        // self-PPT suffix in the same folder; both callbacks are empty, so a failed download is
        // ignored.
        OkHttpUtils.get()
                .url(Apis.SERVER_URL + bean.getCover())
                .build()
                .execute(new MyCallBack(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + teachingId), "cover" + FileUtil.getSelfPPTSuffix()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(File file, int id) {


                    }
                });

    }

    /**
     * Returns true only when the path exists; any exception while checking counts as missing.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, with the ids last read from the activity.
        mPresenter.getSelfListData(classId, specialityId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so callbacks that arrive later see null views.
        unbinder.unbind();
    }

    /**
     * Clear button: resets the search like a fresh load, but keeps the current full list.
     */
    @OnClick(R.id.ivc)
    public void onViewClicked() {
        etSearch.setText("");//文本框清文字
        etSearch.clearFocus();
        ivc.setVisibility(View.GONE);//删除按钮置空
        mAdapter.setNewData(mDataBeanList);//原始数据加载到链表中
    }

    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getHoldingActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard first; the queued message then clears focus.
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        handler.sendEmptyMessage(123);
    }


    /**
     * Called when the host switches class: resets the search, then reloads with the activity's new
     * ids.
     */
    public void onClassChanged() {
        // Before onCreateView and after onDestroyView the search views are unbound.
        if (etSearch != null) {
            etSearch.clearFocus();
            etSearch.setText("");
            ivc.setVisibility(View.GONE);
        }
        // mPresenter is set in onCreateView just before initResource assigns activity, so a
        // non-null presenter means activity is available.
        if (mPresenter != null) {
            classId = activity.getClassId();
            specialityId = activity.getSpecialityId();
            mPresenter.getSelfListData(classId, specialityId);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before onCreateView; the presenter check skips loading then, and
        // onResume loads instead.
        if (isVisibleToUser) {
            if (mPresenter != null) {
                classId = activity.getClassId();
                specialityId = activity.getSpecialityId();
                mPresenter.getSelfListData(classId, specialityId);
            }
        }
    }
}
