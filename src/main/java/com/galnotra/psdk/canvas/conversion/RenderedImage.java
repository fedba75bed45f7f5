/*
 * Holds a rendered page bitmap for callers; the bitmap is stored as passed, without a copy.
 */
package com.galnotra.psdk.canvas.conversion;

import android.graphics.Bitmap;

/**
 * 画好的页面
 */
public class RenderedImage {
    private final Bitmap bitmap;

    public RenderedImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
