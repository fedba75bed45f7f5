/*
 * Declares an empty adapter class with no fields or methods.
 */
package com.renvanix.warehous.modules.program.adapter;

public class MessageAdapter {
}
