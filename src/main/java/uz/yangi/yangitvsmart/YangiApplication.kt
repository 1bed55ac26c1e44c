/*
 * Application class for Hilt code generation; all behavior comes from BaseApplication.
 */
package uz.yangi.yangitvsmart

import com.garvira.BaseApplication
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class YangiApplication : BaseApplication()
