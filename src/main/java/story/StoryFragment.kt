/*
 * A story screen whose view model comes from the fragment's ViewModelProvider, reads the link
 * argument through SavedStateHandle and counts loads, starting at 1 and reaching 2 after the first
 * reload.
 */
package story

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow

/** A story; its arguments carry the story's "link". */
class StoryFragment : Fragment() {
    fun viewModel(): StoryViewModel = ViewModelProvider(this)[StoryViewModel::class.java]
}

class StoryViewModel(private val state: SavedStateHandle) : ViewModel() {
    /** Counts the loads of the story, the first one included. */
    val loads = MutableStateFlow(1)

    /**
     * Returns an empty string when there is no link argument.
     */
    fun shareLink(): String = state.get<String>("link").orEmpty()

    fun reload() {
        loads.value++
    }
}
