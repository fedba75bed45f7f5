/*
 * Built through its builder; when no queue config is given, the default QueueConfig with 1024-byte
 * chunks and 20 ms waits is used.
 */
package com.printer.psdk.frame.father.types.lifecycle;

import com.printer.psdk.device.adapter.ConnectedDevice;
import com.printer.psdk.device.adapter.types.QueueConfig;

import lombok.Builder;
import lombok.Getter;

/**
 * 打印 SDK 的使用环境：已连接的设备及写入队列的配置
 */
@Builder
@Getter
public class Lifecycle {
    private ConnectedDevice connectedDevice;
    @Builder.Default
    private QueueConfig queueConfig = QueueConfig.builder().build();

    /**
     * 设备名称须通过检查
     */
    public boolean check(SimpleCheck check) {
        // Requires connectedDevice to be set, and passes its current name to the check.
        return check.allow(connectedDevice.deviceName());
    }
}
