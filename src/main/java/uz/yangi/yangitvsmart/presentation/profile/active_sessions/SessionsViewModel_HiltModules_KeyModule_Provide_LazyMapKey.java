/*
 * Gives the key-module binding the view model's class name as a string key for lazy map lookup.
 */
package uz.yangi.yangitvsmart.presentation.profile.active_sessions;

import com.garvira.SessionsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Holding a typed reference stops shrinking from removing the class named by the key string.
  @KeepFieldType
  static SessionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garvira.SessionsViewModel";
}
