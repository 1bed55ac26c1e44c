package com.garvira

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import kotlinx.coroutines.CoroutineScope

/**
 * kind selects the behaviour: 0 handles a key event as focus navigation, 1 runs an action on the
 * view's thread, and any other value builds a text input session handler for the given scope.
 */
class ViewEventHandler(val view: b9, val kind: Int) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val nativeEvent = (arg as KeyInput).nativeEvent
                val key = KeyInputs.keyOf(nativeEvent)
                // Maps the pressed key to a focus move; other keys are not handled here.
                val move: FocusMove? = if (Keys.matches(key, Keys.navigatePrevious)) {
                    FocusMove(2)
                } else if (Keys.matches(key, Keys.navigateNext)) {
                    FocusMove(1)
                } else if (Keys.matches(key, Keys.tab)) {
                    FocusMove(if (nativeEvent.isShiftPressed) 2 else 1)
                } else if (Keys.matches(key, Keys.directionRight)) {
                    FocusMove(4)
                } else if (Keys.matches(key, Keys.directionLeft)) {
                    FocusMove(3)
                } else if (Keys.matches(key, Keys.directionUp) || Keys.matches(key, Keys.pageUp)) {
                    FocusMove(5)
                } else if (Keys.matches(key, Keys.directionDown) || Keys.matches(key, Keys.pageDown)) {
                    FocusMove(6)
                } else if (Keys.matches(key, Keys.directionCenter) || Keys.matches(key, Keys.enter) || Keys.matches(key, Keys.numPadEnter)) {
                    FocusMove(7)
                } else if (Keys.matches(key, Keys.back) || Keys.matches(key, Keys.escape)) {
                    FocusMove(8)
                } else {
                    null
                }
                if (move != null) {
                    val direction = move.value
                    // Only events of type 2 are handled; every other type returns false.
                    if (KeyInputs.typeOf(nativeEvent) == 2) {
                        val viewDirection = InteropHelpers.toViewFocusDirection(direction)
                        val focusRect = view.embeddedViewFocusRect
                        val handled = (view.focusOwner as FocusController).searchFocus(direction, focusRect, FocusMoveCallback(move, 1))
                        // A null result from searchFocus counts as handled.
                        if (handled ?: true) {
                            return true
                        }
                        // Once the first search declines, only next and previous moves (1 and 2)
                        // go on to look through the view hierarchy.
                        if (!(direction == 1 || direction == 2)) {
                            return false
                        }
                        if (viewDirection != null) {
                            val finder = NextViewFinder.instance.get()!!
                            // Looks for the next focusable view that lies outside this view's own hierarchy.
                            var next: View? = view
                            // Candidates nested inside this view are skipped by searching again
                            // from them. The search stops when nothing is found or it comes back
                            // to this view.
                            search@ while (next != null) {
                                next = finder.findNext(viewDirection, next, view.rootView as ViewGroup)
                                if (next == null || next == view) {
                                    break
                                }
                                var parent = next.parent
                                while (parent != null) {
                                    if (parent === view) {
                                        continue@search
                                    }
                                    parent = parent.parent
                                }
                                break
                            }
                            // Coming back to this view means there is no target outside it.
                            if (next == view) {
                                next = null
                            }
                            if (next != null) {
                                // A target was found, so the focus rect must be present here; a
                                // null rect throws.
                                val rect: Rect = focusRect?.let { RectConversions.toViewRect(it) }
                                    ?: throw IllegalStateException("Invalid rect")
                                val root = view.rootView as ViewGroup
                                // Moves the rect from this view's coordinates through the root
                                // into the target's coordinates, so the target gets it in its own
                                // space.
                                root.offsetDescendantRectToMyCoords(view, rect)
                                root.offsetRectIntoDescendantCoords(next, rect)
                                if (InteropHelpers.requestViewFocus(next, viewDirection, rect)) {
                                    return true
                                }
                            }
                        }
                        // If focus cannot be released, the event is still reported as consumed.
                        if (!(view.focusOwner as FocusController).releaseFocus(direction, false, false)) {
                            return true
                        }
                        // After release, searches again without a rect; a null result counts as
                        // handled.
                        return (view.focusOwner as FocusController).searchFocus(direction, null, FocusMoveCallback(move, 0)) ?: true
                    }
                }
                return false
            }

            1 -> {
                // Runs the action at once on the view's thread, otherwise posts it there.
                val action = arg as () -> Any?
                val handler = view.handler
                // When the view has no handler and the calling thread has no looper, both sides
                // are null, so the action runs directly.
                if (handler?.looper == Looper.myLooper()) {
                    action.invoke()
                } else {
                    view.handler?.post(RunnableAdapter(action, 1))
                }
                return Unit
            }

            else -> {
                val scope = arg as CoroutineScope
                return TextInputSessionHandler(view, view.textInputService, scope)
            }
        }
    }
}
