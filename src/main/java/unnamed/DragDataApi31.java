/*
 * One class with three constructors, each setting only its own field: builder for clip data,
 * delegate for a text view, provider for accessibility; the other two stay null. build uses
 * builder, so it may only be called on an object made with clip data. In the accessibility role
 * the anonymous platform provider forwards every call to this object's overridable methods and
 * unwraps the info of the wrapper they return. A subclass therefore supplies virtual views by
 * overriding createNodeInfo, createAccessibilityFocusNode and performAction, and the base versions
 * report none.
 */
package unnamed;

import android.content.ClipData;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.TextView;

/**
 * Shared base whose constructor tells its roles apart: the API 31 builder of dropped content
 * (clip and source), the emoji helper of a text view (delegate), and an accessibility node
 * provider (kind byte; provider).
 */
public class DragDataApi31 implements DragData {
    public ContentInfo.Builder builder;
    /** Emoji role: skips its work until EmojiCompat is configured. */
    public ColorStateListLoader delegate;
    /** Node-provider role: the platform provider the host view hands out. */
    public AccessibilityNodeProvider provider;

    public DragDataApi31(ClipData clipData, int source) {
        this.builder = new ContentInfo.Builder(clipData, source);
    }

    public DragDataApi31(TextView textView) {
        this.delegate = new EmojiAwareTextHelper(textView);
    }

    @Override
    public ContentInfo build() {
        return builder.build();
    }

    /**
     * A node provider; its platform provider asks this object for nodes, focus and actions.
     */
    public DragDataApi31(byte kind) {
        this.provider = new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                AccessibilityNodeWrapper node = DragDataApi31.this.createNodeInfo(virtualViewId);
                // A null wrapper becomes a null node, which tells the platform there is no view
                // with that id.
                return node == null ? null : node.info;
            }

            @Override
            public AccessibilityNodeInfo findFocus(int focus) {
                AccessibilityNodeWrapper node = DragDataApi31.this.createAccessibilityFocusNode(focus);
                return node == null ? null : node.info;
            }

            @Override
            public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                // The call reaches any subclass override; the base answer false means the action
                // was not handled.
                return DragDataApi31.this.performAction(virtualViewId, action, arguments);
            }
        };
    }

    /** A provider without virtual views has no node for any id. */
    public AccessibilityNodeWrapper createNodeInfo(int virtualViewId) {
        return null;
    }

    /** Nor a focused node. */
    public AccessibilityNodeWrapper createAccessibilityFocusNode(int focusType) {
        return null;
    }

    /** Nor a view to act on. */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
