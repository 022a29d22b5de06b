/*
 * A settings list item that holds the text of a text action row.
 */
package items

data class TextActionItem(val txt: String) : ListItem
