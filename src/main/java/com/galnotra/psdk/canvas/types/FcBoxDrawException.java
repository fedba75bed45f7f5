/*
 * Checked drawing exception; its cause is null for out-of-page placements.
 */
package com.galnotra.psdk.canvas.types;

/**
 * 画不到画布上：编码失败或超出画布
 */
public class FcBoxDrawException extends Exception {
    public FcBoxDrawException(String message, Throwable cause) {
        super(message, cause);
    }
}
