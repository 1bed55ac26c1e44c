/*
 * Runs one of two callbacks, chosen by arity, that share a Holder. Arity 0 tests a Bundle kept in
 * the holder for a key, and any other arity collects prefetch scopes from traversed nodes into a
 * list stored back into the same holder.
 */
package com.garvira

import android.os.Bundle

class SavedStateLambda(@JvmField val arity: Int, @JvmField val enum: Holder) : Mapper {
    override fun invoke(p1: Any): Any {
        when (arity) {
            0 -> {
                val key = p1 as String
                val bundle = enum.value
                // The result is true when the holder is empty or the key is missing, so a null
                // bundle counts as lacking every key.
                return !if (bundle == null) false else (bundle as Bundle).containsKey(key)
            }
            else -> {
                val node = p1 as PrefetchNode
                val prefetchScope = (node as TraversablePrefetchStateNode).u
                var list = enum.value as MutableList<Any?>?
                if (list != null) {
                    list.add(prefetchScope)
                } else {
                    list = KotlinUtils.mutableListOf(prefetchScope)
                }
                
                // The list is created on the first call and stored back on each call. Traversal
                // then skips this node's subtree.
                enum.value = list
                return TraversalResult.SkipSubtreeAndContinueTraversal
            }
        }
    }
}
