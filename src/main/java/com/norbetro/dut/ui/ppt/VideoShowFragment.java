/*
 * Plays the video whose address arrives in the "videoUrl" argument, with a MediaController for the
 * user and a loading spinner that stays until the player is prepared. initView wires the back
 * button to removeFragment and registers the prepared and error listeners before setVideoURI, so
 * both callbacks exist once loading begins. If the argument is missing, it shows a toast and sets
 * up no playback. onPause pauses a playing video and onDestroyView stops playback before the view
 * goes away.
 */
package com.norbetro.dut.ui.ppt;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.norbetro.dut.R;

/**
 * 播放课件页面附带的视频（参数 "videoUrl" 为完整地址），返回时回到原来的小题
 */
public class VideoShowFragment extends BackHandledFragment {

    private VideoView videoView;
    private ProgressBar pbLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_show;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        videoView = (VideoView) view.findViewById(R.id.video_view);
        pbLoading = (ProgressBar) view.findViewById(R.id.pb_loading);
        // The holding activity's commit view has no use on a video page, so it is hidden while
        // this fragment is shown.
        getHoldingActivity().getCommit().setVisibility(View.GONE);
        getHoldingActivity().getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        // A null argument bundle and a bundle without "videoUrl" both give null here, and both end
        // in the toast below.
        String videoUrl = getArguments() == null ? null : getArguments().getString("videoUrl");
        if (videoUrl == null) {
            showToast("视频地址不存在");
            return;
        }
        MediaController controller = new MediaController(getHoldingActivity());
        videoView.setMediaController(controller);
        controller.setAnchorView(videoView);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                pbLoading.setVisibility(View.GONE);
                videoView.start();
            }
        });
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and does not call an OnCompletionListener. The user sees only the toast.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                pbLoading.setVisibility(View.GONE);
                showToast("视频播放失败");
                return true;
            }
        });
        // Preparation runs asynchronously after this call; playback starts only in onPrepared.
        videoView.setVideoURI(Uri.parse(videoUrl));
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public boolean onBackPressed() {
        // Reports the back press as not handled here and leaves it to the holder.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers the case where initView never ran; pausing applies only while the
        // video is playing.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // stopPlayback releases the media player before the view is torn down, so no audio keeps
        // playing after the fragment leaves.
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroyView();
    }
}
