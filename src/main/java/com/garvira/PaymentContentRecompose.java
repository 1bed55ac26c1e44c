/*
 * Compose recompose lambda that redraws one of three payment content composables with the same
 * modifier, payment data, text and proceed callback. The kind field picks the composable: 0 and 1
 * each select a specific form and any other value selects DefaultPaymentContent. Each branch casts
 * the first argument to a Composer, requires an Integer second argument and passes the stored
 * flags with bit 0 set through updateChangedFlags before calling the composable.
 */
package com.garvira;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import uz.yangi.yangitvsmart.domain.entities.payment.PaymentData;

public final class PaymentContentRecompose implements Function2<Object, Object, Object> {
    public final int kind;
    public final Modifier modifier;
    public final PaymentData data;
    public final String text;
    public final Function0<Unit> onProceed;
    /**
     * Changed-flags value captured when the lambda was created; invoke never modifies it, so every
     * recompose starts from it.
     */
    public final int flags;

    public PaymentContentRecompose(Modifier modifier, PaymentData data, String text, Function0<Unit> onProceed, int i, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.data = data;
        this.text = text;
        this.onProceed = onProceed;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // obj2 must be an Integer, or the cast throws. Bit 0 is always set in flags before
                // updateChangedFlags, in every branch.
                int flagsToInt = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The final argument is always 0 in all three branches.
                PaymentFormsKt.PaynetContent(modifier, data, text, onProceed, composer, flagsToInt, 0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flagsToInt2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                PaymentFormsKt.BankPaymentContent(modifier, data, text, onProceed, composer2, flagsToInt2, 0);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flagsToInt3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                PaymentFormsKt.DefaultPaymentContent(modifier, data, text, onProceed, composer3, flagsToInt3, 0);
                return Unit.INSTANCE;
        }
    }
}
