/*
 * Unit tests, run under Robolectric, for small runtime building blocks: a lazy holder,
 * natural-order comparators, a bounded object pool, array and list helpers, a mutex's unlock path,
 * future field updaters, a lifecycle-observer registry, sequential transition sets and a
 * fixed-size header file. Each test builds its subject directly and often sets package-visible
 * fields to reach a given state before checking results. The tests share no state except the
 * temporary folder rule, which gives each test fresh files.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuntimePiecesTest {
    /**
     * JUnit creates a new directory for each test and deletes it afterwards; only the header test
     * writes into it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void lazyValueIsMadeOnceAndPrintingDoesNotForceIt() {
        // The one-element array lets the lambda count its runs, because a captured local must be
        // effectively final.
        int[] calls = {0};
        SynchronizedLazy lazy = new SynchronizedLazy(() -> "v" + ++calls[0]);
        // Calling toString before getValue must not run the initializer, so the placeholder text
        // shows that the value is still unset.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("v1", lazy.getValue());
        assertEquals("v1", lazy.toString());
        // Once the value is made, the initializer field is null, so the holder no longer keeps the
        // supplier.
        assertEquals(null, lazy.initializer);
    }

    @Test
    public void naturalOrderSortsBothWaysAndReverses() {
        List<Integer> list = new ArrayList<>(Arrays.asList(3, 1, 2));
        list.sort(NaturalOrderComparator.ASCENDING);
        assertEquals(Arrays.asList(1, 2, 3), list);
        list.sort(NaturalOrderComparator.ASCENDING.reversed());
        assertEquals(Arrays.asList(3, 2, 1), list);
        // DESCENDING.reversed() hands back the very same ASCENDING instance, not a new comparator.
        assertSame(NaturalOrderComparator.ASCENDING, NaturalOrderComparator.DESCENDING.reversed());
    }

    @Test
    public void poolGivesBackTheLastReleasedAndRefusesDuplicates() {
        // With capacity 2, the pool holds a and b, and the third release has nowhere to go.
        ObjectPool pool = new ObjectPool(2);
        Object a = new Object(), b = new Object();
        assertTrue(pool.releaseUnique(a));
        pool.release(b);
        pool.release(new Object()); // full: dropped
        // acquire returns the most recently released object first, so b comes out before a.
        assertSame(b, pool.acquire());
        // a is still pooled after b was taken, so releasing it again through releaseUnique throws
        // instead of storing it twice.
        assertEquals("Already in the pool!",
                assertThrows(IllegalStateException.class, () -> pool.releaseUnique(a)).getMessage());
        assertSame(a, pool.acquire());
        // An empty pool returns null rather than throwing.
        assertEquals(null, pool.acquire());
        // The capacity must be at least 1.
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool(0));
    }

    @Test
    public void arraysSpreadAndCopy() {
        Object[] joined = ArrayUtilsKt.plusArrays(new Object[]{"a", "b"}, new Object[]{"c", "d", "e"});
        assertArrayEquals(new Object[]{"a", "b", "c", "d", "e"}, joined);
        Object[] into = new Object[5];
        // The copy lands at index 0 and takes only indexes 0 and 1, so the two 9 arguments are
        // replaced by defaults as the mask selects; the 2 is kept as the exclusive end.
        ArrayUtilsKt.copyObjectRange$default(joined, into, 9, 9, 2, 2 | 4);
        assertArrayEquals(new Object[]{"a", "b", null, null, null}, into);
        // The end index is exclusive: the range [1, 3) gives "b" and "c".
        assertArrayEquals(new Object[]{"b", "c"}, ArrayUtilsKt.copyOfRangeObjects(joined, 1, 3));
        // An end index past the array's size fails, and the message names both numbers.
        assertEquals("toIndex (6) is greater than size (5).", assertThrows(IndexOutOfBoundsException.class,
                () -> ArrayUtilsKt.copyOfRangeObjects(joined, 0, 6)).getMessage());
    }

    @Test
    public void listsAndSetsFromArraysAndIterators() {
        Object[] source = {"a", "b", "a"};
        List list = ArrayUtilsKt.asReadOnlyList(source);
        // Changing the source after wrapping it leaves the list's contents as they were.
        source[0] = "z";
        assertEquals(Arrays.asList("a", "b", "a"), list);
        // The repeated "a" is dropped, and the set keeps first-seen order.
        assertEquals(Arrays.asList("a", "b"), new ArrayList<>(ArrayUtilsKt.toLinkedSet(new Object[]{"a", "b", "a"})));
        // An empty array yields the shared empty-list instance rather than a new list.
        assertSame(EmptyLists.INSTANCE, ArrayUtilsKt.asReadOnlyList(new Object[0]));
        // The iterator is drained in order; the byte 3 is passed to KindIterable as it stands.
        assertEquals(Arrays.asList(1, 2, 3),
                IterableUtilsKt.toList(new KindIterable(Arrays.asList(1, 2, 3).iterator(), (byte) 3)));
    }

    @Test
    public void mutexUnlockFreesTheLock() {
        Mutex mutex = new Mutex();
        // Setting the state directly to the LOCKED marker simulates a held lock that has no
        // waiters.
        mutex._state = new EmptyState(ButtonTintColors.LOCKED);
        mutex.unlock();
        assertSame(ButtonTintColors.EMPTY_UNLOCKED, mutex._state);
        // A second unlock, on a mutex that is already unlocked, throws.
        assertEquals("Mutex is not locked", assertThrows(IllegalStateException.class, mutex::unlock).getMessage());

        // An owned WaiterQueue with nothing queued also falls back to the shared unlocked marker
        // on unlock.
        mutex._state = new WaiterQueue("owner");
        mutex.unlock(); // no waiter in the queue
        assertSame(ButtonTintColors.EMPTY_UNLOCKED, mutex._state);
    }

    @Test
    public void futureFieldUpdatersSetAndSwap() {
        // A new node records the thread that created it as its owner.
        ThreadNode node = new ThreadNode();
        assertSame(Thread.currentThread(), node.owner);
        NodeOwner future = new NodeOwner();
        ButtonTintColors helper = BaseFuture.atomicHelper;
        // The swap succeeds only while the current value equals the expected null; after "done" is
        // stored, the second attempt fails.
        assertTrue(helper.casValue(future, null, "done"));
        assertFalse(helper.casValue(future, null, "again"));
        // Swapping listeners from null stores the REMOVED marker, as the next assertion shows.
        assertTrue(helper.casListeners(future, null));
        assertSame(NodeState.REMOVED, future.listeners);
        assertTrue(helper.casWaiters(future, null, node));
        assertSame(node, future.waiters);
        // setNext writes the node's next link directly, with no expected-value check.
        helper.setNext(node, ThreadNode.DEFAULT_NODE);
        assertSame(ThreadNode.DEFAULT_NODE, node.next);
    }

    /**
     * The three methods take zero, one and two parameters, and each records its own call so the
     * test can check the order.
     */
    public static final class Watcher {
        final List<String> calls = new ArrayList<>();

        public void none() { calls.add("none"); }

        public void one(Event event) { calls.add("one"); }

        public void two(Event event, EventType type) { calls.add("two " + type); }
    }

    @Test
    public void observersAreIndexedByTypeAndCalledLastToFirst() throws Exception {
        HashMap<ObserverInfo, EventType> types = new HashMap<>();
        // The leading number given to each ObserverInfo equals the parameter count of the method
        // it wraps.
        ObserverInfo none = new ObserverInfo(0, Watcher.class.getMethod("none"));
        ObserverInfo one = new ObserverInfo(1, Watcher.class.getMethod("one", Event.class));
        ObserverInfo two = new ObserverInfo(2, Watcher.class.getMethod("two", Event.class, EventType.class));
        types.put(none, EventType.ON_START);
        types.put(one, EventType.ON_START);
        types.put(two, EventType.ON_STOP);
        ObserverRegistry registry = new ObserverRegistry(types);
        // Both observers mapped to ON_START are grouped under that one key.
        assertEquals(2, registry.observersByType.get(EventType.ON_START).size());
        Watcher watcher = new Watcher();
        // Every observer in the list is called, whatever type it was mapped to, and the
        // two-argument method receives the ON_STOP passed here.
        ObserverRegistry.notifyObservers(Arrays.asList(none, one, two), new Event() {}, EventType.ON_STOP, watcher);
        assertEquals(Arrays.asList("two ON_STOP", "one", "none"), watcher.calls);
    }

    /**
     * The transition captures nothing and makes no animator, so only the ordering of listener
     * calls is tested.
     */
    static final class Step extends Transition {
        public void captureStartValues(CapturedValues values) {}

        public void captureEndValues(CapturedValues values) {}

        public Animator createAnimator(ViewGroup root, CapturedValues start, CapturedValues end) { return null; }
    }

    @Test
    public void aSetRunsItsChildrenInTurnAndEndsAfterTheLast() {
        List<String> log = new ArrayList<>();
        Transition a = new Step(), b = new Step();
        TransitionSet set = new TransitionSet().add(a).add(b);
        // With playTogether false, the set runs its children one after another.
        set.playTogether = false;
        TransitionListener tracker = new TransitionListener() {
            public void onEnter(Transition o) { log.add("+" + (o == set ? "set" : o == a ? "a" : "b")); }

            public void onExit(Transition o) { log.add("-" + (o == set ? "set" : o == a ? "a" : "b")); }
        };
        // One tracker on both children and on the set records the interleaving in a single log.
        for (Transition o : Arrays.asList(a, b, set)) {
            o.addListener(tracker);
        }
        set.runAnimators();
        // a starts before the set reports its own start; b starts only after a exits; the set
        // exits after b.
        assertEquals(Arrays.asList("+a", "+set", "-a", "+b", "-b", "-set"), log);
        assertEquals(1, a.listeners.size()); // the chaining listener removed itself
    }

    @Test
    public void headerFileIsTwentyFourBigEndianBytes() throws Exception {
        File file = folder.newFile();
        // The constructor takes a long, a long and two ints.
        PersistedHeader header = new PersistedHeader(0x0102030405060708L, 24L, 7, 1);
        header.write(file);
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals(24, bytes.length);
        // The first 16 bytes are the ints 7 and 1, then the first long, each big-endian, so the
        // file order differs from the constructor order; the last 8 bytes are covered only by the
        // read-back check.
        assertArrayEquals(new byte[]{0, 0, 0, 7, 0, 0, 0, 1, 1, 2, 3, 4, 5, 6, 7, 8}, Arrays.copyOf(bytes, 16));
        // Reading the file back gives an equal header, so equality compares the field values.
        assertEquals(header, PersistedHeader.read(file));
    }

}
