/*
 * Shows the exams of the class chosen in the hosting TeacherClassItemDetailsActivity, with
 * pull-to-refresh and a text search over the loaded list, and opens an exam's analysis screen on
 * tap. onCreateView binds the views and creates the presenter and adapter. Then initResource
 * caches the activity and its ids and wires the search, keyboard and click listeners. Every reload
 * passes classId and specialityId to the presenter. The ITeacherExamListView callbacks drive the
 * swipe spinner and toasts, and replace mDataBeanList with the loaded exams.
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
import com.norbetro.dut.adapter.teacher.examAdapter.TeacherExamListAdapter;
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamListResp;
import com.norbetro.dut.presenter.teacher.TeacherExamPresenter;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.teacher.Answer.TeacherClassItemDetailsActivity;
import com.norbetro.dut.ui.teacher.Exam.ITeacherExamListView;
import com.norbetro.dut.ui.teacher.Exam.TeacherExamAnalysisActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ExamListNewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ITeacherExamListView {
    private TeacherClassItemDetailsActivity activity;
    /**
     * These ids are cached. onClassChanged and setUserVisibleHint re-read them from the activity, while
     * onResume and onRefresh use the last cached values.
     */
    private String classId;
    private String specialityId;
    @BindView(R.id.ivb)
    ImageView ivb;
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
    private TeacherExamPresenter mPresenter;
    private TeacherExamListAdapter mAdapter;
    /**
     * Each successful load points this field at a new list, so the adapter and the search read the
     * latest list through it.
     */
    private List<TeacherExamListResp.DataBean.DatasBean> mDataBeanList = new ArrayList<>();
    /**
     * Starts with an empty query and is replaced by a new instance on each non-empty search
     * keystroke.
     */
    private DUTLinkedList<TeacherExamListResp.DataBean.DatasBean> sortData = new DUTLinkedList<>("");
    Unbinder unbinder;
    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * Handles the message that hideInput posts with what 123 by clearing the search box's focus on
     * a later pass of the looper.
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_list_new;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        // The presenter is made only after binding, so a non-null mPresenter means onCreateView
        // has run; onClassChanged and setUserVisibleHint check this.
        mPresenter = new TeacherExamPresenter(this);

        mAdapter = new TeacherExamListAdapter(mDataBeanList);
        rvCourseList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        swipe.setOnRefreshListener(this);
        initResource();
        return rootView;
    }

    private void initResource() {
        // The cast means this fragment only works inside TeacherClassItemDetailsActivity; any
        // other host throws ClassCastException.
        activity = (TeacherClassItemDetailsActivity) getActivity();
        classId = activity.getClassId();
        specialityId = activity.getSpecialityId();

        // When the soft keyboard hides, the search box loses focus.
        softKeyBoardListener.setListener(getHoldingActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                etSearch.clearFocus();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text counts as empty. It hides the clear button and puts the
                // last loaded list back.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                    mAdapter.setNewData(mDataBeanList);
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    // With nothing loaded the clear button shows, but the adapter keeps its
                    // current data.
                    if (mDataBeanList == null || mDataBeanList.isEmpty()) {
                        return;
                    }
                    // The query is trimmed and lowercased, so " Final B " becomes "final b". Every
                    // loaded exam is then added in order, and the new list replaces the adapter
                    // data.
                    sortData = new DUTLinkedList<TeacherExamListResp.DataBean.DatasBean>(etSearch.getText().toString().trim().toLowerCase());
                    for (int j = 0; j < mDataBeanList.size(); j++) {
                        sortData.add(mDataBeanList.get(j));
                    }
                    mAdapter.setNewData(sortData);
                    rvCourseList.scrollToPosition(0);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        hideInput();
                        break;
                    default:
                        break;
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the keyboard is hidden.
                return false;
            }
        });

        rvCourseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getHoldingActivity(), TeacherExamAnalysisActivity.class);
                // Position indexes the adapter's current data, which is sortData during a search,
                // so the extras come from the row that was tapped.
                intent.putExtra("teachingId", mAdapter.getData().get(position).getTeachingId());
                intent.putExtra("fileName", mAdapter.getData().get(position).getFileName());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView runs before onResume, so mPresenter is set here; the load uses the cached
        // ids.
        mPresenter.getTeacherExamListData(classId, specialityId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.ivc)
    public void onViewClicked() {
        // setText("") fires afterTextChanged, which hides ivc and restores mDataBeanList before
        // focus is cleared.
        etSearch.setText("");
        etSearch.clearFocus();
        ivc.setVisibility(View.GONE);
        mAdapter.setNewData(mDataBeanList);
    }

    /**
     * Hides the keyboard for the search box's window, then posts message 123 so the handler clears
     * focus afterwards.
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getHoldingActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        handler.sendEmptyMessage(123);
    }

    /**
     * Unlike the clear button, a pull refresh leaves the search text as it is.
     */
    @Override
    public void onRefresh() {
        mPresenter.getTeacherExamListData(classId, specialityId);
    }

    @Override
    public void showProgress() {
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
    public void getExamListSuccess(TeacherExamListResp resp) {
        // clear empties the previous list object before the field moves to the response's list.
        // The adapter gets the new object, and an empty result shows layout_no_data in the
        // recycler's parent.
        mDataBeanList.clear();
        mDataBeanList = resp.getData().getDatas();
        mAdapter.setNewData(mDataBeanList);
        if (rvCourseList != null) {
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvCourseList.getParent());
        }
    }

    /**
     * Nothing happens on failure, so the list keeps its last data.
     */
    @Override
    public void getExamListFailed() {

    }

    public void onClassChanged() {
        // Before onCreateView and after onDestroyView the search views are unbound.
        if (etSearch != null) {
            etSearch.clearFocus();
            etSearch.setText("");
            ivc.setVisibility(View.GONE);
        }
        // Re-reads the ids from the activity, so this load and the later onResume and onRefresh
        // loads use the new class.
        if (mPresenter != null) {
            classId = activity.getClassId();
            specialityId = activity.getSpecialityId();
            mPresenter.getTeacherExamListData(classId, specialityId);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible re-reads the ids and reloads, but only after onCreateView has made the
        // presenter.
        if (isVisibleToUser) {
            if (mPresenter != null) {
                classId = activity.getClassId();
                specialityId = activity.getSpecialityId();
                mPresenter.getTeacherExamListData(classId, specialityId);
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }

}
