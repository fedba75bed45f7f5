/*
 * Defines a presenter class for the exception screen that has no members and extends nothing.
 */
package com.renvanix.warehous.modules.program.modules.application.exception;

public class ExceptionPresenter  {
}
