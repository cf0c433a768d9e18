/*
 * The digits in each name are the x and y orders, so m10 sums x and m01 sums y.
 */
package unnamed;

// Spatial, central and normalized image moments, filled by Geometry.moments.
public final class Moments {
    public double m00, m10, m01, m20, m11, m02, m30, m21, m12, m03;
    public double mu20, mu11, mu02, mu30, mu21, mu12, mu03;
    public double nu20, nu11, nu02, nu30, nu21, nu12, nu03;
}
