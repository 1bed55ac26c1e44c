/*
 * Abstract extension of AbstractSpacer that declares no members of its own.
 */
package com.garvira;

public abstract class BaseSpacer extends AbstractSpacer {
}
