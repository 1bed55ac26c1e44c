/*
 * Wraps a modifier and a payment history so the same composable call can be replayed later through
 * a two-argument function interface. kind picks which of two screen composables runs.
 */
package com.garvira;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import uz.yangi.yangitvsmart.domain.entities.payment_history.PaymentHistory;

public final class PaymentHistoryItemRecompose implements Function2<Object, Object, Object> {
   public final int kind;
   public final Modifier modifier;
   public final PaymentHistory history;

   /**
    * The changed argument is not stored; each invoke derives fresh flags from the constant 1
    * instead.
    */
   public PaymentHistoryItemRecompose(Modifier modifier, PaymentHistory history, int changed, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.history = history;
   }

   @Override
   public final Object invoke(Object scope, Object changedValue) {
      // Kind 0 renders PaymentHistoryItem, and every other value renders PaymentHistoryCard.
      // scope must be a Composer. changedValue is ignored, and the call always returns
      // Unit.INSTANCE.
      Composer composer = (Composer) scope;
      switch (kind) {
         case 0: {
            // Both branches derive their flags the same way, so only the called function differs
            // between kinds.
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            PaymentHistoryScreenKt.PaymentHistoryItem(this.modifier, history, composer, changed);
            break;
         }
         default: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            PaymentHistoryScreenKt.PaymentHistoryCard(this.modifier, history, composer, changed);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
