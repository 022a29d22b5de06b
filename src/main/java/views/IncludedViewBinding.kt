/*
 * Minimal binding: bind takes any view as the root without checking its type or children.
 */
package views

import android.view.View

/** The binding of an included row part (the story icon): it holds the part's root view. */
class IncludedViewBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = IncludedViewBinding(view)
    }
}
