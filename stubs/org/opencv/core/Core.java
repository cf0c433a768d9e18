// Stands in for OpenCV's org.opencv.core.Core: the rotation that turned frames use.
package org.opencv.core;

public class Core {
    public static final int ROTATE_90_CLOCKWISE = 0;
    public static final int ROTATE_180 = 1;
    public static final int ROTATE_90_COUNTERCLOCKWISE = 2;

    public static void rotate(Mat src, Mat dst, int rotateCode) {
        n_rotate(src.address, dst.address, rotateCode);
    }

    private static native void n_rotate(long src, long dst, int rotateCode);
}
