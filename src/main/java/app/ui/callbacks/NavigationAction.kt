/*
 * Runs one of five no-argument actions chosen by kind: refreshing the debug list, returning a back
 * stack entry's SavedStateHandle, reloading a story, refreshing the navigation view model, or
 * calling any function held as the target. Only kind 1 returns a value; the others return Unit.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.bravevan.myapplication.ui.debug.DebugFragment
import com.bravevan.myapplication.ui.navigation.NavActivity
import navcontroller.BackStackEntry
import navcontroller.SavedStateViewModel
import story.StoryFragment

class NavigationAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val targetObj = target
        return when (kind) {
            0 -> {
                (targetObj as DebugFragment).binding.recyclerView
                    .adapter?.notifyDataSetChanged()
                Unit
            }
            1 -> {
                // The saved state handle is held by a ViewModel scoped to the back stack entry.
                val entryState = (targetObj as BackStackEntry).state
                // The two checks run in order, so an entry that is not yet attached reports that
                // error even if it is also destroyed.
                if (!entryState.savedStateRegistryAttached) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entryState.lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                // ViewModelProvider keeps the SavedStateViewModel in the entry's store, so
                // repeated calls on the same entry return the same handle.
                ViewModelProvider.create(entryState.entry, entryState.defaultFactory.value)[SavedStateViewModel::class].handle
            }
            2 -> {
                (targetObj as StoryFragment).viewModel().reload()
                Unit
            }
            3 -> {
                (targetObj as NavActivity).navVm().refresh()
                Unit
            }
            else -> {
                (targetObj as Function0<*>).invoke()
                Unit
            }
        }
    }
}
