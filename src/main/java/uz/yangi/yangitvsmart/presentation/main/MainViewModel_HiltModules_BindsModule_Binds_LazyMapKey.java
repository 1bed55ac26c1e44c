/*
 * Names MainViewModel as a string map key and keeps a typed field to it, so the key and the class
 * stay linked.
 */
package uz.yangi.yangitvsmart.presentation.main;

import com.garvira.MainViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match the imported class's fully qualified name exactly.
   */
  public static String lazyClassKeyName = "com.garvira.MainViewModel";

  @KeepFieldType
  static MainViewModel keepFieldType;
}
