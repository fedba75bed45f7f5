/*
 * Declares an empty class with no fields or methods.
 */
package com.renvanix.warehous.modules.program.util;

public class TestConstant {
}
