/*
 * Base for a task: subclasses implement execute; onStart does nothing.
 */
package unnamed;

public abstract class ActionTask {

    public abstract void execute();

    public void onStart() {

    }




}
