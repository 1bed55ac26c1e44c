package com.garvira

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import uz.yangi.yangitvsmart.HiltComponentSupplier
import uz.yangi.yangitvsmart.YangiApplication

/** The Hilt base of YangiApplication: owns the singleton component and injects the application. */
abstract class BaseApplication : Application(), GeneratedComponentManagerHolder {
    private val componentManager = ApplicationComponentManager(HiltComponentSupplier(this))
    private var injected = false

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // The flag limits injection to one run; it happens before super.onCreate, so
        // YangiApplication's fields are set once its own onCreate continues. Any other subclass
        // fails the cast.
        if (!injected) {
            injected = true
            (generatedComponent() as SingletonComponent).injectYangiApplication(this as YangiApplication)
        }
        super.onCreate()
    }
}
