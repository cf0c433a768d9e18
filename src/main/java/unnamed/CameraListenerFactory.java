/*
 * All three callbacks are abstract, and frames arrive as a plain Mat rather than a RotatedFrame.
 */
package unnamed;

import org.opencv.core.Mat;

// Accepted by CameraBridgeViewBase.setCvCameraViewListener, which wraps it in a DefaultCameraListener:
// told when the view starts and stops, and handed each frame as a Mat.
public interface CameraListenerFactory {
    void onCameraViewStarted(int width, int height);

    void onCameraViewStopped();

    Mat onCameraFrame(Mat frame);
}
