package com.garvira;

public final class ContinueWorkContinuation extends Continuation2 {
   public Object result;
   public int label;
   public final SuspendWorker owner;

   public ContinueWorkContinuation(SuspendWorker owner, Continuation2 completion) {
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
