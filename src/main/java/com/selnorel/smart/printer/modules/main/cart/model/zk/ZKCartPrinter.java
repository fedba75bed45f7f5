package com.selnorel.smart.printer.modules.main.cart.model.zk;

import com.selnorel.smart.printer.modules.main.printer.model.zk.ZKPrinter;

/**
 * 购物车清单打印用的 ZK 打印机，命令与标签打印相同
 */
public class ZKCartPrinter extends ZKPrinter {
}
