package unnamed;

// Accepted by CameraBridgeViewBase.setCvCameraViewListener, which installs a DefaultCameraListener for it.
public interface CameraListenerFactory {
}
