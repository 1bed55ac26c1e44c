/*
 * Holds the suspended state of loadFromContext. On resume it stores the result, sets the high bit
 * of label, and calls loadFromContext again with a null context and itself.
 */
package com.garvira;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public SuspendedValue pending;
   public Context context;

   public ContextContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return FlowFactory.loadFromContext((Context)null, this);
   }
}
