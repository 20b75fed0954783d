/*
 * Factory interface that builds a Task from the given TaskParams.
 */
package unnamed;

public abstract interface TaskFactory extends BaseFactory {
   Task create(TaskParams params);
}
