/*
 * Indexes reflected observer methods by the lifecycle event they handle, and invokes them on a
 * target object. The constructor inverts the given method-to-event map into one list per event.
 * notifyObservers calls every method in such a list. Depending on callType, it passes no
 * arguments, the owner, or the owner and the event.
 */
package com.garvira;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
    public final HashMap observerMethods;

    public final HashMap observersByEvent;

    public ObserverRegistry(HashMap hashMap) {
        this.observerMethods = hashMap;
        HashMap map = new HashMap();
        this.observersByEvent = map;
        // Methods that share an event go into one list in the source map's iteration order.
        // observerMethods keeps the original map as given.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            LifecycleEvent lifecycleEvent = (LifecycleEvent) entry.getValue();
            List arrayList = (List) map.get(lifecycleEvent);
            if (arrayList == null) {
                arrayList = new ArrayList();
                map.put(lifecycleEvent, arrayList);
            }
            arrayList.add((ObserverMethod) entry.getKey());
        }
    }

    public static void notifyObservers(List list, LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent, Object obj) {
        if (list != null) {
            // The loop walks from the last index down, so methods run in reverse list order. A
            // null list means there are no observers and nothing happens.
            for (int size = list.size() - 1; size >= 0; size--) {
                ObserverMethod observerMethod = (ObserverMethod) list.get(size);
                Method method = observerMethod.method;
                try {
                    int callType = observerMethod.callType;
                    // callType 0 passes a null argument array, which calls a no-argument method. A
                    // callType outside 0 to 2 invokes nothing.
                    if (callType != 0) {
                        if (callType != 1) {
                            if (callType == 2) {
                                method.invoke(obj, lifecycleOwner, lifecycleEvent);
                            }
                        } else {
                            method.invoke(obj, lifecycleOwner);
                        }
                    } else {
                        method.invoke(obj, null);
                    }
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Failed to call observer method", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
