/*
 * Holds only its owner and kind and defines no behaviour of its own.
 */
package unnamed;

/** A callback of the control panel's owner; kind tells which. */
public final class PanelCallback {
    public final ControlPanelOwner owner;
    public final byte kind;

    public PanelCallback(ControlPanelOwner owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
