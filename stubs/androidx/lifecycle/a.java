// Stand-in for AndroidX's LifecycleRegistry under its short name: the current state (c) and the observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

import unnamed.LifecycleHandle;
import unnamed.LifecycleState;

public class a extends LifecycleHandle {
    public LifecycleState c = LifecycleState.INITIALIZED;
    public final List<Object> observers = new ArrayList<>();

    @Override
    public void addObserver(Object observer) {
        observers.add(observer);
    }
}
