package com.norbetro.dut.util.third;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * Fresco configuration: images are cached on disk in "fresco" under the app's cache dir and
 * decoded downsampled to the view size.
 */
public class ImagePipelineConfigFactory {

    private static final long MAX_DISK_CACHE_SIZE = 50L * 1024 * 1024;

    private ImagePipelineConfigFactory() {
    }

    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(app)
                .setBaseDirectoryPath(app.getCacheDir())
                .setBaseDirectoryName("fresco")
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .build();
        return ImagePipelineConfig.newBuilder(app)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setDownsampleEnabled(true)
                .build();
    }
}
