package com.norbetro.dut.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * A vertical list of pictures. While it flings, Fresco stops starting image loads; they resume
 * when the list is dragged again or comes to rest.
 */
public class DUTImageAutoLoadScrollRecyclerView extends DUTVerticalRecyclerView {

    public DUTImageAutoLoadScrollRecyclerView(Context context) {
        this(context, null);
    }

    public DUTImageAutoLoadScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DUTImageAutoLoadScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new ImageAutoLoadScrollListener());
    }

    static class ImageAutoLoadScrollListener extends OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (!Fresco.hasBeenInitialized()) {
                return;
            }
            if (newState == SCROLL_STATE_SETTLING) {
                Fresco.getImagePipeline().pause();
            } else {
                Fresco.getImagePipeline().resume();
            }
        }
    }
}
