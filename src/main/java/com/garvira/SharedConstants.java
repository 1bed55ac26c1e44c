/*
 * Exposes SharedConstantsCompanion.INSTANCE as the interface constant DEFAULT.
 */
package com.garvira;

public interface SharedConstants
{
    SharedConstantsCompanion DEFAULT = SharedConstantsCompanion.INSTANCE;
}
