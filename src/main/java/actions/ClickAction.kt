package actions

/** A click's action: ModalButtonClickListener runs callback. */
class ClickAction(val callback: () -> Unit)
