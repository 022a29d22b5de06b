// Stands in for Google Play services' Tasks helpers: a task run on an executor, or one already complete.
package com.google.android.gms.tasks

import java.util.concurrent.Callable
import java.util.concurrent.Executor

object Tasks {
    @JvmStatic
    fun <T> call(executor: Executor, callable: Callable<T>): Task<T> {
        val task = Task<T>()
        executor.execute {
            try {
                task.setResult(callable.call())
            } catch (e: Exception) {
                task.setException(e)
            }
        }
        return task
    }

    @JvmStatic
    fun <T> forResult(value: T): Task<T> = Task<T>().apply { setResult(value) }

    @JvmStatic
    fun <T> forException(e: Exception): Task<T> = Task<T>().apply { setException(e) }
}
