package unnamed;

import org.opencv.core.Mat;

// Shows each frame as it comes.
public final class DefaultCameraListener implements CameraListener {
    // True shows the colour frame, false the grey plane.
    public boolean firstFrame;

    @Override
    public Mat onCameraFrame(RotatedFrame frame) {
        return firstFrame ? frame.rgba() : frame.gray();
    }
}
