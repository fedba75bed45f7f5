/*
 * Empty Serializable type with no fields and no methods, so instances carry no state.
 */
package com.renvanix.warehous.modules.program.entity;

import java.io.Serializable;

public class ParamterEntity implements Serializable {
}
