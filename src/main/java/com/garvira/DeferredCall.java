/*
 * Captures the arguments of a LabelContent.render call so it can run later from a two-argument
 * invoke that supplies only the session.
 */
package com.garvira;

import androidx.compose.ui.Modifier;

public final class DeferredCall implements Invocable {
   public final DisplayTarget target;
   public final String text;
   public final Modifier modifier;
   public final long value;
   public final int changedFlags;
   public final int defaultFlags;

   public DeferredCall(DisplayTarget target, String text, Modifier modifier, long value, int changedFlags, int defaultFlags) {
      this.target = target;
      this.text = text;
      this.modifier = modifier;
      this.value = value;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object sessionArg, Object changedArg) {
      Session session = (Session)sessionArg;
      ((Integer)changedArg).intValue();
      // Bit 1 is OR-ed into the captured changed flags before ChangedFlags.update, while the
      // default flags are passed on untouched; for example, changedFlags 6 becomes 7 before the
      // update.
      int flags = ChangedFlags.update(this.changedFlags | 1);
      LabelContent.render(this.target, this.text, this.modifier, this.value, session, flags, this.defaultFlags);
      return UnitValue.INSTANCE;
   }
}
