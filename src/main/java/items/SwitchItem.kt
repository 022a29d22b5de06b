/*
 * A settings list item with a label and the current state of its switch.
 */
package items

data class SwitchItem(val txt: String, val isChecked: Boolean) : ListItem
