/*
 * Shows a teacher the slides of one discussion as a swipeable pager, built from the
 * AnswerSlideResp passed in the intent, with a horizontal strip of page buttons kept in step with
 * the pager. Each page shows the slide image and its question counts, plus a strip of attached
 * files: GIFs and videos open in full-screen dialogs, and audio plays through one shared
 * MediaPlayer while a Timer posts progress to a Handler on the UI thread. The shared state is
 * currentPosition, player, timer and currentMusicPosition. Swipes, strip taps and the last/next
 * buttons first stop any playing audio and reset the audio controls of the page being left, then
 * move the pager. resp must be read from the intent before initData and initResource, because both
 * index its data list.
 */
package com.norbetro.dut.ui.answer;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.AnswerButtonAdapter;
import com.norbetro.dut.adapter.AnswerMediaAdapter;
import com.norbetro.dut.adapter.pagerAdapter;
import com.norbetro.dut.model.resp.answer.AnswerPartMsgResp;
import com.norbetro.dut.model.resp.answer.AnswerSlideResp;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.teacher.Answer.TeacherInnerDetailActivity;
import com.norbetro.dut.ui.teacher.Answer.TeacherUserGroupQuesitonActivity;
import com.norbetro.dut.ui.teacher.Answer.TeacherUserJudgeListActivity;
import com.norbetro.dut.ui.teacher.Answer.TeacherUserSlideQuestionListActivity;
import com.norbetro.dut.util.AndroidBug5497Workaround;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.NetworkUtils;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.util.third.TimeUtils;
import com.norbetro.dut.view.DUTHorizontalRecyclerView;
import com.norbetro.dut.view.DUTPhotoView;
import com.norbetro.dut.view.HorizontalListView;
import com.norbetro.dut.view.MyViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import uk.co.senab.photoview.PhotoViewAttacher;

public class AnswerSlideForTeacherActivity extends BaseActivity implements IAnswerQuestionView {

    /**
     * The views below are bound by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btn_last)
    Button btnLast;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.horizontalListview_button)
    DUTHorizontalRecyclerView horizontalListviewButton;
    @BindView(R.id.btn_evaluate)
    Button btnEvaluate;
    @BindView(R.id.btn_group_details)
    Button btnGroupDetails;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Every dialog builder overwrites this field, and the dismiss calls in its listeners read the
     * field, so they act on the most recently created dialog.
     */
    private Dialog dialog;
    /**
     * Root view of the most recently inflated dialog layout, overwritten the same way as dialog.
     */
    private View view;
    /**
     * Page views in slide order, handed to the pager adapter; its size is also the upper bound
     * checked by the next button.
     */
    private List<View> viewList = new ArrayList<>();
    private int isUnderstand = 0;
    /**
     * Index of the page on screen. The page-change listener updates it only after it has cleaned
     * up the old page, so during cleanup it still names the page being left.
     */
    private int currentPosition = 0;
    private String score = "";
    private boolean mediaSetClick = true;
    /**
     * Static, so it is shared by every instance of this activity, and each onCreate replaces it
     * with the intent's data.
     */
    private static AnswerSlideResp resp;
    /**
     * Highlights the selected page in the button strip through setNewPosition.
     */
    private AnswerButtonAdapter mButtonAdapter;
    private PagerAdapter mAdapter;
    private String teachingId;
    private String discussId;
    private String fileName;
    private String groupName;
    private AnswerPresenter mPresenter;
    /**
     * When non-empty, a page change reports it for the page being left through saveTime, then
     * clears it and requests a new server time.
     */
    private String serverTime;
    /**
     * Relative path of the audio file last chosen in a media strip; play prefixes it with
     * Apis.TEST_URL2.
     */
    private String musicUrl;
    /**
     * The single MediaPlayer for every page. It is null until an audio item is chosen, and it is
     * released and set back to null on completion, on navigation while playing, on delete while
     * playing, and in onDestroy.
     */
    private MediaPlayer player;
    /**
     * True while the user drags the seek bar, so the timer task skips progress updates and does
     * not fight the drag.
     */
    private boolean isSeekBarChanging;
    /**
     * Millisecond offset that onPrepared seeks to. The stop button sets it from the player and a
     * seek-bar release sets it when nothing is playing; teardown paths reset it to 0.
     */
    private int currentMusicPosition;
    /**
     * Ticks once a second while audio plays; each cancel path also purges it.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_slide_for_teacher);
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
        // Everything below indexes resp.getData(), so this extra must hold a list of slides.
        resp = (AnswerSlideResp) getIntent().getSerializableExtra("dataBean");
        teachingId = getIntent().getStringExtra("teachingId");
        discussId = getIntent().getStringExtra("discussId");
        fileName = getIntent().getStringExtra("fileName");
        groupName = getIntent().getStringExtra("groupName");
        mPresenter = new AnswerPresenter(this);
        tvTitle.setText(fileName);
        // currentPosition is still 0 here, so the last button is always hidden; the next button is
        // hidden only for a single slide, where 0 + 1 == 1.
        if (currentPosition == 0) {
            btnLast.setVisibility(View.GONE);
        } else {
            btnLast.setVisibility(View.VISIBLE);
        }
        if (currentPosition + 1 == resp.getData().size()) {
            btnNext.setVisibility(View.GONE);
        } else {
            btnNext.setVisibility(View.VISIBLE);
        }
        // initData inflates every page and resets currentPosition to 0; initResource then attaches
        // the page listener and fills the button strip.
        initData();
        initResource();
        // The result comes back through getPartMsgSuccess.
        mPresenter.getPartMsg(discussId, teachingId);
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }


    private void initResource() {
        // Listens for page changes however they start: a swipe, or a setCurrentItem call from the
        // strip, the buttons or the zoom dialog.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {


                // currentPosition still holds the old page here, so the player teardown and the
                // seek-bar reset apply to the page being left.
                if (player != null && player.isPlaying()) {
                    timer.cancel();
                    timer.purge();
                    player.stop();
                    player.release();
                    player = null;
                    currentMusicPosition = 0;
                    SeekBar sb = (SeekBar) viewMap.get(currentPosition).findViewById(R.id.seekbar);
                    sb.setProgress(currentMusicPosition);


                }
                // Runs even when nothing was playing, so a page whose audio bar was opened shows
                // its media strip again when it is next visited.
                viewMap.get(currentPosition).findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
                viewMap.get(currentPosition).findViewById(R.id.iv_stop).setVisibility(View.GONE);
                viewMap.get(currentPosition).findViewById(R.id.ll_record_progress).setVisibility(View.GONE);
                viewMap.get(currentPosition).findViewById(R.id.horizontalListview_media).setVisibility(View.VISIBLE);


                // Uses the ids of the page being left, because currentPosition has not been
                // updated yet; clearing serverTime and fetching a new one starts timing afresh for
                // the new page.
                if (!TextUtils.isEmpty(serverTime)) {
                    mPresenter.saveTime(resp.getData().get(currentPosition).getTeachingSlideId(), resp.getData().get(currentPosition).getSlideId(), resp.getData().get(currentPosition).getClassId(), resp.getData().get(currentPosition).getTeachingId(), serverTime);
                    serverTime = "";
                    mPresenter.getServerTime();

                }

                currentPosition = position;
                if (currentPosition == 0) {
                    btnLast.setVisibility(View.GONE);
                } else {
                    btnLast.setVisibility(View.VISIBLE);
                }
                // On the last page the next button hides; with 5 slides, position 4 gives 4 + 1 ==
                // 5.
                if (currentPosition + 1 == resp.getData().size()) {
                    btnNext.setVisibility(View.GONE);
                } else {
                    btnNext.setVisibility(View.VISIBLE);
                }
                horizontalListviewButton.scrollToPosition(currentPosition);
                mButtonAdapter.setNewPosition(currentPosition);
            }


            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The strip adapter gets the whole slide list and the index to highlight.
        mButtonAdapter = new AnswerButtonAdapter(resp.getData(), currentPosition);
        horizontalListviewButton.setAdapter(mButtonAdapter);
        mButtonAdapter.notifyDataSetChanged();
        // A tap in the strip jumps straight to that page without smooth scrolling, after tearing
        // down any playing audio on the current page.
        horizontalListviewButton.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (player != null && player.isPlaying()) {
                    timer.cancel();
                    timer.purge();
                    player.stop();
                    player.release();
                    player = null;
                    currentMusicPosition = 0;
                }
                viewMap.get(currentPosition).findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
                viewMap.get(currentPosition).findViewById(R.id.iv_stop).setVisibility(View.GONE);
                viewMap.get(currentPosition).findViewById(R.id.ll_record_progress).setVisibility(View.GONE);
                viewMap.get(currentPosition).findViewById(R.id.horizontalListview_media).setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(position, false);
                mButtonAdapter.setNewPosition(position);
                horizontalListviewButton.scrollToPosition(currentPosition);
            }
        });

    }

    /**
     * Relative slide image paths in slide order, appended by initData and read by the zoom dialog.
     */
    private LinkedList<String> pathList = new LinkedList<>();

    /**
     * 点击页面放大
     */
    private void showEnlargePic(List<String> imagePath, final int position) {

        // Builds a full-screen dialog holding its own pager of zoomable pages, opened at position.
        // Each image loads from Apis.SERVER_URL plus the pathList entry, resized to the screen's
        // pixel size and fitted with centerInside. The only caller passes pathList itself, so
        // imagePath and pathList hold the same entries.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.item_discuess_image, null);
        MyViewPager vp = (MyViewPager) view.findViewById(R.id.vp);

        final List<View> pageViews = new ArrayList<>();
        for (int i = 0; i < imagePath.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.image_pager_adapter, null);
            DUTPhotoView ivPhotoview = (DUTPhotoView) view.findViewById(R.id.iv_photoview_pager);
            Picasso.with(this)
                    .load(Apis.SERVER_URL + pathList.get(i))
                    .resize(getResources().getDisplayMetrics().widthPixels,
                            getResources().getDisplayMetrics().heightPixels)
                    .centerInside()
                    .placeholder(R.drawable.ic_zhanwei2_large)
                    .into(ivPhotoview);

            pageViews.add(view);

            // Tapping zoomed page i closes the dialog and moves the main pager to slide i, so
            // whatever page was browsed in the zoom view carries back.
            final int finalI = i;
            ivPhotoview.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    dialog.dismiss();
                    currentPosition = finalI;
                    viewPager.setCurrentItem(currentPosition, false);
                }
            });
        }
        vp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        pagerAdapter adapter = new pagerAdapter(pageViews, this);
        vp.setAdapter(adapter);
        vp.setCurrentItem(position);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // A factor of 1 makes the dialog span the full display width and height.
        p.width = (int) (display.getWidth() * 1);
        p.height = (int) (display.getHeight() * 1);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * ll_parent is also listed in the multi-id handler below, whose switch has no case for it.
     */
    @OnClick(R.id.ll_parent)
    public void onViewClicked() {
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there.
     * The timer thread sends arg1 as the play position in milliseconds and arg2 as the page index;
     * for example arg1 65000 is shown as 01:05 in that page's start-time text.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TextView tv = (TextView) viewMap.get(msg.arg2).findViewById(R.id.tv_start_time);
            tv.setText(TimeUtils.millis2String(msg.arg1, "mm:ss"));
        }
    };

    /**
     * Maps each page index to its inflated view, so any handler can reach the controls of a page
     * by index.
     */
    private LinkedHashMap<Integer, View> viewMap = new LinkedHashMap<>();

    private void initData() {


        viewList.clear();

        // All paths are collected before any page is built, so each page's image-tap listener sees
        // the full list.
        for (int j = 0; j < resp.getData().size(); j++) {
            pathList.add(resp.getData().get(j).getSlideImage());
        }

        // One page per slide. Each page's listeners capture its own controls and the slide index
        // i.
        for (int i = 0; i < resp.getData().size(); i++) {
            View view = View.inflate(this, R.layout.fragment_pager_item_new, null);
            Button btn_index = (Button) view.findViewById(R.id.btn_index);
            SimpleDraweeView v = (SimpleDraweeView) view.findViewById(R.id.img_ppt);
            v.setImageURI(Apis.SERVER_URL + resp.getData().get(i).getSlideImage());
            RelativeLayout rl_media = (RelativeLayout) view.findViewById(R.id.rl_media);
            LinearLayout ll_button = (LinearLayout) view.findViewById(R.id.ll_button);
            TextView tv_question_desc = (TextView) view.findViewById(R.id.tv_question_desc);
            HorizontalListView horizontalListview_media = (HorizontalListView) view.findViewById(R.id.horizontalListview_media);
            ImageView iv_play = (ImageView) view.findViewById(R.id.iv_play);
            ImageView iv_stop = (ImageView) view.findViewById(R.id.iv_stop);
            ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            TextView tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
            TextView tv_all_time = (TextView) view.findViewById(R.id.tv_all_time);
            SeekBar sb = (SeekBar) view.findViewById(R.id.seekbar);
            LinearLayout ll_record_progress = (LinearLayout) view.findViewById(R.id.ll_record_progress);

            final int finalI1 = i;
            // The description text shows how many questions this slide received and how many have
            // been processed.
            tv_question_desc.setText("本页收到问题数: " + resp.getData().get(i).getQuestionQuantity() + "个 (已处理" + resp.getData().get(i).getProcessedQuantity() + "个)");
            btn_index.setText("页码" + resp.getData().get(i).getPageIndex());


            // Tapping the slide image stops any audio and returns this page to its media strip,
            // then opens the zoom dialog at this slide.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (player != null && player.isPlaying()) {
                        timer.cancel();
                        timer.purge();
                        player.stop();
                        player.release();
                        player = null;
                        currentMusicPosition = 0;
                        tv_start_time.setText("00:00");
                        iv_play.setVisibility(View.VISIBLE);
                        iv_stop.setVisibility(View.GONE);
                        ll_record_progress.setVisibility(View.GONE);
                        horizontalListview_media.setVisibility(View.VISIBLE);
                    } else {
                        iv_play.setVisibility(View.VISIBLE);
                        iv_stop.setVisibility(View.GONE);
                        ll_record_progress.setVisibility(View.GONE);
                        horizontalListview_media.setVisibility(View.VISIBLE);
                    }


                    showEnlargePic(pathList, finalI1);
                }
            });
            // Opens the question list for this slide, unless the slide has no questions, in which
            // case only a toast is shown.
            ll_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (resp.getData().get(finalI1).getQuestionQuantity() == 0) {
                        showToast("当前页面没有提出问题，请确认。");
                    } else {
                        Intent intent = new Intent(AnswerSlideForTeacherActivity.this, TeacherUserSlideQuestionListActivity.class);
                        // Numbers are turned into strings with a "" prefix, so the receiving
                        // screen reads every one of these extras as a String.
                        intent.putExtra("slideIndex", "" + resp.getData().get(finalI1).getPageIndex());
                        intent.putExtra("groupName", groupName);
                        intent.putExtra("fileName", fileName);
                        intent.putExtra("questionCount", "" + resp.getData().get(finalI1).getQuestionQuantity());
                        intent.putExtra("teachingId", teachingId);
                        intent.putExtra("slideId", "" + resp.getData().get(finalI1).getSlideId());
                        startActivity(intent);
                    }


                }
            });


            // On Wi-Fi the audio plays at once; otherwise a type 1 confirmation is shown, whose OK
            // calls play with j, here the page index. play calls player.reset(), so an audio item
            // must first have been chosen in this page's media strip, which creates player and
            // sets musicUrl.
            iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        if (NetworkUtils.isWifiConnected()) {

                            iv_play.setVisibility(View.GONE);
                            iv_stop.setVisibility(View.VISIBLE);
                            play(finalI1);
                        } else {
                            showCommonCheckDialog("提示", "确认使用非WIFI网络播放音频？", 1, 0, finalI1);

                        }
                    } catch (Exception e) {
                    }
                }
            });
            // Stop keeps the player but remembers its position. The next play call resets and
            // prepares it again, and onPrepared seeks back to currentMusicPosition, so playback
            // resumes where it stopped.
            iv_stop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (player != null && player.isPlaying()) {
                        timer.cancel();
                        timer.purge();
                        iv_play.setVisibility(View.VISIBLE);
                        iv_stop.setVisibility(View.GONE);
                        currentMusicPosition = player.getCurrentPosition();
                        player.stop();
                    }
                }
            });
            // Delete closes the audio bar. If audio is playing it also releases the player and
            // rewinds the time text and seek bar; in either case the media strip is shown again.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (player != null && player.isPlaying()) {
                        timer.cancel();
                        timer.purge();
                        player.stop();
                        player.release();
                        player = null;
                        currentMusicPosition = 0;
                        tv_start_time.setText("00:00");
                        iv_play.setVisibility(View.VISIBLE);
                        iv_stop.setVisibility(View.GONE);
                        ll_record_progress.setVisibility(View.GONE);
                        horizontalListview_media.setVisibility(View.VISIBLE);
                        sb.setProgress(currentMusicPosition);
                    } else {
                        iv_play.setVisibility(View.VISIBLE);
                        iv_stop.setVisibility(View.GONE);
                        ll_record_progress.setVisibility(View.GONE);
                        horizontalListview_media.setVisibility(View.VISIBLE);
                    }
                }
            });


            // A slide with no attached files hides the whole media area.
            if (resp.getData().get(i).getSlideFiles().isEmpty()) {
                rl_media.setVisibility(View.GONE);
            } else {
                rl_media.setVisibility(View.VISIBLE);
                final int finalI = i;
                horizontalListview_media.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                        // The file type selects the viewer: 3 opens the GIF dialog, 2 prepares
                        // audio, and any other value plays video.
                        if (3 == resp.getData().get(finalI).getSlideFiles().get(position).getFileType()) {
                            showGifDialog(Apis.TEST_URL2 + resp.getData().get(finalI).getSlideFiles().get(position).getFileUrl());
                        } else if (2 == resp.getData().get(finalI).getSlideFiles().get(position).getFileType()) {
                            // Choosing an audio item does not start playback. It makes sure a
                            // player exists, records the URL and swaps the media strip for the
                            // progress bar; the play button then starts it.
                            iv_play.setVisibility(View.VISIBLE);
                            iv_stop.setVisibility(View.GONE);
                            if (player == null) {
                                player = new MediaPlayer();
                                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            }
                            musicUrl = resp.getData().get(finalI).getSlideFiles().get(position).getFileUrl();
                            // A newly chosen track starts from the beginning, not where the last
                            // one was stopped.
                            currentMusicPosition = 0;
                            ll_record_progress.setVisibility(View.VISIBLE);
                            horizontalListview_media.setVisibility(View.GONE);
                            sb.setOnSeekBarChangeListener(new MySeekBar());
                            // On natural completion the player is released and the page returns to
                            // its media strip, so the next audio choice creates a fresh player.
                            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    timer.cancel();
                                    timer.purge();
                                    iv_play.setVisibility(View.VISIBLE);
                                    iv_stop.setVisibility(View.GONE);
                                    player.stop();
                                    player.release();
                                    player = null;
                                    currentMusicPosition = 0;
                                    ll_record_progress.setVisibility(View.GONE);
                                    horizontalListview_media.setVisibility(View.VISIBLE);
                                    showToast("播放结束");
                                }
                            });
                        } else {
                            // Video on Wi-Fi opens at once; otherwise a type 2 confirmation
                            // carries the slide index and the file index so OK can rebuild the
                            // same URL.
                            if (NetworkUtils.isWifiConnected()) {
                                showVideoDialog(Apis.TEST_URL2 + resp.getData().get(finalI).getSlideFiles().get(position).getFileUrl());
                            } else {
                                showCommonCheckDialog("提示", "确认使用非WIFI网络播放视频？", 2, finalI, position);
                            }

                        }

                    }
                });
                // Each page gets its own adapter over that slide's file list.
                AnswerMediaAdapter mAdapter = new AnswerMediaAdapter(resp.getData().get(i).getSlideFiles(), this);
                horizontalListview_media.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }


            // The view is registered under its index, the same index the pager and the button
            // strip use.
            viewMap.put(i, view);
            viewList.add(view);

        }
        mAdapter = new pagerAdapter(viewList, this);
        viewPager.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
        // Leaves the pager, the strip and the navigation state on the first slide.
        currentPosition = 0;
    }

    /**
     * Seek-bar drags. The bar's max is set to the duration in milliseconds, so progress is a
     * position in milliseconds.
     */
    public class MySeekBar implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeekBarChanging = true;

        }

        /**
         * A release while playing seeks at once; otherwise the value is stored, so the next
         * onPrepared starts playback from there.
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isSeekBarChanging = false;
            if (player.isPlaying()) {
                player.seekTo(seekBar.getProgress());

            } else {
                currentMusicPosition = seekBar.getProgress();
            }

        }
    }

    /**
     * Loads musicUrl asynchronously into the shared player and, once prepared, starts it and seeks
     * to currentMusicPosition. position is the page index, used to find that page's seek bar and
     * time labels in viewMap and passed to the handler with each tick.
     */
    private void play(final int position) {
        try {
            // Resetting first lets the same player be reused after a stop or after another file
            // was loaded.
            player.reset();
            player.setDataSource(Apis.TEST_URL2 + musicUrl);


            player.prepareAsync();
            final SeekBar sb = (SeekBar) viewMap.get(position).findViewById(R.id.seekbar);
            final TextView tvAllTime = (TextView) viewMap.get(position).findViewById(R.id.tv_all_time);
            final TextView view1 = (TextView) viewMap.get(position).findViewById(R.id.tv_start_time);


            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                    player.seekTo(currentMusicPosition);
                    viewMap.get(position).findViewById(R.id.iv_play).setVisibility(View.GONE);
                    viewMap.get(position).findViewById(R.id.iv_stop).setVisibility(View.VISIBLE);
                    // The max equals the clip's duration; a 3-minute clip gives 180000, so each
                    // timer tick advances the bar by about 1000.
                    sb.setMax(player.getDuration());
                    // The total time is written only while the label is empty or reads 00:00, so
                    // after the first play it stays as it is.
                    if (tvAllTime.getText().toString().equals("00:00") || TextUtils.isEmpty(tvAllTime.getText().toString())) {

                        tvAllTime.setText(TimeUtils.millis2String(player.getDuration(), "mm:ss"));
                    }

                    sb.setEnabled(true);
                    sb.setFocusable(true);
                    sb.setClickable(true);
                    sb.setSelected(true);
                }
            });
            // A second play before a stop (non-WiFi dialog confirmed twice) ends the earlier timer.
            if (null != timer) {
                timer.cancel();
            }
            timer = new Timer();

            // Starts with no delay and repeats every 1000 ms.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!isSeekBarChanging) {
                        // Reads the field once into a local, because the UI thread can set player
                        // to null between the check and the call.
                        MediaPlayer current = player;
                        if (null == current) {
                            return;
                        }
                        int pos;
                        try {
                            // The player throws IllegalStateException when it is not in a valid
                            // state, for example while it is still preparing; that tick is
                            // skipped.
                            pos = current.getCurrentPosition();
                        } catch (IllegalStateException e) {
                            return;
                        }
                        sb.setProgress(pos);

                        Message msg = new Message();
                        msg.arg1 = pos;
                        msg.arg2 = position;
                        handler.sendMessage(msg);
                    }

                }
            }, 0, 1000);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 确认对话框：非WIFI下播放音频、视频或退出
     */
    private void showCommonCheckDialog(String title, String content, final int type, final int i, final int j) {
        // The meaning of i and j depends on type: type 1 plays audio for page j, type 2 plays file
        // j of slide i, and type 3 closes the activity. For example, non-Wi-Fi audio on page 4
        // passes type 1, i 0, j 4.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_common_check, null);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_content.setText(content);
        tv_title.setText(title);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        final int finalJ = j;
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                switch (type) {
                    case 1:
                        play(finalJ);
                        break;
                    case 2:
                        showVideoDialog(Apis.TEST_URL2 + resp.getData().get(i).getSlideFiles().get(j).getFileUrl());
                        break;
                    case 3:
                        finish();
                        break;
                    default:
                        break;
                }

            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * 播放视频
     */
    private void showVideoDialog(String url) {
        // Full-screen dialog holding a VideoView with a standard MediaController. Playback starts
        // once the stream is prepared, and the back button dismisses the dialog.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.fragment_vedio_item, null);
        ImageButton btn_back = (ImageButton) view.findViewById(R.id.btnBack);
        TextView view1 = (TextView) view.findViewById(R.id.tvTitle);
        final VideoView videoView = (VideoView) view.findViewById(R.id.video_view);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Uri uri = Uri.parse(url);
        MediaController localMediaController = new MediaController(this);
        videoView.setMediaController(localMediaController);
        videoView.setVideoURI(uri);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
            }
        });
        videoView.setOnCompletionListener(new MyPlayerOnCompletionListener());
        videoView.requestFocus();
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (display.getWidth() * 1);
        p.height = (int) (display.getHeight() * 1);
        dialogWindow.setAttributes(p);
        dialog.show();

    }

    /**
     * 显示GIF
     */
    private void showGifDialog(String url) {
        // Full-screen dialog that shows the file through Fresco with animations auto-playing, so
        // an animated GIF runs on its own; a tap anywhere on the layout closes it.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.fragment_gif_item, null);
        SimpleDraweeView gif = (SimpleDraweeView) view.findViewById(R.id.frsco_img2);
        RelativeLayout rl_parent = (RelativeLayout) view.findViewById(R.id.ll_parent);
        Uri uri = Uri.parse(url);
        DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        gif.setController(mDraweeController);

        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (display.getWidth() * 1);
        p.height = (int) (display.getHeight() * 1);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    @OnClick({R.id.btnBack, R.id.btn_last, R.id.btn_next, R.id.btn_group_details, R.id.ll_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack: {
                finish();
            }
            break;
            // currentPosition is not changed here; it follows the pager through the page-change
            // listener once setCurrentItem moves to the previous page.
            case R.id.btn_last: {
                if (currentPosition == 0) {
                    showToast("第一页");
                } else {
                    if (player != null && player.isPlaying()) {
                        timer.cancel();
                        timer.purge();
                        player.stop();
                        player.release();
                        player = null;
                        currentMusicPosition = 0;
                        SeekBar sb = (SeekBar) viewMap.get(currentPosition).findViewById(R.id.seekbar);
                        sb.setProgress(currentMusicPosition);

                    }
                    viewMap.get(currentPosition).findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
                    viewMap.get(currentPosition).findViewById(R.id.iv_stop).setVisibility(View.GONE);
                    viewMap.get(currentPosition).findViewById(R.id.ll_record_progress).setVisibility(View.GONE);
                    viewMap.get(currentPosition).findViewById(R.id.horizontalListview_media).setVisibility(View.VISIBLE);
                    mButtonAdapter.setNewPosition(currentPosition - 1);
                    horizontalListviewButton.scrollToPosition(currentPosition - 1);
                    viewPager.setCurrentItem(currentPosition - 1, false);
                }
            }
            break;
            case R.id.btn_next: {
                // viewList holds one view per slide, so this test matches the slide count; with 5
                // slides, position 4 shows the toast.
                if (currentPosition + 1 == viewList.size()) {
                    showToast("最后一页");
                } else {
                    if (player != null && player.isPlaying()) {
                        timer.cancel();
                        timer.purge();
                        player.stop();
                        player.release();
                        player = null;
                        currentMusicPosition = 0;
                        SeekBar sb = (SeekBar) viewMap.get(currentPosition).findViewById(R.id.seekbar);
                        sb.setProgress(currentMusicPosition);

                    }
                    viewMap.get(currentPosition).findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
                    viewMap.get(currentPosition).findViewById(R.id.iv_stop).setVisibility(View.GONE);
                    viewMap.get(currentPosition).findViewById(R.id.ll_record_progress).setVisibility(View.GONE);
                    viewMap.get(currentPosition).findViewById(R.id.horizontalListview_media).setVisibility(View.VISIBLE);
                    mButtonAdapter.setNewPosition(currentPosition + 1);
                    horizontalListviewButton.scrollToPosition(currentPosition + 1);
                    viewPager.setCurrentItem(currentPosition + 1, false);
                }
            }
            break;
            case R.id.btn_group_details:
                showDetailsDialog();
                break;

        }
    }

    /**
     * Presenter results reach the view through these interface methods; every body is empty, so
     * none of them changes the screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showSaveSuccess() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void getPartMsgSuccess(AnswerPartMsgResp resp) {

    }

    @Override
    public void getServerTime(String time) {

    }

    /**
     * Used by the video dialog; it only shows a toast when the video ends.
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            showToast("已播放结束");
        }
    }

    /**
     * Dialog with three buttons. Each dismisses the dialog and opens a teacher screen for this
     * teaching and group: user details also receive discussId, and question details also receive
     * fileName.
     */
    private void showDetailsDialog() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_teacher_slide_button, null);

        TextView tv_group_name = (TextView) view.findViewById(R.id.tv_choose_name);
        Button btn_user_detail = (Button) view.findViewById(R.id.btn_user_detail);
        Button btn_judged_details = (Button) view.findViewById(R.id.btn_judged_details);
        Button btn_question_detail = (Button) view.findViewById(R.id.btn_question_detail);
        tv_group_name.setText(groupName);
        btn_user_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(AnswerSlideForTeacherActivity.this, TeacherInnerDetailActivity.class);
                intent.putExtra("teachingId", teachingId);
                intent.putExtra("discussId", discussId);
                intent.putExtra("groupName", groupName);
                startActivity(intent);
            }
        });
        btn_judged_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(AnswerSlideForTeacherActivity.this, TeacherUserJudgeListActivity.class);
                intent.putExtra("teachingId", teachingId);
                intent.putExtra("groupName", groupName);
                startActivity(intent);
            }
        });
        btn_question_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(AnswerSlideForTeacherActivity.this, TeacherUserGroupQuesitonActivity.class);
                intent.putExtra("teachingId", teachingId);
                intent.putExtra("groupName", groupName);
                intent.putExtra("fileName", fileName);
                startActivity(intent);
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before the player is released, so no tick runs against a player
        // being torn down.
        if (null != timer) {
            timer.cancel();
            timer.purge();
        }
        // A player that was stopped with the stop button, or chosen but never started, is still
        // held at this point and is released here.
        if (null != player) {
            player.release();
            player = null;
        }
    }
}
