/*
 * Gives GenreDetailViewModel's fully qualified name as the key for the KeyModule entry, with a
 * typed field tied to the same class.
 */
package uz.yangi.yangitvsmart.presentation.detail.genre;

import com.garvira.GenreDetailViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GenreDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must be updated together with the import if GenreDetailViewModel moves or is renamed.
   */
  public static String lazyClassKeyName = "com.garvira.GenreDetailViewModel";

  @KeepFieldType
  static GenreDetailViewModel keepFieldType;
}
