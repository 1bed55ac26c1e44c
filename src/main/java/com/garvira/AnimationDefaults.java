/*
 * Class loading creates DefaultSpring from IndexedFactory(1), then calls
 * CoroutineUtils.createDefault with IndexedFactory(2).
 */
package com.garvira;

public abstract class AnimationDefaults {

    public static final LocalContext DefaultSpring;

    static {
        IndexedFactory factory = new IndexedFactory(1);
        DefaultSpring = new LocalContext(factory);
        CoroutineUtils.createDefault(new IndexedFactory(2));
    }
}
