package com.garvira;

import uz.yangi.yangitvsmart.domain.entities.payment.PaymentData;

/**
 * Runs one of three payment renderers chosen by kind: 0, 1, or any other value. All three get the
 * same arguments.
 */
public final class PaymentSuspendFunction implements SuspendFunction {
    public final int kind;
    public final Provider2 provider;
    public final PaymentData data;
    public final String text;
    public final ResultProducer producer;
    public final int flags;

    public PaymentSuspendFunction(Provider2 provider, PaymentData data, String text, ResultProducer producer, int i, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.data = data;
        this.text = text;
        this.producer = producer;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Session session = (Session) obj;
                ((Integer) obj2).getClass();
                // obj2 must be an Integer, or the cast throws. Bit 0 is always set in flags before
                // Flags.updateChanged, in every branch.
                int flagsToInt = Flags.updateChanged(flags | 1);
                AnimationRunner.PaymentItem(provider, data, text, producer, session, flagsToInt);
                return Unit.INSTANCE;
            case 1:
                Session session2 = (Session) obj;
                ((Integer) obj2).getClass();
                int flagsToInt2 = Flags.updateChanged(flags | 1);
                PaymentCards.paymentCard(provider, data, text, producer, session2, flagsToInt2);
                return Unit.INSTANCE;
            default:
                Session session3 = (Session) obj;
                ((Integer) obj2).getClass();
                int flagsToInt3 = Flags.updateChanged(flags | 1);
                CoroutineUtils.paymentDetails(provider, data, text, producer, session3, flagsToInt3);
                return Unit.INSTANCE;
        }
    }
}
