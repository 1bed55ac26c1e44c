package com.garvira

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector shared by several call sites; [kind] selects what a received value does:
 * 0 updates a boolean state from a predicate, 1 runs a reduce, 2 runs a fold,
 * any other value selects an item index when more than one item is present.
 */
class FlowSwitchCollector : FlowCollector<Any?> {
    /**
     * Fixed per instance; every branch of emit casts first, second and third by it, so a
     * mismatched constructor call fails only on the first emission.
     */
    val kind: Int
    val third: Any?
    val first: Any?
    val second: Any?

    constructor(items: ValueState, flag: ValueState, receiver: IndexReceiver) {
        // Any kind outside 0..2 takes the else branch, so 3 is the index-selection mode.
        kind = 3
        third = items
        first = flag
        second = receiver
    }

    constructor(
        accumulator: ValueHolder,
        operation: suspend (Any?, Any?) -> Any?,
        collector: FlowCollector<Any?>,
    ) {
        kind = 1
        first = accumulator
        second = operation
        third = collector
    }

    /**
     * Generic form for kinds 0 and 2; arguments must match the casts emit makes for that kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only true consults the predicate; false always clears the state without calling
                // it.
                val enabled = value as Boolean
                val field = second as FieldState
                (first as BooleanState).value =
                    if (enabled) {
                        ((third as ValueState).value as (Any?, Any?) -> Boolean)
                            .invoke(field.source.snapshot(), field.selection.value)
                    } else {
                        false
                    }
            }
            1 -> {
                // The first value is taken as is, later ones are combined with the accumulator.
                val holder = first as ValueHolder
                val accumulator = holder.value
                // UNSET marks an empty accumulator, so the first value passes through untouched;
                // e.g. values 2, 3 with addition emit 2 then 5.
                holder.value = if (accumulator === FlowSymbols.UNSET) {
                    value
                } else {
                    (second as suspend (Any?, Any?) -> Any?).invoke(accumulator, value)
                }
                (third as FlowCollector<Any?>).emit(holder.value)
            }
            2 -> {
                val holder = first as ValueHolder
                // Unlike kind 1 there is no unset check: the operation runs on every value,
                // starting from whatever the holder already holds.
                holder.value = (second as FoldOperation).invoke(holder.value, value)
                (third as FlowCollector<Any?>).emit(holder.value)
            }
            else -> {
                val item = value as IndexedItem
                // With one item or none the index is ignored and the flag stays unchanged.
                if (((third as ValueState).value as List<*>).size > 1) {
                    (first as ValueState).value = true
                    (second as IndexReceiver).onIndex(item.index)
                }
            }
        }
    }
}
