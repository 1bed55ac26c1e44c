/*
 * Runs one of six content functions with a stored Finisher and the session passed to invoke; the
 * variant given at construction fixes which function runs.
 */
package com.garvira;

public final class SwitchInvoker implements Invocable {
   public final int variant;
   public final Finisher finisher;

   /**
    * Only finisher and variant are stored, so the middle argument has no effect on any later call.
    */
   public SwitchInvoker(Finisher finisher, int extra, int variant) {
      this.variant = variant;
      this.finisher = finisher;
   }

   @Override
   public final Object invoke(Object sessionArg, Object changedArg) {
      int variant = this.variant;
      Session session = (Session)sessionArg;
      ((Integer)changedArg).intValue();
      // Each variant renders a different content function with the same finisher.
      switch (variant) {
         case 0: {
            // Every branch computes its flags the same way, with ChangedFlags.update(1), before
            // calling its renderer.
            int flags = ChangedFlags.update(1);
            KotlinUtils.renderWithFinisher(this.finisher, session, flags);
            break;
         }
         case 1: {
            int flags = ChangedFlags.update(1);
            FinisherScreens.renderFinisherScreen(this.finisher, session, flags);
            break;
         }
         case 2: {
            int flags = ChangedFlags.update(1);
            ComposableDestinations.renderPaymentNavigation(this.finisher, session, flags);
            break;
         }
         case 3: {
            int flags = ChangedFlags.update(1);
            ComposeNodesKt.renderNode(this.finisher, session, flags);
            break;
         }
         case 4: {
            int flags = ChangedFlags.update(1);
            ColorUtilsKt.renderColorContent(this.finisher, session, flags);
            break;
         }
         // Any variant outside 0 to 4, including negative values, ends up here.
         default: {
            int flags = ChangedFlags.update(1);
            CoroutineUtils.renderScopedContent(this.finisher, session, flags);
         }
      }

      // The result is UnitValue.INSTANCE whichever renderer ran.
      return UnitValue.INSTANCE;
   }
}
