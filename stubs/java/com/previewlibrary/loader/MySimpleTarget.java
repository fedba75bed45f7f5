// Stand-in for ZoomPreviewPicture (com.previewlibrary) MySimpleTarget: the image loader reports to the preview here.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
