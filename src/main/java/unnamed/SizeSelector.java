/*
 * Holds one byte tag and nothing else.
 */
package unnamed;

// Passed to CameraBridgeViewBase.selectPreviewSize, which reads Camera.Size fields directly instead.
public final class SizeSelector {
    public final byte kind;

    public SizeSelector(byte kind) {
        this.kind = kind;
    }
}
