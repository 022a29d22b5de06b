/*
 * A settings list item with a left text and a right text.
 */
package items

data class PairItem(val leftTxt: String, val rightTxt: String) : ListItem
