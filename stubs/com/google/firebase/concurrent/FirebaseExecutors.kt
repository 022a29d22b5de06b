// Stands in for Firebase's executors: the direct executor runs each task at once on the calling thread.
package com.google.firebase.concurrent

import java.util.concurrent.Executor

object FirebaseExecutors {
    @JvmStatic
    fun directExecutor(): Executor = DirectExecutor.INSTANCE

    private enum class DirectExecutor : Executor {
        INSTANCE;

        override fun execute(command: Runnable) = command.run()
    }
}
