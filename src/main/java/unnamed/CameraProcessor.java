/*
 * Runs on the camera view's monitor. It waits until a frame is ready or the view is stopping, then
 * flips chainIndex under the lock. It delivers the finished buffer outside the lock, so drawing
 * does not hold the view's monitor. The loop ends once stopThread is set; a waiting loop sees that
 * only after it is woken on the view's monitor.
 */
package unnamed;

import org.opencv.android.JavaCameraView;

// The camera view's processing thread: waits for each preview frame and delivers it, until the view stops it.
public final class CameraProcessor implements Runnable {
    public final JavaCameraView view;
    public final byte kind;

    public CameraProcessor(JavaCameraView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        do {
            boolean hasFrame = false;
            synchronized (view) {
                try {
                    // The loop rechecks after each wake-up, so a wake-up with neither flag set
                    // waits again.
                    while (!view.cameraFrameReady && !view.stopThread) {
                        view.wait();
                    }
                } catch (InterruptedException e) {
                    // An interrupt only ends this wait; the outer loop goes round again unless the
                    // view is stopping.
                    e.printStackTrace();
                }
                if (view.cameraFrameReady) {
                    // The callback now fills the other buffer while this one is delivered.
                    view.chainIndex = 1 - view.chainIndex;
                    view.cameraFrameReady = false;
                    hasFrame = true;
                }
            }
            // 1 - chainIndex is the buffer just filled. stopThread is checked again so that a
            // frame ready at stop time is not drawn, and an empty Mat is skipped.
            if (!view.stopThread && hasFrame && !view.frameChain[1 - view.chainIndex].empty()) {
                view.deliverAndDrawFrame(view.cameraFrame[1 - view.chainIndex]);
            }
        } while (!view.stopThread);
    }
}
