// Stands in for OpenCV's org.opencv.core.Mat: a cv::Mat in the native library, held by address.
package org.opencv.core;

public class Mat extends CleanableMat {
    static {
        // The stubs' JNI library that hands these calls to OpenCV
        System.loadLibrary("opencv_jni");
    }

    public Mat(long addr) {
        // Accepts a zero address, where OpenCV's Mat(long) throws UnsupportedOperationException.
        super(addr);
    }

    public Mat() {
        super(n_empty());
    }

    public Mat(int rows, int cols, int type) {
        super(n_create(rows, cols, type));
    }

    /** Frees the pixel data; the Mat stays usable and empty. */
    public void release() {
        n_release(address);
    }

    public int rows() {
        return n_rows(address);
    }

    public int cols() {
        return n_cols(address);
    }

    public boolean empty() {
        return rows() == 0 || cols() == 0;
    }

    /** A view of the given rows and columns (end exclusive) sharing this Mat's data. */
    public Mat submat(int rowStart, int rowEnd, int colStart, int colEnd) {
        return new Mat(n_submat(address, rowStart, rowEnd, colStart, colEnd));
    }

    /** Copies data into the Mat from (row, col) on, row after row. */
    public void put(int row, int col, byte[] data) {
        // No type or length check and no count returned, whereas OpenCV's put checks the Mat's
        // depth and channel count and throws on a mismatch.
        n_putBytes(address, row, col, data);
    }

    public void get(int row, int col, byte[] data) {
        n_getBytes(address, row, col, data);
    }

    public void put(int row, int col, float[] data) {
        n_putFloats(address, row, col, data);
    }

    public void get(int row, int col, float[] data) {
        n_getFloats(address, row, col, data);
    }

    protected static native long n_empty();
    protected static native long n_create(int rows, int cols, int type);
    private static native long n_submat(long addr, int rowStart, int rowEnd, int colStart, int colEnd);
    private static native void n_release(long addr);
    private static native int n_rows(long addr);
    private static native int n_cols(long addr);
    private static native void n_putBytes(long addr, int row, int col, byte[] data);
    private static native void n_getBytes(long addr, int row, int col, byte[] data);
    private static native void n_putFloats(long addr, int row, int col, float[] data);
    private static native void n_getFloats(long addr, int row, int col, float[] data);
}
