/*
 * Supplies the view model's class name as the string key for the key-module entry in a lazy
 * class-key map.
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
public final class PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // This typed reference keeps the class through shrinking, so the key string stays valid.
  @KeepFieldType
  static PaymentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garvira.PaymentViewModel";
}
