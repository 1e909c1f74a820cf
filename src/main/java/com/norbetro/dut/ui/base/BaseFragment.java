/*
 * Runs the fragment lifecycle for subclasses: onCreateView inflates getLayoutId(), onViewCreated
 * calls initView and then marks the view as built, and lazyLoad runs once the fragment is both
 * built and visible to the user, whichever of the two comes last. The isViewCreated flag is shared
 * by onViewCreated, setUserVisibleHint and onDestroyView, so lazyLoad runs again each time the
 * fragment becomes visible or its view is rebuilt. Fragment changes go to the holding
 * BaseFragmentActivity. The toast and loading dialog work as in BaseActivity, but first check that
 * an activity is attached.
 */
package com.norbetro.dut.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Fragment 基类：onCreateView 载入 getLayoutId()，子类绑定视图之后（onViewCreated）调用 initView，
 * 可见且视图已建时调用 lazyLoad。
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog mProgressDialog;
    /**
     * True only between onViewCreated and onDestroyView. setUserVisibleHint can arrive before the
     * view exists, and this flag keeps lazyLoad from running on views that are not bound yet.
     */
    private boolean isViewCreated;

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void lazyLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        // Set only after initView has bound the views, so lazyLoad finds them ready whichever path
        // calls it.
        isViewCreated = true;
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewCreated) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so a visibility change while the view is gone does not call lazyLoad.
        isViewCreated = false;
        hideProgressDialog();
        super.onDestroyView();
    }

    public FragmentActivity getHoldingActivity() {
        return getActivity();
    }

    public void addFragment(BaseFragment fragment) {
        // Only a BaseFragmentActivity holds the container stack. In any other activity, or when
        // detached (getActivity() is null, so instanceof is false), the call does nothing.
        if (getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).addFragment(fragment);
        }
    }

    public void removeFragment() {
        if (getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).removeFragment();
        }
    }

    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgressDialog() {
        // A detached fragment has no context to build the dialog from, so nothing is shown.
        if (getActivity() == null) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
