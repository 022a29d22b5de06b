/*
 * Records layout nodes into two NodeSets as their placement changes, so callers can later ask
 * whether any change is pending. A placed node goes into both sets. An unplaced node goes only
 * into removedNodes, and only when addedNodes does not already hold it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.support

import U.T_2
import U.r_2
import androidx.compose.ui.node.LayoutNode
import app.databinding.ErrorStateBinding
import errors.ErrorMapper
import nodes.NodeSet

class NodeChangeTracker (val addedNodes: Any?, val removedNodes: Any?) {
    fun updateNodes(it: LayoutNode, wasPlaced: Boolean) {
        if (wasPlaced) {
            (addedNodes as NodeSet).add(it)
            (removedNodes as NodeSet).add(it)
        } else if (!(addedNodes as NodeSet).set.contains(it)) {
            (removedNodes as NodeSet).add(it)
        }
    }

    /**
     * This is true when either set holds a node, so both must be empty for it to be false.
     */
    fun hasPendingChanges() = !((removedNodes as NodeSet).set.isEmpty() && (addedNodes as NodeSet).set.isEmpty())
    constructor(a: U.b?, b1: r_2?, t: T_2?): this(a as Any?, b1 as Any?)
    constructor(): this(NodeSet(2), NodeSet(2))
    constructor(a: ErrorStateBinding?, errorMapper: ErrorMapper): this(a as Any?, errorMapper as Any)
}
