/*
 * QR levels whose name CQRCode writes as the first letter of the data line.
 */
package com.printer.psdk.cpcl.mark;

/**
 * 二维码纠错等级
 */
public enum CorrectLevel {
    L, M, Q, H
}
