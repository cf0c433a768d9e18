/*
 * Wraps a preview frame and returns its gray or RGBA image turned by the rotation. The result is
 * written into two Mats this object owns and reuses, and release frees those Mats.
 */
package unnamed;

import org.opencv.core.Core;
import org.opencv.core.Mat;

// A preview frame turned by the camera's rotation (0, 90, 180 or 270 degrees clockwise).
public final class RotatedFrame {
    public final PreviewFrame frame;
    public final int rotation;
    public final Mat grayRotated = new Mat();
    public final Mat rgbaRotated = new Mat();

    public RotatedFrame(PreviewFrame frame, int rotation) {
        this.frame = frame;
        this.rotation = rotation;
    }

    public Mat gray() {
        return turn(frame.gray(), grayRotated);
    }

    public Mat rgba() {
        return turn(frame.rgba(), rgbaRotated);
    }

    private Mat turn(Mat src, Mat dst) {
        if (rotation == 0) {
            // At rotation 0 nothing is copied, and the caller gets the frame's own Mat.
            return src;
        }
        // Any rotation other than 0, 90 or 180 is treated as 270, that is, a quarter turn
        // counterclockwise.
        Core.rotate(src, dst, rotation == 90 ? Core.ROTATE_90_CLOCKWISE
                : rotation == 180 ? Core.ROTATE_180 : Core.ROTATE_90_COUNTERCLOCKWISE);
        // The same dst is returned on each call and is overwritten by the next one.
        return dst;
    }

    public void release() {
        grayRotated.release();
        rgbaRotated.release();
    }
}
