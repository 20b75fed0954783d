/*
 * Three task states whose declaration order gives the ordinals 0, 1 and 2.
 */
package unnamed;

public enum TaskState {
    PENDING,
    RUNNING,
    FINISHED
}
