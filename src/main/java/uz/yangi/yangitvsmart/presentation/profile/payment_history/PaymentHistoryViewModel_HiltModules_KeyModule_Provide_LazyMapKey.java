/*
 * Holds the view model's class name as the string key for the key-module entry in Dagger's lazy
 * class-key map.
 */
package uz.yangi.yangitvsmart.presentation.profile.payment_history;

import com.garvira.PaymentHistoryViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Typed reference that stops shrinking from removing the class named by the key string.
  @KeepFieldType
  static PaymentHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garvira.PaymentHistoryViewModel";
}
