/*
 * Adds nothing to PhotoView: its three constructors pass straight to the matching PhotoView ones,
 * so it can be inflated from XML or built in code.
 */
package com.norbetro.dut.view;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * The app's zoomable picture (PhotoView: pinch, double tap, setOnPhotoTapListener).
 */
public class DUTPhotoView extends PhotoView {

    public DUTPhotoView(Context context) {
        super(context);
    }

    public DUTPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DUTPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
