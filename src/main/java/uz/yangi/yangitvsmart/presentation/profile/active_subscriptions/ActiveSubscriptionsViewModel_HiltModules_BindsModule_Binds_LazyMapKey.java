/*
 * Carries the view model's fully qualified class name, which Dagger uses as a string key in its
 * lazily resolved class-key map.
 */
package uz.yangi.yangitvsmart.presentation.profile.active_subscriptions;

import com.garvira.ActiveSubscriptionsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActiveSubscriptionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // The typed reference keeps the class alive during shrinking, so the name string below never
  // points at a removed class.
  @KeepFieldType
  static ActiveSubscriptionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garvira.ActiveSubscriptionsViewModel";
}
