/*
 * LoadSpec decorator that loads its delegate and wraps the result in OffsetLoadedSpec with a fixed
 * offset.
 */
package com.garvira;

public final class OffsetLoader implements LoadSpec {
    public final LoadSpec delegate;
    public final long offset;

    public OffsetLoader(DurationLoadSpec durationLoadSpec, long j) {
        this.delegate = durationLoadSpec;
        this.offset = j;
    }

    @Override
    public final LoadedSpec load(LoadConverter converter) {
        LoadedSpec loaded = this.delegate.load(converter);
        return new OffsetLoadedSpec(loaded, this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OffsetLoader)) {
            return false;
        }
        OffsetLoader offsetLoader = (OffsetLoader) obj;
        return offsetLoader.offset == this.offset && Equality.areEqual(offsetLoader.delegate, this.delegate);
    }

    @Override
    public final int hashCode() {
        // Combines 31 times the delegate's hash with the offset's hash, covering the same two
        // fields that equals compares.
        return Long.hashCode(this.offset) + (this.delegate.hashCode() * 31);
    }
}
