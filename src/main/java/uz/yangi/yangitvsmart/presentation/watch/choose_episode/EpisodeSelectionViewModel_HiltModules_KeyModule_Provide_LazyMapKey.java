package uz.yangi.yangitvsmart.presentation.watch.choose_episode;

import com.garvira.EpisodeSelectionViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the view model class and its name for use as a lazy map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class EpisodeSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Holds the key class as a typed field, so shrinking keeps the class whose name is written
   * below.
   */
  @KeepFieldType
  static EpisodeSelectionViewModel keepFieldType;

  /**
   * Must name the same class as the field above and the matching binds key.
   */
  public static String lazyClassKeyName = "com.garvira.EpisodeSelectionViewModel";
}
