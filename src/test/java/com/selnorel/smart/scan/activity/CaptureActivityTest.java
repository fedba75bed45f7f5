/*
 * Drives the barcode scanner activity end to end under Robolectric. scan builds the activity,
 * starts its camera through the surface callback and feeds it one synthetic preview frame, and
 * each test then checks how the decoded text is delivered. With no extras the text comes back as
 * the activity result and the activity finishes. With scan_type 1 and a custom_action it is
 * broadcast under that action and the activity stays open.
 */
package com.selnorel.smart.scan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureActivityTest {

    /** Opens the scanner, lets its surface come up and shows the camera one NV21 frame holding a QR code of text. */
    static CaptureActivity scan(Intent intent, String text) throws Exception {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        // Robolectric gives the preview no real surface, so surfaceCreated is called by hand, and
        // activity.camera is read only after this call.
        activity.surfaceCreated(activity.sv_preview.getHolder());
        Camera camera = activity.camera;
        Camera.Parameters parameters = camera.getParameters();
        // The preview size is set to the dimensions of the frame built below, so the 320x240
        // buffer matches what the camera reports.
        parameters.setPreviewSize(320, 240);
        camera.setParameters(parameters);
        int w = 320, h = 240, side = 200;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 is a full-size luma plane followed by half as many chroma bytes: 320*240*3/2 =
        // 115200, of which only the first 76800 luma bytes are written and the chroma bytes stay
        // 0.
        byte[] frame = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                // Centres the code: it is shifted by (320-200)/2 = 60 columns and (240-200)/2 = 20
                // rows, so it covers x 60..259 and y 20..219, and every pixel outside it is white.
                int qx = x - (w - side) / 2, qy = y - (h - side) / 2;
                boolean black = qx >= 0 && qy >= 0 && qx < side && qy < side && qr.get(qx, qy);
                frame[y * w + x] = (byte) (black ? 0 : 255);
            }
        // Hands the frame to the preview callback the activity registered; the tests check the
        // outcome as soon as this returns.
        shadowOf(camera).invokePreviewCallback(frame);
        return activity;
    }

    @Test
    public void returnsTheCodeItReadsAsScanResult() throws Exception {
        CaptureActivity activity = scan(new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class), "YD20240001");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("YD20240001", shadowOf(activity).getResultIntent().getExtras().getString("scan_result"));
    }

    @Test
    public void continuousScanBroadcastsEachCodeUnderTheCallersActionAndStaysOpen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class);
        intent.putExtra("scan_type", 1);
        intent.putExtra("custom_action", "DriverOrderAddActivity");
        CaptureActivity activity = scan(intent, "YD20240002");
        // Unlike the default mode, the activity must not finish after a read, so it can take the
        // next code.
        assertFalse(activity.isFinishing());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("DriverOrderAddActivity", sent.get(0).getAction());
        assertEquals("YD20240002", sent.get(0).getStringExtra("scan_result"));
    }
}
