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
    public byte[] buffer;
    /** Two frame buffers: the callback fills frameChain[chainIndex] while the thread delivers the other. */
    public Mat[] frameChain;
    public int chainIndex;
    /** The processing thread and its stop flag. */
    public Thread thread;
    public volatile boolean stopThread;
    public Camera camera;
    public RotatedFrame[] cameraFrame;
    /** The preview format (ImageFormat) the camera delivers. */
    public int previewFormat;
    /** A filled frame waits for the thread. */
    public boolean cameraFrameReady;

    public JavaCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        synchronized (this) {
            frameChain[chainIndex].put(0, 0, data);
            cameraFrameReady = true;
            notify();
        }
        if (this.camera != null) {
            this.camera.addCallbackBuffer(buffer);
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
        // A size mismatch skips the frame silently, where OpenCV's version logs the failed bitmap
        // conversion.
        if (shown == null || cachedBitmap == null || shown.cols() != cachedBitmap.getWidth() || shown.rows() != cachedBitmap.getHeight()) {
            return;
        }
        // Raw bytes are copied, so only four-byte pixels draw right, whereas OpenCV's
        // Utils.matToBitmap also converts one- and three-channel Mats.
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
