/*
 * Shows one animated image from the "gifUrl" argument in the host activity. While it is shown, the
 * host's commit button is hidden and the host's back button removes this fragment. Without
 * arguments or that key, the image view stays empty.
 */
package com.norbetro.dut.ui.ppt;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.dut.R;

/**
 * 播放课件页面附带的 GIF（参数 "gifUrl" 为完整地址），返回时回到原来的小题
 */
public class GifShowFragment extends BackHandledFragment {

    @BindView(R.id.frsco_img2)
    SimpleDraweeView frscoImg2;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gif_show;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The commit button is hidden here and not shown again by this fragment.
        getHoldingActivity().getCommit().setVisibility(View.GONE);
        getHoldingActivity().getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        // Null arguments or a missing key skip loading entirely.
        String gifUrl = getArguments() == null ? null : getArguments().getString("gifUrl");
        if (gifUrl != null) {
            // 载入后自动播放动画
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(gifUrl))
                    .setAutoPlayAnimations(true)
                    .setOldController(frscoImg2.getController())
                    .build();
            // Passing the previous controller lets Fresco reuse it instead of building a new one
            // from scratch.
            frscoImg2.setController(controller);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public boolean onBackPressed() {
        // 交给宿主出栈，回到原来的小题
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings created in onCreateView.
        unbinder.unbind();
    }
}
