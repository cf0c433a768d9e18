package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * An accessibility node as the node providers pass it around.
 */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
