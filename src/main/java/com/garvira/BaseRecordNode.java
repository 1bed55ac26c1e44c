/*
 * Final, memberless concrete subclass of BaseNode that inherits all behaviour unchanged.
 */
package com.garvira;

public final class BaseRecordNode extends BaseNode {
}
