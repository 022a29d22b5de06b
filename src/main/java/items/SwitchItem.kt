package items

data class SwitchItem(val txt: String, val asActive: Boolean) : ListItem
