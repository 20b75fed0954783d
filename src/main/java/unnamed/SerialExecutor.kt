/*
 * Runs submitted tasks one at a time, in submission order, on an underlying executor. execute
 * wraps each command so that, when it ends, it calls scheduleNext, which polls the next wrapper
 * and dispatches it. activeTask is null only when nothing is dispatched, so execute starts the
 * chain only from idle, and all queue and activeTask access happens under lock.
 */
package unnamed

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor : Executor {

    /**
     * kind picks the branch in execute and scheduleNext; 0 and 1 have their own branches, every
     * other value takes the else branch.
     */
    constructor(executor: Executor, kind: Int) {
        this.kind = kind
        this.executor = executor
    }

    /**
     * kind 2 selects the else branch, which casts executor back to SwitchableExecutor.
     */
    constructor(executor: SwitchableExecutor) {
        kind = 2
        this.executor = executor
    }

    val kind: Int
    val executor: Executor
    val tasks = ArrayDeque<Runnable>()
    var activeTask: Runnable? = null
    val lock = Any()


    // Takes the next queued task, if any, and hands it to the underlying executor.
    fun scheduleNext() {
        when (kind) {
            0 -> synchronized(lock) {
                // apply returns the polled task itself, so an empty queue sets activeTask to null,
                // marking the executor idle.
                activeTask = tasks.poll().apply {
                    if (this != null) {
                        executor.execute(this)
                    }
                }
            }
            1 -> synchronized(lock) {
                activeTask = tasks.poll().apply {
                    if (this != null) {
                        executor.execute(this)
                    }
                }
            }
            else -> synchronized(lock) {
                activeTask = tasks.poll().apply {
                    if (this != null) {
                        (executor as SwitchableExecutor).execute(this)
                    }
                }
            }
        }
    }

    override fun execute(command: Runnable) {
        when (kind) {
            0 -> synchronized(lock) {
                tasks.add(
                    Runnable {
                        try {
                            command.run()
                        } finally {
                            // The finally block advances the queue even when command throws.
                            // Example: A and B are submitted while idle; A is dispatched at once,
                            // B waits until A's finally polls it, and B's finally finds the queue
                            // empty and resets activeTask.
                            scheduleNext()
                        }
                    }
                )
                // Only an idle executor starts dispatch here; otherwise the running task's finally
                // picks this one up.
                if (activeTask == null) {
                    scheduleNext()
                }
            }
            1 -> synchronized(lock) {
                // On ArrayDeque, offer behaves like add, so this branch queues the same way as the
                // others.
                tasks.offer(
                    Runnable {
                        try {
                            command.run()
                        } finally {
                            scheduleNext()
                        }
                    }
                )
                if (activeTask == null) {
                    scheduleNext()
                }
            }
            else -> synchronized(lock) {
                tasks.add(
                    Runnable {
                        try {
                            command.run()
                        } finally {
                            scheduleNext()
                        }
                    }
                )
                if (activeTask == null) {
                    scheduleNext()
                }
            }
        }
    }
}
