/*
 * Empty interface with no members, so it places no requirements on implementers.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.add;

public interface ReceiptAddContract {

}
