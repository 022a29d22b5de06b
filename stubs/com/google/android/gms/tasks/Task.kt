// Stands in for Google Play services' Task: completes once with a result or an exception and hands
// it to each listener on its executor (failure and complete listeners on the main thread).
package com.google.android.gms.tasks

import java.util.concurrent.Executor

fun interface OnCompleteListener {
    fun onComplete(task: Task<*>)
}

class Task<T> {
    private var complete = false
    private var value: T? = null
    private val waiting = ArrayList<() -> Unit>()

    var exception: Exception? = null
        private set

    val isSuccessful: Boolean get() = complete && exception == null

    /**
     * result returns the stored value, which is null before completion or after failure; Play
     * services' getResult throws IllegalStateException before completion and
     * RuntimeExecutionException after failure.
     */
    @Suppress("UNCHECKED_CAST")
    val result: T get() = value as T

    fun setResult(result: T) = finish(result, null)

    fun setException(e: Exception) = finish(null, e)

    private fun finish(result: T?, e: Exception?) {
        val listeners = synchronized(this) {
            check(!complete) { "Task is already complete" }
            value = result
            exception = e
            complete = true
            ArrayList(waiting).also { waiting.clear() }
        }
        listeners.forEach { it() }
    }

    private fun whenComplete(action: () -> Unit) {
        synchronized(this) {
            if (!complete) {
                waiting.add(action)
                return
            }
        }
        action()
    }

    fun addOnSuccessListener(executor: Executor, listener: (T) -> Unit): Task<T> {
        whenComplete { if (exception == null) executor.execute { listener(result) } }
        return this
    }

    fun addOnFailureListener(listener: (Exception) -> Unit): Task<T> {
        whenComplete { exception?.let { e -> TaskExecutors.MAIN_THREAD.execute { listener(e) } } }
        return this
    }

    fun addOnCompleteListener(listener: OnCompleteListener): Task<T> {
        whenComplete { TaskExecutors.MAIN_THREAD.execute { listener.onComplete(this) } }
        return this
    }

    fun <R> continueWithTask(executor: Executor, continuation: (Task<T>) -> Task<R>): Task<R> {
        val next = Task<R>()
        whenComplete { executor.execute { next.follow { continuation(this) } } }
        return next
    }

    fun <R> onSuccessTask(executor: Executor, continuation: (T) -> Task<R>): Task<R> {
        val next = Task<R>()
        whenComplete {
            val e = exception
            if (e != null) next.setException(e) else executor.execute { next.follow { continuation(result) } }
        }
        return next
    }

    /** Completes this task as the task that [source] returns completes, or with what it throws. */
    private fun follow(source: () -> Task<T>) {
        val task = try {
            source()
        } catch (e: Exception) {
            setException(e)
            return
        }
        task.whenComplete { task.exception?.let { setException(it) } ?: setResult(task.result) }
    }
}
