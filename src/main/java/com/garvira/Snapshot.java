/*
 * Base for snapshots identified by an id and a set of invalid ids. Constructing one with a
 * non-zero id pins an id in a shared pinning table under SnapshotKit.lock and keeps the handle.
 * dispose() later clears the id from the open set and frees that handle under the same lock.
 * release and reuse swap the thread-local current snapshot.
 */
package com.garvira;

public abstract class Snapshot {
    public boolean pinned;
    public SnapshotIdSet invalidSet;
    public long id;
    public int writeCount;

    public Snapshot(long j, SnapshotIdSet idSet) {
        this.invalidSet = idSet;
        this.id = j;
        FloatSpec floatSpec = SnapshotKit.emptySpec;
        int i = -1;
        // Id 0 pins nothing and leaves writeCount at -1.
        if (j != 0) {
            // pin the lowest id still marked invalid for this snapshot
            SnapshotIdSet invalid = getInvalid();
            long j2 = invalid.lowerBound;
            long[] jArr = invalid.belowBound;
            if (jArr != null) {
                // The first entry of belowBound comes first, then the lowest set bit of lowerSet
                // plus lowerBound, then of upperSet plus lowerBound plus 64. With lowerBound 100
                // and lowerSet 0b1000 the pin is 103, and with nothing set the snapshot's own id
                // is pinned.
                j = jArr[0];
            } else {
                long j3 = invalid.lowerSet;
                if (j3 != 0) {
                    j = Long.numberOfTrailingZeros(j3) + j2;
                } else {
                    long j4 = invalid.upperSet;
                    if (j4 != 0) {
                        j = Long.numberOfTrailingZeros(j4) + j2 + 64;
                    }
                }
            }
            synchronized (SnapshotKit.lock) {
                i = SnapshotKit.pinningTable.add(j);
            }
        }
        // writeCount holds the pinning-table handle, or -1 when nothing was pinned.
        this.writeCount = i;
    }

    public static void release(Snapshot snapshot) {
        SnapshotKit.threadSnapshot.set(snapshot);
    }

    public abstract void apply();

    public final void dispose() {
        // Clears this id from the open set and frees its pin together under the shared lock.
        synchronized (SnapshotKit.lock) {
            updateActiveSet();
            disposeInternal();
        }
    }

    public abstract Mapper getModified();

    public abstract Mapper getRoot();

    public SnapshotIdSet getInvalid() {
        return this.invalidSet;
    }

    public abstract void detach();

    public abstract void invalidate();

    public void updateActiveSet() {
        SnapshotKit.openSnapshots = SnapshotKit.openSnapshots.clear(getId());
    }

    public abstract void validateInstance();

    public abstract boolean isValid();

    public long getId() {
        return this.id;
    }

    public int getWriteCount() {
        return 0;
    }

    /**
     * Makes this the thread's current snapshot and returns the one it replaced.
     */
    public final Snapshot reuse() {
        SnapshotThreadLocal threadLocal = SnapshotKit.threadSnapshot;
        Snapshot snapshot = (Snapshot) threadLocal.get();
        threadLocal.set(this);
        return snapshot;
    }

    public abstract void notifyObservers(StateObject stateObject);

    public final void releaseId() {
        int i = this.writeCount;
        // A negative handle means nothing is pinned, so a second call does nothing.
        if (i >= 0) {
            SnapshotKit.releasePinningHandle(i);
            this.writeCount = -1;
        }
    }

    public void disposeInternal() {
        releaseId();
    }

    public abstract Snapshot takeNestedSnapshot(Mapper mapper);

    public void setInvalid(SnapshotIdSet idSet) {
        this.invalidSet = idSet;
    }

    public void setId(long j) {
        this.id = j;
    }

    public void setWriteCount(int i) {
        // Throws unless a subclass overrides it.
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }
}
