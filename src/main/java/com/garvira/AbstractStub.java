/*
 * Declares an empty abstract class with no fields, constructors or methods.
 */
package com.garvira;

public abstract class AbstractStub {}
