/*
 * Declares an empty class with no fields or methods.
 */
package com.renvanix.warehous.entity;

public class PushSaasEntity {
}
