/*
 * Stores the view model's full class name as a string key so Dagger can look it up in a lazy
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
public final class PaymentHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Referencing the type here keeps the class through shrinking, so the string key below still
  // resolves.
  @KeepFieldType
  static PaymentHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garvira.PaymentHistoryViewModel";
}
