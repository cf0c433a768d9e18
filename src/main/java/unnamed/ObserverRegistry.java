/*
 * Indexes observer methods by event type and invokes them through reflection. The constructor
 * inverts the observer-to-type map into one list per type, in the map's iteration order.
 * notifyObservers calls each observer in a list on the target, from last to first. It passes no
 * arguments, the event, or the event and its type, as callType says. A failure inside an observer
 * is rethrown as a RuntimeException carrying the observer's own exception as its cause.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ObserverRegistry {
    public final HashMap<ObserverInfo, EventType> observerTypes;
    public final HashMap<EventType, List<ObserverInfo>> observersByType;

    public ObserverRegistry(HashMap<ObserverInfo, EventType> observerTypes) {
        this.observerTypes = observerTypes;
        observersByType = new HashMap();

        for (Map.Entry<ObserverInfo, EventType> entry : observerTypes.entrySet()) {
            EventType eventType = entry.getValue();
            List<ObserverInfo> observers = this.observersByType.get(eventType);
            // First observer seen for a type creates its list.
            if (observers == null) {
                observers = new ArrayList();
                this.observersByType.put(eventType, observers);
            }
            observers.add(entry.getKey());
        }
    }

    public static void notifyObservers(List<ObserverInfo> observers, Event event, EventType eventType, Object target) {
        // A null list does nothing.
        if (observers != null) {
            // Walking from the end means observers added last are called first.
            for (int idx = observers.size() - 1; idx >= 0; --idx) {
                ObserverInfo info = observers.get(idx);
                Method method = info.method;
                try {
                    // A callType other than 0, 1 or 2 is skipped without an error.
                    switch (info.callType) {
                        case 0:
                            method.invoke(target, (Object[]) null);
                            break;
                        case 1:
                            method.invoke(target, event);
                            break;
                        case 2:
                            method.invoke(target, event, eventType);
                    }
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Failed to call observer method", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
