/*
 * Built through its builder; timeout defaults to 0, so Connection.read checks once without
 * waiting.
 */
package com.printer.psdk.device.adapter;

import lombok.Builder;
import lombok.Getter;

/**
 * 读取选项：timeout 为等待回复的毫秒数
 */
@Builder
@Getter
public class ReadOptions {
    private long timeout;
}
