// Stands in for the Firebase Realtime Database: one in-memory tree per process that really stores
// and reads values; while offline (goOffline), reads and writes fail as they would without a server.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDatabase private constructor() {
    private val tree = HashMap<String, Any>()
    private var online = true

    val reference get() = DatabaseReference(this, emptyList())

    fun goOffline() { online = false }

    fun goOnline() { online = true }

    /**
     * Offline, reads and writes fail at once here; the real client applies writes locally and
     * completes them once the server confirms, and its get() may answer from its cache.
     */
    internal fun <T> request(action: () -> T): Task<T> = synchronized(this) {
        if (online) Tasks.forResult(action()) else Tasks.forException(IllegalStateException("Client is offline"))
    }

    internal fun valueAt(path: List<String>): Any? {
        var node: Any? = tree
        for (key in path) node = (node as? Map<*, *>)?.get(key)
        return node
    }

    @Suppress("UNCHECKED_CAST")
    internal fun setAt(path: List<String>, value: Any) {
        var node = tree
        for (key in path.dropLast(1)) {
            node = node[key] as? HashMap<String, Any> ?: HashMap<String, Any>().also { node[key] = it }
        }
        node[path.last()] = value
    }

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** A path in the tree; the root has an empty path. */
class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: List<String>) {
    fun child(key: String) = DatabaseReference(database, path + key.split('/'))

    fun get(): Task<DataSnapshot> = database.request { DataSnapshot(database.valueAt(path)) }

    fun setValue(value: Any): Task<Unit> = database.request { database.setAt(path, value) }
}

/** The value read at one path, null when nothing is stored there. */
class DataSnapshot(val value: Any?) {
    fun exists() = value != null
}
