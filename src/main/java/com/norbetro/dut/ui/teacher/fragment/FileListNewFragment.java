/*
 * Fragment that lists a teacher's files for the class chosen in the hosting
 * TeacherClassItemDetailsActivity, with pull-to-refresh and a local search box.
 * TeacherFilePresenter fetches the list by the host's class and speciality ids and reports back
 * through getFileListSuccess, which replaces mDataList and hands it to the adapter. Typing in the
 * search box feeds mDataList into a new sortList built with the query, and the adapter shows that
 * list; an empty query puts mDataList back. Views must be bound in onCreateView before
 * initResource runs, and reloads come from onResume, onRefresh, onClassChanged and
 * setUserVisibleHint.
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
import com.norbetro.dut.adapter.teacher.fileAdapter.TeacherFileAdapter;
import com.norbetro.dut.model.resp.teacher.fileResp.TeacherFileListResp;
import com.norbetro.dut.presenter.teacher.TeacherFilePresenter;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.teacher.Answer.TeacherClassItemDetailsActivity;
import com.norbetro.dut.ui.teacher.File.ITeacherFileListView;
import com.norbetro.dut.ui.teacher.File.TeacherFileAnalysisActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * As the swipe listener, pull-down gestures arrive at onRefresh; as ITeacherFileListView, the
 * presenter drives the spinner, toasts and list updates.
 */
public class FileListNewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,ITeacherFileListView {

    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.rv_answer_list)
    DUTVerticalRecyclerView rvAnswerList;
    @BindView(R.id.swipe_answer)
    DUTSwipeRefreshLayout swipeAnswer;
    Unbinder unbinder;

    private TeacherFilePresenter mPresenter;
    /**
     * Full list from the last successful load; getFileListSuccess replaces the reference, so the
     * search watcher and the clear icon read the newest list.
     */
    private List<TeacherFileListResp.DataBean.datasBean> mDataList = new ArrayList<>();

    private TeacherFileAdapter mAdapter;

    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * List the adapter shows while a query is typed; a new one is built on every text change.
     */
    private DUTLinkedList<TeacherFileListResp.DataBean.datasBean> sortList = new DUTLinkedList<>("");

    /**
     * Set in initResource together with mPresenter, so the mPresenter != null checks elsewhere
     * also mean this host is available.
     */
    private TeacherClassItemDetailsActivity homeActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_file_list_new;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Called when the host switches class: the search is reset so the new class's list is not
     * filtered by the old query, then the list is reloaded.
     */
    public void onClassChanged(){
        // Before onCreateView and after onDestroyView the search views are unbound.
        if (etSearch != null) {
            etSearch.clearFocus();
            etSearch.setText("");
            ivc.setVisibility(View.GONE);
        }
        if (mPresenter != null){
            // The ids are read from the host at call time, so the reload uses the newly selected
            // class.
            mPresenter.getFileListData(homeActivity.getClassId(),homeActivity.getSpecialityId());
        }
    }

    /**
     * Clearing the search before reloading means a return to this screen shows the whole list, not
     * a stale filter.
     */
    @Override
    public void onResume() {
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        super.onResume();
        mPresenter.getFileListData(homeActivity.getClassId(),homeActivity.getSpecialityId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to happen before initResource, which uses rvAnswerList, swipeAnswer and
        // etSearch.
        unbinder = ButterKnife.bind(this, rootView);
        initResource();
        return rootView;
    }

    private void initResource() {
        mPresenter = new TeacherFilePresenter(this);
        // A host of any other type makes this cast throw ClassCastException.
        homeActivity = (TeacherClassItemDetailsActivity) getActivity();
        mAdapter = new TeacherFileAdapter(mDataList);
        rvAnswerList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // The no-data layout is shown in place of rows whenever the adapter holds no items.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvAnswerList.getParent());
        swipeAnswer.setOnRefreshListener(this);
        softKeyBoardListener.setListener(getHoldingActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // 显示虚拟键盘
            }
            @Override
            public void keyBoardHide(int height) {
                // Dropping focus when the keyboard hides leaves no active cursor in the search
                // box.
                etSearch.clearFocus();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text counts as empty. The clear icon is hidden and the full
                // list is shown again.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    ivc.setVisibility(View.GONE);
                    mAdapter.setNewData(mDataList);
                }else {
                    ivc.setVisibility(View.VISIBLE);
                    // With an empty mDataList a non-empty query changes nothing and the adapter
                    // keeps its current data.
                    if (mDataList != null && !mDataList.isEmpty()){
                        // The query is trimmed and lowercased first, so " Report " is passed as
                        // "report".
                        sortList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                        for (int i = 0; i < mDataList.size(); i++) {
                            sortList.add(mDataList.get(i));
                        }
                        mAdapter.setNewData(sortList);
                        // Jumps to the top so the first entry of the new list is in view.
                        rvAnswerList.scrollToPosition(0);
                    }
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Done action hides the keyboard; returning false leaves the action
                // unconsumed, so the editor's default handling still runs.
                switch (i) {
                    case EditorInfo.IME_ACTION_DONE:
                        hideInput();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        rvAnswerList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(getHoldingActivity(), TeacherFileAnalysisActivity.class);
                // Rows are read from mAdapter.getData(), so while searching the position maps into
                // sortList rather than mDataList.
                i.putExtra("teachingId",mAdapter.getData().get(position).getTeachingId());
                i.putExtra("fileName",mAdapter.getData().get(position).getFileName());
                startActivity(i);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why callbacks that can arrive later
        // check them for null.
        unbinder.unbind();
    }

    /**
     * Click on the clear icon: empties the box, hides the icon and shows the full list again.
     */
    @OnClick(R.id.ivc)
    public void onViewClicked() {
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        mAdapter.setNewData(mDataList);
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null){
            mPresenter.getFileListData(homeActivity.getClassId(),homeActivity.getSpecialityId());
        }
    }

    @Override
    public void showProgress() {
        // The presenter can answer after onDestroyView, when swipeAnswer has been unbound.
        if (swipeAnswer != null){
            swipeAnswer.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swipeAnswer != null){
            swipeAnswer.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getFileListSuccess(TeacherFileListResp resp) {
        mDataList.clear();
        mDataList = resp.getData().getDatas();
        mAdapter.setNewData(mDataList);
        // The empty view is attached again only while the list view is still bound.
        if (rvAnswerList != null){
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvAnswerList.getParent());
        }
    }

    /**
     * Hides the soft keyboard, then queues message 123 so that focus is cleared by the handler
     * after the current editor callback has returned.
     */
    private void hideInput()
    {
        InputMethodManager imm = (InputMethodManager) getHoldingActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        handler.sendEmptyMessage(123);
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment; only
     * message code 123 is acted on.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 123:
                    etSearch.clearFocus();
                    break;
            }
        }
    };

    /**
     * Reloads each time the fragment becomes visible to the user, for example when paged into
     * view; before onCreateView mPresenter is null and nothing is requested.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mPresenter != null) {
            mPresenter.getFileListData(homeActivity.getClassId(),homeActivity.getSpecialityId());
        }
    }
}
