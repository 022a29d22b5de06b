package ads

/** Wraps a task; its [inner] state is reached by the task's callbacks. */
class TaskWrapper(@JvmField val inner: Any)
