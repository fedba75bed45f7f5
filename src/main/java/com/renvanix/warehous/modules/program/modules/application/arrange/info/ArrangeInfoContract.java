/*
 * Declares an empty contract with no view or presenter members.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.info;

public interface ArrangeInfoContract {
}
