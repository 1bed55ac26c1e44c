package com.garvira;

import uz.yangi.yangitvsmart.domain.entities.payment_history.PaymentHistory;

public final class PaymentCallback implements Invocable {
   public final int arity;
   public final Provider2 session;
   public final PaymentHistory history;

   public PaymentCallback(Provider2 provider2, PaymentHistory history, int changed, int arity) {
      this.arity = arity;
      this.session = provider2;
      this.history = history;
   }

   @Override
   public final Object invoke(Object scope, Object changedValue) {
      // Arity 0 renders PaymentHistoryItem, and every other value renders PaymentHistoryCard.
      int arity = this.arity;
      // scope must be a Session. changedValue is ignored, and the call always returns
      // UnitValue.INSTANCE.
      Session session = (Session) scope;
      switch (arity) {
         case 0: {
            int changed = Flags.updateChangedFlags(1);
            Routing.PaymentHistoryItem(this.session, history, session, changed);
            break;
         }
         default: {
            int changed = Flags.updateChangedFlags(1);
            NotificationScheduler.PaymentHistoryCard(this.session, history, session, changed);
            break;
         }
      }
      return UnitValue.INSTANCE;
   }
}
