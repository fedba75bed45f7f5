/*
 * Empty class with no fields or methods, so instances carry no state.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.add;

public class ReceiptAddPresenter {

}
