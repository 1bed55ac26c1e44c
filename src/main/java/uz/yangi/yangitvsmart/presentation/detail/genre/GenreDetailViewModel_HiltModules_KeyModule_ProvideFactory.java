/*
 * Supplies the constant true under the HiltViewModelMap.KeySet qualifier. The factory holds no
 * state and has no dependencies, so one shared instance answers every request.
 */
package uz.yangi.yangitvsmart.presentation.detail.genre;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GenreDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide(), so both entry points give true.
    return provide();
  }

  public static GenreDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first use, so every call returns that one object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }

  public static final class InstanceHolder {
    static final GenreDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenreDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
