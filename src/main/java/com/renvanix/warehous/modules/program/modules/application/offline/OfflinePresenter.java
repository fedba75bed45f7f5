/*
 * Empty class with no fields or methods, holding no presenter logic.
 */
package com.renvanix.warehous.modules.program.modules.application.offline;

public class OfflinePresenter {
}
