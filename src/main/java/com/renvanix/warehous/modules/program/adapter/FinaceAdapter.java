/*
 * Declares an empty FinaceAdapter class with no fields or methods.
 */
package com.renvanix.warehous.modules.program.adapter;

public class FinaceAdapter  {

}
