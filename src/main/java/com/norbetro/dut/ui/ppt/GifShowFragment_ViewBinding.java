/*
 * Binds the single SimpleDraweeView of the GIF fragment with ButterKnife. The constructor finds it
 * by id and stores it in frscoImg2, and unbind clears that field.
 */
package com.norbetro.dut.ui.ppt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.dut.R;

public class GifShowFragment_ViewBinding implements Unbinder {
	private GifShowFragment target;

	@UiThread
	public GifShowFragment_ViewBinding(GifShowFragment target, View source) {
		this.target = target;

		target.frscoImg2 = Utils.findRequiredViewAsType(source, R.id.frsco_img2, "field 'frscoImg2'", SimpleDraweeView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GifShowFragment target = this.target;
		// A second unbind throws because target was already set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.frscoImg2 = null;
	}
}
