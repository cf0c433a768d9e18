package org.moire.opensudoku.gui.screen;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.moire.opensudoku.R;
import org.opencv.android.JavaCameraView;
import org.opencv.core.Mat;

import unnamed.CameraListener;
import unnamed.ClickDispatcher;
import unnamed.CollectionUtil;
import unnamed.GridReader;
import unnamed.RotatedFrame;
import unnamed.SudokuBoard;

/** Reads a puzzle from the camera: the preview shows what the camera sees while each frame is searched for a grid. */
public class SudokuScanActivity extends Activity implements CameraListener {
    /** The digits read from the latest frame by rows (0 = empty), or null when it showed no sudoku. */
    public int[][] recognizedGrid;
    /** The puzzle last read, kept when the grid leaves the view. */
    public SudokuBoard lastCollection;
    private JavaCameraView cameraView;
    private GridReader reader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sudoku_scan);
        reader = new GridReader();
        cameraView = findViewById(R.id.camera_view);
        cameraView.setCvCameraViewListener(this);
        findViewById(R.id.use_button).setOnClickListener(new ClickDispatcher(this, (byte) 7));
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraView.setCameraPermissionGranted();
        } else {
            requestPermissions(new String[] {Manifest.permission.CAMERA}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cameraView.setCameraPermissionGranted();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.enableView();
    }

    @Override
    protected void onPause() {
        cameraView.disableView();
        super.onPause();
    }

    @Override
    public Mat onCameraFrame(RotatedFrame frame) {
        int[][] grid = reader.read(frame.gray());
        // The use button reads the grid under this lock.
        synchronized (this) {
            if (grid == null && recognizedGrid != null) {
                lastCollection = CollectionUtil.fromGrid(recognizedGrid);
            }
            recognizedGrid = grid;
        }
        return frame.rgba();
    }
}
