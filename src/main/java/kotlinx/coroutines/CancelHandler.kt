/*
 * Plain cancellation handler that forwards the cause, which may be null, to a caller-supplied
 * lambda.
 */
package kotlinx.coroutines

internal interface CancelHandler : NotCompleted {
    abstract fun invoke(cause: Throwable?)

    class UserSupplied(private val handler: (cause: Throwable?) -> Unit) : CancelHandler {
        override fun invoke(cause: Throwable?) {
            handler.invoke(cause)
        }

        override fun toString(): String = "CancelHandler.UserSupplied[${getClassSimpleName(handler)}@${getHexAddress(this)}]"

    }
}
