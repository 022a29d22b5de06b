/*
 * A settings list item that holds the display text of a web link.
 */
package items

data class WebLinkItem(val text: String) : ListItem
