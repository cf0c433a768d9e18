/*
 * Pairs a reflected method with its call type and makes it callable even when private. Two infos
 * are equal only when both call type and method match, so they can serve as set or map keys.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * An observer method and how to call it: 0 with no argument, 1 with the event, 2 with the event
 * and its type.
 */
public final class ObserverInfo {
    public final int callType;
    public final Method method;

    public ObserverInfo(int callType, Method method) {
        this.callType = callType;
        this.method = method;
        // Done once here so later reflective calls skip the access check.
        method.setAccessible(true);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ObserverInfo && ((ObserverInfo) other).callType == callType
                && ((ObserverInfo) other).method.equals(method);
    }

    @Override
    public int hashCode() {
        return 31 * callType + method.hashCode();
    }
}
