/*
 * Pages through every slide image of the exam held by the hosting TeacherExamSlideActivity,
 * starting at the index passed in the "position" argument. onCreateView binds the views and then
 * builds one photo view per slide, loading each image from the server with a placeholder. A tap on
 * an image, the toolbar back button or the system back removes this fragment. If the user paged
 * away from the starting slide, it also adds the fragment pptUtils builds for the slide now shown.
 * currentPosition is updated on each page change, and all three exits compare it with
 * initialPosition.
 */
package com.norbetro.dut.ui.teacher.Exam.questionTypeFragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.ViewPagerAdapter;
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamSlideResp;
import com.norbetro.dut.ui.ppt.BackHandledFragment;
import com.norbetro.dut.ui.ppt.pptUtils;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.view.DUTPhotoView;
import com.norbetro.dut.view.DUTViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片查看
 */

public class ImageExamTeacherFragment extends BackHandledFragment {
    Unbinder unbinder;
    @BindView(R.id.view_pager)
    DUTViewPager viewPager;
    private ViewPagerAdapter adapter;

    private List<View> viewList = new ArrayList<>();
    private int initialPosition;
    private List<String> imagePath = new ArrayList<>();
    /**
     * Keyed by page index so onPageSelected can reach the photo view of the newly selected page.
     */
    private Map<Integer, DUTPhotoView> photoMap = new HashMap<>();
    private int currentPosition;

    private TeacherExamSlideActivity homeActivity;
    private TeacherExamSlideResp mExamInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        initResource();
        return rootView;
    }

    private void initResource() {
        // The cast requires the host to be TeacherExamSlideActivity; the slide list comes from its
        // stored response, not from the arguments.
        homeActivity = (TeacherExamSlideActivity) getActivity();
        mExamInfo = homeActivity.getmResp();
        for (int i = 0; i < mExamInfo.getData().size(); i++) {
            imagePath.add(mExamInfo.getData().get(i).getSlideImage());
        }
        // Both positions start equal, so leaving without paging only removes this fragment.
        initialPosition = getArguments().getInt("position");
        currentPosition = initialPosition;
        getHoldingActivity().getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as onBackPressed: for example, opened at index 2 and paged to 4, this
                // removes the pager and opens the fragment for slide 4.
                if (initialPosition == currentPosition) {
                    removeFragment();
                } else {
                    removeFragment();
                    addFragment(pptUtils.changePPTTeacherExam(mExamInfo.getData().get(currentPosition)));
                }
            }
        });
        initUI();
    }

    private void initUI() {
        // The title shows the slide's own page index over the image count, for example "3/5" for a
        // slide with page index 3 among five images.
        getHoldingActivity().getTitleView().setText(mExamInfo.getData().get(initialPosition).getPageIndex() + "/" + imagePath.size());
        for (int i = 0; i < imagePath.size(); i++) {
            // Copy of the loop index for the tap listener to capture.
            final int in = i;
            View view = getHoldingActivity().getLayoutInflater().inflate(R.layout.image_pager_adapter, null);
            final DUTPhotoView ivPhotoview = (DUTPhotoView) view.findViewById(R.id.iv_photoview_pager);
            // Each stored path is appended to Apis.SERVER_URL to form the image address; the
            // placeholder shows until the load finishes.
            Picasso.with(getHoldingActivity()).load(Apis.SERVER_URL + imagePath.get(i)).placeholder(R.drawable.ic_zhanwei2_large).into(ivPhotoview);
            ivPhotoview.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    try {
                        if (in == initialPosition) {
                            removeFragment();
                        } else {
                            removeFragment();
                            addFragment(pptUtils.changePPTTeacherExam(mExamInfo.getData().get(in)));
                        }
                    } catch (Exception e) {
                        // Errors while swapping fragments are only logged, so a failed tap leaves
                        // this pager showing.
                        Log.e("exception", e.getMessage());
                    }
                }
            });
            viewList.add(view);
            photoMap.put(i, ivPhotoview);
        }
        adapter = new ViewPagerAdapter(viewList, getHoldingActivity(), 1);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Opens on the slide that was passed in rather than on the first one.
        viewPager.setCurrentItem(initialPosition);
        viewPager.setScroll(true);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                getHoldingActivity().getTitleView().setText(mExamInfo.getData().get(position).getPageIndex() + "/" + imagePath.size());

                currentPosition = position;
                // Replaces the selected page's tap listener with one bound to its position, the
                // same index the loop captured for that view.
                photoMap.get(position).setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float v, float v1) {
                        try {
                            if (position == initialPosition) {
                                removeFragment();
                            } else {
                                removeFragment();
                                addFragment(pptUtils.changePPTTeacherExam(mExamInfo.getData().get(position)));
                            }
                        } catch (Exception e) {
                            Log.e("exception", e.getMessage());
                        }

                    }
                });


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // 判断是否拦截返回按钮,true 消费，不往下传递，false 会自动传递

        if (initialPosition == currentPosition) {
            removeFragment();
        } else {
            removeFragment();
            addFragment(pptUtils.changePPTTeacherExam(mExamInfo.getData().get(currentPosition)));
        }
        // Returning true tells TeacherExamSlideActivity the press is handled, so it neither
        // finishes nor pops its back stack.
        return true;
    }
}
