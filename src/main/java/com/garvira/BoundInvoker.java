/*
 * Holds a target, three arguments and an int tag so that a later invoke call, given a Session, can
 * run the stored work. The lambda form forwards its three arguments, the session and flags to the
 * ComposableLambda. The Modifier form passes the modifier, tag, two strings and handler to
 * Routing.render. Invoke's second argument is only cast to Integer, and both forms return
 * Unit.INSTANCE.
 */
package com.garvira;

import androidx.compose.ui.Modifier;

public final class BoundInvoker
implements SuspendFunction {
    // 0: invokes a ComposableLambda, otherwise renders through Routing
    public final int arity;
    public final Object owner;
    public final int tag;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    public BoundInvoker(ComposableLambda composableLambda, Object object, Object object2, Object object3, int n) {
        this.arity = 0;
        this.owner = composableLambda;
        this.arg0 = object;
        this.arg1 = object2;
        this.arg2 = object3;
        this.tag = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.arity) {
            case 0: {
                ComposableLambda composableLambda = (ComposableLambda)this.owner;
                Object object3 = this.arg0;
                Object object4 = this.arg1;
                Object object5 = this.arg2;
                Session session = (Session)object;
                ((Integer)object2).intValue();
                // The lambda form derives flags from the stored tag and sets the lowest bit of the
                // result.
                int n = Flags.updateFlags(this.tag) | 1;
                composableLambda.invoke(object3, object4, object5, session, n);
                break;
            }
            // Any arity other than 0 takes this branch; only the Modifier constructor sets it, to
            // 1.
            default: {
                Modifier modifier = (Modifier)this.owner;
                String string = (String)this.arg0;
                String string2 = (String)this.arg1;
                Handler handler = (Handler)this.arg2;
                Session session = (Session)object;
                ((Integer)object2).intValue();
                // Here flags come from the constant 1, while the stored tag goes to Routing.render
                // as its own argument.
                int n = Flags.updateFlags(1);
                Routing.render(modifier, this.tag, string, string2, handler, session, n);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public BoundInvoker(Modifier modifier, int n, String string, String string2, Handler handler, int n2) {
        this.arity = 1;
        this.owner = modifier;
        this.tag = n;
        this.arg0 = string;
        this.arg1 = string2;
        this.arg2 = handler;
    }
}
