package com.garvira;

public final class ChainedInvoker implements UnaryFunction {
    public final int variant;
    public final UnaryFunction first;
    public final UnaryFunction second;

    public ChainedInvoker(UnaryFunction first, UnaryFunction second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // com.garvira.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                this.first.invoke(obj);
                this.second.invoke(obj);
                return UnitResult.INSTANCE;
            default:
                this.first.invoke(obj);
                this.second.invoke(obj);
                return UnitResult.INSTANCE;
        }
    }
}
