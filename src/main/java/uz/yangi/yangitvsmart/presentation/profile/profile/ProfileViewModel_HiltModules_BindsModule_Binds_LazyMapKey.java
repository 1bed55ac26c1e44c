/*
 * Uses the view model's class name as a string key for Dagger's lazy class-key map.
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
public final class ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the class through code shrinking, so the key string still names an existing class.
  @KeepFieldType
  static ProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garvira.ProfileViewModel";
}
