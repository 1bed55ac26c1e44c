package com.garvira;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import uz.yangi.yangitvsmart.domain.entities.payment_history.PaymentHistory;

public final class PaymentCallback implements Function2<Object, Object, Object> {
   public final int arity;
   public final Modifier session;
   public final PaymentHistory history;

   public PaymentCallback(Modifier provider2, PaymentHistory history, int changed, int arity) {
      this.arity = arity;
      this.session = provider2;
      this.history = history;
   }

   @Override
   public final Object invoke(Object scope, Object changedValue) {
      // Arity 0 renders PaymentHistoryItem, and every other value renders PaymentHistoryCard.
      int arity = this.arity;
      // scope must be a Composer. changedValue is ignored, and the call always returns
      // Unit.INSTANCE.
      Composer session = (Composer) scope;
      switch (arity) {
         case 0: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            PaymentHistoryScreenKt.PaymentHistoryItem(this.session, history, session, changed);
            break;
         }
         default: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            PaymentHistoryScreenKt.PaymentHistoryCard(this.session, history, session, changed);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
