/*
 * Provides the view model's class name as the string key for the key-module entry in a lazy
 * class-key map.
 */
package uz.yangi.yangitvsmart.presentation.profile.profile;

import com.garvira.ProfileViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // The typed field keeps the class through shrinking, so the key string remains resolvable.
  @KeepFieldType
  static ProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garvira.ProfileViewModel";
}
