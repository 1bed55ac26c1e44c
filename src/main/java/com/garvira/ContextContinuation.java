package com.garvira;

import android.content.Context;

public final class ContextContinuation extends Continuation2 {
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
