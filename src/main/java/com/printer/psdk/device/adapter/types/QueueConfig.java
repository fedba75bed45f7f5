/*
 * Builder defaults apply when no values are given: 1024-byte chunks with 20 ms between them.
 */
package com.printer.psdk.device.adapter.types;

import lombok.Builder;
import lombok.Getter;

/**
 * 写入队列配置：数据按 chunkSize 字节分段写出，段间等待 interval 毫秒（蓝牙打印机缓冲有限）
 */
@Builder
@Getter
public class QueueConfig {
    @Builder.Default
    private int chunkSize = 1024;
    @Builder.Default
    private long interval = 20;
}
