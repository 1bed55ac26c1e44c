package uz.yangi.yangitvsmart

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class YangiApplication : Application(){
    override fun onCreate() {
        super.onCreate()
    }
}
