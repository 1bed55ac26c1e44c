/*
 * Keeps this modifier node listed in its requester's modifiers while attached: attaching removes
 * and re-adds it, detaching removes it, and auto-invalidation is off.
 */
package com.garvira

import androidx.compose.ui.Modifier

/** The modifier node that implements [Modifier.bringIntoViewRequester]. */
class BringIntoViewRequesterNode : Modifier.Node() {
    var requester: BringIntoViewRequesterImpl? = null

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onAttach() {
        // Re-register this node with the current requester.
        val previousRequester = requester
        if (previousRequester != null) {
            // Removing first means that attaching again does not add a second entry, even if the
            // collection keeps duplicates.
            previousRequester.modifiers.remove(this)
        }
        if (previousRequester != null) {
            previousRequester.modifiers.add(this)
        }
        requester = previousRequester
    }

    override fun onDetach() {
        val r = requester
        if (r != null) {
            r.modifiers.remove(this)
        }
    }
}
