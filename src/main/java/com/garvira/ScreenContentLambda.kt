/*
 * Acts as one four-argument function object whose `variant` picks the work and whose `target`
 * holds the captured data. Variant 0 resolves a typeface through the resolver in a
 * `FontResolutionState` and returns it. Variant 1 emits one pager page from a screenshot list into
 * a composition `Session` and returns `Unit`. Every other variant emits one payment history row
 * and returns `Unit`. Arguments are cast per variant, so a caller passing the wrong types for a
 * variant gets a `ClassCastException`.
 */
package com.garvira

import android.graphics.Typeface
import androidx.compose.foundation.layout.FillElement
import uz.yangi.yangitvsmart.domain.entities.content_detail.Screenshot
import uz.yangi.yangitvsmart.domain.entities.payment_history.PaymentHistory
import java.util.Locale

class ScreenContentLambda(
    @JvmField val variant: Int,
    @JvmField val target: Any?
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (variant) {
            0 -> {
                // Resolves a typeface; results that are not final are kept in the tracker chain
                val state = target as FontResolutionState
                val family = p1 as TypefaceFamily?
                val weight = p2 as TypefaceWeight?
                val style = p3 as TypefaceStyle
                val synthesis = p4 as TypefaceSynthesis
                val loader = state.fontResolver as TypefaceLoader
                // Family and weight may be null here, while style and synthesis are passed as
                // their unwrapped `value`s.
                val loaded = loader.resolve(family, weight, style.value, synthesis.value)
                if (loaded !is LoadSuccess) {
                    // The new tracker is built around the current `state.tracker` before it
                    // replaces it, so earlier trackers stay reachable through the chain.
                    val tracker = TypefaceTracker(loaded, state.tracker)
                    state.tracker = tracker
                    tracker.value as Typeface
                } else {
                    // A `LoadSuccess` result is returned directly and leaves the tracker chain
                    // unchanged.
                    loaded.value as Typeface
                }
            }
            1 -> {
                // Pager page: screenshot image with a gradient overlay
                val screenshots = target as List<*>
                p1 as PagerPageScope
                val page = p2 as Int
                val session = p3 as Session
                val fill: FillElement = androidx.compose.foundation.layout.c.c
                val pagePolicy = BoxLayouts.policy(Alignments.pageAlignment, false)
                // Each node reads `compoundHash`, the local map and its materialized modifier
                // before opening the node, then applies policy, locals, hash and modifier in that
                // order.
                val pageHash = session.compoundHash.hashCode()
                val pageLocals = session.currentLocalMap()
                val pageModifier = ModifierMaterializer.materialize(session, fill)
                val factory = NodeSetters.factory
                // Inserting creates a fresh node from `factory`, and otherwise the existing node
                // at this position is reused.
                session.startReusableNode()
                if (session.inserting) {
                    session.createNode(factory)
                } else {
                    session.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                NodeUpdater.update(session, setPolicy, pagePolicy)
                val setLocals = NodeSetters.setLocals
                NodeUpdater.update(session, setLocals, pageLocals)
                val setHash = NodeSetters.setHash
                // The hash setter runs only on insert or when the remembered value differs, so an
                // unchanged page skips that update.
                if (session.inserting || session.rememberedValue() != pageHash) {
                    CompositionHashes.storeHash(pageHash, session, pageHash, setHash)
                }
                val setModifier = NodeSetters.setModifier
                NodeUpdater.update(session, setModifier, pageModifier)

                val imagePolicy = BoxLayouts.policy(Alignments.contentAlignment, false)
                val imageHash = session.compoundHash.hashCode()
                val imageLocals = session.currentLocalMap()
                val empty = EmptyModifier
                val imageModifier = ModifierMaterializer.materialize(session, empty)
                session.startReusableNode()
                if (session.inserting) {
                    session.createNode(factory)
                } else {
                    session.useNode()
                }
                NodeUpdater.update(session, setPolicy, imagePolicy)
                NodeUpdater.update(session, setLocals, imageLocals)
                if (session.inserting || session.rememberedValue() != imageHash) {
                    CompositionHashes.storeHash(imageHash, session, imageHash, setHash)
                }
                NodeUpdater.update(session, setModifier, imageModifier)
                // `page` must be a valid index into `screenshots`, or the list lookup throws.
                val image = (screenshots[page] as Screenshot).image
                val radius = 10f
                val zero = 0f
                if (radius.compareTo(zero) > 0) {
                    radius.compareTo(zero)
                }
                // The image gets the fill modifier combined with a `CornerShape` built from the
                // radius twice, then 0 and true.
                SpinnerCommon.NetworkImage(
                    48,
                    session,
                    androidx.compose.ui.graphics.a.a(fill, CornerShape(radius, radius, 0, true)),
                    image
                )

                // The column is opened while the image box is still open, so it nests inside that
                // box rather than beside it.
                val columnPolicy = ColumnLayouts.policy(Arrangements.columnArrangement, Alignments.columnAlignment, session, 6)
                val columnHash = session.compoundHash.hashCode()
                val columnLocals = session.currentLocalMap()
                val columnModifier = ModifierMaterializer.materialize(session, fill)
                session.startReusableNode()
                if (session.inserting) {
                    session.createNode(factory)
                } else {
                    session.useNode()
                }
                NodeUpdater.update(session, setPolicy, columnPolicy)
                NodeUpdater.update(session, setLocals, columnLocals)
                if (session.inserting || session.rememberedValue() != columnHash) {
                    CompositionHashes.storeHash(columnHash, session, columnHash, setHash)
                }
                NodeUpdater.update(session, setModifier, columnModifier)
                val overlayModifier = androidx.compose.foundation.layout.c.c(
                    androidx.compose.foundation.layout.c.b(empty, 1.0f),
                    Dimens.overlaySize
                )
                // Three stops: the start color, then the end color at 0.7 alpha, then the opaque
                // end color.
                val colors = listOf(
                    PackedColor(PackedColor.startColor),
                    PackedColor(PackedColor.withAlpha(0.7f, PackedColor.endColor)),
                    PackedColor(PackedColor.endColor)
                )
                // Gradient start and end points, packed as two float bit patterns
                val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                val zeroBits = 0.0f.toRawBits().toLong()
                // The start and end values differ only in the lower 32 bits: 0f for the start,
                // positive infinity for the end, with 0f in both upper halves.
                val end = (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL) or (zeroBits shl 32)
                BoxLayouts.emptyBox(
                    androidx.compose.foundation.a.a(overlayModifier, GradientBrush(start, end, colors)),
                    session,
                    6
                )
                // The three ends close the column, the image box and the page box, matching the
                // three `startReusableNode` calls in reverse.
                session.end(true)
                session.end(true)
                session.end(true)
                Unit
            }
            else -> {
                val items = target as PaymentItems
                p1 as ListItemScope
                val index = p2 as Int
                val session = p3 as Session
                var flags = p4 as Int
                // With neither 0x30 bit set, the code records 32 if `index` changed and 16 if not.
                // For example, flags 0 with an unchanged index becomes 16.
                if ((flags and 0x30) == 0) {
                    flags = flags or if (session.changed(index)) 32 else 16
                }

                // Continuing the example, 16 and 0x91 gives 16, which is not 144, so the row
                // executes. Otherwise the whole group is skipped.
                if (session.shouldExecute(flags and 1, (flags and 0x91) != 144)) {
                    val history = items.itemAt(index) as PaymentHistory?
                    if (history == null) {
                        // A missing item still opens a group, so the `end` below always has a
                        // matching start.
                        session.startReplaceGroup(73349982)
                    } else {
                        session.startReplaceGroup(73349983)
                        // `Locale.ROOT` keeps the lowercase comparison independent of the device
                        // locale, so "DEBIT" matches on every device.
                        if (history.status.lowercase(Locale.ROOT) == "debit") {
                            session.startReplaceGroup(1638565059)
                            NotificationScheduler.PaymentHistoryItem(null, history, session, 0)
                            session.end(false)
                        } else {
                            session.startReplaceGroup(1638701986)
                            SpinnerCommon.PaymentHistoryItem(null, history, session, 0)
                            session.end(false)
                        }
                    }
                    // Closes whichever outer group was opened at 144 or 146; each inner group was
                    // already closed in its branch.
                    session.end(false)
                } else {
                    session.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
