/*
 * Full-screen camera preview that decodes portrait frames with ZXing. The surface callbacks open
 * the camera and release it again. Each preview frame is rotated and decoded while the decoding
 * flag is set. handleDecode either returns the code and finishes, or broadcasts it and pauses. The
 * flag, the Handler and the camera field are shared between the callbacks and onDestroy.
 */
package com.selnorel.smart.scan.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码界面: 相机预览帧用 zxing 识别条码/二维码.
 * 默认识别一次后以 scan_result 返回(setResult); scan_type 为 1 时连续扫码, 每个结果以 custom_action 广播(extra scan_result)
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    SurfaceView sv_preview;
    Camera camera;
    MultiFormatReader reader = new MultiFormatReader();
    boolean continuous;
    String customAction;
    /**
     * Gate for onPreviewFrame: cleared on each result and set again only in continuous mode after
     * a delay.
     */
    boolean decoding = true;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the value 1 turns on continuous mode. A missing extra defaults to 0, which means a
        // single scan.
        continuous = getIntent().getIntExtra("scan_type", 0) == 1;
        customAction = getIntent().getStringExtra("custom_action");
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for more thorough searching. The hints are stored in the reader
        // and used by decodeWithState.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        reader.setHints(hints);
        sv_preview = new SurfaceView(this);
        setContentView(sv_preview);
        sv_preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() opens the first back-facing camera. Its callbacks arrive on the looper
            // of the opening thread, here the main thread.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // Turns the landscape sensor image upright for portrait display. It does not change
            // the preview data, which is rotated in decode.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping and releasing, so no frame arrives for a
            // released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Set to null so a second call, from onDestroy after surfaceDestroyed, does nothing.
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames are dropped while a result is pending.
        if (!decoding || data == null) return;
        // Reads the preview size on every frame, so decode always gets the current dimensions.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String code = decode(data, size.width, size.height);
        if (code != null) handleDecode(code);
    }

    // 预览帧(横向 YUV)转为竖屏后识别, 识别不到返回 null
    String decode(byte[] data, int width, int height) {
        // Only the width*height luminance bytes at the start of the frame are used; the colour
        // data after them is ignored.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rotates 90 degrees clockwise. With width 4 and height 2, pixel (0,0) lands at
                // index 1 and pixel (0,1) at index 0, so the old bottom-left becomes the new
                // top-left.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        try {
            // Width and height swap here to match the rotated buffer, and the whole image is
            // scanned.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false);
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Resets the reader after every frame, whether or not it decoded, so no state carries
            // over to the next frame.
            reader.reset();
        }
    }

    void handleDecode(String code) {
        // Cleared first so later frames stop producing results. In continuous mode without
        // custom_action, control falls through to the single-result branch. In continuous mode,
        // the broadcast is limited to this app's package, and decoding resumes 1500 ms later so
        // the same code is not sent for every frame.
        decoding = false;
        if (continuous && customAction != null) {
            sendBroadcast(new Intent(customAction).setPackage(getPackageName()).putExtra("scan_result", code));
            // 连续扫码: 稍后继续识别
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    decoding = true;
                }
            }, 1500);
        } else {
            // Returns the code to the caller of startActivityForResult under the same scan_result
            // key.
            setResult(RESULT_OK, new Intent().putExtra("scan_result", code));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending re-enable so it cannot run after destroy. Releasing here also covers the
        // case where the surface was never destroyed.
        handler.removeCallbacksAndMessages(null);
        releaseCamera();
    }
}
