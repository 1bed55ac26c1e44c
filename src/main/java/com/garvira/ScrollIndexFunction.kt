/*
 * Serves two lazy-layout semantics actions chosen by kind. Kind 0 scans item keys in order and
 * returns the first index whose key equals the argument, or -1 if none does. Any other kind checks
 * the index range, launches scrollToItem in the node's scope and returns true.
 */
package com.garvira

import kotlinx.coroutines.launch

class ScrollIndexFunction(
    val node: LazyLayoutSemanticsModifierNode,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val itemProvider = node.itemProviderLambda.invoke()
            val size = itemProvider.itemCount
            for (index in 0 until size) {
                if (itemProvider.getKey(index) == p1) return index
            }
            return -1
        } else {
            val index = p1 as Int
            val itemProvider = node.itemProviderLambda.invoke()
            if (index !in 0..<itemProvider.itemCount)
                throwIllegalArgumentException("Can't scroll to index $index, it is out of bounds [0, ${itemProvider.itemCount})")

            node.coroutineScope.launch {
                node.state.scrollToItem(index)
            }

            return true
        }
    }
}
