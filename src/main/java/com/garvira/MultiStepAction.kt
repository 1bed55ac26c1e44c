/*
 * Runs one of twenty-one small actions through a single Mapper implementation: ids 0 to 19 each
 * have a branch, and any other id falls to the last one. Each branch casts first, second and the
 * argument to the types it expects and then acts on them. The actions include recording reads,
 * closing a runner, dispatching scroll, navigating, updating states, merging link styles, clipping
 * a link's outline, placing children and registering listeners. Most branches return Unit. Some
 * return a DisposeAction or an EffectResult that carries the same captured objects, and branch 19
 * returns a node. An id paired with values of other types fails at the first cast.
 */
package com.garvira

import android.graphics.Matrix
import android.net.Uri
import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort
import uz.yangi.yangitvsmart.domain.entities.session.ActiveSession
import uz.yangi.yangitvsmart.domain.entities.subscriptions.Subscription
import uz.yangi.yangitvsmart.domain.entities.tv.TvGroup
import uz.yangi.yangitvsmart.domain.entities.watch.multi.Season

/**
 * Универсальный обработчик с одним аргументом.
 *
 * Выполняемая ветка выбирается по [id], а [first] и [second] — захваченные ею значения.
 *
 * @property first Первое захваченное значение
 * @property second Второе захваченное значение
 */
class MultiStepAction(
    @JvmField val id: Int, @JvmField val first: Any?, @JvmField val second: Any?
) : Mapper<Any?, Any?> {

    /**
     * The scope argument is not stored; the result always runs branch 8, with the range as first
     * and the holder as second.
     */
    constructor(scope: LinkScope, first: AnnotatedRange, second: FlowHolder) : this(8, first, second)

    /**
     * The id is read on every call, so one instance always repeats the same branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (this.id) {
            0 -> {
                val focusNode = this.first as RecordingComposition
                val observableKeySet = this.second as ObservedKeySet?
                focusNode.recordAccess(arg)
                observableKeySet?.add(arg)
                return Unit
            }

            1 -> {
                val deferred = this.first as ResumableSource
                val throwable = this.second as Throwable?
                val throwable2 = arg as Throwable?
                synchronized(deferred.lock) {
                    // Only the captured throwable can become the close cause. The argument is
                    // attached to it as suppressed unless it is a CancellationException. For
                    // example, a null captured throwable with an IOException argument leaves
                    // closeCause null. Both fields are written under the runner's lock, the cause
                    // before the ShutDown state.
                    var cause: Throwable? = null
                    if (throwable != null) {
                        if (throwable2 != null && throwable2 !is CancellationException) {
                            Checks.addSuppressed(throwable, throwable2)
                        }
                        cause = throwable
                    }
                    deferred.closeCause = cause
                    deferred.state.value = RunnerState.ShutDown
                }
                return Unit
            }

            2 -> {
                val dispatcher = this.first as ScrollDispatcher
                val config = this.second as ScrollableConfig
                val delta = (arg as DragDelta).packedValue
                // The last argument to copyAxis is 1 for Horizontal orientation and 2 for any
                // other. The packed delta is passed together with 0.0f.
                dispatcher.dispatch(
                    1,
                    ProgressValue.copyAxis(delta, 0.0f, if (config.orientation != ScrollOrientation.Horizontal) 2 else 1)
                )
                return Unit
            }

            3 -> {
                val searchViewModel = this.first as SearchViewModel
                val detailType = this.second as DelayedCollector
                val movieShort = arg as MovieShort
                // The selection is stored before navigating. The movie id is appended to the route
                // without encoding.
                searchViewModel.selectedMovie.setValue(movieShort)
                Finisher.navigate(detailType, "MovieDetailScreen/" + movieShort.id)
                return Unit
            }

            4 -> {
                val seasonSelectionViewModel = this.first as SeasonSelectionViewModel
                val detailType2 = this.second as DelayedCollector
                val season = arg as Season
                seasonSelectionViewModel.selectedSeason.setValue(season)
                // The season is serialized with Gson, and the JSON, movie name, season name and
                // image are percent-encoded by Uri.encode so that a '/' inside them does not add
                // route segments; voiceMode is appended as read.
                val jsonHelper = JsonHelper.gson
                val json = jsonHelper.toJson(season)
                Finisher.navigate(
                    detailType2,
                    "EpisodeSelection/" + Uri.encode(json) + "/" + Uri.encode(
                        seasonSelectionViewModel.movieName.getValue() as String?
                    ) + "/" + Uri.encode(season.name) + "/" + Uri.encode(
                        seasonSelectionViewModel.movieImage.getValue() as String?
                    ) + "/" + (seasonSelectionViewModel.voiceMode.getValue() as String?)
                )
                return Unit
            }

            5 -> {
                val mapper = this.first as Mapper<Any?, Any?>
                val mutableState = this.second as ValueState<Any?>
                val activeSession = arg as ActiveSession
                // The state is set to false before the mapper receives the session.
                mutableState.setValue(false)
                mapper.invoke(activeSession)
                return Unit
            }

            6 -> {
                val subscriptionState = this.first as ValueState<Any?>
                val visibleState = this.second as ValueState<Any?>
                // The subscription is stored before the visibility flag is turned on.
                subscriptionState.setValue(arg as Subscription)
                visibleState.setValue(true)
                return Unit
            }

            7 -> {
                val action = this.first as Function0<Any?>
                val detailType3 = this.second as Function0<Any?>?
                val showcaseState = arg as ShowcaseState
                // The action always runs. The showcase closes when no predicate is given or when
                // the predicate returns true.
                action.invoke()
                if (detailType3 == null || detailType3.invoke() as Boolean) {
                    showcaseState.close()
                }
                return Unit
            }

            8 -> {
                val range = this.first as AnnotatedRange
                val mergedDetailData = this.second as FlowHolder
                val styleTarget = arg as LinkStyleTarget
                val linkState = mergedDetailData.state
                val link = range.item as TextLink
                // Styles are layered as base, then focused if flag bit 1 is set, then hovered for
                // bit 2, then pressed for bit 4, each merged onto the previous result. With flags
                // = 5, the base is merged with focused, merged with null for hovered, then merged
                // with pressed. A null base lets the next present style start the chain.
                val modifier = link.styles()
                val style = if (modifier != null) modifier.style else null
                val modifier2 = if ((linkState.flags() and 1) != 0) link.styles() else null
                val focusedStyle = if (modifier2 != null) modifier2.focusedStyle else null
                val withFocus = if (style != null) style.merge(focusedStyle) else focusedStyle
                val modifier3 = if ((linkState.flags() and 2) != 0) link.styles() else null
                val hoveredStyle = if (modifier3 != null) modifier3.hoveredStyle else null
                val withHover = if (withFocus != null) withFocus.merge(hoveredStyle) else hoveredStyle
                val modifier4 = if ((linkState.flags() and 4) != 0) link.styles() else null
                val pressedStyle = if (modifier4 != null) modifier4.pressedStyle else null
                val mergedStyle = if (withHover != null) withHover.merge(pressedStyle) else pressedStyle
                val flagHolder = FlagHolder()
                // The merged style, possibly null, is handed to the source's transform along with
                // a fresh FlagHolder and the range. The output is stored on the target.
                styleTarget.result = styleTarget.source.transform(ClassificationAction(flagHolder, range, mergedStyle))
                return Unit
            }

            9 -> {
                val linkScope = this.first as LinkScope
                val range = this.second as AnnotatedRange
                val layerScope = arg as LayerScope
                val text = linkScope.text
                val statefulProperty = linkScope.layoutState
                var linkPath: PathWrapper? = null
                var shape: BentOuterCornersShape? = null
                // The stored layout is used only if it was built from the same text that the scope
                // holds now, so a layout left from earlier text yields no clip.
                val layout = if (text == (statefulProperty.getValue() as TextLayout?)?.input?.text) {
                    statefulProperty.getValue() as TextLayout?
                } else {
                    null
                }
                if (layout != null) {
                    val linkAnchor = layout.paragraphs
                    val linkRange = LinkScope.linkRange(range, layout)
                    // A null link range leaves linkPath null, so no shape or clip is set.
                    linkPath = if (linkRange != null) {
                        val i = linkRange.end
                        val i2 = linkRange.start
                        val path = layout.pathForRange(i2, i)
                        val h = layout.boundingBox(i2)
                        val h2 = layout.boundingBox(i - 1)
                        // The x shift is the smaller left edge of the first and last characters
                        // only when both sit on one line. Otherwise it is 0. For example, lefts 40
                        // and 10 on one line give 10.
                        val h3 = if (linkAnchor.lineForOffset(i2) == linkAnchor.lineForOffset(i - 1)) {
                            Math.min(h2.left, h.left)
                        } else {
                            0.0f
                        }
                        val top = h.top
                        // Упакованное смещение (x, y) с инвертированными знаками обеих координат
                        val j = ((h3.toRawBits().toLong() shl 32) or (0xFFFFFFFFL and top.toRawBits()
                            .toLong())) xor -9223372034707292160L
                        // The existing matrix is reset instead of replaced, so translations from
                        // earlier calls do not pile up.
                        val matrix = path.matrix
                        if (matrix == null) {
                            path.matrix = Matrix()
                        } else {
                            matrix.reset()
                        }
                        // This translates by (-h3, -top). With h3 = 10 and top = 12 the path moves
                        // by (-10, -12) and is transformed in place.
                        path.matrix!!.setTranslate(
                            Float.fromBits((j shr 32).toInt()),
                            Float.fromBits((4294967295L and j).toInt())
                        )
                        path.path.transform(path.matrix!!)
                        path
                    } else {
                        null
                    }
                }
                if (linkPath != null) {
                    shape = BentOuterCornersShape(linkPath)
                }
                // Shape and clip are set together and only when a path was built.
                if (shape != null) {
                    layerScope.setShape(shape)
                    layerScope.setClip(true)
                }
                return Unit
            }

            10 -> {
                val list = this.first as List<*>?
                val list2 = this.second as List<*>?
                val placer = arg as LayoutPlacer
                // Children in the first list go to their fixed packed offsets; a null list is
                // skipped.
                if (list != null) {
                    for (i3 in list.indices) {
                        val merchantProfilePair = list.get(i3) as MerchantProfilePair
                        LayoutPlacer.placeAt(
                            placer,
                            merchantProfilePair.first as MeasuredChild,
                            (merchantProfilePair.second as PackedOffset).packed
                        )
                    }
                }
                if (list2 != null) {
                    val it = list2.iterator()
                    while (it.hasNext()) {
                        val merchantProfilePair2 = it.next() as MerchantProfilePair
                        val child = merchantProfilePair2.first as MeasuredChild
                        val resultProducer = merchantProfilePair2.second as Function0<Any?>?
                        val d2 = if (resultProducer != null) (resultProducer.invoke() as PackedOffset).packed else 0L
                        LayoutPlacer.placeAt(placer, child, d2)
                    }
                }
                return Unit
            }

            11 -> {
                val coroutineScope = this.first as CoroutineScope
                val listLoader = this.second as TransitionNode
                // UNDISPATCHED runs the task in the caller's thread up to its first suspension
                // before this returns EffectResult(3).
                coroutineScope.launch(start = CoroutineStart.UNDISPATCHED, block = TransitionLaunchTask(listLoader, null))
                return EffectResult(3)
            }

            12 -> {
                val parent = this.first as TransitionNode
                val child = this.second as TransitionNode
                // The child is added before the DisposeAction is built with the same parent and
                // child pair.
                parent.children.add(child)
                return DisposeAction(7, parent, child)
            }

            13 -> {
                // This has no side effect and only packages the node and animation into a
                // DisposeAction.
                return DisposeAction(8, this.first as TransitionNode, this.second as TransitionAnimation)
            }

            14 -> {
                val form = this.first as Int?
                val int = this.second as Mapper<Any?, Any?>
                val tvGroup = arg as TvGroup
                val id = tvGroup.id
                // The mapper is called only when the group differs from the current form. With
                // form 5, group 5 is ignored and group 7 calls it with 7; a null form always
                // calls.
                if (form == null || form != id) {
                    int.invoke(tvGroup.id)
                }
                return Unit
            }

            15 -> {
                val paymentItems = this.first as PaymentItems
                val int2 = this.second as Mapper<Any?, Any?>
                val gridScope = arg as GridScope
                // The grid gets itemCount() item slots, then one more interval of size 1 with the
                // default span.
                val count = paymentItems.itemCount()
                val itemContent = ItemContentLambda(1, int2, paymentItems)
                GridScope.items(gridScope, count, null, TrackedComposable(true, -949324420, itemContent), 14)
                val intervals = gridScope.intervals
                val span = GridScope.defaultSpan
                val contentType = IndexedLambda(20)
                val body = ComposableBody(1)
                val footer = TrackedComposable(true, -291643851, body)
                intervals.addInterval(1, GridInterval(null, span, contentType, footer))
                return Unit
            }

            16 -> {
                val listenerHost = this.first as ListenerHost
                val tvViewModel = this.second as TvViewModel
                val handler = LifecycleHandler(2, tvViewModel)
                // The returned DisposeAction holds the very handler that was registered, together
                // with its host.
                listenerHost.registerListener(handler)
                return DisposeAction(10, listenerHost, handler)
            }

            17 -> {
                val requestCache = this.first as RequestCache
                val fontRequest = this.second as FontRequest
                val outcome = arg as LoadOutcome
                synchronized(requestCache.lock as CacheLock) {
                    // Under the cache lock, a cacheable outcome replaces the entry for the
                    // request. Any other outcome removes the entry, so no earlier result stays
                    // cached.
                    if (outcome.isCacheable()) {
                        (requestCache.cache as LruStore).put(fontRequest, outcome)
                    } else {
                        (requestCache.cache as LruStore).remove(fontRequest)
                    }
                }
                return Unit
            }

            18 -> {
                val accumulator = this.first as DeltaAccumulator
                val mapper2 = this.second as Mapper<Any?, Any?>

                // The pending value is taken and zeroed before the mapper runs, so it is delivered
                // only once. Pending 3.5 gives the mapper 3.5 and leaves 0.0.
                val delta = accumulator.pending
                accumulator.pending = 0.0f
                mapper2.invoke(delta)

                return Unit
            }

            19 -> {
                val primaryModifier = this.first as NodeModifier?
                val fallbackModifier = this.second as NodeModifier?
                var node = arg as ContentNode?
                if (node is ModifiedNode) {
                    val info = node.info
                    if (info.kind is LeafKind) {
                        if (primaryModifier != null) {
                            node = ModifiedNode(primaryModifier, info)
                        }
                    } else if (fallbackModifier != null) {
                        node = ModifiedNode(fallbackModifier, info)
                    }
                }
                return node
            }

            else -> {
                val holder = this.first as InsetsHolder
                val view = this.second as View
                val listener = holder.insetsListener
                // Слушатель подключается только при первом обращении
                if (holder.accessCount == 0) {
                    InsetsCompat.setInsetsListener(view, listener)
                    // Insets are requested immediately only when the view is already attached.
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewInsetsCompat.setAnimationCallback(view, listener)
                }
                holder.accessCount++
                return DisposeAction(12, holder, view)
            }
        }
    }
}
