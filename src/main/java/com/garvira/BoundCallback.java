/*
 * Adapts a two-argument PairHandler callback to a BoundHandler by prepending the value fixed at
 * construction, so each accept call becomes handleBound(boundValue, origin, payload).
 */
package com.garvira;

public final class BoundCallback implements PairHandler {
   public final BoundHandler handler;
   public final Object boundValue;

   public BoundCallback(BoundHandler handler, Object boundValue) {
      this.handler = handler;
      this.boundValue = boundValue;
   }

   @Override
   public final void accept(Origin origin, Payload payload) {
      this.handler.handleBound(this.boundValue, origin, payload);
   }
}
