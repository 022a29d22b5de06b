package items

/** An item of the settings list; each row holder reads its own kind. */
interface ListItem
