// Stand-in for ZoomPreviewPicture (com.previewlibrary) GPreviewBuilder: starts GPreviewActivity on a list of images.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {

    public enum IndicatorType {Dot}

    private final Activity activity;
    private final Intent intent;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        ArrayList<String> urls = new ArrayList<>();
        for (T info : data) urls.add(info.getUrl());
        intent.putStringArrayListExtra("urls", urls);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra("position", index);
        return this;
    }

    /** Flinging an image upwards closes the preview. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra("singleFling", singleFling);
        return this;
    }

    public GPreviewBuilder setFullscreen(boolean fullscreen) {
        intent.putExtra("fullscreen", fullscreen);
        return this;
    }

    /** Dragging images is not offered here; only false is passed. */
    public GPreviewBuilder setDrag(boolean drag, float sensitivity) {
        return this;
    }

    /** true: only the current image. */
    public GPreviewBuilder setSingleShowType(boolean singleShowType) {
        intent.putExtra("single", singleShowType);
        return this;
    }

    /** Dots under the images show which one is on screen. */
    public GPreviewBuilder setType(IndicatorType type) {
        return this;
    }

    public void start() {
        activity.startActivity(intent);
    }
}
