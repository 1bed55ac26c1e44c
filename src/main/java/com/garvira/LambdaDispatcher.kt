/*
 * Dispatches a two-argument call to one of seventeen numbered behaviours, or to a default, chosen
 * by switchId. The two constructor captures and the two call arguments are cast to the types each
 * branch expects. Most branches forward them, with a Session, to a rendering helper. Others
 * measure layout, dispatch events, adjust scroll state, navigate, emit a node tree or build a
 * text-classification menu. Cases 1, 7 and 8 return a computed value; every other branch returns
 * Unit. A capture or argument of the wrong type makes its cast throw before any work is done.
 */
package com.garvira

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.domain.entities.active_subscriptions.ActiveSubscription
import uz.yangi.yangitvsmart.domain.entities.profile.Profile

/**
 * Each instance fixes one branch and its two captures at construction. Callers must pair every
 * switchId with captures of exactly the types that branch casts to, because nothing is checked
 * before the casts run.
 */
class LambdaDispatcher : Invocable<Any, Any?> {
    /**
     * Selects the branch in invoke. Any value other than 0 to 16, including negatives, falls to
     * the default text-classification branch.
     */
    @JvmField
    val switchId: Int
    /**
     * Every branch casts both captures to non-null types, so a null capture makes invoke fail
     * whatever the switchId.
     */
    @JvmField
    val firstCapture: Any?
    @JvmField
    val secondCapture: Any?

    // The leading arity argument is accepted but not stored.
    constructor(
        arity: Int,
        switchId: Int,
        firstCapture: Any?,
        secondCapture: Any?
    ) {
        this.switchId = switchId
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * Assigns the same three fields as the four-argument constructor, so instances built either
     * way behave identically.
     */
    constructor(
        switchId: Int,
        firstCapture: Any?,
        secondCapture: Any?
    ) {
        this.switchId = switchId
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * Like the captures, first and second change meaning per branch: a Session and an Int in the
     * composable branches, a measure scope and Constraints in the layout branches.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (this.switchId) {
            0 -> {
                val modifier = firstCapture as Modifier

                val subscription = secondCapture as ActiveSubscription

                val session = first as Session

                // The caller's Int is cast only to check its type and is otherwise ignored; the
                // helper receives Flags.updateChangedFlags(1) in its place, as in the other
                // branches of this shape.
                second as Int

                Checks.subscriptionItem(modifier, subscription, session, Flags.updateChangedFlags(1))

                return Unit
            }

            // Subcomposes the captured content under the Unit slot key and then lets the policy
            // measure the resulting measurables. The same constraints.value goes to both steps.
            1 -> {
                val policy = firstCapture as LayoutPolicy
                val content = secondCapture as ComposableLambda
                val measureScope = first as SlotMeasureScope
                val constraints = second as Constraints
                // Wraps the content in this scope so the subcomposed content can read the incoming
                // constraints.
                val constraintsScope =
                    MeasureConstraintsScope(measureScope, constraints.value)
                val measureResult = policy.measure(
                        measureScope,
                        measureScope.subcompose(
                            Unit,
                            ComposableLambda(
                                true,
                                -431986394,
                                ScopedContentLambda(
                                    0,
                                    content,
                                    constraintsScope
                                )
                            )
                        ),
                        constraints.value
                    )


                return measureResult
            }

            2 -> {
                val modifier = firstCapture as Modifier

                val mapper = secondCapture as Mapper

                val session = first as Session

                second as Int

                SplashIcons.mappedContent(modifier, mapper, session, Flags.updateChangedFlags(1))

                return Unit
            }

            // Routes each event value by its runtime type. SuccessEvent is queued and PendingEvent
            // is logged and handed to the sink. DisposableEvent is logged and then releases
            // itself. Any other type, including null, is ignored.
            3 -> {
                val sink = firstCapture as ChannelSink
                val slot = secondCapture as ResultSlot
                val index = first as Int
                val value = second

                if (value is SuccessEvent<*>) {
                    sink.pending.add(value)
                } else if (value is PendingEvent) {
                    // A PendingEvent wrapping an ErrorResult is neither logged nor released.
                    if (value.wrapped !is ErrorResult) {
                        // Recording happens before release, so the log sees the event while it is
                        // still live.
                        EventLogKt.record(slot, index, value)

                        sink.release(value)
                    }
                } else if (value is DisposableEvent) {
                    EventLogKt.record(slot, index, value)
                    value.release()
                }


                return Unit
            }

            4 -> {
                val host = firstCapture as AnimationHost

                val colors = secondCapture as ContextMenuColors

                val session = first as Session

                second as Int

                host.menu(colors, session, Flags.updateChangedFlags(1))

                return Unit
            }

            5 -> {
                val state = firstCapture as ShowcaseState

                val data = secondCapture as ShowcaseData

                val session = first as Session

                second as Int

                ShowcaseHostKt.showcase(state, data, session, Flags.updateChangedFlags(1))

                return Unit
            }

            // Forwards the list and the collection unchanged; an empty list or collection is
            // passed through as is.
            6 -> {
                val list = firstCapture as List<*>

                val collection = secondCapture as Collection<*>

                val session = first as Session

                second as Int

                NothingIcons.itemList(list, collection, session, Flags.updateChangedFlags(1))

                return Unit
            }

            7 -> {
                val sizeCalculator = firstCapture as GridSizeCalculator

                val arrangement = secondCapture as GridArrangement

                val density = first as PixelDensity

                val constraints = second as Constraints

                // A width of Int.MAX_VALUE means the parent left the width unbounded, which this
                // grid branch reports through LazyGridLogKt.illegalArgument.
                if (Constraints.maxWidth(constraints.value) == Int.MAX_VALUE) {
                    LazyGridLogKt.illegalArgument("LazyVerticalGrid's width should be bound by parent.")
                }
                val crossAxisGridSize = Constraints.maxWidth(constraints.value)

                // The spacing is converted to pixels with the same density used for the sizes. For
                // example, maxWidth 1080 gives a crossAxisGridSize of 1080, from which the
                // calculator derives the per-column sizes.
                val sizes = ListConversions.toIntArray(
                    sizeCalculator.calculateSizes(density, crossAxisGridSize, density.toPx(arrangement.spacing()))
                )

                // The array starts zero-filled and has one slot per size. arrange overwrites it
                // with each column's offset, always left to right because LayoutDirection.Ltr is
                // fixed.
                val positions = IntArray(sizes.size)

                arrangement.arrange(
                    density,
                    crossAxisGridSize,
                    sizes,
                    LayoutDirection.Ltr,
                    positions
                )

                // Pairs each column's size with its position at the same index.
                return GridLayoutResult(sizes, positions)
            }

            8 -> {
                val itemScope = firstCapture as MeasureScopeOwner
                val measurer = secondCapture as LazyLayoutItemMeasurer

                val measureScope = first as SlotMeasureScope
                val constraints = second as Constraints

                // The measurer is keyed by a LazyItemKey built from both the captured owner and
                // the current measure scope.
                val measuredItem = measurer.measure(
                    LazyItemKey(
                        itemScope,
                        measureScope
                    ),
                    constraints.value
                )

                return measuredItem
            }

            9 -> {
                val tracker = firstCapture as VisibilityTracker
                val content = secondCapture as ComposableLambda

                val session = first as Session

                second as Int

                ComposeNodesKt.trackedContent(tracker, content, session, Flags.updateChangedFlags(1))

                return Unit
            }

            // The float holder accumulates only what the scroll target actually consumed.
            10 -> {
                val previousValue = firstCapture as FloatHolder

                val animation = secondCapture as FloatAnimation

                val floatValue = first as Float

                second as Float

                // This is the delta since the last accepted value. For example, a held value of 10
                // and an incoming 25 give 15.
                val data = floatValue - previousValue.value

                val newValue = (animation.scrollTarget as ScrollConsumer).consume(data)

                // If consume returns 12 of that 15, the held value becomes 22. The unconsumed 3
                // then reappears in the next delta.
                previousValue.value = previousValue.value + newValue

                return Unit
            }

            // Emits a rounded, bordered box holding a row: a localized heading, a QR code of the
            // label and a column with a go-back text button. It draws only when the session says
            // the group must run.
            11 -> {
                val label = firstCapture as String
                val content = secondCapture as ComposeLayoutFactory
                val session = first as Session

                val changed2 = second as Int

                // With changed2 = 2, changed2 and 3 equals 2, so the second argument is false.
                // With 0 or 3 it is true. When shouldExecute declines, the whole group is skipped.
                if (session.shouldExecute(changed2 and 1, changed2 and 3 != 2)) {

                    val base = ModifierCompanion.instance

                    // Full-size base modifier. It is clipped to a 20-radius rounded shape, filled
                    // with the background colour and given a 2-wide foreground border.
                    val fillMaxSize = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.c.b(base, 1f))

                    val padding = 20f

                    val column = ShapeModifiers.clip(fillMaxSize, DpSpec.rounded(padding))

                    val primary = ColorDefaults.background

                    val shape = AsyncCoroutines.defaultShape

                    val subScreenBackground = androidx.compose.foundation.a.b(column, primary, shape)

                    val onPrimary = ColorDefaults.foreground

                    val columnPadding = ShapeModifiers.border(subScreenBackground, 2f, onPrimary, DpSpec.rounded(padding))

                    val measureColumn = BoxLayout.policy(Alignments.boxAlignment, false)

                    val boxKeyHash = session.compoundKeyHash.hashCode()

                    val boxLocals = session.currentLocals()

                    val columnMod = UiUtils.materialize(session, columnPadding)

                    val instance = ComposeNodeCompanion.nodeFactory

                    // Every node below follows the same order: start a reusable node, create it
                    // when inserting or reuse it otherwise, then set the measure policy, the
                    // locals, the key hash and finally the modifier.
                    session.startReusableNode()

                    if (session.inserting) {
                        session.createNode(instance)
                    } else {
                        session.useNode()
                    }

                    ComposeNodesKt.update(session, ComposeNodeCompanion.setMeasurePolicy, measureColumn)

                    ComposeNodesKt.update(session, ComposeNodeCompanion.setLocals, boxLocals)

                    // The compound key hash is written only on first insertion or when the
                    // remembered value differs, which avoids redundant writes on recomposition.
                    if (session.inserting || session.rememberedValue() != boxKeyHash) {
                        ExceptionFactory.applyKeyHash(
                            boxKeyHash,
                            session,
                            boxKeyHash,
                            ComposeNodeCompanion.setCompoundKeyHash
                        )
                    }

                    ComposeNodesKt.update(session, ComposeNodeCompanion.setModifier, columnMod)

                    // The row repeats the box's full-size background without the clip or border.
                    val infoShape = androidx.compose.foundation.a.b(
                        androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.c.b(base, 1f)),
                        primary,
                        shape
                    )

                    val verticalAlignment = Alignments.rowAlignment

                    val rowMeasurePolicy = RowLayout.policy(
                        Arrangements.rowArrangement,
                        verticalAlignment,
                        session,
                        48
                    )

                    val rowKeyHash = session.compoundKeyHash.hashCode()

                    val rowLocals = session.currentLocals()

                    val c1Composed = UiUtils.materialize(session, infoShape)

                    session.startReusableNode()

                    if (session.inserting) {
                        session.createNode(instance)
                    } else {
                        session.useNode()
                    }

                    ComposeNodesKt.update(session, ComposeNodeCompanion.setMeasurePolicy, rowMeasurePolicy)

                    ComposeNodesKt.update(session, ComposeNodeCompanion.setLocals, rowLocals)

                    if (session.inserting || session.rememberedValue() != rowKeyHash) {
                        ExceptionFactory.applyKeyHash(
                            rowKeyHash,
                            session,
                            rowKeyHash,
                            ComposeNodeCompanion.setCompoundKeyHash
                        )
                    }

                    ComposeNodesKt.update(session, ComposeNodeCompanion.setModifier, c1Composed)

                    // Heading text at size 22 in the foreground colour, followed by a spacer of
                    // the shared 20 padding.
                    val scanThisQr = ExceptionFactory.spacedString(base, padding, session, R.string.scanThisQr, session)
                    val fontFamily = FontFamilyDefaults.defaultFamily
                    val fontSize = ColorUtilsKt.sp(22)
                    val textMedium = TextAppearance(onPrimary, fontSize, TextDecorationValue.textWeight, fontFamily, 0L, 0, 0L, 16777176)

                    TextComposables.text(scanThisQr, null, 0L, 0L, null, null, 0L, TextTransform(3), 0L, 0, false, 0, 0, textMedium, session, 0, 0, 130046)

                    NotificationScheduler.spacer(session, androidx.compose.foundation.layout.c.c(base, padding))

                    val colorPair = ColorPair(primary, onPrimary)

                    // The QR code encodes the captured label with the same background and
                    // foreground colour pair as the container.
                    ComposeNodesKt.qrCode(label, androidx.compose.foundation.layout.c.f(base, 230f), colorPair, ShapeKind.Circle, null, session, 3120)

                    // This column takes the row's remaining weight (1f) after the heading and QR
                    // code.
                    val columnModifier = ExceptionFactory.spacedWeight(base, padding, session, base, 1f)

                    val columnAlignment = Alignments.columnAlignment

                    val columnPolicy = ColumnLayout.policy(Arrangements.columnArrangement, columnAlignment, session, 6)

                    val columnKeyHash = session.compoundKeyHash.hashCode()

                    val columnLocals = session.currentLocals()

                    val columnComposed = UiUtils.materialize(session, columnModifier)

                    session.startReusableNode()

                    if (session.inserting) {
                        session.createNode(instance)
                    } else {
                        session.useNode()
                    }

                    ComposeNodesKt.update(session, ComposeNodeCompanion.setMeasurePolicy, columnPolicy)

                    ComposeNodesKt.update(session, ComposeNodeCompanion.setLocals, columnLocals)

                    if (session.inserting || session.rememberedValue() != columnKeyHash) {
                        ExceptionFactory.applyKeyHash(
                            columnKeyHash,
                            session,
                            columnKeyHash,
                            ComposeNodeCompanion.setCompoundKeyHash
                        )
                    }

                    ComposeNodesKt.update(session, ComposeNodeCompanion.setModifier, columnComposed)

                    // The go-back button runs the captured content factory.
                    AsyncCoroutines.textButton(null, Routing.stringResource(R.string.goBack, session), content, session, 0)

                    // The three ends close, in order, the column, then the row after its trailing
                    // spacer, then the outer box. Reordering them would misnest the spacer and
                    // nodes.
                    session.end(true)

                    NotificationScheduler.spacer(session, androidx.compose.foundation.layout.c.c(base, padding))

                    session.end(true)

                    session.end(true)
                } else {
                    // Skipping keeps the group's previous output when no recomposition is needed.
                    session.skipToGroupEnd()
                }

                return Unit
            }

            12 -> {
                val modifier = firstCapture as Modifier

                val profile = secondCapture as Profile

                val session = first as Session

                second as Int

                DialogKt.profileContent(modifier, profile, session, Flags.updateChangedFlags(1))

                return Unit
            }

            13 -> {
                val viewModel = firstCapture as QualitySelectionViewModel

                val navController = secondCapture as DelayedCollector

                // Stores the chosen sources in the view model and then navigates to a Watch route.
                // The route is built from URI-encoded sources JSON, image and subtitle, plus the
                // raw speed.
                val videoSources = first as List<*>
                val selectedSubtitleUrl = second as String
                val sb = viewModel
                sb.sources.value = videoSources
                val sourcesJson = NothingIcons.toJson(videoSources)
                val encodedSources = Uri.encode(sourcesJson)
                val encodedImage = Uri.encode(sb.image.value as String?)
                val encodedSubtitle = Uri.encode(selectedSubtitleUrl)
                // The speed is interpolated without encoding, so a null speed appears in the route
                // as the text "null".
                val selectedSpeed = sb.speed.value as String?
                Finisher.navigate(
                    navController,
                    "Watch/$encodedSources/$encodedImage/$encodedSubtitle/$selectedSpeed"
                )

                return Unit
            }

            14 -> {
                val modifier = firstCapture as Modifier

                val content = secondCapture as ComposableLambda
                val session = first as Session

                second as Int

                // This branch passes updateChangedFlags(49) rather than the 1 used by the
                // neighbouring branches.
                DialogKt.content(
                    modifier,
                    content,
                    session,
                    Flags.updateChangedFlags(49)
                )

                return Unit
            }

            15 -> {
                val modifier = firstCapture as Modifier

                val content = secondCapture as ComposeLayoutFactory

                val session = first as Session

                second as Int

                ColorUtilsKt.clickableContent(modifier, content, session, Flags.updateChangedFlags(1))

                return Unit
            }

            16 -> {
                val alignments = firstCapture as Alignments

                val drawable = secondCapture as Drawable

                val session = first as Session

                second as Int

                alignments.image(drawable, session, Flags.updateChangedFlags(49))

                return Unit
            }

            else -> {
                // Builds the text context-menu items for the current selection: classification
                // actions when a matching cached result exists, the dictionary-triggered items,
                // and then the app-query items.
                val actionController = firstCapture as ActionController
                val coroutineScope = secondCapture as CoroutineScope
                val scopeHandler = first as ScopeHandler
                val context = second as Context

                val editable = actionController.editableState.value as Boolean
                val mediaMetadata = actionController.textValue()
                val foundText = mediaMetadata?.text
                // The selection is stored as one Long, with the start in the high 32 bits and the
                // end in the low 32 bits. For example, (5 shl 32) or 9 unpacks to start 5 and end
                // 9 and is repacked unchanged.
                val actionModeBounds = actionController.selection?.let { range ->
                    val packed = range.packed
                    val mapping = actionController.offsetMapping
                    // The mapped offsets are computed but the original offsets are kept.
                    val start = (packed shr 32).toInt()
                    mapping.originalToTransformed(start)
                    val end = (packed and 0xffffffffL).toInt()
                    mapping.originalToTransformed(end)
                    SelectionRange(RangePacking.pack(start, end))
                }
                val classificationOperation = actionController.classifierState

                val triggerDictionary = ClassificationAction(actionController, coroutineScope, context, 20)
                val config = TextClassifierHolder.instance

                // The cached-classification path requires API level 28 or above, non-null text and
                // selection, and a classifier state of type TextClassificationCache. Any other
                // combination takes the plain path below.
                if (Build.VERSION.SDK_INT >= 28 &&
                    foundText != null &&
                    actionModeBounds != null &&
                    classificationOperation != null &&
                    classificationOperation is TextClassificationCache
                ) {
                    val textClassificationOperation = classificationOperation
                    val size = actionModeBounds.packed
                    val operationSearchLink = textClassificationOperation.source
                    val lock = textClassificationOperation.mutex
                    // Only a cached classification for the same text and range is used.
                    val textClassification: TextClassification?
                    if (!lock.tryLock()) {
                        // When the mutex is already held, the cache is not waited for and the
                        // lookup is treated as a miss.
                        textClassification = null
                    } else {
                        // A hit needs both the same packed range and equal text. Any mismatch
                        // yields null, exactly as if the cache were empty.
                        val cachedResult = textClassificationOperation.cached.value as CachedClassification?
                        textClassification =
                            if (cachedResult != null && SelectionRange.same(size, cachedResult.range) && foundText == cachedResult.text) {
                                cachedResult.classification
                            } else {
                                null
                            }
                        lock.unlock()
                    }

                    if (textClassification == null) {
                        // With no classification, only the dictionary-triggered items and the app
                        // query contribute.
                        triggerDictionary.invoke(scopeHandler)
                    } else {

                        // The first action gets index 0. Without actions, a classification that
                        // has an icon or a label, plus an intent or a click listener, is added
                        // once with index -1.
                        if (textClassification.actions.isNotEmpty()) {
                            scopeHandler.items.add(ActionItem(operationSearchLink, textClassification, 0))
                        } else if ((textClassification.icon != null ||
                                    !TextUtils.isEmpty(textClassification.label)) &&
                            (textClassification.intent != null || textClassification.onClickListener != null)
                        ) {
                            scopeHandler.items.add(ActionItem(operationSearchLink, textClassification, -1))
                        }

                        // Dictionary items are added between the primary classification item and
                        // the secondary actions.
                        triggerDictionary.invoke(scopeHandler)

                        val actions = textClassification.actions
                        // Index 0 was already added above, so only actions 1 onward are appended
                        // here. A single-action classification therefore adds nothing more.
                        for (i in 0 until actions.size) {
                            if (i > 0) {
                                scopeHandler.items.add(
                                    ActionItem(operationSearchLink, textClassification, i)
                                )
                            }
                        }
                    }

                    // The app query receives the same packed range that was checked against the
                    // cache.
                    AnimationRunner.queryAndShowApps(
                        scopeHandler,
                        context,
                        editable,
                        foundText,
                        size
                    )
                } else {
                    // Here the dictionary items are always added, but the app query runs only when
                    // both text and selection exist.
                    triggerDictionary.invoke(scopeHandler)

                    if (foundText != null && actionModeBounds != null) {
                        AnimationRunner.queryAndShowApps(
                            scopeHandler,
                            context,
                            editable,
                            foundText,
                            actionModeBounds.packed
                        )
                    }
                }

                return Unit
            }
        }
    }


}
