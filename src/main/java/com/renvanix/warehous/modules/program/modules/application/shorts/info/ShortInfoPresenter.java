/*
 * Empty class with no fields or methods.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.info;

public class ShortInfoPresenter {
}
