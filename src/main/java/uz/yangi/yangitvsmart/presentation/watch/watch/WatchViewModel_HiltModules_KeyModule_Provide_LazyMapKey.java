package uz.yangi.yangitvsmart.presentation.watch.watch;

import com.garvira.WatchViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the lazy class key of the view model bound into the Hilt view model map.
 */
@DaggerGenerated
@IdentifierNameString
public final class WatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Kept only for its type, so shrinking does not drop or detach the keyed class.
   */
  @KeepFieldType
  static WatchViewModel keepFieldType;

  /**
   * Has to match the field type's class name exactly.
   */
  public static String lazyClassKeyName = "com.garvira.WatchViewModel";
}
