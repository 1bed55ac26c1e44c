/*
 * Immutable path segment for a relative move by dx and dy, passing 3 to the PathSegment
 * constructor. Equality uses Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, which
 * stays consistent with the Float.hashCode values hashCode combines as dx * 31 + dy.
 */
package com.garvira;

public final class RelativeMoveTo extends PathSegment {
    public final float dx;
    public final float dy;

    public RelativeMoveTo(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeMoveTo)) {
            return false;
        }
        RelativeMoveTo that = (RelativeMoveTo)other;
        if (Float.compare(this.dx, that.dx) != 0) {
            return false;
        }
        if (Float.compare(this.dy, that.dy) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeMoveTo(dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        return ExceptionFactory.finishWithFloat(sb, this.dy, ')');
    }
}
