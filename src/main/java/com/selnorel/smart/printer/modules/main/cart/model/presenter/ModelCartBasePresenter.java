/*
 * Contract that each cart-list printer model fills in: connect by Bluetooth address, print a cart
 * for a list of print types, and disconnect, with progress reported through the contract
 * callbacks.
 */
package com.selnorel.smart.printer.modules.main.cart.model.presenter;

import android.content.Context;

import com.selnorel.smart.printer.entity.CartDataEntity;
import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.modules.main.printer.contract.ModelPrinterContract;

import java.util.List;

/**
 * 购物车打印 presenter 的基类。状态码：0 进行中，1 已连接/打印完成，-1 连接失败
 */
public abstract class ModelCartBasePresenter {

    public abstract void connect(String address, ModelPrinterContract.ConnectContract connectContract);

    public abstract void disConnect();

    public abstract void printer(Context context, CartDataEntity cartDataEntity, List<PrinterTypeEntity> printerTypeEntities, ModelPrinterContract.PrinterContract printerContract);
}
