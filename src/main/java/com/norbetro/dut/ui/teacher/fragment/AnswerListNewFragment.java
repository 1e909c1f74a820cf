/*
 * Shows a teacher's answer activities for one class and speciality in a pull-to-refresh list, and
 * lets the user search the loaded rows and tap a row to open its details. onCreateView binds the
 * views and then runs initResource, which creates the presenter and adapter and wires up the
 * listeners. onResume, onRefresh, onClassChanged and setUserVisibleHint ask AnswerPresenter for
 * the list, using the ids held by the host activity. The presenter reports back through
 * getAnswerTeacherActivityListSuccess, which replaces mAnswerData. The search watcher then shows
 * either mAnswerData or a DUTLinkedList built from it.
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
import com.norbetro.dut.adapter.AnswerActivityForTeacherAdapter;
import com.norbetro.dut.model.resp.answer.AnswerActivityForTeacherResp;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.ui.answer.IAnswerActivityListForTeacherView;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.discuss.FilewFragment.AnswerListForTeacherActivity;
import com.norbetro.dut.ui.teacher.Answer.TeacherClassItemDetailsActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view that AnswerPresenter reports to, and as the listener for its own
 * swipe-to-refresh gesture.
 */
public class AnswerListNewFragment extends BaseFragment implements IAnswerActivityListForTeacherView,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_answer_list)
    DUTVerticalRecyclerView rvAnswerList;
    @BindView(R.id.swipe_answer)
    DUTSwipeRefreshLayout swipeAnswer;
    private AnswerPresenter mAnswerPresenter;
    /**
     * Holds the rows from the last successful load. After a load, the adapter is given this same
     * list object, and the full list is put back into the adapter whenever the search text becomes
     * blank.
     */
    private List<AnswerActivityForTeacherResp.DataBean.DatasBean> mAnswerData = new ArrayList<>();
    private AnswerActivityForTeacherAdapter mAnswerListAdapter;
    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    Unbinder unbinder;
    /**
     * Rebuilt on every non-blank text change. The instance created here is never passed to the
     * adapter.
     */
    private DUTLinkedList<AnswerActivityForTeacherResp.DataBean.DatasBean> sortData =
            new DUTLinkedList<>("");
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Set in initResource by casting the host, so the fragment must sit in a
     * TeacherClassItemDetailsActivity or the cast throws ClassCastException. It supplies the class
     * and speciality ids for every reload.
     */
    private TeacherClassItemDetailsActivity homeActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_answer_new;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to happen before initResource, which uses the bound views. The returned
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initResource();
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloads on every resume, so the list follows the host's current class and speciality.
        mAnswerPresenter.getAnswerActivityListForTeacher(homeActivity.getClassId(),homeActivity
        .getSpecialityId());
    }

    @Override
    protected void lazyLoad() {
    }

    private void initResource() {
        homeActivity = (TeacherClassItemDetailsActivity) getActivity();
        mAnswerPresenter = new AnswerPresenter(this);
        mAnswerListAdapter = new AnswerActivityForTeacherAdapter(mAnswerData);
        rvAnswerList.setAdapter(mAnswerListAdapter);
        // The list is still empty here; rows appear only after the presenter's success callback.
        mAnswerListAdapter.notifyDataSetChanged();
        swipeAnswer.setOnRefreshListener(this);
        softKeyBoardListener.setListener(getHoldingActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Once the keyboard closes, the search box stops holding focus.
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

                // Blank or whitespace-only text hides the clear icon and restores the full list, as
                // onViewClicked does.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim()))
                {
                    ivc.setVisibility(View.GONE);
                    mAnswerListAdapter.setNewData(mAnswerData);
                }
                else
                {
                    ivc.setVisibility(View.VISIBLE);
                    // With text typed but nothing loaded, only the clear icon changes and the
                    // adapter keeps its rows.
                    if (mAnswerListAdapter == null || mAnswerData.isEmpty())
                    {
                        return;
                    }
                    // The query is trimmed and lowercased before use; for example, "  Quiz "
                    // becomes "quiz". Every loaded row is then added to the new list.
                    sortData = new DUTLinkedList<>(etSearch.getText().toString().trim()
                            .toLowerCase());
                    for (int i = 0; i < mAnswerData.size(); i++) {
                        sortData.add(mAnswerData.get(i));
                    }
                    mAnswerListAdapter.setNewData(sortData);
                    // Jumps back to the top so the new result starts at its first row.
                    rvAnswerList.scrollToPosition(0);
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
                // Returning false marks the action as not consumed, so the editor's default
                // handling still runs after the keyboard is hidden.
                return false;
            }
        });
        rvAnswerList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The extras are read from the adapter's current data, so the position refers to
                // the list being shown, which may be a search result rather than mAnswerData.
                Intent intent = new Intent(getHoldingActivity(),
                        AnswerListForTeacherActivity.class);
                intent.putExtra("discussId", mAnswerListAdapter.getData().get
                        (position).getDiscussId());
                intent.putExtra("activityName", mAnswerListAdapter.getData().get
                        (position).getTitle());
                intent.putExtra("content", mAnswerListAdapter.getData().get
                        (position).getSpeciality());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, which is why later callbacks check them
        // before use.
        unbinder.unbind();
    }

    @Override
    public void showProgress() {
        // The presenter can report after onDestroyView, when this field has been cleared.
        if (swipeAnswer != null) {
            swipeAnswer.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swipeAnswer != null) {
            swipeAnswer.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getAnswerTeacherActivityListSuccess(AnswerActivityForTeacherResp resp) {
        // Empties the old list object before the field points at the new one from the response.
        mAnswerData.clear();
        mAnswerData = resp.getData().getDatas();
        if (mAnswerData.size() == 0) {
            // The adapter may still hold the previous or searched rows.
            mAnswerListAdapter.setNewData(mAnswerData);
            if (rvAnswerList != null) {
                // The empty view is attached to the recycler's parent only when the load returned
                // no rows.
                mAnswerListAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvAnswerList
                        .getParent());
            }
        } else {
            mAnswerListAdapter.setNewData(mAnswerData);
        }
    }

    @Override
    public void getAnswerActivitityListNoData() {

    }

    @Override
    public void onRefresh() {
        // Clearing the text fires afterTextChanged with blank text, which puts mAnswerData back
        // into the adapter before the reload starts.
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        mAnswerPresenter.getAnswerActivityListForTeacher(homeActivity.getClassId(),homeActivity
                .getSpecialityId());
    }
    @OnClick(R.id.ivc)
    public void onViewClicked() {
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        // The setText call above has already restored the full list through the watcher; this sets
        // it again directly.
        mAnswerListAdapter.setNewData(mAnswerData);
    }
    /**
     * Clears focus from the search box when a message with code 123 arrives. That code is sent
     * only by hideInput, so focus is cleared on a later pass of the message queue rather than
     * during the editor action.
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
     * Closes the soft keyboard for the search box's window, then queues the focus-clearing
     * message.
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getHoldingActivity().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        handler.sendEmptyMessage(123);
    }
    /**
     * Resets the search box and reloads with the host's current ids. Each step is skipped if its
     * views or presenter do not exist yet.
     */
    public  void onClassChanged()
    {
        // Before onCreateView and after onDestroyView the search views are unbound.
        if (etSearch != null) {
            etSearch.clearFocus();
            etSearch.setText("");
            ivc.setVisibility(View.GONE);
        }
        if (mAnswerPresenter!=null)
        {
            mAnswerPresenter.getAnswerActivityListForTeacher(homeActivity.getClassId(),homeActivity
                    .getSpecialityId());
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before onCreateView has created the presenter, so the reload only
        // runs once it exists.
        if (isVisibleToUser && mAnswerPresenter != null) {
            mAnswerPresenter.getAnswerActivityListForTeacher(homeActivity.getClassId(),homeActivity
                    .getSpecialityId());

        }
    }
}
