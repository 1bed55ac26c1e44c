package kotlinx.coroutines.internal

import java.util.concurrent.atomic.AtomicReference

internal var <T> AtomicReference<T>.value: T
    get() = get()
    set(value) = set(value)

// Never returns: keeps handing the reference and its current value to the action
internal inline fun <T> AtomicReference<T>.loop(
    action: (AtomicReference<T>, T) -> Unit
) {
    while (true) {
        // The action sees the value read on each pass; only the action can leave the loop, by
        // returning non-locally or throwing.
        action.invoke(this, value)
    }
}
