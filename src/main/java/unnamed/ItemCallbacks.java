/*
 * Listener pair told when an Item is added and when one is removed.
 */
package unnamed;

public interface ItemCallbacks {
    void onItemAdded(Item element);
    void onItemRemoved(Item element);
}
