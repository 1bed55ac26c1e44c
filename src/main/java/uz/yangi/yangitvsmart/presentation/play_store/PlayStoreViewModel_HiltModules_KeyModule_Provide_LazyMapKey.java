/*
 * Gives PlayStoreViewModel's fully qualified name as the key for the KeyModule entry, with a typed
 * field tied to the same class.
 */
package uz.yangi.yangitvsmart.presentation.play_store;

import com.garvira.PlayStoreViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PlayStoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must be updated together with the import if PlayStoreViewModel moves or is renamed.
   */
  public static String lazyClassKeyName = "com.garvira.PlayStoreViewModel";

  @KeepFieldType
  static PlayStoreViewModel keepFieldType;
}
