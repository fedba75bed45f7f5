/*
 * Declares a contract interface for the exception tab screen that has no members.
 */
package com.renvanix.warehous.modules.program.modules.application.exception;

public interface ExceptionContract {
}
