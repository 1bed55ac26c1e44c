/*
 * Yields a fixed true value, marked with the HiltViewModelMap.KeySet qualifier, through a
 * stateless singleton factory. The instance from create and the static provide give the same
 * answer, since get only boxes what provide returns.
 */
package uz.yangi.yangitvsmart.presentation.watch.tv_watch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This class provides the key for
 * {@link dagger.hilt.android.lifecycle.HiltViewModel}.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TvWatchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TvWatchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes the holder class on first use, so the instance is built once and only
    // when it is first needed.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }

  public static final class InstanceHolder {
    static final TvWatchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TvWatchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
