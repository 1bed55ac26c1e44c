/*
 * A Comparator whose kind picks the rule. Kind 0 tries each Mapper selector in turn until one
 * differs. Kind 1 orders by descending ScoreTable score. Other kinds defer to a two-argument
 * function that returns a Number.
 */
package com.garvira;

import java.util.Comparator;

public final class SelectorComparator implements Comparator {
    public final int kind;
    public final Object target;

    public SelectorComparator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                for (Mapper selector : (Mapper[]) this.target) {
                    int result = SplashIcons.compareValues((Comparable) selector.invoke(obj), (Comparable) selector.invoke(obj2));
                    if (result != 0) {
                        return result;
                    }
                }
                return 0;
            case 1:
                ScoreTable scoreTable = (ScoreTable) this.target;
                // Subtracting in this order puts higher scores first. Scores 5 and 2 give 2 - 5 =
                // -3, so the item scored 5 sorts first.
                return scoreTable.scoreOf(obj2) - scoreTable.scoreOf(obj);
            default:
                return ((Number) ((SuspendFunction) this.target).invoke(obj, obj2)).intValue();
        }
    }
}
