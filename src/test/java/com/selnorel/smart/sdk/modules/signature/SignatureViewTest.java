/*
 * Draws one horizontal stroke on a SignatureView with touch events, then reads the bitmap it
 * renders. Ink must appear on the stroke, the paper must stay white beside it, and after clear no
 * dark pixel may remain. Native graphics mode makes Robolectric render real pixels, which these
 * pixel checks need.
 */
package com.selnorel.smart.sdk.modules.signature;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureViewTest {

    static void touch(SignatureView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant and no meta keys are set; each call
        // dispatches exactly one event.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Counts pixels whose red channel is below 128; for black ink on white paper this counts the
     * ink.
     */
    static int darkPixels(Bitmap bitmap) {
        int dark = 0;
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (Color.red(bitmap.getPixel(x, y)) < 128) dark++;
        return dark;
    }

    @Test
    public void aStrokeDrawnByTouchIsInTheSignatureBitmapUntilCleared() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignatureView pad = new SignatureView(activity, null);
        // Laying out without a parent gives the pad a 200x100 size, which the signature bitmap
        // takes.
        pad.layout(0, 0, 200, 100);
        touch(pad, MotionEvent.ACTION_DOWN, 20, 50);
        touch(pad, MotionEvent.ACTION_MOVE, 100, 50);
        // The stroke runs along y = 50 from x = 20 to x = 180.
        touch(pad, MotionEvent.ACTION_UP, 180, 50);

        Bitmap signature = pad.getSignatureBitmap();
        assertEquals(200, signature.getWidth());
        // A point 40 pixels above the stroke stays white, while the point on it is black.
        assertEquals(Color.WHITE, signature.getPixel(100, 10));
        assertEquals(Color.BLACK, signature.getPixel(100, 50));

        pad.clear();
        // After clear, the whole bitmap is scanned and no pixel may be dark.
        assertEquals(0, darkPixels(pad.getSignatureBitmap()));
    }
}
