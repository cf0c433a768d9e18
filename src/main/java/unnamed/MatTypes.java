package unnamed;

// OpenCV Mat type codes: depth plus (channels - 1) * 8.
public final class MatTypes {
    // CV_8UC1: camera frames are single-byte planes
    public static final int frameType = 0;
    // CV_32FC2: float x, y points
    public static final int pointType = 13;
}
