/*
 * Puts two suspend actions behind one function type, and mode picks between them. Mode 0 is built
 * from a handler: if enabled, it waits 100 ms and then sends the handler an ActionEvent. Mode 1 is
 * built from a TextFieldSelectionManager: it copies the selected text to the clipboard and may
 * then collapse the selection. Each public constructor sets mode and target together, so the cast
 * of target always matches its mode.
 */
package com.garvira

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedCheckAction private constructor(
    val mode: Int,
    val target: Any?,
    val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    constructor(manager: TextFieldSelectionManager, cancelSelection: Boolean) : this(1, manager, cancelSelection)

    constructor(enabled: Boolean, handler: ActionHandler?) : this(0, handler, enabled)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                if (!enabled) return
                delay(100L)
                val handler = target as ActionHandler?
                handler?.handle(ActionEvent(6, 3))
            }

            else -> {
                // Copies the selected text and, when asked, collapses the selection to its end.
                val manager = target as TextFieldSelectionManager
                // A collapsed selection holds no text, so the clipboard and the value are both
                // left untouched.
                if (manager.value.selection.collapsed) return
                val clipboard = manager.clipboard
                if (clipboard != null) {
                    clipboard.setClipEntry(manager.value.getSelectedText().toClipEntry())
                }
                if (enabled) {
                    // For example, a selection of 2..7 (in either direction) places the cursor at
                    // 7.
                    val newCursorOffset = manager.value.selection.max
                    val newValue = createTextFieldValue(
                        manager.value.annotatedString,
                        TextRange(newCursorOffset, newCursorOffset)
                    )
                    manager.onValueChange(newValue)
                    manager.previousSelection = newValue.selection
                    manager.setHandleState(HandleState.None)
                }
            }
        }
    }
}
