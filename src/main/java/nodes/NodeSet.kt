/*
 * Wraps a HashSet sized up front; add returns false for a node that is already present.
 */
package nodes

/** The layout nodes NodeChangeTracker records, kept in set. */
class NodeSet(initialCapacity: Int) {
    val set = HashSet<Any?>(initialCapacity)

    fun add(node: Any) = set.add(node)
}
