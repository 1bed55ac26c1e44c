/*
 * Holds the suspended state of SuspendWorker.continueWork for one owner. On resume it stores the
 * result, sets the high bit of label, and re-enters continueWork with that owner and itself.
 */
package com.garvira;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinueWorkContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SuspendWorker owner;

   public ContinueWorkContinuation(SuspendWorker owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SuspendWorker.continueWork(this.owner, this);
   }
}
