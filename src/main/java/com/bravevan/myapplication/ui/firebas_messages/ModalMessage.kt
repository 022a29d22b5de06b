/*
 * Holds the message id and an optional action whose url may also be null, so a link needs both
 * action() and its url to be non-null.
 */
package com.bravevan.myapplication.ui.firebas_messages

/** A modal message: its metadata (id) and its action, if it has one. */
class ModalMessage(val metadata: Metadata, private val action: Action?) {
    fun action(): Action? = action

    class Metadata(val id: String)

    /** The link the action opens. */
    class Action(val url: String?)
}
