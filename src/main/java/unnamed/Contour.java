/*
 * Wraps an OpenCV Mat of float point pairs. It can be made empty, from a native address or from x,
 * y values, and it reads the points back as a flat array.
 */
package unnamed;

import org.opencv.core.Mat;

// A curve as a column of float points (CV_32FC2), the form the contour geometry reads and writes.
public final class Contour extends Mat {
    public final long nativeAddress;

    public Contour(long addr) {
        super(addr);
        nativeAddress = addr;
    }

    public Contour() {
        this(n_empty());
    }

    /** A curve through the given points, as x, y pairs. */
    public Contour(float... xy) {
        // One row per point: six floats make a three-row matrix, filled from row 0.
        this(n_create(xy.length / 2, 1, MatTypes.pointType));
        put(0, 0, xy);
    }

    /** The points as x, y pairs. */
    public float[] points() {
        float[] xy = new float[rows() * 2];
        get(0, 0, xy);
        return xy;
    }
}
