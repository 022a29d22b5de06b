/*
 * Checks how NodeChangeTracker sorts layout nodes into its added and removed sets. A placed node
 * lands in both sets, and an unplaced one lands only in removed. An unplaced node already in added
 * is kept out of removed, and pending changes still report true. Suppressing INVISIBLE_REFERENCE
 * lets the test construct LayoutNode, which is internal to compose.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.ui.support

import androidx.compose.ui.node.LayoutNode
import nodes.NodeSet
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NodeChangeTrackerTest {
    @Test
    fun placedNodesGoInBothSetsAndUnplacedOnesAreRemovedUnlessAdded() {
        val tracker = NodeChangeTracker()
        assertFalse(tracker.hasPendingChanges())
        val placed = LayoutNode()
        val unplaced = LayoutNode()
        tracker.updateNodes(unplaced, false)
        assertTrue(tracker.hasPendingChanges())
        tracker.updateNodes(placed, true)
        assertEquals(setOf(placed), (tracker.addedNodes as NodeSet).set)
        assertEquals(setOf(placed, unplaced), (tracker.removedNodes as NodeSet).set)

        val added = NodeSet(2).apply { add(placed) }
        val removed = NodeSet(2)
        val onlyAdded = NodeChangeTracker(added, removed)
        onlyAdded.updateNodes(placed, false)
        assertTrue(removed.set.isEmpty())
        assertTrue(onlyAdded.hasPendingChanges())
    }
}
