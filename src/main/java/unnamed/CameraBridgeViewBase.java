/*
 * Camera preview view that starts or stops the camera as its conditions change. The surface
 * callbacks update surfaceReady under stateLock and call checkCurrentState, which wants the camera
 * started only when the view is enabled, the camera is requested, the surface is ready and the
 * view is visible. Leaving the started state first stops the processing thread, then releases the
 * camera, frame mats, bitmap and texture. Entering it opens a camera, picks a preview size with
 * selectPreviewSize, allocates buffers and mats, and starts a CameraProcessor thread. The listener
 * hears about each transition.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.List;

import org.opencv.android.JavaCameraView;
import org.opencv.core.Mat;

public abstract class CameraBridgeViewBase extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Marks maxWidth or maxHeight as unbounded; the constructor sets both to this, so
     * selectPreviewSize always works from the desired size.
     */
    private static final int MAX_UNSPECIFIED = -1;
    /**
     * Frame size after rotation: the camera's preview size, with width and height swapped when the
     * frame is turned 90 or 270 degrees.
     */
    public int frameWidth;
    public int frameHeight;
    /**
     * 0 means stopped and 1 started; checkCurrentState moves it between these two values.
     */
    public int state = 0;
    /**
     * Preview-to-view scale, set at start when the view matches its parent in both directions, and
     * 0 otherwise.
     */
    public float scale = 0.0f;
    public boolean enabled;
    public final boolean firstFrame = true;
    /**
     * Sized to the rotated frame; made on start and recycled on stop.
     */
    public Bitmap cachedBitmap;
    // the off-screen texture the preview draws to while started
    public SurfaceTexture previewTexture;
    /**
     * Held by the surface callbacks, so that surfaceReady changes and the state checks they
     * trigger do not interleave.
     */
    public final Object stateLock = new Object();
    public boolean surfaceReady;
    /**
     * -1 tries each camera in order until one opens, 99 and 98 pick by facing, and any other value
     * is used as a camera id.
     */
    public int cameraIndex = -1;
    public boolean cameraRequested = false;
    public CameraListener listener;
    public FpsMeter fpsMeter = null;

    public final int maxHeight;
    public final int maxWidth;

    public CameraBridgeViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);

        // attrs must not be null, because its attribute count is read before anything else.
        Log.d("CameraBridge", "Attr count: " + Integer.valueOf(attrs.getAttributeCount()));

        TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, Styleables.ATTRS);
        // Attribute index 1 turns on an FpsMeter. Its resolution is 0x0 here because no frame size
        // is known yet, and the start path updates it.
        if (styledAttrs.getBoolean(1, false) && fpsMeter == null) {
            fpsMeter = new FpsMeter();
            fpsMeter.showFps = false;
            fpsMeter.width = 0;
            fpsMeter.height = 0;
            fpsMeter.setResolution(frameWidth, frameHeight);
        }

        // Attribute index 0 gives the camera index, or -1 when it is absent.
        cameraIndex = styledAttrs.getInt(0, -1);
        // Registering as the surface callback is what delivers surfaceChanged and
        // surfaceDestroyed, and with them every start and stop.
        getHolder().addCallback(this);
        maxWidth = MAX_UNSPECIFIED;
        maxHeight = MAX_UNSPECIFIED;
        // The TypedArray is recycled only after both attributes have been read.
        styledAttrs.recycle();
    }

    /**
     * Picks the largest supported size that fits within the desired size, and falls back to the
     * first listed size when none fits.
     */
    public final FrameSize selectPreviewSize(List<Camera.Size> supportedSizes, SizeSelector sizeSelector, int desiredWidth, int desiredHeight) {
        // While maxWidth is unbounded this is just desiredWidth; the height works the same way.
        int effectiveMaxWidth = maxWidth != MAX_UNSPECIFIED && maxWidth < desiredWidth ? maxWidth : desiredWidth;
        int effectiveMaxHeight = (maxHeight == MAX_UNSPECIFIED || maxHeight >= desiredHeight) ? desiredHeight : maxHeight;

        int bestWidth = 0;
        int bestHeight = 0;

        for (Camera.Size size : supportedSizes) {
            int width = size.width;
            int height = size.height;
            Log.d("CameraBridge", "trying size: " + width + "x" + height);

            // A size replaces the best only if it fits and is no smaller in either dimension, so a
            // size that is wider but shorter is skipped. Example with desired 1280x720 and sizes
            // 640x480, 1280x720, 1920x1080: 640x480 is taken first, then 1280x720, while 1920x1080
            // is too big, giving 1280x720.
            if (width <= effectiveMaxWidth && height <= effectiveMaxHeight && width >= bestWidth && height >= bestHeight) {
                bestWidth = width;
                bestHeight = height;
            }
        }

        // If nothing fit, the first listed size is used; an empty list leaves the result at 0x0.
        if ((bestWidth == 0 || bestHeight == 0) && !supportedSizes.isEmpty()) {
            Log.i("CameraBridge", "fallback to the first frame size");
            Camera.Size defaultSize = supportedSizes.get(0);
            bestWidth = defaultSize.width;
            bestHeight = defaultSize.height;
        }

        return new FrameSize(bestWidth, bestHeight);
    }

    /**
     * Compares the wanted state with the current one. On a change it runs the exit steps for the
     * old state, then the entry steps for the new one; with no change it does nothing.
     */
    public final void checkCurrentState() {
        Log.d("CameraBridge", "call checkCurrentState");
        int targetState = 0;

        // All four conditions must hold, so any one of them failing stops the camera.
        if (enabled && cameraRequested && surfaceReady && getVisibility() == VISIBLE) {
            targetState = 1;
        }

        if (targetState != state) {
            Log.d("CameraBridge", "call processExitState: " + state);

            if (state == 1) {
                // The exit and entry steps use JavaCameraView fields, so the cast requires this
                // view to be one.
                JavaCameraView self = (JavaCameraView) this;
                Log.d("JavaCameraView", "Disconnecting from camera");

                // The thread in self.thread is woken and joined before the release below, so it cannot
                // still be running while those objects are released.
                try {
                    self.stopThread = true;
                    Log.d("JavaCameraView", "Notify thread");
                    synchronized (self) {
                        self.notify();
                    }
                    Log.d("JavaCameraView", "Waiting for thread");
                    if (self.thread != null) {
                        self.thread.join();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    self.thread = null;
                }

                // The camera and mats are released while holding the view's monitor, the same
                // monitor the start path holds while it creates them.
                synchronized (self) {
                    if (self.camera != null) {
                        // Preview and its callback are stopped before the camera itself is
                        // released.
                        self.camera.stopPreview();
                        self.camera.setPreviewCallback(null);
                        self.camera.release();
                    }
                    self.camera = null;

                    if (self.frameChain != null) {
                        // Both mats are released, and the start path replaces the array with new
                        // ones.
                        self.frameChain[0].release();
                        self.frameChain[1].release();
                    }

                    if (self.cameraFrame != null) {
                        // Each of the two slots has its inner frame released as well as the
                        // wrapper itself.
                        self.cameraFrame[0].frame.release();
                        self.cameraFrame[0].release();
                        self.cameraFrame[1].frame.release();
                        self.cameraFrame[1].release();
                    }
                }

                self.cameraFrameReady = false;

                if (cachedBitmap != null) {
                    cachedBitmap.recycle();
                }
                // The next start makes a new texture.
                if (previewTexture != null) {
                    previewTexture.release();
                }
            }

            // The state is updated before the entry steps, so the listener callbacks below already
            // see the new state.
            state = targetState;
            Log.d("CameraBridge", "call processEnterState: " + targetState);
            if (targetState != 0) {
                if (targetState != 1) {
                    return;
                }

                Log.d("CameraBridge", "call onEnterStartedState");
                // The view's current size bounds the preview size and is used later for the scale.
                int requestedWidth = getWidth();
                int requestedHeight = getHeight();

                JavaCameraView self = (JavaCameraView) this;
                Log.d("JavaCameraView", "Connecting to camera");
                Log.d("JavaCameraView", "Initialize java camera");
                boolean success = true;

                synchronized (self) {
                    // Cleared first, so a failed open leaves it null and the start is marked
                    // failed.
                    self.camera = null;
                    int cameraId = self.cameraIndex;

                    if (cameraId == -1) {
                        boolean opened = false;
                        // Cameras are tried in index order. The first one that opens wins, and its
                        // index is kept so its info can be read.
                        for (int index = 0; index < Camera.getNumberOfCameras(); index++) {
                            Log.d("JavaCameraView", "Trying to open camera with new open(" + Integer.valueOf(index) + ")");
                            try {
                                self.camera = Camera.open(index);
                                opened = true;
                                cameraId = index;
                            } catch (RuntimeException e) {
                                Log.e("JavaCameraView", "Camera #" + index + "failed to open: " + e.getLocalizedMessage());
                            }
                            if (opened) {
                                break;
                            }
                        }
                    } else {
                        // 99 asks for the first back camera, 98 for the first front camera
                        if (cameraId == 99) {
                            Log.i("JavaCameraView", "Trying to open back camera");
                            Camera.CameraInfo info = new Camera.CameraInfo();
                            for (int index = 0; index < Camera.getNumberOfCameras(); index++) {
                                Camera.getCameraInfo(index, info);
                                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                                    cameraId = index;
                                    break;
                                }
                            }
                        } else if (cameraId == 98) {
                            Log.i("JavaCameraView", "Trying to open front camera");
                            Camera.CameraInfo info = new Camera.CameraInfo();
                            for (int index = 0; index < Camera.getNumberOfCameras(); index++) {
                                Camera.getCameraInfo(index, info);
                                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                                    cameraId = index;
                                    break;
                                }
                            }
                        }

                        // Still 99 or 98 means no camera with that facing exists. self.camera stays
                        // null, so the start fails.
                        if (cameraId == 99) {
                            Log.e("JavaCameraView", "Back camera not found!");
                            cameraId = -1;
                        } else if (cameraId == 98) {
                            Log.e("JavaCameraView", "Front camera not found!");
                            cameraId = -1;
                        } else {
                            Log.d("JavaCameraView", "Trying to open camera with new open(" + Integer.valueOf(cameraId) + ")");
                            try {
                                self.camera = Camera.open(cameraId);
                            } catch (RuntimeException e) {
                                Log.e("JavaCameraView", "Camera #" + cameraId + "failed to open: " + e.getLocalizedMessage());
                                // The camera stays null here, which fails the start below.
                                cameraId = -1;
                            }
                        }
                    }

                    // A null camera, whatever the cause, fails the start and skips all allocation.
                    if (self.camera == null) {
                        success = false;
                    } else {
                        Camera.CameraInfo info = new Camera.CameraInfo();
                        Camera.getCameraInfo(cameraId, info);
                        boolean frontFacing = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
                        int sensorOrientation = info.orientation;
                        int displayRotation = ((WindowManager) self.getContext().getSystemService(Context.WINDOW_SERVICE))
                                .getDefaultDisplay().getRotation();
                        int displayDegrees;
                        // Turns the display's rotation constant into degrees.
                        switch (displayRotation) {
                            case Surface.ROTATION_90:
                                displayDegrees = 90;
                                break;
                            case Surface.ROTATION_180:
                                displayDegrees = 180;
                                break;
                            case Surface.ROTATION_270:
                                displayDegrees = 270;
                                break;
                            default:
                                displayDegrees = 0;
                                break;
                        }
                        // Front cameras add the display rotation and back cameras subtract it.
                        // Example: a back camera with sensor 90 on a display at ROTATION_90 gives
                        // (90 - 90 + 360) % 360 = 0, while the same camera at ROTATION_0 gives 90.
                        int frameRotation = frontFacing
                                ? (sensorOrientation + displayDegrees) % 360
                                : (sensorOrientation - displayDegrees + 360) % 360;

                        try {
                            Camera.Parameters params = self.camera.getParameters();
                            Log.d("JavaCameraView", "getSupportedPreviewSizes()");
                            List<Camera.Size> sizes = params.getSupportedPreviewSizes();
                            if (sizes != null) {
                                FrameSize frameSize = self.selectPreviewSize(sizes, new SizeSelector((byte) 13), requestedWidth, requestedHeight);

                                // Emulators get YV12 previews, real devices NV21
                                String fingerprint = Build.FINGERPRINT;
                                boolean emulator = fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                                        || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                                        || Build.MODEL.contains("Android SDK built for x86")
                                        || Build.MANUFACTURER.contains("Genymotion")
                                        || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                                        || "google_sdk".equals(Build.PRODUCT);
                                if (!emulator) {
                                    params.setPreviewFormat(ImageFormat.NV21);
                                } else {
                                    params.setPreviewFormat(ImageFormat.YV12);
                                }
                                // The format is read back from params rather than taken from the
                                // branch above.
                                self.previewFormat = params.getPreviewFormat();

                                Log.d("JavaCameraView", "Set preview size to " + Integer.valueOf((int) frameSize.width) + "x"
                                        + Integer.valueOf((int) frameSize.height));
                                params.setPreviewSize((int) frameSize.width, (int) frameSize.height);

                                if (!Build.MODEL.equals("GT-I9100")) {
                                    params.setRecordingHint(true);
                                }

                                List<String> focusModes = params.getSupportedFocusModes();
                                // Continuous video focus is set only when the camera lists it as
                                // supported.
                                if (focusModes != null && focusModes.contains("continuous-video")) {
                                    params.setFocusMode("continuous-video");
                                }

                                self.camera.setParameters(params);
                                // Frame sizes come from the parameters read back after
                                // setParameters, not from frameSize.
                                Camera.Parameters previewParams = self.camera.getParameters();
                                int previewWidth = previewParams.getPreviewSize().width;
                                int previewHeight = previewParams.getPreviewSize().height;

                                // A rotation of 0 or 180 keeps the preview size, and 90 or 270
                                // swaps it, so a 640x480 preview at 90 degrees gives a 480x640
                                // frame.
                                if (frameRotation % 180 == 0) {
                                    self.frameWidth = previewWidth;
                                    self.frameHeight = previewHeight;
                                } else {
                                    self.frameWidth = previewHeight;
                                    self.frameHeight = previewWidth;
                                }

                                // Scaling is used only when the view matches its parent both ways,
                                // and the smaller ratio keeps the whole frame inside the view.
                                // Example: a 1920x1200 view and a 1280x720 frame give
                                // min(1200/720, 1920/1280) = min(1.67, 1.5) = 1.5.
                                if (self.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT && self.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
                                    self.scale = Math.min((float) requestedHeight / self.frameHeight, (float) requestedWidth / self.frameWidth);
                                } else {
                                    self.scale = 0.0f;
                                }

                                if (self.fpsMeter != null) {
                                    self.fpsMeter.setResolution(self.frameWidth, self.frameHeight);
                                }

                                // One preview frame in bytes. For a 12-bit format such as NV21 or
                                // YV12, 640x480 needs 640 * 480 * 12 / 8 = 460800 bytes. Because
                                // width and height are only swapped, the product is the same as
                                // for the preview size.
                                self.buffer = new byte[self.frameWidth * self.frameHeight
                                        * ImageFormat.getBitsPerPixel(previewParams.getPreviewFormat()) / 8];
                                // The buffer is queued before the callback is set, so the camera
                                // has somewhere to write its first frame.
                                self.camera.addCallbackBuffer(self.buffer);
                                self.camera.setPreviewCallbackWithBuffer(self);

                                int matType = MatTypes.frameType;
                                // The two mats each hold height plus half height rows, the layout
                                // of a 12-bit YUV frame, e.g. 480 + 240 = 720 rows of 640 for a
                                // 640x480 preview.
                                self.frameChain = new Mat[2];
                                self.frameChain[0] = new Mat(previewHeight + previewHeight / 2, previewWidth, matType);
                                self.frameChain[1] = new Mat(previewHeight + previewHeight / 2, previewWidth, matType);

                                self.cachedBitmap = Bitmap.createBitmap(self.frameWidth, self.frameHeight, Bitmap.Config.ARGB_8888);

                                // Each frame slot wraps one mat together with the preview size and
                                // the computed rotation.
                                self.cameraFrame = new RotatedFrame[2];
                                self.cameraFrame[0] = new RotatedFrame(new PreviewFrame(self, self.frameChain[0], previewWidth, previewHeight), frameRotation);
                                self.cameraFrame[1] = new RotatedFrame(new PreviewFrame(self, self.frameChain[1], previewWidth, previewHeight), frameRotation);

                                // Kept in previewTexture so the stop path can release it.
                                previewTexture = new SurfaceTexture(10);
                                self.camera.setPreviewTexture(previewTexture);

                                Log.d("JavaCameraView", "startPreview");
                                // Preview starts only after the buffer, mats, bitmap and frames
                                // exist.
                                self.camera.startPreview();
                            } else {
                                success = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            success = false;
                        }
                    }
                }

                // A failed start shows a dialog that the back key cannot cancel; its OK button is
                // handled by CloseDialogListener.
                if (!success) {
                    AlertDialog alert = new AlertDialog.Builder(getContext()).create();
                    alert.setCancelable(false);
                    alert.setMessage("It seems that your device does not support camera (or it is locked). Application will be closed.");
                    alert.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new CloseDialogListener(this, (byte) 0));
                    alert.show();
                } else {
                    // The frame-ready flag is cleared and stopThread reset before the new
                    // CameraProcessor thread starts, so the stop flag from the last stop does not
                    // carry over.
                    self.cameraFrameReady = false;
                    Log.d("JavaCameraView", "Starting processing thread");

                    self.stopThread = false;
                    self.thread = new Thread(new CameraProcessor(self, (byte) 12));
                    self.thread.start();
                }

                // The listener is told the view started whether or not the camera opened, with the
                // frame size from this start or from an earlier one.
                if (listener != null) {
                    listener.onCameraViewStarted(frameWidth, frameHeight);
                }
            } else if (listener != null) {
                // Entering the stopped state only notifies the listener.
                listener.onCameraViewStopped();
            }
        }
    }

    /**
     * The new index takes effect at the next start, because the open path reads cameraIndex then.
     */
    public void setCameraIndex(int index) {
        this.cameraIndex = index;
    }

    public void setCvCameraViewListener(CameraListenerFactory factory) {
        // Wraps the factory in a DefaultCameraListener with firstFrame, which is always true.
        DefaultCameraListener listener = new DefaultCameraListener();
        listener.firstFrame = firstFrame;
        listener.listener = factory;
        this.listener = listener;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d("CameraBridge", "call surfaceChanged event");
        synchronized (stateLock) {
            // The first change just marks the surface ready. Later changes mark it not ready and
            // then ready again, so a running camera is stopped and restarted at the new size.
            if (!surfaceReady) {
                surfaceReady = true;
                checkCurrentState();
            } else {
                surfaceReady = false;
                checkCurrentState();
                surfaceReady = true;
                checkCurrentState();
            }
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // No-op
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (stateLock) {
            // Marking the surface not ready stops a running camera before the surface goes away.
            surfaceReady = false;
            checkCurrentState();
        }
    }

    /**
     * Sets the listener directly, without the factory wrapper.
     */
    public void setCvCameraViewListener(CameraListener listener) {
        this.listener = listener;
    }

}
