/*
 * Declares a single no-argument callback with no result, so it can be given as a lambda.
 */
package unnamed;

/**
 * Work that a FrameTask runs on the next frame.
 */
public interface FrameRunnable {
    void run();
}
