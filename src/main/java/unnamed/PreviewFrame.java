/*
 * gray returns a view into the Y plane without copying. rgba converts into one reused Mat, so each
 * call overwrites the previous result. release frees that Mat.
 */
package unnamed;

import android.graphics.ImageFormat;

import org.opencv.android.JavaCameraView;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

// One camera preview frame: a YUV Mat whose first height rows are the grey (Y) plane.
public final class PreviewFrame {
    public final JavaCameraView view;
    public final Mat yuv;
    public final int width;
    public final int height;
    public final Mat rgba = new Mat();

    public PreviewFrame(JavaCameraView view, Mat yuv, int width, int height) {
        this.view = view;
        this.yuv = yuv;
        this.width = width;
        this.height = height;
    }

    public Mat gray() {
        // submat shares data with yuv, so the result is valid only while yuv holds this frame.
        return yuv.submat(0, height, 0, width);
    }

    public Mat rgba() {
        // The preview format the view set up (x) decides where the colour planes lie.
        Imgproc.cvtColor(yuv, rgba, view.previewFormat == ImageFormat.NV21 ? Imgproc.COLOR_YUV2RGBA_NV21 : Imgproc.COLOR_YUV2RGBA_YV12);
        return rgba;
    }

    public void release() {
        // Only rgba is freed; yuv is not released here.
        rgba.release();
    }
}
