/*
 * Holds one immutable arc segment of a path: two ellipse radii, an angle named theta, two boolean
 * flags and a start point. Value equality compares all seven fields. hashCode folds them in the
 * same order, and toString prints them under the label ArcTo.
 */
package com.garvira;

public final class ArcToSegment extends PathSegment {
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartX;
    public final float arcStartY;

    public ArcToSegment(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartX, float arcStartY) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArcToSegment)) {
            return false;
        }
        ArcToSegment o = (ArcToSegment) other;
        // Float.compare is used rather than ==, so NaN equals itself and 0.0f stays distinct from
        // -0.0f; this matches Float.hashCode, so equal segments always hash alike.
        if (Float.compare(horizontalEllipseRadius, o.horizontalEllipseRadius) != 0) {
            return false;
        }
        if (Float.compare(verticalEllipseRadius, o.verticalEllipseRadius) != 0) {
            return false;
        }
        if (Float.compare(theta, o.theta) != 0) {
            return false;
        }
        if (isMoreThanHalf != o.isMoreThanHalf) {
            return false;
        }
        if (isPositiveArc != o.isPositiveArc) {
            return false;
        }
        if (Float.compare(arcStartX, o.arcStartX) != 0) {
            return false;
        }
        return Float.compare(arcStartY, o.arcStartY) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from the first radius times 31, then hands the running result and 31 to a helper
        // for each later field in declaration order. arcStartY's hash is added last with no
        // further multiply, so reordering fields changes every hash.
        int result = Float.hashCode(horizontalEllipseRadius) * 31;
        result = ExceptionFactory.mixFloat(verticalEllipseRadius, result, 31);
        result = ExceptionFactory.mixFloat(theta, result, 31);
        result = BoolMath.mixBoolean(result, 31, isMoreThanHalf);
        result = BoolMath.mixBoolean(result, 31, isPositiveArc);
        result = ExceptionFactory.mixFloat(arcStartX, result, 31);
        return Float.hashCode(arcStartY) + result;
    }

    @Override
    public final String toString() {
        // The label is ArcTo rather than the class name; the final helper gets arcStartY and the
        // closing parenthesis.
        StringBuilder sb = new StringBuilder("ArcTo(horizontalEllipseRadius=");
        sb.append(horizontalEllipseRadius);
        sb.append(", verticalEllipseRadius=");
        sb.append(verticalEllipseRadius);
        sb.append(", theta=");
        sb.append(theta);
        sb.append(", isMoreThanHalf=");
        sb.append(isMoreThanHalf);
        sb.append(", isPositiveArc=");
        sb.append(isPositiveArc);
        sb.append(", arcStartX=");
        sb.append(arcStartX);
        sb.append(", arcStartY=");
        return ExceptionFactory.appendAndClose(sb, arcStartY, ')');
    }
}
