/*
 * A RunnableTask whose run method returns without doing anything.
 */
package unnamed;

public final class EmptyRunnable implements RunnableTask {
   @Override
   public final void run() {
   }
}
