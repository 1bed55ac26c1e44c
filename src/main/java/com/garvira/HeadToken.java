/*
 * A Painter whose only added behaviour is printing as the fixed text <Head>.
 */
package com.garvira;

public final class HeadToken extends Painter {
   @Override
   public final String toString() {
      return "<Head>";
   }
}
