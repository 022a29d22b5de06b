/*
 * invoke is an operator, so callers run the action as action(item).
 */
package web

import items.WebLinkItem

/** Run with its item when a web link row is tapped. */
fun interface OpenWebAction {
    operator fun invoke(item: WebLinkItem)
}
