/*
 * Fixed-capacity LIFO pool of reusable objects. acquire takes the most recently released object,
 * and both release methods push onto the top slot. size counts the filled slots from index 0.
 */
package unnamed;

public class ObjectPool {

    public final Object[] items;
    public int size;

    /**
     * maxSize is the capacity; zero or negative is rejected through Errors.argumentError.
     */
    public ObjectPool(int maxSize) {
        if (maxSize <= 0) {
            Errors.argumentError("The max pool size must be > 0");
            throw null;
        }
        this.items = new Object[maxSize];
    }

    public Object acquire() {
        int count = this.size;
        if (count <= 0) {
            return null;
        }
        int last = count - 1;
        Object[] pool = this.items;
        Object instance = pool[last];
        // Throws NullPointerException if a null was released into this slot.
        instance.getClass();
        // Clearing the slot drops the pool's reference to the object it hands out.
        pool[last] = null;
        this.size--;
        return instance;
    }

    public void release(Object instance) {
        int count = this.size;
        Object[] pool = this.items;
        // When the pool is full the instance is dropped, not stored.
        if (count < pool.length) {
            pool[count] = instance;
            this.size = count + 1;
        }
    }

    /**
     * Scans the filled slots for the same reference first. Returns true only when the instance was
     * added, and false when it is already present or the pool is full.
     */
    public boolean releaseUnique(Object instance) {
        int count = this.size;
        int index = 0;
        while (true) {
            Object[] pool = this.items;
            if (index >= count) {
                int current = this.size;
                if (current >= pool.length) {
                    return false;
                }
                pool[current] = instance;
                this.size = current + 1;
                return true;
            }
            int next = index + 1;
            if (pool[index] == instance) {
                Errors.stateError("Already in the pool!");
                return false;
            }
            index = next;
        }
    }

    public ObjectPool() {
        // The default capacity is 256 slots.
        this.items = new Object[256];
    }
}
