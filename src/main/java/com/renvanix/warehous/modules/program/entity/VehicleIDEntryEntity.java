/*
 * Inherits every member of BillEntity and adds none of its own.
 */
package com.renvanix.warehous.modules.program.entity;

public class VehicleIDEntryEntity extends BillEntity {

}
