package uz.yangi.yangitvsmart.presentation.watch.choose_season;

import com.garvira.SeasonSelectionViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the lazy class key of the view model bound into the Hilt view model map.
 */
@DaggerGenerated
@IdentifierNameString
public final class SeasonSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The field exists only so its type is kept through shrinking; the value is never read here.
   */
  @KeepFieldType
  static SeasonSelectionViewModel keepFieldType;

  /**
   * Must name the same class as the field type above, or the map key will not resolve after
   * renaming.
   */
  public static String lazyClassKeyName = "com.garvira.SeasonSelectionViewModel";
}
