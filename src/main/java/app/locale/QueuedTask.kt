/*
 * Holds one Runnable; executeOnExecutor hands it to the given executor, which decides the thread
 * it runs on.
 */
package app.locale

import java.util.concurrent.Executor

/** A task waiting in LocaleResolver's serial queue; it runs its work on the executor it is given. */
class QueuedTask(val work: Runnable) {
    fun executeOnExecutor(executor: Executor) {
        executor.execute(work)
    }
}
