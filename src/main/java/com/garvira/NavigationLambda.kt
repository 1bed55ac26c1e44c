/*
 * Runs one of many single-argument callbacks, chosen by the arity value fixed at construction, so
 * this one class stands in for many unrelated lambdas. Each when branch casts p1 to the type it
 * expects and returns a value, Unit or null. Branches build view models from a state handle,
 * unwrap contexts, set NavOptionsBuilder flags, register composable destinations into nested
 * navigation graphs, create page transitions, gather PROCESS_TEXT handlers and configure
 * keyframes. No state is kept between calls except arity, and an argument of the wrong type for
 * the arity fails at its cast with a ClassCastException.
 */
package com.garvira

import android.content.Intent
import android.content.pm.ResolveInfo

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

/**
 * arity is read-only, so an instance always runs the same branch of invoke.
 */
class NavigationLambda(@JvmField val arity: Int) :
    Mapper {

    /**
     * The extra argument is ignored and arity is set to 26, whose branch throws whatever
     * ThrowHelper.create builds from the argument.
     */
    constructor(extra: ExtraArgs) : this(26)

    /**
     * Branches 2 and 8, 4 and 5, 13 to 16, 22 and 24, and 23 and 25 run identical code. The else
     * branch handles any arity not listed, including negative values and values above 28.
     */
    override fun invoke(p1: Any): Any? {
        return when (arity) {
            0 -> {
                // Branches 0 and 1 both derive a state handle from the initializer scope first and
                // differ only in the view model type they wrap it in.
                val bundle = UtilsKt.createStateHandle(p1 as InitializerScope)
                SavedStateViewModel(bundle)
            }
            1 -> {
                val bundle = UtilsKt.createStateHandle(p1 as InitializerScope)
                HandleViewModel(bundle)
            }
            2 -> {
                val context = p1 as android.content.Context
                var result: android.content.Context? = null
                // Only a ContextWrapper has a base context, so any other Context gives null
                // instead of throwing.
                val currentContext = if (context is android.content.ContextWrapper) context else result
                currentContext?.baseContext
            }
            3 -> {
                val options = p1 as NavOptionsBuilder
                options.c = true
                Unit
            }
            4 -> {
                val destination = p1 as NavDestination
                val m = destination.i
                // The value from i is returned only when its l.e equals h.a of the same
                // destination. If i is null or the two differ, the result is null.
                if (m != null && m.l.e == destination.h.a) m else null
            }
            5 -> {
                val destination = p1 as NavDestination
                val m = destination.i
                if (m != null && m.l.e == destination.h.a) m else null
            }
            6 -> {
                val destination = p1 as NavDestination
                destination.h.a
            }
            7 -> {
                p1 as InitializerScope
                val factory = NavDestinationFactory()
                factory
            }
            8 -> {
                val context = p1 as android.content.Context
                var result: android.content.Context? = null
                val currentContext = if (context is android.content.ContextWrapper) context else result
                currentContext?.baseContext
            }
            9 -> {
                val destination = p1 as android.content.Context
                var result: android.app.Activity? = null
                // The context is returned only when it is itself an Activity. A wrapper around an
                // activity is not unwrapped and gives null.
                val currentContext = if (destination is android.app.Activity) destination else result
                currentContext
            }
            10 -> {
                val destination = p1 as NavDestination
                destination.i
            }
            11 -> {
                val entry = p1 as NavDestination
                // Destinations that are not graphs give null. For a graph, b is called on the
                // graph's l with that node's e.
                if (entry is NavGraph) {
                    val node = entry.l
                    node.b(node.e)
                } else {
                    null
                }
            }
            12 -> {
                val builder = p1 as NavGraphBuilder
                // All five nested graphs below share the parent builder's f.
                val provider = builder.f
                
                // Build Splash Graph
                val splashBuilder = NavGraphBuilder(provider, "splashScreen", "SplashGraph")
                // Each of the five blocks follows one pattern. A builder is created whose first
                // string matches the route of the single destination it receives. It is built with
                // a() and appended to the parent's h list, so the parent gets its child graphs in
                // this order.
                ComposableDestinations.addDestination(
                    splashBuilder,
                    "splashScreen",
                    null,
                    SplashIcons.splashContent,
                    254
                )
                builder.h.add(splashBuilder.a())
                
                // Build PlayStore Graph
                val playStoreBuilder = NavGraphBuilder(provider, "CategoryDetailScreen", "PlayStoreGraph")
                ComposableDestinations.addDestination(
                    playStoreBuilder,
                    "CategoryDetailScreen",
                    null,
                    SplashIcons.categoryDetailContent,
                    254
                )
                builder.h.add(playStoreBuilder.a())
                
                // Build Nothing Graph
                val nothingBuilder = NavGraphBuilder(provider, "NothingScreen", "NothingGraph")
                ComposableDestinations.addDestination(
                    nothingBuilder,
                    "NothingScreen",
                    null,
                    SplashIcons.nothingContent,
                    254
                )
                builder.h.add(nothingBuilder.a())
                
                // Build Auth Graph
                val authBuilder = NavGraphBuilder(provider, "PhoneNumberScreen", "authGraph")
                ComposableDestinations.addDestination(
                    authBuilder,
                    "PhoneNumberScreen",
                    null,
                    SplashIcons.phoneNumberContent,
                    254
                )
                builder.h.add(authBuilder.a())
                
                // Build Main Graph
                val mainBuilder = NavGraphBuilder(provider, "MainScreen", "MainGraph")
                ComposableDestinations.addDestination(
                    mainBuilder,
                    "MainScreen",
                    null,
                    SplashIcons.mainContent,
                    254
                )
                builder.h.add(mainBuilder.a())
                
                Unit
            }
            13 -> {
                val builder = p1 as NavOptionsBuilder
                NavOptionsBuilder.a(builder)
                Unit
            }
            14 -> {
                val builder = p1 as NavOptionsBuilder
                NavOptionsBuilder.a(builder)
                Unit
            }
            15 -> {
                val builder = p1 as NavOptionsBuilder
                NavOptionsBuilder.a(builder)
                Unit
            }
            16 -> {
                val builder = p1 as NavOptionsBuilder
                NavOptionsBuilder.a(builder)
                Unit
            }
            17 -> {
                val entry = p1 as NavBackStackEntry
                entry.l
            }
            18 -> {
                // The scope's initial state must be a NavBackStackEntry whose h is a
                // ComposeDestination, or a cast throws. The branch returns null in every case.
                val entry = (p1 as ComposeScope).initialState() as NavBackStackEntry
                val ours = entry.h as ComposeDestination
                // The hierarchy is walked, but nothing is taken from it
                for (parent in DestinationHierarchy.hierarchy(ours)) {
                }
                null
            }
            19 -> {
                val options = p1 as NavOptionsBuilder
                options.b = true
                Unit
            }
            20 -> {
                val builder = p1 as NavGraphBuilder
                // Unlike branch 12, this adds NothingScreen directly to the given builder instead
                // of to a nested graph, and uses NothingIcons content.
                ComposableDestinations.addDestination(
                    builder,
                    "NothingScreen",
                    null,
                    NothingIcons.screenContent,
                    254
                )
                Unit
            }
            21 -> {
                val node = p1 as LocalConsumerNode
                val context: android.content.Context =
                    KotlinUtils.currentValueOf(node, AndroidCompositionLocals_androidKt.b)
                val density = KotlinUtils.currentValueOf(node, UiLocals.density)
                val config = KotlinUtils.currentValueOf(node, ConfigLocals.config)
                if (config != null) ContextDependencies(context, density, config.primary, config.secondary) else null
            }
            22 -> {
                p1 as ComposeScope
                // Enter transitions use a tween of 300 with enterEasing and exit transitions a
                // tween of 100 with exitEasing, so an exit lasts a third as long as an enter.
                PageBuilder.enterTransition(KotlinUtils.tween(300, 2, Easings.enterEasing), 2)
            }
            23 -> {
                p1 as ComposeScope
                PageBuilder.exitTransition(KotlinUtils.tween(100, 2, Easings.exitEasing), 2)
            }
            24 -> {
                p1 as ComposeScope
                PageBuilder.enterTransition(KotlinUtils.tween(300, 2, Easings.enterEasing), 2)
            }
            25 -> {
                p1 as ComposeScope
                PageBuilder.exitTransition(KotlinUtils.tween(100, 2, Easings.exitEasing), 2)
            }
            26 -> throw ThrowHelper.create(p1)
            27 -> {
                val context = p1 as android.content.Context
                val intent = Intent()
                    .setAction("android.intent.action.PROCESS_TEXT")
                    .setType("text/plain")
                // The query with flags 0 lists the activities that accept plain-text PROCESS_TEXT
                // intents. The loop then filters these into a list presized to the query's count.
                val activities = context.packageManager.queryIntentActivities(intent, 0)
                val result = ArrayList<ResolveInfo>(activities.size)
                val size = activities.size
                var i = 0
                while (i < size) {
                    val resolveInfo = activities[i]
                    val packageName = context.packageName
                    val activityInfo = resolveInfo.activityInfo
                    // Other apps' activities are kept only when exported and their permission is granted
                    if (packageName.equals(activityInfo.packageName)) {
                        result.add(resolveInfo)
                    } else if (activityInfo.exported) {
                        val permission = activityInfo.permission
                        // A return value of 0 is PackageManager.PERMISSION_GRANTED. A null
                        // permission means the activity requires none.
                        if (permission == null || context.checkSelfPermission(permission) == 0) {
                            result.add(resolveInfo)
                        }
                    }
                    i++
                }
                result
            }
            28 -> {
                val builder = p1 as KeyframeConfig
                // Both keyframe branches span 1332. This one puts value 0 at time 0 with
                // PathStyle.easing and 290 at 666, the midpoint.
                builder.duration = 1332
                val keyframe = builder.at(0.0f, 0)
                keyframe.easing = PathStyle.easing
                builder.at(290.0f, 666)
                Unit
            }
            else -> {
                val builder = p1 as KeyframeConfig
                builder.duration = 1332
                // This mirrors branch 28 over the second half of the duration: value 0 at 666 with
                // the easing, and 290 at builder.duration, which is 1332.
                val keyframe = builder.at(0.0f, 666)
                keyframe.easing = PathStyle.easing
                builder.at(290.0f, builder.duration)
                Unit
            }
        }
    }
}
