/*
 * Feeds synthetic camera frames to the scan screen and checks what it reads from them. start must
 * run first: it optionally registers a camera, grants the permission, sets up the activity and
 * reports a preview surface, which fixes the frame size that picture draws at. show converts a
 * picture to an NV21 frame, pushes it through the camera's preview callback and polls until the
 * view's worker thread has finished with it. Only after that are the activity's recognizedGrid and
 * lastCollection read, under the activity's monitor. The tests cover a full read, keeping the last
 * result when the grid leaves, listener callbacks, a frame with no grid, and a device without a
 * camera.
 */
package org.moire.opensudoku.gui.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.R;
import org.opencv.android.JavaCameraView;
import org.opencv.core.Mat;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import unnamed.CameraListenerFactory;
import unnamed.CollectionUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h800dp")
public class SudokuScanActivityTest {
    /**
     * Zeros are empty cells and are not drawn on the picture.
     */
    private static final int[][] PUZZLE = {
            {5, 3, 0, 0, 7, 0, 0, 0, 0},
            {6, 0, 0, 1, 9, 5, 0, 0, 0},
            {0, 9, 8, 0, 0, 0, 0, 6, 0},
            {8, 0, 0, 0, 6, 0, 0, 0, 3},
            {4, 0, 0, 8, 0, 3, 0, 0, 1},
            {7, 0, 0, 0, 2, 0, 0, 0, 6},
            {0, 6, 0, 0, 0, 0, 2, 8, 0},
            {0, 0, 0, 4, 1, 9, 0, 0, 5},
            {0, 0, 0, 0, 8, 0, 0, 7, 9}};

    private SudokuScanActivity activity;
    private JavaCameraView view;

    /**
     * Registering camera 0 lets the view open a camera. Without it the activity shows the closing
     * dialog, which the no-camera test relies on.
     */
    private void start(boolean withCamera) {
        if (withCamera) {
            ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        }
        // The permission is granted before setup so the activity never has to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(SudokuScanActivity.class).setup().get();
        view = activity.findViewById(R.id.camera_view);
        // The device's preview surface appears.
        view.surfaceChanged(view.getHolder(), 0, view.getWidth(), view.getHeight());
    }

    /** A photo of the printed puzzle, slightly turned, or of its digits without the grid. */
    private Bitmap picture(boolean withGrid) {
        // The frame size is the preview size that the view chose when the surface changed.
        int width = view.frameWidth;
        int height = view.frameHeight;
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        // The board is a square 80% of the frame height, centred. For a 640 by 480 frame that
        // gives side 384, left 128, top 48 and a cell of about 42.7.
        float side = height * 0.8f;
        float left = (width - side) / 2;
        float top = (height - side) / 2;
        float cell = side / 9;
        // The rotation of 4 degrees about the centre applies to everything drawn afterwards, both
        // lines and digits.
        canvas.rotate(4, width / 2f, height / 2f);
        Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
        ink.setColor(Color.BLACK);
        // When withGrid is false the loop never runs and only the digits are drawn. Otherwise 10
        // lines are drawn each way, and every third line is thick as a box border.
        for (int i = 0; withGrid && i <= 9; i++) {
            ink.setStrokeWidth(i % 3 == 0 ? 4 : 1.5f);
            canvas.drawLine(left, top + i * cell, left + side, top + i * cell, ink);
            canvas.drawLine(left + i * cell, top, left + i * cell, top + side, ink);
        }
        ink.setTextSize(cell * 0.7f);
        ink.setTextAlign(Paint.Align.CENTER);
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                if (PUZZLE[row][col] != 0) {
                    // Each digit is centred horizontally, and its baseline sits a quarter cell
                    // below the cell centre so the glyph lands roughly in the middle.
                    canvas.drawText(String.valueOf(PUZZLE[row][col]), left + (col + 0.5f) * cell,
                            top + (row + 0.5f) * cell + cell * 0.25f, ink);
                }
            }
        }
        return picture;
    }

    /** Feeds the picture to the camera's preview callback as an NV21 frame and waits until the view handled it. */
    private void show(Bitmap picture) throws InterruptedException {
        int width = picture.getWidth();
        int height = picture.getHeight();
        // NV21 holds a full Y plane of width times height bytes followed by interleaved V and U at
        // quarter resolution, 1.5 bytes per pixel in all. Filling with 128 makes the colour planes
        // neutral.
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = picture.getPixel(x, y);
                // Luma uses the 0.299, 0.587 and 0.114 weights in integer thousandths, so white
                // gives 255 and black gives 0.
                frame[y * width + x] = (byte) ((Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000);
            }
        }
        // This invokes the preview callback registered on the view's camera, as if the device had
        // delivered the frame.
        shadowOf(view.camera).invokePreviewCallback(frame);
        // The loop polls at most 1000 times, 20 ms apart, until the frame flag is cleared and the
        // worker thread is waiting again. If that never happens it returns without a signal, and
        // the later assertions fail.
        for (int wait = 0; wait < 1000; wait++) {
            synchronized (view) {
                if (!view.cameraFrameReady && view.thread.getState() == Thread.State.WAITING) {
                    return;
                }
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void readsThePuzzleAndKeepsItWhenTheGridLeaves() throws InterruptedException {
        start(true);
        show(picture(true));
        // The activity's results are read while holding its monitor, because frames are handled on
        // the view's own thread.
        synchronized (activity) {
            assertArrayEquals(PUZZLE, activity.recognizedGrid);
        }
        // A frame with no grid clears recognizedGrid, but lastCollection still holds the earlier
        // read, compared here through serialize(5).
        show(picture(false));
        synchronized (activity) {
            assertNull(activity.recognizedGrid);
            assertEquals(CollectionUtil.fromGrid(PUZZLE).serialize(5), activity.lastCollection.serialize(5));
        }
        // The use button returns the last read collection, serialized, in the "cell_collection"
        // extra and then finishes the activity.
        activity.findViewById(R.id.use_button).performClick();
        assertEquals(CollectionUtil.fromGrid(PUZZLE).serialize(5),
                shadowOf(activity).getResultIntent().getStringExtra("cell_collection"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aListenerOfPlainFramesHearsTheStartStopAndEachFrame() throws InterruptedException {
        start(true);
        java.util.List<String> heard = new java.util.concurrent.CopyOnWriteArrayList<>();
        // This listener replaces the activity's own. The list is copy-on-write because the
        // callbacks run on the camera side while the test thread reads it.
        view.setCvCameraViewListener(new CameraListenerFactory() {
            @Override
            public void onCameraViewStarted(int width, int height) {
                heard.add("started " + width + "x" + height);
            }

            @Override
            public void onCameraViewStopped() {
                heard.add("stopped");
            }

            @Override
            public Mat onCameraFrame(Mat frame) {
                heard.add("frame " + frame.cols() + "x" + frame.rows());
                return frame;
            }
        });
        view.disableView();
        view.enableView();
        show(picture(true));
        String size = view.frameWidth + "x" + view.frameHeight;
        // Disable then enable must yield exactly these three events in this order, each size being
        // the frame size.
        assertEquals(java.util.List.of("stopped", "started " + size, "frame " + size), heard);
    }

    @Test
    public void aFrameWithoutGridReadsNothing() throws InterruptedException {
        start(true);
        // With nothing ever read, the use button only shows a toast and leaves the activity
        // running.
        show(picture(false));
        synchronized (activity) {
            assertNull(activity.recognizedGrid);
            assertNull(activity.lastCollection);
        }
        activity.findViewById(R.id.use_button).performClick();
        assertEquals("No Sudoku recognized yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noCameraShowsTheClosingDialog() {
        // No camera info is registered. Setup shows the closing dialog, and its neutral button
        // finishes the activity once the looper idles.
        start(false);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("It seems that your device does not support camera (or it is locked). Application will be closed.",
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
