/*
 * Declares no members, so it places no requirements on implementers.
 */
package com.renvanix.warehous.modules.program.modules.application.offline;

public interface OfflineContract {

}
