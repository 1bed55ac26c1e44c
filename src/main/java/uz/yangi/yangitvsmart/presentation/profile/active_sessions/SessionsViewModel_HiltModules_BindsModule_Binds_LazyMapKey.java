/*
 * Names the view model class as a string key for Dagger's lazy class-key map.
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
public final class SessionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Typed field that keeps the class through code shrinking, so the key string below still names a
  // real class.
  @KeepFieldType
  static SessionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garvira.SessionsViewModel";
}
