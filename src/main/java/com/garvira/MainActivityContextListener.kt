package com.garvira

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import uz.yangi.yangitvsmart.MainActivity

/** Injects MainActivity through its Hilt activity component once its first context is available. */
class MainActivityContextListener(private val activity: MainActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        // The flag is set before injecting, so a later context callback never injects the activity
        // twice.
        if (!activity.injected) {
            activity.injected = true
            (activity.generatedComponent() as ActivityComponent).injectMainActivity(activity)
        }
    }
}
