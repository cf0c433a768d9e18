// Stands in for OpenCV's org.opencv.android.JavaCameraView: preview frames through android.hardware.Camera's callback.
package org.opencv.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;

import java.nio.ByteBuffer;

import org.opencv.core.Mat;

import unnamed.CameraBridgeViewBase;
import unnamed.RotatedFrame;

public class JavaCameraView extends CameraBridgeViewBase implements Camera.PreviewCallback {
    /** The callback buffer handed to the camera. */
    public byte[] q;
    /** Two frame buffers: the callback fills r[s] while the thread delivers the other. */
    public Mat[] r;
    public int s;
    /** The processing thread and its stop flag. */
    public Thread t;
    public volatile boolean u;
    public Camera v;
    public RotatedFrame[] w;
    /** The preview format (ImageFormat) the camera delivers. */
    public int x;
    /** A filled frame waits for the thread. */
    public boolean y;

    public JavaCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        synchronized (this) {
            r[s].put(0, 0, data);
            y = true;
            notify();
        }
        if (v != null) {
            v.addCallbackBuffer(q);
        }
    }

    public void enableView() {
        synchronized (stateLock) {
            enabled = true;
            checkCurrentState();
        }
    }

    public void disableView() {
        synchronized (stateLock) {
            enabled = false;
            checkCurrentState();
        }
    }

    public void setCameraPermissionGranted() {
        synchronized (stateLock) {
            cameraRequested = true;
            checkCurrentState();
        }
    }

    /** Passes the frame to the listener and draws what it returns, scaled, in the middle of the surface. */
    public void deliverAndDrawFrame(RotatedFrame frame) {
        Mat shown = listener != null ? listener.onCameraFrame(frame) : frame.rgba();
        if (shown == null || cachedBitmap == null || shown.cols() != cachedBitmap.getWidth() || shown.rows() != cachedBitmap.getHeight()) {
            return;
        }
        byte[] pixels = new byte[shown.rows() * shown.cols() * 4];
        shown.get(0, 0, pixels);
        cachedBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));

        Canvas canvas = getHolder().lockCanvas();
        if (canvas != null) {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            float factor = scale != 0 ? scale : 1;
            int width = (int) (cachedBitmap.getWidth() * factor);
            int height = (int) (cachedBitmap.getHeight() * factor);
            int left = (canvas.getWidth() - width) / 2;
            int top = (canvas.getHeight() - height) / 2;
            canvas.drawBitmap(cachedBitmap, null, new Rect(left, top, left + width, top + height), null);
            getHolder().unlockCanvasAndPost(canvas);
        }
    }
}
