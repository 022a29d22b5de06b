package nodes

import a1.r0_2

/** The layout nodes NodeChangeTracker records, kept in set. */
class NodeSet(initialCapacity: Int) {
    val set = r0_2(initialCapacity)

    fun add(node: Any) = set.add(node)
}
