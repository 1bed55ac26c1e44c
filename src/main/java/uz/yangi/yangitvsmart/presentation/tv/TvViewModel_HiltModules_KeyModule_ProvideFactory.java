/*
 * Wraps a constant true in a Dagger Factory; create() returns the single shared instance, and
 * get() forwards to the static provide().
 */
package uz.yangi.yangitvsmart.presentation.tv;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the view model's entry in the Hilt view model key set.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class TvViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Each call boxes true, yielding the same Boolean.TRUE object.
    return provide();
  }

  public static TvViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }

  public static final class InstanceHolder {
    /**
     * Lazy and built once, because the JVM initializes the holder class only on first use.
     */
    static final TvViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TvViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
