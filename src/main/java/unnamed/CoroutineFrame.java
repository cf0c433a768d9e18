/*
 * Following getCallerFrame gives the chain of calling frames, which ends at null.
 */
package unnamed;

/**
 * A frame of a suspended call chain: the frame that called it, if any.
 */
public interface CoroutineFrame {
    CoroutineFrame getCallerFrame();
}
