/*
 * Collects fixed defaults for running background workers. Two executors come from the same factory
 * and differ only in their flag. A clock, worker factory, scheduler and exception handler instance
 * sit alongside constant limits, such as a job scheduler id range from 4 to Int.MAX_VALUE.
 */
package unnamed

import java.util.concurrent.ExecutorService

class WorkerConfig(builder: ConfigBuilder) {
    val ioExecutor: ExecutorService = ExecutorFactory.createExecutor(false)

    val cpuExecutor: ExecutorService = ExecutorFactory.createExecutor(true)

    val clock: DefaultClock = DefaultClock(22)

    init {
        WorkerFactoryDefaults.tag
    }

    val workerFactory: StandardWorkerFactory = StandardWorkerFactory()

    val runnableScheduler: RunnableSchedulerImpl = RunnableSchedulerImpl.instance

    val exceptionHandler: ExceptionHandlerImpl = ExceptionHandlerImpl(17)

    val minJobSchedulerId: Int = 4

    val maxJobSchedulerId: Int = Int.MAX_VALUE

    val maxSchedulerLimit: Int = 20

    val loggingLevel: Int = 8
}
