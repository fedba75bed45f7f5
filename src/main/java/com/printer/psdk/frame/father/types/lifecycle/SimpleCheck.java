/*
 * Prefix filter on device names.
 */
package com.printer.psdk.frame.father.types.lifecycle;

/**
 * 按设备名称检查：名称列表为空时允许所有设备，否则设备名须以其中之一开头
 */
public class SimpleCheck {
    private final String[] names;

    public SimpleCheck(String[] names) {
        this.names = names;
    }

    public boolean allow(String deviceName) {
        // An empty list allows every device, even one with a null name.
        if (names.length == 0) {
            return true;
        }
        for (String name : names) {
            // Null names are rejected when the list is not empty; for example, the names {"AB"}
            // allow "AB-100" but not "XAB".
            if (deviceName != null && deviceName.startsWith(name)) {
                return true;
            }
        }
        return false;
    }
}
