/*
 * Exposes the view model's class name as a string key for Dagger's lazy class-key map.
 */
package uz.yangi.yangitvsmart.presentation.profile.payment;

import com.garvira.PaymentViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the referenced class from being stripped, so the key string below still matches a class.
  @KeepFieldType
  static PaymentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garvira.PaymentViewModel";
}
