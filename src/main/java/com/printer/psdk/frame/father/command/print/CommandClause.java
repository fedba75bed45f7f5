/*
 * Holds one command as its final bytes: the text encoded in GBK, followed by any binary payload.
 */
package com.printer.psdk.frame.father.command.print;

import java.nio.charset.Charset;

/**
 * 一条命令：命令文本按 GBK 编码（CPCL 打印机的中文编码），其后可跟二进制数据
 */
public class CommandClause {
    public static final Charset CHARSET = Charset.forName("GBK");
    private final byte[] bytes;

    public CommandClause(String command) {
        // Text-only commands use an empty payload, so both constructors share one byte layout.
        this(command, new byte[0]);
    }

    public CommandClause(String command, byte[] data) {
        // Encoding happens once here; characters GBK cannot represent are replaced by the
        // charset's substitute bytes.
        byte[] text = command.getBytes(CHARSET);
        bytes = new byte[text.length + data.length];
        System.arraycopy(text, 0, bytes, 0, text.length);
        System.arraycopy(data, 0, bytes, text.length, data.length);
    }

    public byte[] bytes() {
        return bytes;
    }
}
