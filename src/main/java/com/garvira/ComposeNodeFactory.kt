/*
 * Builds a layout node on each call by passing the stored constructor values to a new
 * LayoutNodeFactory, with the view cast to Owner.
 */
package com.garvira

import android.content.Context
import android.view.View

class ComposeNodeFactory(
    val context: Context,
    val state: Mapper,
    val parentContext: ComposeMeasurePolicy,
    val saveableHolder: CompositionLocals,
    val compositeId: Int,
    val view: View) : Function0<Any?> {

  override fun invoke() = LayoutNodeFactory(
    context,
    state,
    parentContext,
    saveableHolder,
    compositeId,
    view as Owner
  ).layoutNode
}
