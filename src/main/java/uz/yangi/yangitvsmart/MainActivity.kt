/*
 * Hosts the app's Compose UI inside a Hilt-injected activity. onCreate first runs onCreateSetup,
 * which calls the superclass onCreate and takes the saved-state holder from the component manager.
 * It then either reuses a ComposeView already at the root of the content frame or builds a new
 * one, giving the decor view the owners it lacks before setting it as content. The component
 * manager is created lazily, once, under componentLock, and generatedComponent and the view-model
 * factory both go through it; onDestroy clears the holder stored in onCreateSetup.
 */
package uz.yangi.yangitvsmart

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import com.garvira.ComposableSingletons
import com.garvira.MainActivityContextListener
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder

@AndroidEntryPoint
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked first read in componentManager sees an instance published by
     * another thread.
     */
    @Volatile
    @JvmField
    var _componentManager: ActivityComponentManager? = null
    @JvmField
    val componentLock: Any = Any()
    @JvmField
    var injected: Boolean = false
    @JvmField
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        // Registers the listener, notifying it at once if a context is already available
        addOnContextAvailableListener(MainActivityContextListener(this))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        this.onCreateSetup(savedInstanceState)
        val content = ComposableSingletons.content
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // When a ComposeView is already the first child of the content frame, only its content is
        // replaced and the early return skips the owner setup.
        val existingView = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
        if (existingView != null) {
            existingView.setParentCompositionContext(null)
            existingView.setContent(content)
            return
        }
        val composeView = ComposeView(this)
        composeView.setParentCompositionContext(null)
        composeView.setContent(content)
        val decorView: View = window.decorView
        // Each owner is set only where none is found, so owners already on the decor view are
        // kept.
        if (decorView.findViewTreeLifecycleOwner() == null) {
            decorView.setViewTreeLifecycleOwner(this)
        }
        if (decorView.findViewTreeViewModelStoreOwner() == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this)
        }
        if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
        setContentView(composeView, layoutParams)
    }

    /**
     * The holder is cleared after the superclass teardown and only if onCreateSetup assigned one.
     */
    public override fun onDestroy() {
        super.onDestroy()
        this.savedStateHandleHolder?.clear()
    }

    public override fun generatedComponent(): Any {
        return this.componentManager().generatedComponent()
    }

    public override fun componentManager(): ActivityComponentManager {
        // The second null check inside the lock stops two racing threads from each creating a
        // manager.
        if (this._componentManager == null) {
            synchronized(this.componentLock) {
                if (this._componentManager == null) {
                    this._componentManager = ActivityComponentManager(this)
                }
            }
        }

        // Never null here, since the field is only ever assigned a new manager.
        return this._componentManager!!
    }

    /**
     * Calls super.onCreate itself, so onCreate must not call it again; it must run before anything
     * that needs the holder.
     */
    fun onCreateSetup(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = componentManager().savedStateHandleHolder
        this.savedStateHandleHolder = holder
        // Extras are supplied only when the holder reports itself invalid.
        if (holder.isInvalid) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    /**
     * Wraps the default factory from the superclass with the one derived from the activity.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
