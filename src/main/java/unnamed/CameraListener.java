/*
 * Start and stop default to logging under the tag "CameraBridge", for example "640x480", so an
 * implementer only has to supply onCameraFrame.
 */
package unnamed;

import android.util.Log;

import org.opencv.core.Mat;

// Told when the camera view starts and stops; turns each frame into the Mat to show.
public interface CameraListener {
    default void onCameraViewStarted(int width, int height) {
        Log.d("CameraBridge", "camera view started at " + width + "x" + height);
    }

    default void onCameraViewStopped() {
        Log.d("CameraBridge", "camera view stopped");
    }

    Mat onCameraFrame(RotatedFrame frame);
}
