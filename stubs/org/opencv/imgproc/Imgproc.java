// Stands in for OpenCV's org.opencv.imgproc.Imgproc: the image steps before and after the contour geometry.
package org.opencv.imgproc;

import java.util.List;

import org.opencv.core.Mat;

import unnamed.Contour;

public class Imgproc {
    public static final int INTER_AREA = 3;
    public static final int THRESH_BINARY_INV = 1;
    public static final int ADAPTIVE_THRESH_MEAN_C = 0;
    public static final int RETR_EXTERNAL = 0;
    public static final int CHAIN_APPROX_SIMPLE = 2;
    public static final int COLOR_YUV2RGBA_NV21 = 96;
    public static final int COLOR_YUV2RGBA_YV12 = 102;

    public static void cvtColor(Mat src, Mat dst, int code) {
        n_cvtColor(src.address, dst.address, code);
    }

    public static void adaptiveThreshold(Mat src, Mat dst, double maxValue, int adaptiveMethod, int thresholdType, int blockSize, double c) {
        n_adaptiveThreshold(src.address, dst.address, maxValue, adaptiveMethod, thresholdType, blockSize, c);
    }

    public static void warpPerspective(Mat src, Mat dst, Mat transform, int width, int height) {
        n_warpPerspective(src.address, dst.address, transform.address, width, height);
    }

    public static void resize(Mat src, Mat dst, int width, int height, int interpolation) {
        n_resize(src.address, dst.address, width, height, interpolation);
    }

    /** Adds the outlines found in a binary image to contours, as float points. */
    public static void findContours(Mat image, List<Contour> contours, int mode, int method) {
        // Takes no hierarchy Mat and yields float-point contours, where OpenCV's findContours
        // fills a hierarchy and gives integer MatOfPoint lists.
        for (long addr : n_findContours(image.address, mode, method)) {
            contours.add(new Contour(addr));
        }
    }

    private static native void n_cvtColor(long src, long dst, int code);
    private static native void n_adaptiveThreshold(long src, long dst, double maxValue, int method, int type, int blockSize, double c);
    private static native void n_warpPerspective(long src, long dst, long transform, int width, int height);
    private static native void n_resize(long src, long dst, int width, int height, int interpolation);
    private static native long[] n_findContours(long image, int mode, int method);
}
