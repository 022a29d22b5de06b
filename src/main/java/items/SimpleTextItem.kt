/*
 * A settings list item with a single plain text.
 */
package items

data class SimpleTextItem(val txt: String) : ListItem
