/*
 * Records CategoryDetailViewModel's fully qualified class name as a string map key for the binds
 * module, with a field of that type linking the two.
 */
package uz.yangi.yangitvsmart.presentation.detail.category;

import com.garvira.CategoryDetailViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CategoryDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CategoryDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garvira.CategoryDetailViewModel";
}
