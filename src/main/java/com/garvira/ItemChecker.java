/*
 * Interface with an accept test for each candidate and an isReady check.
 */
package com.garvira;

public interface ItemChecker {
    boolean accept(Candidate candidate);

    boolean isReady();
}
