/*
 * Declares a presenter class that has no fields or methods.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.info;

public class ShortInfoPresenter {
}
