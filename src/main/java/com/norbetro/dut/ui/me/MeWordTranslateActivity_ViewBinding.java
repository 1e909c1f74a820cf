/*
 * Connects MeWordTranslateActivity's fields to views in its layout and routes taps on the voice
 * icon to onViewClicked, while unbind reverses both. The one-argument constructor uses the
 * window's decor view as the root for lookups. Every lookup is a required one that fails if the id
 * is absent or the view has the wrong type.
 */
package com.norbetro.dut.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.dut.R;

public class MeWordTranslateActivity_ViewBinding implements Unbinder {
  private MeWordTranslateActivity target;

  private View tvVoiceTranslateMeView;

  @UiThread
  public MeWordTranslateActivity_ViewBinding(MeWordTranslateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeWordTranslateActivity_ViewBinding(final MeWordTranslateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_voice_translate_me, "field 'mTvVoiceTranslateMe' and method 'onViewClicked'");
    target.mTvVoiceTranslateMe = Utils.castView(view, R.id.tv_voice_translate_me, "field 'mTvVoiceTranslateMe'", ImageView.class);
    tvVoiceTranslateMeView = view;
    // DebouncingOnClickListener ignores clicks until it re-enables itself on the main thread, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvContentTranslate = Utils.findRequiredViewAsType(source, R.id.tv_content_translate, "field 'mTvContentTranslate'", TextView.class);
    target.mTvSoundmarkTranslateMe = Utils.findRequiredViewAsType(source, R.id.tv_soundmark_translate_me, "field 'mTvSoundmarkTranslateMe'", TextView.class);
    target.mTvTranslateTranslateMe = Utils.findRequiredViewAsType(source, R.id.tv_translate_translate_me, "field 'mTvTranslateTranslateMe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeWordTranslateActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVoiceTranslateMe = null;
    target.mTvContentTranslate = null;
    target.mTvSoundmarkTranslateMe = null;
    target.mTvTranslateTranslateMe = null;

    // Removing the listener keeps the view from calling back into the released activity after
    // unbinding.
    tvVoiceTranslateMeView.setOnClickListener(null);
    tvVoiceTranslateMeView = null;
  }
}
