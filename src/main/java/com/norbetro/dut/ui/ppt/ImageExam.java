/*
 * Full-size pager over every exam slide, opened from one slide's detail view. Back, the back
 * button or a tap on an image all call leave(). leave() closes the pager and, if the user moved to
 * another page, opens the detail fragment for that page. The title shows "current/total" while
 * paging and is reset to "测验" on leaving.
 */
package com.norbetro.dut.ui.ppt;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.norbetro.dut.R;
import com.norbetro.dut.adapter.ViewPagerAdapter;
import com.norbetro.dut.model.resp.ppt.PPTExamNewResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.view.DUTPhotoView;
import com.norbetro.dut.view.DUTViewPager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 测验页面大图：可左右翻看全部页面。回到原来的页时只关闭大图，翻到别的页时打开该页的小题。
 * 参数 "position" 为打开时的页（从 0 开始），"completeStatus" 传给新打开的小题。
 */
public class ImageExam extends BackHandledFragment {

    /**
     * Found by id in initView rather than bound, since this fragment does not use ButterKnife.
     */
    private DUTViewPager viewPager;
    private ViewPagerAdapter adapter;
    private List<View> viewList = new ArrayList<>();
    private PPTExamNewResp.DataBean mPPTInfo;
    /**
     * Passed unchanged to the detail fragment that leave() may open.
     */
    private String completeStatus;
    /**
     * The page the pager opened on; leave() compares against it to decide whether to open another
     * detail view.
     */
    private int initialPosition;
    private int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        viewPager = (DUTViewPager) view.findViewById(R.id.view_pager);
        // The host must be PPTExamActivity, because the slides come from it.
        mPPTInfo = ((PPTExamActivity) getActivity()).getmPPTInfo();
        // Arguments must be present, since both keys are read without a null check.
        completeStatus = getArguments().getString("completeStatus");
        initialPosition = getArguments().getInt("position");
        currentPosition = initialPosition;
        getHoldingActivity().getCommit().setVisibility(View.GONE);
        getHoldingActivity().getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leave();
            }
        });
        final int size = mPPTInfo.getSlides().size();
        // Titles are 1-based: opening at position 2 of 5 slides shows "3/5".
        getHoldingActivity().getTitleView().setText((initialPosition + 1) + "/" + size);
        for (int i = 0; i < size; i++) {
            // One page is inflated per slide up front, so every image starts loading right away.
            View page = getHoldingActivity().getLayoutInflater().inflate(R.layout.image_pager_adapter, null);
            DUTPhotoView ivPhotoview = (DUTPhotoView) page.findViewById(R.id.iv_photoview_pager);
            // Each image URL is Apis.TEST_URL2 followed by the slide's image path, with a
            // placeholder until it loads.
            Picasso.with(getHoldingActivity()).load(Apis.TEST_URL2 + mPPTInfo.getSlides().get(i).getSlideImage())
                    .placeholder(R.drawable.ic_zhanwei2_large).into(ivPhotoview);
            ivPhotoview.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // A tap anywhere on the photo leaves, the same as back.
                    leave();
                }
            });
            viewList.add(page);
        }
        adapter = new ViewPagerAdapter(viewList, getHoldingActivity(), 1);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The start page is set after the adapter is attached so that the index is valid.
        viewPager.setCurrentItem(initialPosition);
        viewPager.setScroll(true);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Tracks the visible page so leave() knows where the user stopped.
                currentPosition = position;
                getHoldingActivity().getTitleView().setText((position + 1) + "/" + size);
            }
        });
    }

    /**
     * 关闭大图；已翻到别的页时打开该页的小题
     */
    private void leave() {
        getHoldingActivity().getTitleView().setText("测验");
        // This fragment is removed first, then a new detail fragment is added only if the page
        // changed.
        removeFragment();
        if (currentPosition != initialPosition) {
            // Example: opened at 1, swiped to 3, so the fragment built by pptUtils.changePPT for
            // slide 3 is added with index 3.
            addFragment(pptUtils.changePPT(mPPTInfo, mPPTInfo.getSlides().get(currentPosition), currentPosition, completeStatus));
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public boolean onBackPressed() {
        leave();
        // Returns true because leave() already removed this fragment, so the host must not pop
        // again.
        return true;
    }
}
