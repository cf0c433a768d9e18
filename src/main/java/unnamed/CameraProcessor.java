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
                    while (!view.y && !view.u) {
                        view.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (view.y) {
                    // The callback now fills the other buffer while this one is delivered.
                    view.s = 1 - view.s;
                    view.y = false;
                    hasFrame = true;
                }
            }
            if (!view.u && hasFrame && !view.r[1 - view.s].empty()) {
                view.deliverAndDrawFrame(view.w[1 - view.s]);
            }
        } while (!view.u);
    }
}
