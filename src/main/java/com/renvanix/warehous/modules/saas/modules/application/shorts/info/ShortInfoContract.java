/*
 * Declares an interface with no members, so it places no requirements on implementers.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.info;

public interface ShortInfoContract {
}
