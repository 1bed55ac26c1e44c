/*
 * Keeps DeleteSessionViewModel's qualified class name as a string map key for the binds module,
 * paired with a field of that type so the two stay linked.
 */
package uz.yangi.yangitvsmart.presentation.auth.delete_sessions;

import com.garvira.DeleteSessionViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DeleteSessionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DeleteSessionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garvira.DeleteSessionViewModel";
}
