/*
 * Keeps the view model's class name as the string key the key-module binding uses in Dagger's lazy
 * class-key map.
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
public final class ActiveSubscriptionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // The typed reference keeps the class through shrinking, so the key string stays resolvable.
  @KeepFieldType
  static ActiveSubscriptionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garvira.ActiveSubscriptionsViewModel";
}
