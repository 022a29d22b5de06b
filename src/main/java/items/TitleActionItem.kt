/*
 * A settings list item that holds the text of a title action row.
 */
package items

data class TitleActionItem(val txt: String) : ListItem
