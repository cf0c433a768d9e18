/*
 * Forwards camera view events to the wrapped listener unchanged, choosing for each frame which
 * plane of the rotated frame to pass on.
 */
package unnamed;

import org.opencv.core.Mat;

// Hands the start, the stop and each frame on to the listener it wraps.
public final class DefaultCameraListener implements CameraListener {
    // True hands on the colour frame, false the grey plane.
    public boolean firstFrame;
    /**
     * Must be set before the camera starts, since every callback dereferences it.
     */
    public CameraListenerFactory listener;

    @Override
    public void onCameraViewStarted(int width, int height) {
        listener.onCameraViewStarted(width, height);
    }

    @Override
    public void onCameraViewStopped() {
        listener.onCameraViewStopped();
    }

    @Override
    public Mat onCameraFrame(RotatedFrame frame) {
        return listener.onCameraFrame(firstFrame ? frame.rgba() : frame.gray());
    }
}
