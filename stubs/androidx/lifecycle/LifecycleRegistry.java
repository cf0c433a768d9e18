// Stand-in for AndroidX's LifecycleRegistry: the current state and the observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

import unnamed.LifecycleHandle;
import unnamed.LifecycleState;

public class LifecycleRegistry extends LifecycleHandle {
    public LifecycleState currentState = LifecycleState.INITIALIZED;
    public final List<Object> observers = new ArrayList<>();

    @Override
    public void addObserver(Object observer) {
        // Sends no events; AndroidX moves a new observer up to the current state.
        observers.add(observer);
    }
}
