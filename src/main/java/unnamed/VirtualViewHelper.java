/*
 * Builds accessibility node info and events for the chip and its two virtual parts, and moves
 * keyboard focus between those parts. obtainNodeInfo builds the node for the whole chip, linking
 * to one or two children, or the node for one part, with bounds computed from the chip's size.
 * sendEvent reuses a part's node to fill in an event. requestKeyboardFocus and clearKeyboardFocus
 * update keyboardFocusedId and announce each change through sendEvent. Both focus fields start at
 * the none value and are read whenever a node is built.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import org.moire.opensudoku.R;

/**
 * Exposes a chip to accessibility as two virtual views: 0 the chip's body and 1 its close icon
 * (-1 is the chip itself). It keeps which of them holds accessibility and keyboard focus;
 * 0x80000000 means none.
 */
public final class VirtualViewHelper {
    public final View hostView;
    public final Chip chip;
    public final AccessibilityManager accessibilityManager;
    /**
     * Read by obtainNodeInfo to mark a part as accessibility-focused and to offer the matching
     * action.
     */
    public int accessibilityFocusedId = 0x80000000;
    public int keyboardFocusedId = 0x80000000;
    /**
     * Built with this helper so it can call back into it.
     */
    public final ChipAccessibilityHelper nodeProvider;

    public VirtualViewHelper(Chip chip) {
        this.hostView = chip;
        this.chip = chip;
        // Checked by sendEvent so no event is built while accessibility is off.
        this.accessibilityManager = (AccessibilityManager) chip.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        this.nodeProvider = new ChipAccessibilityHelper(this);
    }

    public AccessibilityNodeWrapper obtainNodeInfo(int virtualViewId) {
        View host = this.hostView;
        // The chip's own node comes from the view's own initialisation, plus links to its virtual
        // children.
        if (virtualViewId == -1) {
            AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host);
            host.onInitializeAccessibilityNodeInfo(info);
            // The body is always listed as a child.
            info.addChild(host, 0);
            // The close icon is a separate view only while it has a listener.
            if (this.chip.onCloseIconClickListener != null) {
                info.addChild(host, 1);
            }
            return new AccessibilityNodeWrapper(info);
        }

        // Any id other than -1 gets a part node, and only id 1 is treated as the close icon.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        info.setSource(host, virtualViewId);
        info.setParent(host);
        info.setPackageName(host.getContext().getPackageName());
        // The close icon is reported as a button, and the body as a chip.
        info.setClassName(virtualViewId == 1 ? "android.widget.Button" : Chip.class.getName());
        info.setEnabled(host.isEnabled());
        info.setFocusable(true);
        info.setClickable(true);
        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
        // The close icon is the square at the chip's end; the body is the rest.
        int iconSize = Math.min(host.getHeight(), host.getWidth());
        Rect bounds = virtualViewId == 1
                ? new Rect(host.getWidth() - iconSize, 0, host.getWidth(), host.getHeight())
                : new Rect(0, 0, host.getWidth() - (this.chip.onCloseIconClickListener != null ? iconSize : 0), host.getHeight());
        info.setBoundsInParent(bounds);
        if (virtualViewId == 1) {
            // A formatted string resource that includes the chip's text.
            info.setContentDescription(host.getContext().getString(R.string.mtrl_chip_close_icon_content_description, this.chip.getText()));
        } else {
            info.setText(this.chip.getText());
        }
        boolean accessibilityFocused = this.accessibilityFocusedId == virtualViewId;
        info.setAccessibilityFocused(accessibilityFocused);
        // Offers the opposite of the current state: clear when the part is focused, set otherwise.
        info.addAction(accessibilityFocused ? AccessibilityNodeInfo.AccessibilityAction.ACTION_CLEAR_ACCESSIBILITY_FOCUS
                : AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS);
        boolean focused = this.keyboardFocusedId == virtualViewId;
        info.setFocused(focused);
        info.addAction(focused ? AccessibilityNodeInfo.AccessibilityAction.ACTION_CLEAR_FOCUS
                : AccessibilityNodeInfo.AccessibilityAction.ACTION_FOCUS);
        return new AccessibilityNodeWrapper(info);
    }

    /**
     * Sends an event of eventType from a virtual view (or the chip for -1) up the view tree;
     * false while accessibility is off or the chip is not attached.
     */
    public boolean sendEvent(int virtualViewId, int eventType) {
        View host = this.hostView;
        ViewParent parent = host.getParent();
        // The none id also returns false here, so nothing is sent for it.
        if (virtualViewId == 0x80000000 || !this.accessibilityManager.isEnabled() || parent == null) {
            return false;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        if (virtualViewId == -1) {
            host.onInitializeAccessibilityEvent(event);
        } else {
            // A part's event copies its text, description, enabled state and class from a freshly
            // built node, so the event and the node match.
            AccessibilityNodeInfo node = this.obtainNodeInfo(virtualViewId).info;
            if (node.getText() != null) {
                event.getText().add(node.getText());
            }
            event.setContentDescription(node.getContentDescription());
            event.setEnabled(node.isEnabled());
            event.setClassName(node.getClassName());
            event.setPackageName(host.getContext().getPackageName());
            event.setSource(host, virtualViewId);
        }
        // The parent decides whether to dispatch the event, and its answer is returned.
        return parent.requestSendAccessibilityEvent(host, event);
    }

    /** Moves keyboard focus to a virtual view; false if it already has it or the chip can't take focus. */
    public boolean requestKeyboardFocus(int virtualViewId) {
        View host = this.hostView;
        // requestFocus runs only when the chip lacks focus; if it is refused, the call ends before
        // any state changes.
        if ((!host.isFocused() && !host.requestFocus()) || this.keyboardFocusedId == virtualViewId) {
            return false;
        }
        if (this.keyboardFocusedId != 0x80000000) {
            // The old part's clear event is sent before the new part's focused event.
            this.clearKeyboardFocus(this.keyboardFocusedId);
        }
        this.keyboardFocusedId = virtualViewId;
        // sendEvent's result is ignored, so true is returned even when no event went out.
        this.sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }

    /** Clears keyboard focus from a virtual view; false if it did not have it. */
    public boolean clearKeyboardFocus(int virtualViewId) {
        if (this.keyboardFocusedId != virtualViewId) {
            return false;
        }
        this.keyboardFocusedId = 0x80000000;
        // The part losing focus also sends TYPE_VIEW_FOCUSED.
        this.sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }
}
