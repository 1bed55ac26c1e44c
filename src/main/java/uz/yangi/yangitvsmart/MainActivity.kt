package uz.yangi.yangitvsmart

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.garvira.ComposableSingletons
import com.garvira.MainActivityContextListener
import com.garvira.br3
import com.garvira.fg1
import com.garvira.ig1
import com.garvira.m20
import com.garvira.nq1
import com.garvira.y00
import com.garvira.z00
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder

@AndroidEntryPoint
class MainActivity : y00(), GeneratedComponentManagerHolder {
    @Volatile
    @JvmField
    var _componentManager: ActivityComponentManager? = null
    @JvmField
    val componentLock: Any = Any()
    @JvmField
    var injected: Boolean = false
    @JvmField
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Runs during construction, before onCreate, so the listener must be registered here to see
     * the first context.
     */
    init {
        // Registers the listener, notifying it at once if a context is already available
        val contextListener = MainActivityContextListener(this)
        val contextHelper = this.h
        val context = contextHelper.b
        if (context != null) {
            // The listener is invoked immediately when a context already exists, because it would
            // otherwise miss that earlier notification.
            contextListener.a(context)
        }
        contextHelper.a.add(contextListener)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        this.onCreateSetup(savedInstanceState)
        val content = ComposableSingletons.content
        val layoutParams: ViewGroup.LayoutParams = z00.a
        // Reuses a compose view left in the content frame, replacing its content instead of adding
        // a second view.
        val childAt: View? = window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val existingView: m20? = if (childAt is m20) childAt else null
        if (existingView != null) {
            existingView.setParentCompositionContext(null)
            existingView.setContent(content)
            return
        }
        val composeView = m20(this)
        composeView.setParentCompositionContext(null)
        composeView.setContent(content)
        val decorView: View = window.decorView
        // Tree owners are only set when absent, so owners installed elsewhere are never
        // overwritten; they must exist before setContentView attaches the composition.
        if (nq1.w(decorView) == null) {
            nq1.X(decorView, this)
        }
        if (ig1.z(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this)
        }
        if (fg1.F(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
        setContentView(composeView, layoutParams)
    }

    public override fun onDestroy() {
        super.onDestroy()
        val holder: SavedStateHandleHolder? = this.savedStateHandleHolder
        if (holder != null) {
            // Clearing releases saved state handles held for this activity once it is destroyed.
            holder.clear()
        }
    }

    public override fun generatedComponent(): Any {
        return this.componentManager().generatedComponent()
    }

    public override fun componentManager(): ActivityComponentManager {
        // Double-checked locking: the volatile field allows a lock-free read after creation, and
        // the second check inside the lock prevents two managers.
        if (this._componentManager == null) {
            val lock: Any = this.componentLock
            synchronized(lock, {
                if (this._componentManager == null) {
                    this._componentManager = ActivityComponentManager(this)
                }

            })
        }

        return this._componentManager!!
    }

    fun onCreateSetup(savedInstanceState: Bundle?) {
        // super.onCreate must run before the component manager's holder is read.
        super.onCreate(savedInstanceState)
        val componentManger = componentManager().savedStateHandleHolder
        this.savedStateHandleHolder = componentManger
        // An invalid holder has no extras yet, so it receives the activity's extras.
        if (componentManger.isInvalid) {
            componentManger.setExtras(d())
        }
    }

    public override fun c(): br3 {
        // Wraps the default factory so Hilt can supply injected view models.
        return DefaultViewModelFactories.getActivityFactory(this, w.value as br3)
    }
}
