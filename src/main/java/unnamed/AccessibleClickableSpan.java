/*
 * Turns a click on a text span into an accessibility action performed on the host's node info.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibleClickableSpan extends ClickableSpan {
    public final int actionId;
    public final AccessibilityNodeWrapper host;
    public final int spanId;

    public AccessibleClickableSpan(int spanId, AccessibilityNodeWrapper host, int actionId) {
        this.spanId = spanId;
        this.host = host;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {

        Bundle bundle = new Bundle();
        // This span's id goes into the action arguments so the action can be tied to this span;
        // each click builds a fresh Bundle.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.host.info.performAction(this.actionId, bundle);
    }
}
