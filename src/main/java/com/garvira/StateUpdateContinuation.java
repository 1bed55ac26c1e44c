/*
 * Coroutine body that pushes one value into a ValueController. create makes a fresh copy bound to
 * a new continuation, and invoke runs that copy's invokeSuspend directly with Unit and returns
 * Unit. invokeSuspend checks the incoming result with CoreUtils.throwOnFailure, calls
 * beforeUpdate, converts the value once, and writes that same converted value to
 * controller.store.state and then controller.value, finishing without suspending.
 */
package com.garvira;

public final class StateUpdateContinuation extends SuspendLambda implements Mapper {
    public final ValueController controller;
    public final Object value;

    public StateUpdateContinuation(ValueController controller, Object object, Continuation continuation) {
        super(1, continuation);
        this.controller = controller;
        this.value = object;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new StateUpdateContinuation(controller, value, continuation);
    }

    @Override
    public final Object invoke(Object p1) {
        StateUpdateContinuation state = (StateUpdateContinuation) this.create((Continuation) p1);
        Unit unit = Unit.INSTANCE;
        state.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoreUtils.throwOnFailure(result);
        ValueController controller = this.controller;
        ValueController.beforeUpdate(controller);
        Object a = ValueController.convert(controller, this.value);
        controller.store.state.setValue(a);
        controller.value.setValue(a);
        return Unit.INSTANCE;
    }
}
