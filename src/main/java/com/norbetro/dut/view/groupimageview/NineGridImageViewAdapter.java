package com.norbetro.dut.view.groupimageview;

import android.content.Context;
import android.widget.ImageView;

/**
 * Tells a NineGridImageView how to show one item of its data in an ImageView.
 */
public abstract class NineGridImageViewAdapter<T> {

    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    /**
     * The view of one cell; by default a centre-cropped ImageView.
     */
    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
