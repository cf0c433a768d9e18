/*
 * Callback that takes one argument and a Continuation and returns an Object.
 */
package unnamed;

public interface ContinuationCallback {
   Object invoke(Object arg1, Continuation arg2);
}
