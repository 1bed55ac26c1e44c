package com.garvira

import kotlinx.coroutines.flow.FlowCollector

/**
 * Lets several sources share one collector; the index tells their values apart.
 */
class TaggedFlowCollector(
    @JvmField val collector: FlowCollector<FlowItem>,
    @JvmField val index: Int
) : FlowCollector<FlowPayload> {
    override suspend fun emit(value: FlowPayload) {
        // Forwards each value together with this collector's index
        collector.emit(FlowItem(index, value))
    }
}
