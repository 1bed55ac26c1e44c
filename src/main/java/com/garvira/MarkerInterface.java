/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package com.garvira;

public interface MarkerInterface {}
