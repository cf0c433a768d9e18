/*
 * Serves a Chip's virtual accessibility children (one per virtual view id) to the platform by
 * passing node, focus and action requests to a VirtualViewHelper host. createNodeInfo asks the
 * host for a node and hands back a fresh AccessibilityNodeInfo built from it, and
 * createAccessibilityFocusNode reuses it for whichever id holds the requested focus. performAction
 * sends id -1 to the real host view and keyboard-focus actions to host methods. It handles
 * accessibility focus and clicks itself. Accessibility focus lives in host.accessibilityFocusedId,
 * where 0x80000000 means nothing is focused, so every set or clear here must keep that field, an
 * invalidate and the matching event in step.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

public final class ChipAccessibilityHelper extends DragDataApi31 {
    public final VirtualViewHelper host;

    public ChipAccessibilityHelper(VirtualViewHelper host) {
        super((byte) 0);
        this.host = host;
    }

    @Override
    public final AccessibilityNodeWrapper createNodeInfo(int virtualViewId) {
        // AccessibilityNodeInfo.obtain(info) returns a new node filled from the host's, so changes
        // made through the wrapper do not reach the host's instance.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(this.host.obtainNodeInfo(virtualViewId).info);
        return new AccessibilityNodeWrapper(info);
    }

    @Override
    public final AccessibilityNodeWrapper createAccessibilityFocusNode(int focusType) {
        VirtualViewHelper host = this.host;
        // FOCUS_ACCESSIBILITY reads the accessibility-focused id, and any other value the
        // keyboard-focused one. 0x80000000 means no view, which gives null.
        int focusedId = focusType == AccessibilityNodeInfo.FOCUS_ACCESSIBILITY ? host.accessibilityFocusedId : host.keyboardFocusedId;
        return focusedId == 0x80000000 ? null : this.createNodeInfo(focusedId);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        VirtualViewHelper host = this.host;
        View hostView = host.hostView;
        // Id -1 is the host view itself, so the action goes to the view's own accessibility
        // handling and never to the virtual-child logic below.
        if(virtualViewId == -1) {
            return hostView.performAccessibilityAction(action, arguments);
        }

        // Any action other than keyboard focus, accessibility focus and click returns false.
        if(action != AccessibilityNodeInfo.ACTION_FOCUS) {
            if(action != AccessibilityNodeInfo.ACTION_CLEAR_FOCUS) {
                boolean handled = false;
                if(action != AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                    if(action != AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS) {
                        Chip chip = host.chip;
                        if(action == AccessibilityNodeInfo.ACTION_CLICK) {
                            if(virtualViewId == 0) {
                                // For id 0 the result is whatever chip.performClick returns.
                                return chip.performClick();
                            }

                            // Virtual view 1 counts as handled only when listener chip.onCloseIconClickListener is set.
                            // The chip.touchHelper event is sent whenever chip.touchHelperEnabled is true.
                            if(virtualViewId == 1) {
                                // Sound 0 is the standard click sound, played even when no
                                // close-icon listener is set.
                                chip.playSoundEffect(0);
                                View.OnClickListener listener = chip.onCloseIconClickListener;
                                if(listener != null) {
                                    listener.onClick(chip);
                                    handled = true;
                                }

                                if(chip.touchHelperEnabled) {
                                    chip.touchHelper.sendEvent(1, AccessibilityEvent.TYPE_VIEW_CLICKED);
                                }
                            }
                        }

                        // For a click on any id other than 0 or 1, handled is still false here.
                        return handled;
                    }

                    // Clearing succeeds only for the id that holds focus; for any other id nothing
                    // changes, no event is sent and false comes back.
                    if(host.accessibilityFocusedId == virtualViewId) {
                        host.accessibilityFocusedId = 0x80000000;
                        // Invalidate so the host view redraws without the focus highlight before
                        // the cleared event goes out.
                        hostView.invalidate();
                        host.sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                        return true;
                    }

                    return false;
                }

                AccessibilityManager manager = host.accessibilityManager;
                // Accessibility focus is given only while the manager is enabled and touch
                // exploration is on; otherwise the request returns false.
                if((manager.isEnabled()) && (manager.isTouchExplorationEnabled())) {
                    int focusedId = host.accessibilityFocusedId;
                    // Asking again for the id that already has focus returns false and sends no
                    // events.
                    if(focusedId != virtualViewId) {
                        // The old holder is cleared first, so at most one id is focused: with 0
                        // focused, a request for 1 sends FOCUS_CLEARED for 0, then FOCUSED for 1,
                        // and returns true.
                        if(focusedId != 0x80000000) {
                            host.accessibilityFocusedId = 0x80000000;
                            hostView.invalidate();
                            host.sendEvent(focusedId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                        }

                        host.accessibilityFocusedId = virtualViewId;
                        hostView.invalidate();
                        host.sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                        return true;
                    }
                }

                return false;
            }

            // Clearing keyboard focus is left to the host, and its result is returned unchanged.
            return host.clearKeyboardFocus(virtualViewId);
        }

        // Requesting keyboard focus is likewise left to the host.
        return host.requestKeyboardFocus(virtualViewId);
    }
}
