/*
 * Empty interface that declares no members at all.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.info;

public interface ShortInfoContract {
}
