/*
 * A settings list item that holds the text of a subtitle action row.
 */
package items

data class SubtitleActionItem(val txt: String) : ListItem
