/*
 * Provides true as the marker value for DeleteSessionViewModel under the HiltViewModelMap.KeySet
 * qualifier; the instance get() and static provide() return the same constant.
 */
package uz.yangi.yangitvsmart.presentation.auth.delete_sessions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DeleteSessionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Hands back the one shared instance from InstanceHolder rather than allocating; the holder
   * class defers creation until first use.
   */
  public static DeleteSessionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }

  public static final class InstanceHolder {
    static final DeleteSessionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteSessionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
