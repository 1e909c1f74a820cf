/*
 * Base for fragments that get first say on the back key: each time one starts it registers itself
 * with a host implementing BackHandledInterface, so the most recently started one is asked.
 */
package com.norbetro.dut.ui.ppt;

import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.base.BaseFragmentActivity;

/**
 * 能先处理返回键的 Fragment：启动时把自己告诉实现了 BackHandledInterface 的宿主。
 */
public abstract class BackHandledFragment extends BaseFragment {

    /**
     * @return true 表示已处理返回键，宿主不再处理
     */
    public abstract boolean onBackPressed();

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof BackHandledInterface) {
            ((BackHandledInterface) getActivity()).setSelectedFragment(this);
        }
    }

    @Override
    public BaseFragmentActivity getHoldingActivity() {
        return (BaseFragmentActivity) getActivity();
    }
}
