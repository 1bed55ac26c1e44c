package com.garvira

import kotlinx.coroutines.launch

fun ToggleHost.startToggle() {
    // A second start while one is pending does nothing, so each enter pairs with a single exit.
    if (pendingState == null) {
        val u = EnterInteraction()

        scopeOwner?.let { scopeOwner ->
            scope().launch(block = InteractionEmitBlock(scopeOwner, u, null, 0))
        }
        pendingState = u
    }
}

fun ToggleHost.stopToggle() {
    pendingState?.let {
        val u = ExitInteraction(it)
        // The exit refers to the stored enter. pendingState is cleared even when there is no scope
        // owner to emit it.
        scopeOwner?.let { scopeOwner ->
            scope().launch(block = InteractionEmitBlock(scopeOwner, u, null, 1))
        }
        pendingState = null
    }
}
