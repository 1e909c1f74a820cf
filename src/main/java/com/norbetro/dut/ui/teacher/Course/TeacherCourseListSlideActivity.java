/*
 * Shows the slides of one teaching session to a teacher in three linked views: a vertical pager of
 * full slide images, a thumbnail strip and a two-column grid, all fed by one slide list fetched
 * through the presenter. onCreate reads the teaching id and file name from the intent and asks the
 * presenter for slides. The presenter answers through showTeacherSlideList, which either rebuilds
 * the pager and both adapters or, during a live class with an unchanged slide count, reloads only
 * the slides whose image path changed. While the class status is 1, a Timer asks for the list
 * again every five seconds; isRefreshing gates it, onPause and onDestroy clear that flag and
 * onResume sets it again. The page-change listener keeps currentPosition, the thumbnail highlight
 * and the per-slide statistics in step, and question and student-list requests use currentPosition
 * to pick the slide.
 */
package com.norbetro.dut.ui.teacher.Course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.ViewPagerAdapter;
import com.norbetro.dut.adapter.teacher.courseAdapter.TeacherPPTSlideGridListAdapter;
import com.norbetro.dut.adapter.teacher.courseAdapter.TeacherPPTSlideListAdapter;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseListSlideQuesitonResp;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseListSlideResp;
import com.norbetro.dut.presenter.teacher.TeacherCoursePresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.util.third.SizeUtils;
import com.norbetro.dut.view.DUTImageAutoLoadScrollGridRecyclerView;
import com.norbetro.dut.view.DUTImageAutoLoadScrollRecyclerView;
import com.norbetro.dut.view.DUTPhotoView;
import com.norbetro.dut.view.DUTVerticalViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Implements the view interface so the presenter can push progress, messages, slide lists and
 * question results back into this screen.
 */
@SuppressWarnings("ALL")
public class TeacherCourseListSlideActivity extends BaseActivity implements ITeacherCourseListSlideView {

    /**
     * Holds one inflated page per slide, built by initPager; a pager position is also an index
     * into slideBean.
     */
    @BindView(R.id.vvp_pptlist)
    DUTVerticalViewPager vvpPptlist;
    /**
     * Thumbnail strip whose adapter highlight and scroll position follow the pager.
     */
    @BindView(R.id.lv_cover)
    DUTImageAutoLoadScrollRecyclerView lvCover;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.ll_choose_btn)
    LinearLayout llChooseBtn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.btn_list)
    ImageView btnList;
    @BindView(R.id.btn_grid)
    ImageView btnGrid;
    @BindView(R.id.fl_list)
    FrameLayout flList;
    @BindView(R.id.ll_ppt_grid)
    LinearLayout llPptGrid;
    /**
     * Grid of slides opened by btn_list; tapping an item jumps the pager to that slide and hides
     * the grid.
     */
    @BindView(R.id.rv_ppt_grid)
    DUTImageAutoLoadScrollGridRecyclerView rvPptGrid;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Visible only while the current slide's question flag is non-zero; tapping it requests that
     * slide's questions.
     */
    @BindView(R.id.iv_has_question_tips)
    Button ivHasQuestionTips;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;
    @BindView(R.id.cv_data_2)
    CardView cvData2;
    @BindView(R.id.tv_view_times)
    TextView tvViewTimes;
    @BindView(R.id.tv_teacher_stay_time)
    TextView tvTeacherStayTime;
    @BindView(R.id.tv_teacher_question_count)
    TextView tvTeacherQuestionCount;
    @BindView(R.id.tv_teacher_question_no_solve_count)
    TextView tvTeacherQuestionNoSolveCount;
    @BindView(R.id.ll_page_data_1)
    LinearLayout llPageData1;
    @BindView(R.id.tv_page)
    TextView tvPage;
    /**
     * Panel slid in and out by taps on a slide page, with isShowSlide recording which state it is
     * in.
     */
    @BindView(R.id.rl_pptlist_slide)
    LinearLayout rlPptlistSlide;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.layout)
    FrameLayout layout;

    // vvppptlist要加载的view
    private List<View> viewList = new ArrayList<>();
    /**
     * Replaced by a new adapter on each initPager call.
     */
    private ViewPagerAdapter pagerAdapter;
    private TeacherPPTSlideGridListAdapter gridAdapter;
    private TeacherPPTSlideListAdapter listAdapter;
    private TeacherCoursePresenter mPresenter;
    private ViewPager.OnPageChangeListener pagerChangeListener;
    /**
     * Current slide list, replaced by reference on each response; pager, grid and thumbnail
     * positions all index into it.
     */
    private List<TeacherCourseListSlideResp.DataBean.SlideBean> slideBean = new ArrayList<>();
    /**
     * Every toggle path flips this together with the panel's visibility, so the next tap does the
     * opposite.
     */
    private boolean isShowSlide = false;
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    /**
     * Page photo views, progress bars and page roots keyed by slide index and filled by initPager;
     * onPageSelected and the live refresh look them up by position, so each shown index needs an
     * entry. initPager overwrites entries by index and never clears these maps.
     */
    private Map<Integer, DUTPhotoView> imageMap = new HashMap<>();
    private Map<Integer, ProgressBar> pbMap = new HashMap<>();
    private Map<Integer, View> imageTipsMap = new HashMap<>();
    /**
     * Index of the selected page; initPager resets it to 0.
     */
    private int currentPosition = 0;
    /**
     * Created at most once, on the first live-class response, because of the null check before
     * scheduling.
     */
    private Timer time;
    /**
     * Read by the Timer thread on each tick; while false the timer keeps running but its ticks
     * send no request.
     */
    private boolean isRefreshing = true;

    private String teachingId;
    private String fileName;
    /**
     * Copied from each response and forwarded to the question screen.
     */
    private int classStatus = 0;  //0为默认值，1为上课中

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_course_list_slide);
        ButterKnife.bind(this);

        // teachingId is passed to every presenter request made by this screen.
        teachingId = getIntent().getStringExtra("teachingId");
        fileName = getIntent().getStringExtra("fileName");
        tvTitle.setText(fileName);

        mPresenter = new TeacherCoursePresenter(this);

        // Must run before the first request, because the response handler uses the adapters and
        // pagerChangeListener that initResource creates.
        initResource();

        mPresenter.getTeacherCourseListSlide(teachingId);
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    private void initResource() {
        // Starts one own-width to the left (-1.0 relative X) and ends in place over 400 ms;
        // mHiddenAction runs the same path in reverse.
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(400);

        mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(400);

        rvPptGrid.setSpanCount(this, 2);
        gridAdapter = new TeacherPPTSlideGridListAdapter(new ArrayList<>());
        listAdapter = new TeacherPPTSlideListAdapter(new ArrayList<>());
        lvCover.setAdapter(listAdapter);
        rvPptGrid.setAdapter(gridAdapter);

        // initPager also calls onPageSelected directly with 0 to set up the first page.
        pagerChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                listAdapter.setShowTips(currentPosition);
                lvCover.smoothScrollToPosition(position);
                // Fills the stay-time, view-count, received-question and unhandled-question labels
                // from the selected slide.
                tvTeacherStayTime.setText("本页停留: " + slideBean.get(position).getStayTime() + "秒");
                tvViewTimes.setText("被查看: " + slideBean.get(position).getBrowseCount() + "次");
                tvTeacherQuestionCount.setText("本页收到的问题: " + slideBean.get(position).getSubmitQuantity() + "个");
                tvTeacherQuestionNoSolveCount.setText("未处理: " + slideBean.get(position).getNonReplyQuantity() + "个");
                // Tap listeners are re-attached on every selection, to both the page's photo view
                // and the page root; a missing map entry for the position would throw here.
                imageMap.get(position).setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float v, float v1) {
                        if (!isShowSlide) {
                            isShowSlide = true;
                            rlPptlistSlide.startAnimation(mShowAction);
                            rlPptlistSlide.setVisibility(View.VISIBLE);
                        } else {
                            isShowSlide = false;
                            rlPptlistSlide.startAnimation(mHiddenAction);
                            rlPptlistSlide.setVisibility(View.GONE);
                            icon.setVisibility(View.VISIBLE);
                            tvTime.setVisibility(View.VISIBLE);
                        }
                    }

                });
                // A tap on the page root toggles the panel exactly as a tap on the photo does.
                imageTipsMap.get(position).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!isShowSlide) {
                            isShowSlide = true;
                            rlPptlistSlide.startAnimation(mShowAction);
                            rlPptlistSlide.setVisibility(View.VISIBLE);
                        } else {
                            isShowSlide = false;
                            rlPptlistSlide.startAnimation(mHiddenAction);
                            rlPptlistSlide.setVisibility(View.GONE);
                            icon.setVisibility(View.VISIBLE);
                            tvTime.setVisibility(View.VISIBLE);
                        }
                    }
                });
                icon.setVisibility(View.VISIBLE);
                // Counts pages down from the top: with 10 slides, position 0 shows "10/10" and
                // position 9 shows "1/10".
                tvPage.setText(slideBean.size() - position + "/" + slideBean.size());
                tvTime.setText(slideBean.get(position).getPlatformTime());
                // Flag 0 hides the button with INVISIBLE, keeping its space; the live refresh path
                // hides it with GONE.
                if (slideBean.get(position).getSendQuestionFlag() == 0) {
                    ivHasQuestionTips.setVisibility(View.INVISIBLE);
                } else {
                    ivHasQuestionTips.setVisibility(View.VISIBLE);
                    ivHasQuestionTips.setText("有小题");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        vvpPptlist.setOnPageChangeListener(pagerChangeListener);
        // Keeps one page on each side of the current one alive.
        vvpPptlist.setOffscreenPageLimit(1);
        // Grid tap jumps the pager without animation, moves the thumbnail highlight and switches
        // back from the grid to the pager frame.
        rvPptGrid.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                listAdapter.setShowTips(position);
                vvpPptlist.setCurrentItem(position, false);
                flList.setVisibility(View.VISIBLE);
                rvPptGrid.setVisibility(View.GONE);
                llPptGrid.setVisibility(View.GONE);
            }
        });

        // Thumbnail tap jumps the pager without animation and highlights the tapped thumbnail; the
        // strip stays open.
        lvCover.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                listAdapter.setShowTips(position);
                vvpPptlist.setCurrentItem(position, false);
            }
        });
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showTeacherSlideList(final TeacherCourseListSlideResp resp) {
        // Restores the data views in case an earlier failure switched to the no-data layout.
        llPageData1.setVisibility(View.VISIBLE);
        cvData2.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        vvpPptlist.setVisibility(View.VISIBLE);

        classStatus = resp.getData().getStatus();
        if (classStatus == 1) {
            // A live class with an unchanged slide count is refreshed in place. Each index whose
            // image path differs is reloaded into its existing photo view and its adapter item
            // replaced; the pager is not rebuilt and currentPosition is kept. Example: 12 slides
            // with only slide 5's path changed reloads index 5 alone.
            if (slideBean.size() == resp.getData().getSlides().size()) {
                for (int i = 0; i < slideBean.size(); i++) {
                    if (!slideBean.get(i).getSlideImage().equals(resp.getData().getSlides().get(i).getSlideImage())) {
                        // Index copied into a final local so the Picasso callback can hide the
                        // matching progress bar.
                        final int finalI = i;
                        pbMap.get(finalI).setVisibility(View.VISIBLE);
                        // Image resized to 220x165 dp converted to pixels, with a placeholder
                        // shown until it loads.
                        Picasso.with(this).load(Apis.SERVER_URL + resp.getData().getSlides().get(i).getSlideImage()).resize(SizeUtils.dp2px(220), SizeUtils.dp2px(165))
                                .placeholder(R.drawable.ic_zhanwei2_large).into(imageMap.get(i), new Callback() {
                            @Override
                            public void onSuccess() {
                                pbMap.get(finalI).setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                pbMap.get(finalI).setVisibility(View.GONE);
                            }
                        });
                        listAdapter.getData().set(i, resp.getData().getSlides().get(i));
                        listAdapter.notifyItemChanged(i);
                    }
                }
                // The list is swapped after the loop, and the labels for currentPosition are
                // redrawn directly, because no page-selected event fires on this path.
                slideBean = resp.getData().getSlides();
                if (slideBean.get(currentPosition).getSendQuestionFlag() == 0) {
                    ivHasQuestionTips.setVisibility(View.GONE);
                } else {
                    ivHasQuestionTips.setVisibility(View.VISIBLE);
                    ivHasQuestionTips.setText("有小题");
                }
                tvTeacherStayTime.setText("本页停留: " + slideBean.get(currentPosition).getStayTime() + "秒");
                tvViewTimes.setText("被查看: " + slideBean.get(currentPosition).getBrowseCount() + "次");
                tvTeacherQuestionCount.setText("本页收到的问题: " + slideBean.get(currentPosition).getSubmitQuantity() + "个");
                tvTeacherQuestionNoSolveCount.setText("未处理: " + slideBean.get(currentPosition).getNonReplyQuantity() + "个");
            } else {
                slideBean = resp.getData().getSlides();
                llNoData.setVisibility(View.GONE);
                vvpPptlist.setVisibility(View.VISIBLE);
                initPager();
                gridAdapter.setNewData(slideBean);
                listAdapter.setNewData(slideBean);
                gridAdapter.setShowTips(0);
                listAdapter.setShowTips(0);
                lvCover.smoothScrollToPosition(0);
            }

            // Delay 0 and period 5000 ms, so the first tick requests again at once and then every
            // five seconds.
            if (time == null) {
                time = new Timer();
                time.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (isRefreshing) {
                            mPresenter.getTeacherCourseListSlide(teachingId);
                        }
                    }
                }, 0, 5000);
            }
        } else {
            // Outside a live class the screen is always rebuilt from the response and no timer is
            // started.
            slideBean = resp.getData().getSlides();
            initPager();
            gridAdapter.setNewData(slideBean);
            listAdapter.setNewData(slideBean);
            gridAdapter.setShowTips(0);
            listAdapter.setShowTips(0);
            lvCover.smoothScrollToPosition(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag first makes any tick still queued on the timer skip its request.
        isRefreshing = false;
        if (time != null) {
            time.purge();
            time.cancel();
        }

        // Clears Fresco's in-memory image caches when the screen is destroyed.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses polling without cancelling the timer; onResume restores it.
        isRefreshing = false;
    }

    /**
     * Switches to the no-data layout. While the class is in progress the 5 s timer tries again.
     */
    @Override
    public void showTeacherSlideListFailed() {
        llPageData1.setVisibility(View.GONE);
        cvData2.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        vvpPptlist.setVisibility(View.GONE);
    }

    @Override
    public void getQuestionSuccess(TeacherCourseListSlideQuesitonResp resp) {
        // Sends the current slide, its question data, the class status, page index, teaching id
        // and slide id to the question screen.
        Intent intent = new Intent(this, TeacherPPTQuestionActivity.class);
        intent.putExtra("PPT_SLIDE", slideBean.get(currentPosition));
        intent.putExtra("PPT_SLIDE_QUESTION", (Serializable) resp.getData());
        intent.putExtra("CLASS_STATUS", classStatus);   //当前为上课还是下课的状态
        intent.putExtra("PAGE_INDEX", slideBean.get(currentPosition).getPageIndex());  //当前幻灯片的页面
        intent.putExtra("teachingId", teachingId);
        intent.putExtra("slideId", slideBean.get(currentPosition).getSlideId());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 上课中回到页面时恢复定时刷新
        if (classStatus == 1) {
            isRefreshing = true;
            mPresenter.getTeacherCourseListSlide(teachingId);
        }
    }

    @Override
    public void getQuestionFailed() {
        // The text reads "no questions yet".
        showToast("暂无小题");
    }

    //初始化vvppptlist
    private void initPager() {
        // Views from the previous build are dropped and rebuilt, one page per slide.
        viewList.clear();
        for (int i = 0; i < slideBean.size(); i++) {
            // Inflated without a parent; the pager adapter takes over the page.
            final View view = getLayoutInflater().inflate(R.layout.image_teacher_pager, null);
            final DUTPhotoView ivPhotoview = (DUTPhotoView)
                    view.findViewById(R.id.iv_photoview_pager);
            final ProgressBar pb = (ProgressBar)
                    view.findViewById(R.id.pb);
            // Each page shows its progress bar until Picasso reports success or error.
            pb.setVisibility(View.VISIBLE);
            Picasso.with(this).load(Apis.SERVER_URL + slideBean.get(i).getSlideImage()).resize(SizeUtils.dp2px(220), SizeUtils.dp2px(165))
                    .placeholder(R.drawable.ic_zhanwei2_large).into(ivPhotoview, new Callback() {
                @Override
                public void onSuccess() {
                    pb.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    pb.setVisibility(View.GONE);
                }
            });
            ivPhotoview.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    if (!isShowSlide) {
                        isShowSlide = true;
                        rlPptlistSlide.startAnimation(mShowAction);
                        rlPptlistSlide.setVisibility(View.VISIBLE);
                    } else {
                        isShowSlide = false;
                        rlPptlistSlide.startAnimation(mHiddenAction);
                        rlPptlistSlide.setVisibility(View.GONE);
                        icon.setVisibility(View.VISIBLE);
                        tvTime.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Page photo view, progress bar and page root stored under the slide index for later
            // lookups.
            imageMap.put(i, ivPhotoview);
            pbMap.put(i, pb);
            imageTipsMap.put(i, view);
            viewList.add(view);
        }
        pagerAdapter = new ViewPagerAdapter(viewList, this, 0);
        vvpPptlist.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // Reset to 0 and the listener invoked by hand, so labels, tap listeners and the thumbnail
        // highlight match the first page.
        currentPosition = 0;
        pagerChangeListener.onPageSelected(currentPosition);
    }

    @OnClick({R.id.btn_back, R.id.btn_grid, R.id.cv_data_2, R.id.btn_list, R.id.iv_has_question_tips})
    public void onViewClicked(View view) {
        // Dispatches the five bound views by id.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Hides the grid and shows the pager frame again.
            case R.id.btn_grid:
                rvPptGrid.setVisibility(View.GONE);
                llPptGrid.setVisibility(View.GONE);
                flList.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_has_question_tips:
                // Any exception from this request, such as an index error on an empty slide list,
                // is caught and dropped without a message.
                try {
                    mPresenter.getTeacherCourseListSlideQuestion(teachingId, slideBean.get(currentPosition).getSlideId());
                } catch (Exception e) {
                }
                break;
            // Closes the slide panel without animation, then opens the grid with the current slide
            // highlighted and the list reloaded.
            case R.id.btn_list:
                rlPptlistSlide.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                isShowSlide = false;
                flList.setVisibility(View.GONE);
                rvPptGrid.setVisibility(View.VISIBLE);
                llPptGrid.setVisibility(View.VISIBLE);
                gridAdapter.setShowTips(currentPosition);
                gridAdapter.setNewData(slideBean);
                break;
            case R.id.cv_data_2:
                // With no questions submitted for this slide, a toast asks the teacher to check
                // and no screen is opened.
                if (slideBean.get(currentPosition).getSubmitQuantity() == 0) {
                    showToast("当前页面没有收到问题，请确认。");
                    return;
                } else {
                    // 页面跳转
                    Intent intent = new Intent(this, TeacherSlideQuestionStudentListActivity.class);
                    intent.putExtra("teachingId", teachingId);
                    intent.putExtra("slideId", slideBean.get(currentPosition).getSlideId());
                    intent.putExtra("pageIndex", slideBean.get(currentPosition).getPageIndex());
                    intent.putExtra("fileName", fileName);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
