/*
 * Hosts a stack of BaseFragments in one container under a shared toolbar. Each addFragment
 * replaces the fragment in the container and pushes a back-stack entry tagged with the fragment
 * class's simple name. removeFragment pops one entry and removeALLFragment pops them all; both
 * finish the activity instead when one entry or fewer is left. The toolbar views are looked up
 * once in onCreate and handed out through getters, so fragments can set the title, back, down,
 * commit and time parts. getBaseServerTime is a hook that onCreate calls before the first fragment
 * is added.
 */
package com.norbetro.dut.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbetro.dut.R;

/**
 * 带标题栏、逐个承载 Fragment 的界面基类。onCreate 先建标题栏和容器，再取服务器时间，
 * 最后添加第一个 Fragment（可为空）。
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    private RelativeLayout rlToolbar;
    private TextView tvTitle;
    private View btnBack;
    private LinearLayout llDown;
    private TextView tvDown;
    private RelativeLayout rlCommit;
    private TextView tvCommit;
    private TextView tvTimeLimite;

    protected abstract BaseFragment getFirstFragment();

    /**
     * Empty here; an override runs during onCreate, after the toolbar is bound and before the
     * first fragment is added.
     */
    protected void getBaseServerTime() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_fragment);
        rlToolbar = (RelativeLayout) findViewById(R.id.rl_toolbar);
        tvTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        btnBack = findViewById(R.id.btn_toolbar_back);
        llDown = (LinearLayout) findViewById(R.id.ll_toolbar_down);
        tvDown = (TextView) findViewById(R.id.tv_toolbar_down);
        rlCommit = (RelativeLayout) findViewById(R.id.rl_toolbar_commit);
        tvCommit = (TextView) findViewById(R.id.tv_toolbar_commit);
        tvTimeLimite = (TextView) findViewById(R.id.tv_toolbar_time);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getBaseServerTime();
        // After a restore, the fragment manager rebuilds the back stack itself, so adding the
        // first fragment again would stack a second copy.
        if (savedInstanceState == null) {
            BaseFragment fragment = getFirstFragment();
            if (fragment != null) {
                addFragment(fragment);
            }
        }
    }

    public void addFragment(BaseFragment fragment) {
        if (fragment != null) {
            // replace takes the current fragment out of the container, but addToBackStack records
            // the change, so a pop brings that fragment back. commitAllowingStateLoss lets the
            // commit go through even after state has been saved, at the cost that this change is
            // lost if the activity is later restored.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_fragment_container, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    public void removeFragment() {
        // The first fragment is on the back stack too, so a count of 1 means only it is left.
        // Example: a stack of 3 pops to 2, while a stack of 1 finishes the activity instead of
        // emptying the container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    public void removeALLFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry at once, the first
            // fragment included.
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            finish();
        }
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    public View getBack() {
        return btnBack;
    }

    public LinearLayout getDown() {
        return llDown;
    }

    public TextView getDownText() {
        return tvDown;
    }

    public View getRLToolbar() {
        return rlToolbar;
    }

    public RelativeLayout getCommit() {
        return rlCommit;
    }

    public TextView getCommitText() {
        return tvCommit;
    }

    public TextView getTimeLimite() {
        return tvTimeLimite;
    }
}
