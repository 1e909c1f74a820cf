/*
 * Shows the discussion themes of the class chosen in the hosting TeacherClassItemDetailsActivity,
 * with pull-to-refresh and a text search over the loaded list. onCreateView binds the views, then
 * initResource casts the host activity, creates the presenter and wires the adapter and listeners.
 * mPresenter is null until then, so the reloads in onResume, setUserVisibleHint and onClassChanged
 * do nothing before the view exists. Each reload passes the activity's current class and
 * speciality ids to the presenter. The ITeacherDiscussView callbacks drive the swipe spinner,
 * toasts and the list. mDataList holds the last loaded themes; a search builds sortDataList from
 * it, and clearing the search puts mDataList back.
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
import com.norbetro.dut.adapter.teacher.discussAdapter.TeacherDiscussAdapter;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussListResp;
import com.norbetro.dut.presenter.teacher.TeacherDiscussPresenter;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.teacher.Answer.TeacherClassItemDetailsActivity;
import com.norbetro.dut.ui.teacher.Discuss.ITeacherDiscussView;
import com.norbetro.dut.ui.teacher.Discuss.TeacherDiscussThemeDetailListActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DiscussListNewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ITeacherDiscussView {

    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.rv_discuss_list)
    DUTVerticalRecyclerView rvDiscussList;
    @BindView(R.id.swipe_list)
    DUTSwipeRefreshLayout swipeList;

    Unbinder unbinder;
    private TeacherDiscussPresenter mPresenter;
    private TeacherDiscussAdapter mAdapter;
    /**
     * The same list object is refilled on each load and handed to the adapter whenever the search
     * is empty.
     */
    private List<TeacherDiscussListResp.DataBean> mDataList = new ArrayList<>();
    /**
     * Starts with an empty query and is replaced by a new instance on each non-empty search
     * keystroke.
     */
    private DUTLinkedList<TeacherDiscussListResp.DataBean> sortDataList = new DUTLinkedList<>("");
    private TeacherClassItemDetailsActivity homeActivity;
    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * Handles the message that hideInput posts with what 123 by clearing the search box's focus,
     * so the clear runs on a later pass of the looper, after the hide request.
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
        return R.layout.fragment_discuss_list_new;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {

    }

    /**
     * Reloads on every resume with the activity's current ids, once initResource has created the
     * presenter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.getTeacherDiscussList(homeActivity.getClassId(), homeActivity.getSpecialityId());
        }
    }

    public void onClassChanged() {
        // Before onCreateView and after onDestroyView the search views are unbound.
        if (etSearch != null) {
            etSearch.clearFocus();
            etSearch.setText("");
            ivc.setVisibility(View.GONE);
        }
        // mPresenter stays set after onDestroyView, so this reload can still run while the views
        // are unbound.
        if (mPresenter != null)
            mPresenter.getTeacherDiscussList(homeActivity.getClassId(), homeActivity.getSpecialityId());
    }

    /**
     * Resets the search before reloading so the refreshed list is shown whole. It runs from the
     * swipe layout's listener, so the views are bound here.
     */
    @Override
    public void onRefresh() {
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        if (mPresenter != null)
            mPresenter.getTeacherDiscussList(homeActivity.getClassId(), homeActivity.getSpecialityId());
    }

    @Override
    public void showProgress() {
        if (swipeList != null) {
            swipeList.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swipeList != null) {
            swipeList.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * Refills mDataList in place, so the adapter and the search keep using the same list object.
     * When the result is empty, the adapter shows layout_no_data inside the recycler's parent.
     */
    @Override
    public void getDiscussListData(TeacherDiscussListResp resp) {
        mDataList.clear();
        mDataList.addAll(resp.getData());
        mAdapter.setNewData(mDataList);

        if (rvDiscussList != null) {
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvDiscussList.getParent());
        }
    }

    /**
     * Each time the hint turns true the list reloads, and the null check skips this until
     * initResource has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mPresenter != null) {
                mPresenter.getTeacherDiscussList(homeActivity.getClassId(), homeActivity.getSpecialityId());
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * ButterKnife.bind must run before initResource because every listener set there goes on a
     * bound view; the unbinder is released in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        initResource();
        return rootView;
    }

    private void initResource() {
        // The cast means this fragment only works inside TeacherClassItemDetailsActivity; any
        // other host throws ClassCastException.
        homeActivity = (TeacherClassItemDetailsActivity) getActivity();
        mPresenter = new TeacherDiscussPresenter(this);

        // The adapter starts on mDataList itself, which stays empty until the first load.
        mAdapter = new TeacherDiscussAdapter(mDataList);
        rvDiscussList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        swipeList.setOnRefreshListener(this);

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
                // full list back in the adapter.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                    mAdapter.setNewData(mDataList);
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    // With nothing loaded there is nothing to search, so the clear button shows
                    // but the adapter keeps its current data.
                    if (mDataList == null || mDataList.isEmpty()) {
                        return;
                    }
                    // The query is trimmed and lowercased, so "  Unit 3 " becomes "unit 3". Every
                    // loaded theme is then added in order, and the new list replaces the adapter
                    // data.
                    sortDataList = new DUTLinkedList<TeacherDiscussListResp.DataBean>(etSearch.getText().toString().trim().toLowerCase());
                    for (int j = 0; j < mDataList.size(); j++) {
                        sortDataList.add(mDataList.get(j));
                    }
                    mAdapter.setNewData(sortDataList);
                    // Scrolls to the top so the first entry of the new data is in view.
                    rvDiscussList.scrollToPosition(0);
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

        rvDiscussList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data rather than mDataList, so during a search
                // the position maps into the searched list.
                TeacherDiscussListResp.DataBean bean = mAdapter.getData().get(position);

                // A theme with a group count of zero only shows a toast instead of opening the
                // detail list.
                if (bean.getGroupCount() == 0) {
                    showToast("当前主题不存在讨论组，请确认。");
                } else {
                    Intent intent = new Intent(getHoldingActivity(), TeacherDiscussThemeDetailListActivity.class);
                    intent.putExtra("title", bean.getTitle());
                    // Extra keys are passed as spelled here, including themtId.
                    intent.putExtra("themtId", bean.getThemeId());
                    intent.putExtra("gradeName", bean.getGradeName());
                    intent.putExtra("className", bean.getClassName());
                    intent.putExtra("classId", bean.getClassId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the view callbacks check them for null.
        unbinder.unbind();
    }

    /**
     * setText("") fires afterTextChanged, which already hides the button and restores mDataList;
     * the last two lines repeat that step.
     */
    @OnClick(R.id.ivc)
    public void onViewClicked() {
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        mAdapter.setNewData(mDataList);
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
}
