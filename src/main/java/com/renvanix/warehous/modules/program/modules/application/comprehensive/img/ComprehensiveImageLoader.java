/*
 * Adapts Glide to the preview library's media loader interface, so the image preview can load
 * still images and GIFs from a path into an ImageView and report the outcome. Each load installs a
 * listener that forwards failure or success to the preview's MySimpleTarget, then leaves the rest
 * to Glide, which shows the default_error image on failure. onStop and clearMemory pass lifecycle
 * and memory requests straight to Glide.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.renvanix.warehous.R;

public class ComprehensiveImageLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(Fragment context, String path, ImageView imageView, final MySimpleTarget simpleTarget) {
        Glide.with(context)
                .load(path)
                .asBitmap()
                .error(R.mipmap.default_error)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // The exception is not passed on; the target always receives null.
                        simpleTarget.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        simpleTarget.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void displayGifImage(Fragment context, String path, ImageView imageView, final MySimpleTarget simpleTarget) {
        Glide.with(context)
                .load(path)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.mipmap.default_error)
                .dontAnimate()
                .listener(new RequestListener<String, GifDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GifDrawable> target, boolean isFirstResource) {
                        simpleTarget.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, String model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        simpleTarget.onResourceReady();
                        return false;
                    }

                })
                .into(imageView);
    }

    @Override
    public void onStop(Fragment context) {
        // Pauses the requests Glide tracks for this fragment.
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(Context c) {
        // Clears Glide's in-memory caches for the application.
        Glide.get(c).clearMemory();
    }
}
