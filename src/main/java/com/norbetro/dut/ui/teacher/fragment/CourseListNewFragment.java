/*
 * Shows the teacher's course list for one class and speciality, with pull-to-refresh, a local
 * search over the loaded rows, and a tap that opens the course analysis screen. onCreateView binds
 * the views and creates the presenter and adapter, then runs initResource to read the host's ids
 * and wire up the listeners. onResume, onRefresh, onClassChanged and setUserVisibleHint call
 * getCourseListData with the speciality id first and the class id second. Results come back
 * through getListSuccess, which replaces mAnswerData and hands it to the adapter.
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
import com.norbetro.dut.adapter.teacher.courseAdapter.TeacherCourseListNewListAdapter;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseListNewListResp;
import com.norbetro.dut.presenter.teacher.TeacherCoursePresenter;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.teacher.Answer.TeacherClassItemDetailsActivity;
import com.norbetro.dut.ui.teacher.Course.TeacherCourseAnalysisActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view that TeacherCoursePresenter reports to, and as its own swipe-refresh
 * listener.
 */
public class CourseListNewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,ITeacherCourseListView{
    Unbinder unbinder;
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
    private TeacherClassItemDetailsActivity activity;
    private TeacherCoursePresenter mPresenter;
    /**
     * Rows from the last successful load. Clearing the search puts this list back into the
     * adapter.
     */
    private List<TeacherCourseListNewListResp.DataBean.DatasBean> mAnswerData =
            new ArrayList<>();
    private DUTLinkedList<TeacherCourseListNewListResp.DataBean.DatasBean> sortData =
            new DUTLinkedList<>("");
    private TeacherCourseListNewListAdapter mAdapter;
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Copied from the host activity in initResource. onResume and onRefresh use these copies,
     * while onClassChanged and setUserVisibleHint re-read the activity first.
     */
    private String classId,specialityId;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_list_new;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The presenter and adapter are created before initResource. Because of this, a non-null
        // presenter later on means the activity and ids have already been set.
        mPresenter=new TeacherCoursePresenter(this);
        mAdapter=new TeacherCourseListNewListAdapter(mAnswerData);
        rvCourseList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        swipe.setOnRefreshListener(this);
        initResource();
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Uses the cached ids, passing the speciality id before the class id.
        mPresenter.getCourseListData(specialityId,classId);
    }

    @Override
    protected void lazyLoad() {

    }

    private void initResource() {
        // The host must be a TeacherClassItemDetailsActivity, or this cast throws
        // ClassCastException.
        activity=(TeacherClassItemDetailsActivity)getActivity();
        classId=activity.getClassId();
        specialityId=activity.getSpecialityId();
        softKeyBoardListener.setListener(getHoldingActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Once the keyboard is hidden, the search box gives up focus.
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

                if (TextUtils.isEmpty(etSearch.getText().toString().trim()))
                {
                    ivc.setVisibility(View.GONE);
                    mAdapter.setNewData(mAnswerData);
                }
                else
                {
                    ivc.setVisibility(View.VISIBLE);
                    // Typed text with no loaded rows only shows the clear icon and leaves the
                    // adapter's data unchanged.
                    if (mAnswerData==null||mAnswerData.isEmpty())
                    {
                        return;
                    }
                    // For example, a query of " Math " is stored as "math". Every loaded row is
                    // then added to the new list, which replaces the adapter's data.
                    sortData=new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                    for (int i=0;i<mAnswerData.size();i++)
                    {
                        sortData.add(mAnswerData.get(i));
                    }
                    mAdapter.setNewData(sortData);
                    rvCourseList.scrollToPosition(0);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId)
                {
                    case EditorInfo.IME_ACTION_DONE:
                        hideInput();
                        break;
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false ;
            }
        });
        rvCourseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getHoldingActivity(), TeacherCourseAnalysisActivity.class);
                // The position indexes the adapter's current data, which may be the search list
                // rather than mAnswerData.
                intent.putExtra("teachingId",mAdapter.getData().get(position).getTeachingId());
                intent.putExtra("fileName",mAdapter.getData().get(position).getFileName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null; showProgress and hideProgress check for this.
        unbinder.unbind();
    }

    @OnClick(R.id.ivc)
    public void onViewClicked() {
        // Clearing the text first lets the watcher restore the full list. The adapter is then
        // given mAnswerData again below.
        etSearch.setText("");
        etSearch.clearFocus();
        ivc.setVisibility(View.GONE);
        mAdapter.setNewData(mAnswerData);

    }
    /**
     * Code 123 is sent only by hideInput. Handling it here clears the search focus on a later pass
     * of the message queue.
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
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getHoldingActivity().getSystemService
                (Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        // Queues the focus clear after the keyboard has been asked to hide.
        handler.sendEmptyMessage(123);
    }

    @Override
    public void onRefresh() {
        // Resets the search before reloading, so the refreshed rows are not shown through an old
        // query.
        etSearch.setText("");
        etSearch.clearFocus();
        ivc.setVisibility(View.GONE);
        mPresenter.getCourseListData(specialityId,classId);
    }

    @Override
    public void showProgress() {
        // A progress callback can arrive after onDestroyView, when swipe is null.
        if (swipe != null) {
            swipe.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swipe!=null)
        {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getListSuccess(TeacherCourseListNewListResp resp) {
        // Empties the previous list object, then points the field at the response's list.
        mAnswerData.clear();
        mAnswerData=resp.getData().getDatas();
        mAdapter.setNewData(mAnswerData);
        if (rvCourseList != null) {
            // The empty-data layout is attached after every load; the adapter shows it only when
            // it has no rows.
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvCourseList.getParent());
        }

    }

    @Override
    public void getListFailed() {

    }
    public  void onClassChanged()
    {
        // Before onCreateView and after onDestroyView the search views are unbound.
        if (etSearch != null) {
            // The search views are null before binding and after onDestroyView.
            etSearch.clearFocus();
            etSearch.setText("");
            ivc.setVisibility(View.GONE);
        }
        if (mPresenter!=null)
        {
            // Refreshes the cached ids from the host, so the reload and later onResume and
            // onRefresh calls use the new class.
            classId=activity.getClassId();
            specialityId=activity.getSpecialityId();
            mPresenter.getCourseListData(specialityId,classId);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before the presenter exists; in that case the reload is left to
        // onResume.
        if (isVisibleToUser && mPresenter!= null) {
            classId=activity.getClassId();
            specialityId=activity.getSpecialityId();
            mPresenter.getCourseListData(specialityId,classId);

        }
    }
}
