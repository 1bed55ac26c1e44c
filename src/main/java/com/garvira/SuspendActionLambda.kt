/*
 * Variants 0 and 1 run `prepare` then `finish` on the `ActionController` in `target`, and variant
 * 1 also sets `completed` afterward. Any other variant invokes `target` as a `SuspendAction`.
 */
package com.garvira

class SuspendActionLambda(
    @JvmField val variant: Int,
    @JvmField val target: Any?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (variant) {
            0 -> {
                val controller = target as ActionController
                controller.prepare()
                ActionController.finish(controller)
                Unit
            }
            1 -> {
                val controller = target as ActionController
                controller.prepare()
                ActionController.finish(controller)
                controller.completed = true
                Unit
            }
            else -> (target as SuspendAction).invoke()
        }
    }
}
