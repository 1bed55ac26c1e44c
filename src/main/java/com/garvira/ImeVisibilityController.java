/*
 * Shows and hides the soft keyboard for one View through its WindowInsetsController when one is
 * available. show asks the controller for the IME insets and then always calls the superclass
 * show. hide uses the controller when it is present and falls back to the superclass hide
 * otherwise.
 */
package com.garvira;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityController extends SoftKeyboardController {
   public View view;

   public ImeVisibilityController(View view) {
      super(view);
      this.view = view;
   }

   @Override
   public final void show() {
      final View view = this.view;
      if(view != null && Build.VERSION.SDK_INT < 33) {
         ((InputMethodManager)view.getContext().getSystemService("input_method")).isActive();
      }

      WindowInsetsController insetsController;
      if(view != null) {
         insetsController = view.getWindowInsetsController();
      } else {
         insetsController = null;
      }

      // A null view, or a view without an insets controller, skips this step and leaves only the
      // superclass call.
      if(insetsController != null) {
         insetsController.show(WindowInsets.Type.ime());
      }

      super.show();
   }

   @Override
   public final void hide() {
      final View view = this.view;
      WindowInsetsController insetsController;
      if(view != null) {
         insetsController = view.getWindowInsetsController();
      } else {
         insetsController = null;
      }

      if(insetsController != null) {
         // The flag is held in an AtomicBoolean so that the listener created here can set it and
         // this method can read it afterwards.
         final AtomicBoolean notified = new AtomicBoolean(false);
         WindowInsetsController.OnControllableInsetsChangedListener listener = new InsetsControlListener(notified);
         insetsController.addOnControllableInsetsChangedListener(listener);
         // Without an immediate callback, hide the keyboard through the input method manager as well.
         if(!notified.get() && view != null) {
            ((InputMethodManager)view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
         }

         // The listener is removed before the hide request, so it only observes callbacks
         // delivered while it was being added.
         insetsController.removeOnControllableInsetsChangedListener(listener);
         insetsController.hide(WindowInsets.Type.ime());
      } else {
         super.hide();
      }
   }
}
