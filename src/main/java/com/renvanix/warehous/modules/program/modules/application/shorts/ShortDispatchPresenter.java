/*
 * Declares an empty presenter class that holds no state or behavior.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts;

public class ShortDispatchPresenter {
}
