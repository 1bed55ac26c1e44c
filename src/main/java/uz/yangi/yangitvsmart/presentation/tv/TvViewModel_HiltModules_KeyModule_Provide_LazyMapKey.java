package uz.yangi.yangitvsmart.presentation.tv;

import com.garvira.TvViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the view model class and its name for use as a lazy map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class TvViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Holds the key class as a typed field, so shrinking keeps the class named below.
   */
  @KeepFieldType
  static TvViewModel keepFieldType;

  /**
   * Must name the same class as the field above and the matching binds key.
   */
  public static String lazyClassKeyName = "com.garvira.TvViewModel";
}
