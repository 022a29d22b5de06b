/*
 * A callback that receives the switch item together with its new checked state.
 */
package items

/** Told when the user turns a switch row's item on or off. */
fun interface SwitchChangeAction {
    operator fun invoke(item: SwitchItem, isChecked: Boolean)
}
