package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

public class DragDataApi31 {
    /** As an accessibility node provider: the platform provider the host view hands out. */
    public AccessibilityNodeProvider provider;

    /**
     * An accessibility node provider; its platform provider asks this object for nodes, focus
     * and actions.
     */
    public DragDataApi31(byte kind) {
        this.provider = new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                NodeInfoWrapper node = DragDataApi31.this.createNodeInfo(virtualViewId);
                return node == null ? null : node.info;
            }

            @Override
            public AccessibilityNodeInfo findFocus(int focus) {
                NodeInfoWrapper node = DragDataApi31.this.createAccessibilityFocusNode(focus);
                return node == null ? null : node.info;
            }

            @Override
            public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                return DragDataApi31.this.performAction(virtualViewId, action, arguments);
            }
        };
    }

    /** A provider without virtual views has no node for any id. */
    public NodeInfoWrapper createNodeInfo(int virtualViewId) {
        return null;
    }

    /** Nor a focused node. */
    public NodeInfoWrapper createAccessibilityFocusNode(int focusType) {
        return null;
    }

    /** Nor a view to act on. */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
