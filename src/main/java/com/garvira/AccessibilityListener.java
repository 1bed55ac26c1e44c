/*
 * Keeps the owning controller's list of enabled accessibility services in step with the system.
 * When accessibility turns on it queries the manager, and when it turns off it stores the shared
 * empty list.
 */
package com.garvira;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityListener
  implements AccessibilityManager.AccessibilityStateChangeListener
{
  public final AccessibilityController owner;
  
  public AccessibilityListener(AccessibilityController owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onAccessibilityStateChanged(boolean enabled)
  {
    AccessibilityController controller = owner;
    if (enabled) {
      // Passing -1 sets every bit of the feedback-type mask, so services of all feedback types are
      // returned.
      controller.enabledServices = controller.accessibilityManager.getEnabledAccessibilityServiceList(-1);
    } else {
      controller.enabledServices = EmptyListImpl.INSTANCE;
    }
  }
}
