/*
 * Yields true as this view model's marker in the Hilt view-model key set, handing out a single
 * stateless factory instance to every caller.
 */
package uz.yangi.yangitvsmart.presentation.profile.active_subscriptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActiveSubscriptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Goes through the static provide(), keeping the boxed result identical to what direct static
    // callers receive.
    return provide();
  }

  // Every call returns the same instance, which works because the factory keeps no state.
  public static ActiveSubscriptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }

  // INSTANCE is built on first access to this holder, so creation is lazy and thread-safe.
  public static final class InstanceHolder {
    static final ActiveSubscriptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActiveSubscriptionsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
