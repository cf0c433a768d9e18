/*
 * Holds whether the frame rate is shown and the frame width and height, both of which
 * setResolution sets together.
 */
package unnamed;

// Frame rate meter of the camera view; knows the frame resolution it reports for.
public final class FpsMeter {
    public boolean showFps;
    public int width;
    public int height;

    public void setResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
