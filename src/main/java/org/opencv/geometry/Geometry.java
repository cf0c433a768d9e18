/*
 * Static wrappers that pass the native addresses of Contour and Mat objects to native geometry
 * routines and turn the returned double arrays into Rect and Moments values. boundingRect copies
 * up to four numbers. moments copies the ten spatial moments and then derives the central and
 * normalized moments in Java. A null result, or entries missing from a short array, become zeros,
 * so callers always get a filled object.
 */
package org.opencv.geometry;

import org.opencv.core.Mat;
import org.opencv.core.Rect;

import unnamed.Contour;
import unnamed.Moments;

public abstract class Geometry
{
    public static void approxPolyDP(Contour curve, Contour approxCurve, double epsilon)
    {
        // The last flag is always passed as true, so callers cannot choose it.
        approxPolyDP_0(curve.nativeAddress, approxCurve.nativeAddress, epsilon, true);
    }

    public static double arcLength(Contour curve) { return arcLength_0(curve.nativeAddress, true); }

    public static Rect boundingRect(Mat src)
    {
        // The array is read as x, y, width, height. The int cast truncates toward zero, so 3.7
        // becomes 3 and -1.5 becomes -1.
        double[] s = boundingRect_0(src.address);
        Rect rect = new Rect();

        if (s != null)
        {
            rect.x = s.length > 0 ? (int) s[0] : 0;
            rect.y = s.length > 1 ? (int) s[1] : 0;
            rect.width = s.length > 2 ? (int) s[2] : 0;
            rect.height = s.length > 3? (int) s[3] : 0;
        } else
        {
            rect.x = 0;
            rect.y = 0;
            rect.width = 0;
            rect.height = 0;
        }

        return rect;
    }

    public static double contourArea(Mat contour) { return contourArea_1(contour.address); }

    public static Mat getPerspectiveTransform(Contour src, Contour dst)
    {
        return new Mat(getPerspectiveTransform_1(src.nativeAddress, dst.nativeAddress));
    }

    public static Moments moments(Mat src)
    {
        // The array order is m00, m10, m01, m20, m11, m02, m30, m21, m12, m03.
        double[] s = moments_1(src.address);
        Moments m = new Moments();

        if (s != null)
        {
            // Spatial moments
            m.m00 = s.length > 0 ? s[0] : 0.0;
            m.m10 = s.length > 1 ? s[1] : 0.0;
            m.m01 = s.length > 2 ? s[2] : 0.0;
            m.m20 = s.length > 3 ? s[3] : 0.0;
            m.m11 = s.length > 4 ? s[4] : 0.0;
            m.m02 = s.length > 5 ? s[5] : 0.0;
            m.m30 = s.length > 6 ? s[6] : 0.0;
            m.m21 = s.length > 7 ? s[7] : 0.0;
            m.m12 = s.length > 8 ? s[8] : 0.0;
            m.m03 = s.length > 9 ? s[9] : 0.0;

            // cx, cy and invM00 stay 0 when the absolute value of m00 is at most 1e-8. That skips
            // the divide, so the central moments equal the raw ones and every nu value becomes 0.
            // For m00=4, m10=8, m01=12 the centroid is cx=2, cy=3.
            double cx = 0;
            double cy = 0;
            double invM00 = 0;

            // Center of gravity
            if (Math.abs(m.m00) > 1e-08)
            {
                invM00 = 1.0 / m.m00;
                cx = m.m10 * invM00;
                cy = m.m01 * invM00;
            }

            // Central moments
            m.mu20 = m.m20 - m.m10 * cx;
            // Each mu comes from the raw moment minus centroid terms, e.g. mu20 = m20 - m10*cx.
            m.mu11 = m.m11 - m.m10 * cy;
            m.mu02 = m.m02 - m.m01 * cy;
            // The third-order formulas reuse mu20, mu11 and mu02, so those three must be assigned
            // before mu30 through mu03.
            m.mu30 = m.m30 - cx * (3.0 * m.mu20 + cx * m.m10);
            m.mu21 = m.m21 - cx * (2.0 * m.mu11 + cx * m.m01) - cy * m.mu20;
            m.mu12 = m.m12 - cy * (2.0 * m.mu11 + cy * m.m10) - cx * m.mu02;
            m.mu03 = m.m03 - cy * (3.0 * m.mu02 + cy * m.m01);

            // Normalized moments
            final double invSqrtM00 = Math.sqrt(Math.abs(invM00));
            final double invM00Squared = invM00 * invM00;
            final double invM00SquaredSqrtM00 = invSqrtM00 * invM00Squared;

            m.nu20 = m.mu20 * invM00Squared;
            m.nu11 = m.mu11 * invM00Squared;
            m.nu02 = m.mu02 * invM00Squared;

            m.nu30 = m.mu30 * invM00SquaredSqrtM00;
            m.nu21 = m.mu21 * invM00SquaredSqrtM00;
            m.nu12 = m.mu12 * invM00SquaredSqrtM00;
            m.nu03 = m.mu03 * invM00SquaredSqrtM00;
        } else
        {
            // Spatial moments
            m.m00 = 0.0;
            m.m10 = 0.0;
            m.m01 = 0.0;
            m.m20 = 0.0;
            m.m11 = 0.0;
            m.m02 = 0.0;
            m.m30 = 0.0;
            m.m21 = 0.0;
            m.m12 = 0.0;
            m.m03 = 0.0;

            // Central moments
            m.mu20 = 0.0;
            m.mu11 = 0.0;
            m.mu02 = 0.0;
            m.mu30 = 0.0;
            m.mu21 = 0.0;
            m.mu12 = 0.0;
            m.mu03 = 0.0;

            // Normalized moments
            m.nu20 = 0.0;
            m.nu11 = 0.0;
            m.nu02 = 0.0;
            m.nu30 = 0.0;
            m.nu21 = 0.0;
            m.nu12 = 0.0;
            m.nu03 = 0.0;
        }

        return m;
    }

    private static native void approxPolyDP_0(long p0, long p1, double p2, boolean p3);
    private static native double arcLength_0(long p0, boolean p1);
    private static native double[] boundingRect_0(long p0);
    private static native double contourArea_1(long p0);
    private static native long getPerspectiveTransform_1(long p0, long p1);
    private static native double[] moments_1(long p0);
}
