/*
 * Wraps each subclass layout in a shared toolbar frame: onCreateView inflates the toolbar layout
 * and binds the title, back button and avatar view, then inflates getLayoutId() into the content
 * frame and returns the whole frame. The setters and the getter only work after onCreateView,
 * because the fields are null until then. The back button finishes the whole holding activity
 * rather than popping a single fragment.
 */
package com.norbetro.dut.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.dut.R;

/**
 * 带标题栏的 Fragment：标题居中、可隐藏返回键，右侧为用户头像；内容为子类的 getLayoutId()。
 */
public abstract class ToolBarFragment extends BaseFragment {

    private TextView mToolbarTitle;
    private View mToolbarBack;
    private SimpleDraweeView mToolbarIvMe;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_toolbar, container, false);
        mToolbarTitle = (TextView) root.findViewById(R.id.tv_toolbar_title);
        mToolbarBack = root.findViewById(R.id.btn_toolbar_back);
        mToolbarIvMe = (SimpleDraweeView) root.findViewById(R.id.iv_toolbar_me);
        mToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHoldingActivity().finish();
            }
        });
        FrameLayout content = (FrameLayout) root.findViewById(R.id.fl_toolbar_content);
        // With attachToRoot set to true, the subclass layout is added inside the frame, so the
        // returned root holds both toolbar and content. BaseFragment.onViewCreated then hands this
        // root to initView.
        inflater.inflate(getLayoutId(), content, true);
        return root;
    }

    public void setTitleInCenter(String title) {
        mToolbarTitle.setText(title);
    }

    public void setShowNavigation(boolean show) {
        mToolbarBack.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public SimpleDraweeView getmToolbarIvMe() {
        return mToolbarIvMe;
    }
}
