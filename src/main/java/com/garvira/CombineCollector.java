/*
 * Collects flow values in one of two ways chosen by mode, reading the same four constructor slots
 * as different types. Mode 0 takes Boolean values and shows or hides an overlay. Any other mode
 * takes interaction events, keeps press, hover and focus counts in shared MutableRef holders, and
 * pushes the derived flags into an InteractionStateNode. If the slot types do not match the mode,
 * the casts throw ClassCastException.
 */
package com.garvira;

import kotlinx.coroutines.flow.FlowCollector;

public final class CombineCollector implements FlowCollector {
   public final Object target;
   public final Object holder;
   public final Object controller;
   public final Object state;
   public final int mode;

   public CombineCollector(Object target, Object holder, Object controller, Object state, int mode) {
      this.mode = mode;
      this.target = target;
      this.holder = holder;
      this.controller = controller;
      this.state = state;
   }

   @Override
   public final Object emit(final Object value, final Continuation continuation) {
      switch(this.mode) {
      case 0:
         boolean enabled = ((Boolean)value).booleanValue();
         final ActionController actionController = (ActionController)this.controller;
         final OverlayState overlayState = (OverlayState)this.target;
         // The overlay is shown only when the value is true and the state reports itself
         // available; every other combination hides it.
         if(enabled && overlayState.isAvailable()) {
            OverlayActions.showOverlay((ReferenceHolder)this.holder, overlayState, actionController.currentValue(), (OverlayAnchor)this.state, actionController.config);
         } else {
            OverlayActions.hideOverlay(overlayState);
         }

         return UnitValue.INSTANCE;
      default:
         InteractionEvent event = (InteractionEvent)value;
         final MutableRef focusCount = (MutableRef)this.controller;
         MutableRef hoverCount = (MutableRef)this.holder;
         MutableRef pressCount = (MutableRef)this.target;
         // Each start or enter event adds one to its counter, and each end, cancel or exit event
         // subtracts one, so overlapping sources keep a flag set until all of them have ended.
         // Unlisted event types change no counter but still refresh the node below.
         if(event instanceof PressStart) {
            ++pressCount.value;
         } else if(event instanceof PressEnd) {
            --pressCount.value;
         } else if(event instanceof PressCancel) {
            --pressCount.value;
         } else if(event instanceof HoverEnter) {
            ++hoverCount.value;
         } else if(event instanceof HoverExit) {
            --hoverCount.value;
         } else if(event instanceof FocusGain) {
            ++focusCount.value;
         } else if(event instanceof FocusLoss) {
            --focusCount.value;
         }

         boolean pressed;
         // A flag is true only while its counter is above zero. After two PressStart events and
         // one PressEnd the count is 1 and pressed stays true, while a lone PressEnd leaves -1 and
         // pressed false.
         if(pressCount.value > 0) {
            pressed = true;
         } else {
            pressed = false;
         }

         boolean hovered;
         if(hoverCount.value > 0) {
            hovered = true;
         } else {
            hovered = false;
         }

         boolean focused;
         if(focusCount.value > 0) {
            focused = true;
         } else {
            focused = false;
         }

         InteractionStateNode node = (InteractionStateNode)this.state;
         // changed gathers all three comparisons, so the node is invalidated at most once per
         // event and not at all when no flag moved.
         boolean changed = false;
         if(node.pressed != pressed) {
            node.pressed = pressed;
            changed = true;
         }

         if(node.hovered != hovered) {
            node.hovered = hovered;
            changed = true;
         }

         if(node.focused != focused) {
            node.focused = focused;
            changed = true;
         }

         if(changed) {
            NodeUpdates.invalidate(node);
         }

         return UnitValue.INSTANCE;
      }
   }
}
