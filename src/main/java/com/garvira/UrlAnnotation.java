/*
 * Wraps a url string, with equality and hashing based on that string alone.
 */
package com.garvira;

public final class UrlAnnotation implements MarkerInterface {
    public final String url;

    public UrlAnnotation(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UrlAnnotation)) {
            return false;
        } else {
            String otherUrl = ((UrlAnnotation) other).url;
            // Equality holds only between two UrlAnnotation instances whose urls match under
            // KotlinUtils.areEqual.
            return KotlinUtils.areEqual(this.url, otherUrl);
        }
    }

    @Override
    public final int hashCode() {
        // This dereferences url, so a null url throws here.
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        // Starts from the prefix "UrlAnnotation(url=" and passes url and ')' to BoolMath.appendTo.
        return BoolMath.appendTo(new StringBuilder("UrlAnnotation(url="), this.url, ')');
    }
}
