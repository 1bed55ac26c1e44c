/*
 * Bundles many small deferred actions into one no-argument callable. Kind picks a branch, and the
 * branch casts target and argument to the types it needs. Most branches store a value, send to a
 * channel or call a callback. Other branches build list, grid or placement objects, search a
 * composer's slot table for a value, walk a packed hash set, send a text-classification
 * PendingIntent, or compute where a dragged text handle should sit. The secondary constructors fix
 * kind to 25, 27 or 12, and invoke returns Unit except in the branches that build or return a
 * value.
 */
package com.garvira

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.ws.RealWebSocket
import uz.yangi.yangitvsmart.data.models.main.MainCategory
import uz.yangi.yangitvsmart.domain.entities.banner.Banner
import uz.yangi.yangitvsmart.domain.entities.payment.PaymentData
import uz.yangi.yangitvsmart.domain.entities.session.ActiveSession
import uz.yangi.yangitvsmart.domain.entities.subscriptions.Subscription
import uz.yangi.yangitvsmart.domain.entities.tv.TvChannel
import uz.yangi.yangitvsmart.domain.entities.tv.TvGroup

class TaskDispatcher(val kind: Int, val target: Any?, val argument: Any?) : () -> Any? {

    /**
     * Kind 25, with the scope as target and the block as argument.
     */
    constructor(block: (Any?) -> Any?, scope: CoroutineScope) : this(25, scope, block as SuspendLambda)
    /**
     * Kind 27, with owner as target and sink as argument; transformer is not stored.
     */
    constructor(transformer: TextTransformer?, owner: ResultBox, sink: PayloadSink) : this(27, owner, sink)
    /**
     * Kind 12, with ref as target and connection as argument, the reverse of the order used by
     * kind 11.
     */
    constructor(connection: Http2Connection, ref: Holder) : this(12, ref, connection)

    override fun invoke(): Any? = when (kind) {
        0 -> { (target as Holder).value = (argument as () -> Any?)(); Unit }
        // trySend does not suspend, and its result is ignored here.
        1 -> { (target as Channel<Any?>).trySend(argument); Unit }
        2 -> {
            val node = target as ShapeNode
            val scope = argument as NodeDrawScope
            // Recomputes the outline from the shape using the current draw size and layout
            // direction.
            node.outline = node.shape.createOutline(scope.drawScope.size(), scope.layoutDirection, scope)
            Unit
        }
        3 -> { (target as (Banner) -> Unit)(argument as Banner); Unit }
        4 -> {
            val value = target as TextValue
            val state = argument as MutableValue
            // Writes to state only when the selection or the composition differs, so a value equal
            // in both leaves the state untouched.
            if (!RangeUtils.rangesEqual(value.selection, (state.value as TextValue).selection) ||
                value.composition != (state.value as TextValue).composition
            ) {
                state.value = value
            }
            Unit
        }
        // Runs every transform in order on one context seeded with transformer.current, then
        // stores the context's text back as current. With no transforms, current is kept as it
        // was. The argument is returned unless current is non-null.
        5 -> {
            val transformer = target as TextTransformer?
            var text = argument as RichText
            if (transformer != null) {
                val transforms = transformer.transforms
                val current: RichText?
                if (transforms.isEmpty()) {
                    current = transformer.current
                } else {
                    val context = TransformContext(transformer.current)
                    val size = transforms.size
                    for (index in 0 until size) {
                        (transforms[index] as (TransformContext) -> Any?)(context)
                    }
                    current = context.text
                }
                transformer.current = current
                if (current != null) {
                    text = current
                }
            }
            text
        }
        6 -> {
            val composer = (target as CompositionHost).composer
            val slotTable = composer.slotTable
            // Stays empty when tracking is off or the argument is not found.
            var entries: Collection<Any?> = emptyList()
            if (composer.trackingEnabled) {
                var position: SlotPosition? = null
                val reader = slotTable.openReader()
                var group = 0
                try {
                    // Find the first node or slot holding the argument, directly or wrapped
                    search@ while (group < slotTable.groupsSize) {
                        if (reader.isNode(group)) {
                            val node = reader.node(group)
                            if (node === argument || (node as? RememberWrapper)?.wrapped === argument) {
                                position = SlotPosition(group, null)
                                break@search
                            }
                        }
                        val groups = reader.groups
                        val start = SlotUtils.slotAnchor(groups, group)
                        val next = group + 1
                        // A group's slot count is the next group's anchor minus its own, or
                        // slotsSize minus its own for the last group. Example: anchors 10 and 14
                        // give 4 slots.
                        val count = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - start
                        for (slot in 0 until count) {
                            val value = reader.groupGet(group, slot)
                            if (value === argument || (value as? RememberWrapper)?.wrapped === argument) {
                                position = SlotPosition(group, slot)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    reader.close()
                }
                // When the argument is found, the result is the path to its group and slot
                // followed by composer.extras().
                if (position != null) {
                    val foundGroup = position.group
                    val foundSlot = position.slot
                    if (composer.trackingEnabled) {
                        // A second reader is opened because the search reader was already closed
                        // in the finally block.
                        val pathReader = slotTable.openReader()
                        try {
                            entries = SlotInspector.pathTo(pathReader, foundGroup, foundSlot)
                        } finally {
                            pathReader.close()
                        }
                    }
                    entries = entries + composer.extras()
                }
            }
            entries
        }
        7 -> {
            // Rounds the local bounds of the coordinates supplied by argument into a packed size.
            val packed = UiUtils.roundToSize(
                (target as LayoutHelper).localBounds((argument as () -> Any?)() as NodeCoordinates)
            )
            PackedSize(packed)
        }
        8 -> {
            val holder = target as LayoutCallbackHolder
            val result = argument as LayoutResult
            holder.onLayout.invoke(result)
            Unit
        }
        9 -> { (target as EntryController).setActive(argument as ControlledEntry, false); Unit }
        10 -> { (target as Holder).value = Loaders.load(argument as LoadSource, DefaultLoadOptions.instance); Unit }
        11 -> Http2Connection.ReaderRunnable.c(target as Http2Connection, argument as Http2Stream)
        12 -> Http2Connection.ReaderRunnable.b(argument as Http2Connection, target as Holder)
        13 -> {
            val lazyContent = target as LazyRef
            val state = argument as ListScrollState
            val content = lazyContent.value as ListContent
            val keyIndexMap = KeyIndexMap(state.position.rangeState.value as IndexRange, content)
            // The key-to-index map is built over the range of the scroll state at the time of the
            // call.
            ListItemProvider(state, content, keyIndexMap)
        }
        14 -> {
            val lazyContent = target as LazyRef
            val state = argument as GridScrollState
            val content = lazyContent.value as GridContent
            val keyIndexMap = KeyIndexMap((state.position.rangeState as RangeState).value as IndexRange, content)
            GridItemProvider(state, content, keyIndexMap)
        }
        15 -> {
            val source = target as PlacementSource
            val placement = argument as PlacementTarget
            PlacementResult(source, emptyMap(), placement)
        }
        16 -> {
            val category = argument as MainCategory
            (target as (Any?, Any?) -> Any?)(category.id, category.name)
            Unit
        }
        17 -> {
            val spacing = target as Spacing
            val pager = argument as PagerModel
            ClocksKt.layoutNode(pager).density
            pager.firstState.intValue()
            val count = pager.countState.intValue()
            // Returns a third of the page count, for example 0.33333334 × 9 ≈ 3.0000002 before
            // rounding by roundBoxed.
            MathUtils.roundBoxed(0.33333334f * count)
        }
        18 -> { (target as (PaymentData) -> Unit)(argument as PaymentData); Unit }
        19 -> {
            val visible = target as MutableValue
            val viewModel = argument as ScreenViewModel
            // Hides the view, launches the view model's task in its own scope, then emits a reload
            // event without suspending.
            visible.value = false
            ViewModelScopes.scopeOf(viewModel)
                .launch(block = ViewModelTask(viewModel, null, 1) as suspend CoroutineScope.() -> Unit)
            EventBus.events.tryEmit(ReloadEvent.instance)
            Unit
        }
        20 -> RealWebSocket.d(target as Holder, argument as Holder)
        21 -> {
            val set = target as HashedSet
            val recorder = argument as ChangeRecorder
            val elements = set.elements
            val metadata = set.metadata
            // Words 0 through last are scanned, which is one fewer than metadata.size.
            val last = metadata.size - 2
            // Visit every occupied slot of the hash set, eight control bytes per metadata word
            if (last >= 0) {
                var index = 0
                while (true) {
                    var slot = metadata[index]
                    // Only words that pass this whole-word bit test are scanned byte by byte; the
                    // other words are skipped in one step.
                    if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // For index < last, (index - last).inv() is non-negative, so count is 8.
                        // At index == last it is -1, so count is 8 - 1 = 7.
                        val count = 8 - ((index - last).inv() ushr 31)
                        for (offset in 0 until count) {
                            // A control byte below 128 marks an occupied slot, and element index
                            // is word × 8 + byte.
                            if ((slot and 0xffL) < 128L) {
                                recorder.record(elements[(index shl 3) + offset])
                            }
                            slot = slot shr 8
                        }
                        // A count below 8 means the last word has just been scanned, so the walk
                        // ends.
                        if (count != 8) {
                            return Unit
                        }
                    }
                    if (index == last) {
                        return Unit
                    }
                    index++
                }
            }
            Unit
        }
        22 -> { (target as Function1<Subscription, Unit>)(argument as Subscription); Unit }
        23 -> { (target as Function1<ActiveSession, Unit>)(argument as ActiveSession); Unit }
        24 -> {
            val context = target as Context
            val classification = argument as TextClassification
            val text = classification.text
            // The request code is the hash of the text, or 0 for null text, so classifications
            // with equal text reuse one PendingIntent, whose extras FLAG_UPDATE_CURRENT replaces.
            val pendingIntent = PendingIntent.getActivity(
                context,
                text?.hashCode() ?: 0,
                classification.intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            // From API 34 the intent is sent with activity options and a cancelled intent is only
            // logged; on older versions send is called bare and CanceledException propagates.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    pendingIntent.send(ActivityOptionsHelper.prepare(ActivityOptions.makeBasic()).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                }
            } else {
                pendingIntent.send()
            }
            Unit
        }
        25 -> {
            val scope = target as CoroutineScope
            val block = argument as SuspendLambda
            // UNDISPATCHED starts the block on the calling thread and runs it up to its first
            // suspension before launch returns.
            scope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = BlockRunner(block as (Any?) -> Any?, null) as suspend CoroutineScope.() -> Unit,
            )
            Unit
        }
        26 -> {
            val selection = target as TextSelectionState
            val bounds = ((argument as MutableValue).value as PackedIntSize).packed
            // Without a drag position, the result stays unspecified.
            val start = selection.dragPosition()
            // Packed unspecified offset
            var position = 9205357640488583168L
            if (start != null) {
                val dragPosition = start.packed
                val shown = selection.displayedText()
                if (shown != null && shown.text.length != 0) {
                    val handle = selection.draggingHandle.value as HandleKind?
                    if (handle != null) {
                        val offset = when (handle) {
                            // The cursor and the start handle read the high 32 bits of the packed
                            // selection; the end handle reads the low 32 bits.
                            HandleKind.Cursor, HandleKind.SelectionStart -> selection.textValue().selection shr 32
                            HandleKind.SelectionEnd -> selection.textValue().selection and 0xffffffffL
                        }.toInt()
                        val layoutState = selection.layoutState
                        if (layoutState != null) {
                            val layout = layoutState.layoutResult()
                            if (layout != null) {
                                val currentState = selection.layoutState
                                if (currentState != null) {
                                    val content = currentState.delegate.text
                                    if (content != null) {
                                        val transformed = selection.offsetMapping.originalToTransformed(offset)
                                        // Clamps the transformed offset to the text length; for
                                        // example, 12 in a 10-character text becomes 10.
                                        val clamped = transformed.coerceIn(0, content.text.length)
                                        val x = Float.fromBits((layout.toLocal(dragPosition) shr 32).toInt())
                                        val textLayout = layout.layout
                                        val lines = textLayout.lines
                                        val line = lines.lineForOffset(clamped)
                                        val left = textLayout.lineLeft(line)
                                        val right = textLayout.lineRight(line)
                                        // The x value is clamped between the line's left and right
                                        // edges, in either order, to cover right-to-left lines.
                                        val clampedX = x.coerceIn(Math.min(left, right), Math.max(left, right))
                                        if (PackedIntSize.equalsValue(bounds, 0L) ||
                                            !(Math.abs(x - clampedX) > (bounds shr 32).toInt() / 2)
                                        ) {
                                            val top = lines.lineTop(line)
                                            // The handle is placed vertically at the middle of its
                                            // line.
                                            val centerY = (lines.lineBottom(line) - top) / 2 + top
                                            position = (clampedX.toRawBits().toLong() shl 32) or
                                                (centerY.toRawBits().toLong() and 0xffffffffL)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            PackedOffset(position)
        }
        27 -> {
            val box = target as ResultBox
            val sink = argument as PayloadSink
            val state = box.current as ResultState
            // Only a SuccessState payload reaches the sink; other states do nothing.
            if (state is SuccessState) {
                try {
                    sink.accept(state.payload)
                } catch (e: IllegalArgumentException) {
                    // A payload the sink rejects is skipped
                }
            }
            Unit
        }
        28 -> { (target as (TvGroup) -> Unit)(argument as TvGroup); Unit }
        else -> { (target as (TvChannel) -> Unit)(argument as TvChannel); Unit }
    }
}
