// Stands in for OpenCV's org.opencv.core.Rect: an integer rectangle, its top-left corner and size.
package org.opencv.core;

public class Rect {
    public int x;
    public int y;
    public int width;
    public int height;
}
