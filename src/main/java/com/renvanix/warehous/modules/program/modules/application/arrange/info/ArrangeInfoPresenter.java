/*
 * Declares an empty presenter class with no fields or methods.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.info;

public class ArrangeInfoPresenter {
}
