/*
 * A settings list item that carries one text for an avatar row.
 */
package items

data class AvatarItem(val txt: String) : ListItem
