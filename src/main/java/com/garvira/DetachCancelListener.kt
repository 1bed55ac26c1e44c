package com.garvira

import android.view.View
import kotlinx.coroutines.Job

/**
 * Отменяет [job], когда View отсоединяется от окна, и снимает себя с прослушивания.
 */
class DetachCancelListener(@JvmField val job: Job) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}
    override fun onViewDetachedFromWindow(v: View) {
        // The listener removes itself, so the job is cancelled on the first detach only.
        v.removeOnAttachStateChangeListener(this@DetachCancelListener)
        job.cancel()
    }
}
