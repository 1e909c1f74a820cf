/*
 * Shows the slides of a self-teaching courseware set as a swipeable, zoomable image pager and, on
 * leaving, returns to whichever slide the user ended on. When the view is created, initResource
 * reads the slide list from the hosting SelfPptQuestionActivity and the start index from the
 * "position" argument, then initUI builds one photo page per slide. Each page loads a downloaded
 * file if one exists, or else the server image. currentPosition follows the page shown. The header
 * back button, the system back key and a tap on a photo all compare the chosen page with the start
 * index: if they match, this fragment is only removed; if not, the fragment for the chosen slide
 * is added as well.
 */
package com.norbetro.dut.ui.teacher.Self.selfQuestionFragment;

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
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfSlideResp;
import com.norbetro.dut.ui.ppt.BackHandledFragment;
import com.norbetro.dut.ui.ppt.pptUtils;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.file.FileUtil;
import com.norbetro.dut.view.DUTPhotoView;
import com.norbetro.dut.view.DUTViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 自主授课课件图片显示Fragment
 */

public class ImageSelfTeacherFragment extends BackHandledFragment {

    /**
     * Taken from the hosting activity, not from the arguments. The order of its data list gives
     * the page indices used throughout this class.
     */
    private TeacherSelfSlideResp mExamInfo;     //课件信息数据集
    /**
     * Read once in initResource and never changed afterwards. It is compared with the chosen page
     * to decide whether leaving needs a new slide fragment.
     */
    private int position1;              //初始显示的页码
    Unbinder unbinder;

    /**
     * pager显示图片相关
     */
    @BindView(R.id.view_pager)
    DUTViewPager viewPager;
    private ViewPagerAdapter adapter;
    /**
     * One inflated page per slide, in the same order as imagePath and the data list.
     */
    private List<View> viewList = new ArrayList<>();
    private List<String> imagePath = new ArrayList<>();
    /**
     * Starts equal to position1 and changes only in onPageSelected.
     */
    private int currentPosition;        //当前滑动的页码
    //以Position为标记的左右滑动列表
    private Map<Integer, DUTPhotoView> photoMap = new HashMap<>();

    /**
     * The cast in initResource throws a ClassCastException if this fragment is hosted by any other
     * activity type.
     */
    private SelfPptQuestionActivity homeActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initView(View rootView, Bundle saveInstanceState) {
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutId. Binding must come before
        // initResource, because initUI uses viewPager.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        initResource();
        return  rootView;
    }

    private void initResource() {
        homeActivity = (SelfPptQuestionActivity)getActivity();
        mExamInfo = homeActivity.getmResp();
        // Path index i matches data index i, so three slides give paths 0 to 2.
        for (int i = 0 ;i < mExamInfo.getData().size(); i++){
            imagePath.add(mExamInfo.getData().get(i).getSlideImage());
        }
        // getArguments() must not be null here. If "position" is missing, Bundle.getInt returns 0
        // and the pager opens on the first slide.
        position1 = getArguments().getInt("position");
        currentPosition = position1;
        // If the user is still on the start page, this only removes the fragment. Otherwise it
        // also adds the fragment that pptUtils.changePPTTeacherSelf builds for the slide now
        // shown.
        getHoldingActivity().getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(position1 == currentPosition){
                    removeFragment();
                }else {
                    removeFragment();
                    addFragment(pptUtils.changePPTTeacherSelf(mExamInfo.getData().get(currentPosition)));
                }
            }
        });
        initUI();
    }

    /**
     * Sets the header to the start slide's page index over the slide count, for example "3/10".
     */
    private void initUI() {
        //显示顶部页码
        getHoldingActivity().getTitleView().setText(""+ mExamInfo.getData().get(position1).getPageIndex() + "/" + imagePath.size());

        //pager显示图片相关
        for(int i = 0; i<imagePath.size(); i++){
            // Inflated with no parent. The adapter attaches each page to the pager itself.
            View view =getHoldingActivity().getLayoutInflater().inflate(R.layout.image_pager_adapter, null);
            final DUTPhotoView ivPhotoview = (DUTPhotoView) view.findViewById(R.id.iv_photoview_pager);
            // Copied into a final variable so the tap listener below keeps this page's own index.
            final int finalI = i;
            //去本地下载目录查找是否有对应的图片，如果有加载本地，如果没有加载网络

            File PicFile = new File(FileUtil.getDownloadSelfPPTDir("/"+DUTApplication.getUserInfo().getUserId() +
                    "/" + mExamInfo.getData().get(i).getTeachingId() +
                    "/downPic"), mExamInfo.getData().get(i).getTeachingId() +
                    "_" + mExamInfo.getData().get(i).getSlideId() + "_" + finalI + FileUtil.getSelfPPTSuffix());
            // A local copy is preferred, otherwise the image is loaded from the server. Both are
            // resized to fit the screen.
            if (PicFile.exists()) {
                Picasso.with(getHoldingActivity())
                        .load("file://" + PicFile.getPath())
                        .resize(getHoldingActivity().getResources().getDisplayMetrics().widthPixels,
                                getHoldingActivity().getResources().getDisplayMetrics().heightPixels)
                        .centerInside()
                        .placeholder(R.drawable.ic_zhanwei2_large)
                        .into(ivPhotoview);
            } else {
                Picasso.with(getHoldingActivity())
                        .load(Apis.SERVER_URL + imagePath.get(i))
                        .placeholder(R.drawable.ic_zhanwei2_large)
                        .resize(getHoldingActivity().getResources().getDisplayMetrics().widthPixels,
                                getHoldingActivity().getResources().getDisplayMetrics().heightPixels)
                        .centerInside()
                        .into(ivPhotoview);
            }
            // A tap applies the same rule as the back button, but it uses this page's build-time
            // index instead of currentPosition.
            ivPhotoview.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    try {
                        if(finalI == position1){
                            removeFragment();
                        }else {
                            removeFragment();
                            addFragment(pptUtils.changePPTTeacherSelf(mExamInfo.getData().get(finalI)));
                        }
                    }catch (Exception e){
                        Log.e("exception",e.getMessage());
                    }
                }
            });

            // viewList and photoMap get the same index, so onPageSelected can find the photo view
            // of the selected page.
            viewList.add(view);
            photoMap.put(i, ivPhotoview);
        }

        //给ViewPager添加适配器
        adapter = new ViewPagerAdapter(viewList, getHoldingActivity(), 1);
        // notifyDataSetChanged follows setAdapter; only after this is setCurrentItem able to jump
        // to the start page.
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //设置ViewPager第一个加载的内容
        viewPager.setCurrentItem(position1);
        //设置是否可滑动
        viewPager.setScroll(true);
        //ViewPager页面切换监听器
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                //顶部页码显示
                getHoldingActivity().getTitleView().setText(""+ mExamInfo.getData().get(position).getPageIndex() + "/" + imagePath.size());
                // Must be updated before a back press so that leaving goes to the slide the user
                // swiped to.
                currentPosition = position;
                //点击图片返回监听器
                photoMap.get(position).setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float v, float v1) {
                        try {
                            // position is the selected page captured when the listener was set.
                            // This replaces the build-time listener for that page, and the rule is
                            // the same.
                            if(position == position1){
                                removeFragment();
                            }else {
                                removeFragment();
                                addFragment(pptUtils.changePPTTeacherSelf(mExamInfo.getData().get(position)));
                            }
                        }catch (Exception e){
                            Log.e("exception",e.getMessage());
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
        // Releases the ButterKnife bindings made in onCreateView. After this, viewPager must not
        // be used.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // Uses the same rule as the header back button. It returns true in both branches,
        // reporting the back press as handled.
        if(position1 == currentPosition){
            removeFragment();
        }else {
            removeFragment();
            addFragment(pptUtils.changePPTTeacherSelf(mExamInfo.getData().get(currentPosition)));
        }
        return true;
    }
}
