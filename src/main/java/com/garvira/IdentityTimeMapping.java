/*
 * MappedTimeSpec whose map returns its input unchanged, so mapped times equal source times.
 */
package com.garvira;

public final class IdentityTimeMapping extends MappedTimeSpec {
    @Override
    public final long map(long j) {
        return j;
    }

    public IdentityTimeMapping(TimeSpec timeSpec, TimeSpec timeSpec2, int i) {
        super(timeSpec, timeSpec2, i);
    }
}
