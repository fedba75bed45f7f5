/*
 * Wires a presenter, and for a few screens a helper object, into each of the app's screens using
 * Dagger. A caller builds one component through Builder, supplying an ActivityModule and an
 * ApplicationComponent, then calls the inject overload that matches the screen's declared type.
 * Each public inject method forwards to a private helper. The helper creates a new presenter with
 * its no-argument constructor and hands it, with the screen, to a members injector. Five helpers
 * also attach an ExcelDetailsAuxiliary or DrivingExpensesAuxiliary built from the module's
 * context. The only state kept is the activityModule copied from the builder, so build must
 * succeed before any inject call, and nothing is cached between calls.
 */
package com.renvanix.warehous.injector.component;

import com.renvanix.warehous.injector.module.ActivityModule;
import com.renvanix.warehous.injector.module.ActivityModule_GetContextFactory;
import com.renvanix.warehous.modules.base.BaseActivity_MembersInjector;
import com.renvanix.warehous.modules.login.trialapplication.TrialApplicationActivity;
import com.renvanix.warehous.modules.login.trialapplication.TrialApplicationPresenter;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_MembersInjector;
import com.renvanix.warehous.modules.program.local.DrivingExpensesAuxiliary;
import com.renvanix.warehous.modules.program.local.ExcelDetailsAuxiliary;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.program.modules.MainPresenter;
import com.renvanix.warehous.modules.program.modules.application.arrange.details.ArrangeTrainDetailsActivity;
import com.renvanix.warehous.modules.program.modules.application.arrange.details.ArrangeTrainDetailsPresenter;
import com.renvanix.warehous.modules.program.modules.application.arrivalprinter.ArrivalPrinterActivity;
import com.renvanix.warehous.modules.program.modules.application.arrivalprinter.ArrivalPrinterPresenter;
import com.renvanix.warehous.modules.program.modules.application.batchprinter.BatchPrinterActivity;
import com.renvanix.warehous.modules.program.modules.application.batchprinter.BatchPrinterPresenter;
import com.renvanix.warehous.modules.program.modules.application.bill.BillActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.BillPresenter;
import com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.BillQueryArrivalActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.BillQueryArrivalPresenter;
import com.renvanix.warehous.modules.program.modules.application.bill.data.ParamterActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.data.ParamterPresenter;
import com.renvanix.warehous.modules.program.modules.application.bill.detial.BillDetialActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.detial.BillDetialActivity_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.bill.detial.BillDetialNewActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.detial.BillDetialPresenter;
import com.renvanix.warehous.modules.program.modules.application.bill.detial.entry.BillEntryPreviewActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.detial.entry.BillEntryPreviewPresenter;
import com.renvanix.warehous.modules.program.modules.application.bill.edit.BillChangeActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.edit.BillChangePresenter;
import com.renvanix.warehous.modules.program.modules.application.bill.order.OrderActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.order.OrderPresenter;
import com.renvanix.warehous.modules.program.modules.application.bill.query.BillQueryActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.query.BillQueryPresenter;
import com.renvanix.warehous.modules.program.modules.application.bill.table.BillTableActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.table.BillTablePresenter;
import com.renvanix.warehous.modules.program.modules.application.bill.table.edit.BillTableEditActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.table.edit.BillTableEditPresenter;
import com.renvanix.warehous.modules.program.modules.application.carprofit.CarProfitActivity;
import com.renvanix.warehous.modules.program.modules.application.carprofit.CarProfitPresenter;
import com.renvanix.warehous.modules.program.modules.application.carrierverify.CarrierVerifyActivity;
import com.renvanix.warehous.modules.program.modules.application.carrierverify.CarrierVerifyPresenter;
import com.renvanix.warehous.modules.program.modules.application.carrierverify.entry.CarrierVerifyEntryActivity;
import com.renvanix.warehous.modules.program.modules.application.carrierverify.entry.CarrierVerifyEntryPresenter;
import com.renvanix.warehous.modules.program.modules.application.carverify.CarVerifyActivity;
import com.renvanix.warehous.modules.program.modules.application.carverify.CarVerifyPresenter;
import com.renvanix.warehous.modules.program.modules.application.carverify.entry.CarVerifyEntryActivity;
import com.renvanix.warehous.modules.program.modules.application.carverify.entry.CarVerifyEntryPresenter;
import com.renvanix.warehous.modules.program.modules.application.collecting.CollectingPresenter;
import com.renvanix.warehous.modules.program.modules.application.collecting.SearchCollectingActivity;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.ComprehensiveActivity;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.ComprehensivePresenter;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.img.upload.UploadImageActivity;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.img.upload.UploadImagePresenter;
import com.renvanix.warehous.modules.program.modules.application.customerverify.CustomerVerifyActivity;
import com.renvanix.warehous.modules.program.modules.application.customerverify.CustomerVerifyPresenter;
import com.renvanix.warehous.modules.program.modules.application.customerverify.entry.CustomerVerifyEntryActivity;
import com.renvanix.warehous.modules.program.modules.application.customerverify.entry.CustomerVerifyEntryPresenter;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway.unload.UnLoadActivity;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway.unload.UnloadPresenter;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails.VehicleDetailsActivity;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails.VehicleDetailsPresenter;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails.billarrival.BillArrivalActivity;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails.billarrival.BillArrivalActivity_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails.billarrival.BillArrivalPresenter;
import com.renvanix.warehous.modules.program.modules.application.dispatch.entry.DispatchEntryPActivity;
import com.renvanix.warehous.modules.program.modules.application.dispatch.entry.addstock.AddDispatchStockActivity;
import com.renvanix.warehous.modules.program.modules.application.dispatch.stock.DispatchStockPresenter;
import com.renvanix.warehous.modules.program.modules.application.drivingexpenses.DrivingExpensesActivity;
import com.renvanix.warehous.modules.program.modules.application.drivingexpenses.DrivingExpensesActivity_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.drivingexpenses.DrivingExpensesPresenter;
import com.renvanix.warehous.modules.program.modules.application.drivingexpenses.edit.EditDrivingExpensesActivity;
import com.renvanix.warehous.modules.program.modules.application.drivingexpenses.edit.EditDrivingExpensesActivity_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.drivingexpenses.edit.EditDrivingExpensesPresenter;
import com.renvanix.warehous.modules.program.modules.application.drivingexpenses.select.DrivingExpensesSelectActivity;
import com.renvanix.warehous.modules.program.modules.application.drivingexpenses.select.DrivingExpensesSelectPresenter;
import com.renvanix.warehous.modules.program.modules.application.endarrange.deliverydetails.EndArrangeSignActivity;
import com.renvanix.warehous.modules.program.modules.application.endarrange.deliverydetails.EndArrangeSignPresenter;
import com.renvanix.warehous.modules.program.modules.application.endarrange.details.EndArrangeTrainDetailsActivity;
import com.renvanix.warehous.modules.program.modules.application.endarrange.sign.CheckPicActivity;
import com.renvanix.warehous.modules.program.modules.application.endarrange.sign.EndArrangeTrainSignActivity;
import com.renvanix.warehous.modules.program.modules.application.endarrange.sign.EndArrangeTrainSignPresenter;
import com.renvanix.warehous.modules.program.modules.application.exception.add.ExceptionAddActivity;
import com.renvanix.warehous.modules.program.modules.application.exception.add.ExceptionAddPresenter;
import com.renvanix.warehous.modules.program.modules.application.exception.edit.ExceptionEditActivity;
import com.renvanix.warehous.modules.program.modules.application.exception.edit.ExceptionEditPresenter;
import com.renvanix.warehous.modules.program.modules.application.manager.AppManagerActivity;
import com.renvanix.warehous.modules.program.modules.application.manager.AppManagerPresenter;
import com.renvanix.warehous.modules.program.modules.application.onlinepay.OnLinePayActivity;
import com.renvanix.warehous.modules.program.modules.application.onlinepay.OnLinePayPresenter;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.DriverOrderActivity;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.DriverOrderPresenter;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.details.DriverOrderDetailsActivity;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.details.DriverOrderDetailsPresenter;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.load.LoadActivity;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.load.LoadPresenter;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.unload.DriverOrderUnloadActivity;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.unload.DriverOrderUnloadPrsenter;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentsummary.PaymentForGoodsSummaryActivity;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentsummary.PaymentForGoodsSummaryPresenter;
import com.renvanix.warehous.modules.program.modules.application.paymentsummary.PaymentSummaryActivity;
import com.renvanix.warehous.modules.program.modules.application.paymentsummary.PaymentSummaryPresenter;
import com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receiptsummary.ReceiptSummaryActivity;
import com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receiptsummary.ReceiptSummaryPresenter;
import com.renvanix.warehous.modules.program.modules.application.receiverpay.ReceiverPayActivity;
import com.renvanix.warehous.modules.program.modules.application.receiverpay.ReceiverPayPresenter;
import com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.ShortArrivateActivity;
import com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.ShortArrivatePresenter;
import com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.billentry.BillEntryActivity;
import com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.billentry.BillEntryPresenter;
import com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.entry.ShortArrivateEntryActivity;
import com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.entry.ShortArrivateEntryPresenter;
import com.renvanix.warehous.modules.program.modules.application.shorts.entry.add.AddShortStockActivity;
import com.renvanix.warehous.modules.program.modules.application.shorts.entry.add.AddShortStockPresenter;
import com.renvanix.warehous.modules.program.modules.application.sign.detial.SignDetialActivity;
import com.renvanix.warehous.modules.program.modules.application.sign.detial.SignDetialPresenter;
import com.renvanix.warehous.modules.program.modules.application.sign.edit.signbatch.SignBatchActivity;
import com.renvanix.warehous.modules.program.modules.application.sign.edit.signbatch.SignBatchPresenter;
import com.renvanix.warehous.modules.program.modules.application.sign.edit.signreceiptsingle.SignReceiptSingleActivity;
import com.renvanix.warehous.modules.program.modules.application.sign.edit.signreceiptsingle.SignReceiptSinglePresenter;
import com.renvanix.warehous.modules.program.modules.application.sign.edit.signsingle.SignSingleActivity;
import com.renvanix.warehous.modules.program.modules.application.sign.edit.signsingle.SignSinglePresenter;
import com.renvanix.warehous.modules.program.modules.application.sign.signdirect.SignDirectSendActivity;
import com.renvanix.warehous.modules.program.modules.application.sign.signdirect.SignDirectSendPresenter;
import com.renvanix.warehous.modules.program.modules.application.sign.signreceipt.SignReceiptActivity;
import com.renvanix.warehous.modules.program.modules.application.sign.signreceipt.SignReceiptPresenter;
import com.renvanix.warehous.modules.program.modules.application.sign.signself.SignActivity;
import com.renvanix.warehous.modules.program.modules.application.sign.signself.SignPresenter;
import com.renvanix.warehous.modules.program.modules.application.sign.signsend.SignSendActivity;
import com.renvanix.warehous.modules.program.modules.application.sign.signsend.SignSendPresenter;
import com.renvanix.warehous.modules.program.modules.application.signrecord.SignRecordActivity;
import com.renvanix.warehous.modules.program.modules.application.signrecord.SignRecordPresenter;
import com.renvanix.warehous.modules.program.modules.application.singlesign.SingleSignActivity;
import com.renvanix.warehous.modules.program.modules.application.singlesign.SingleSignAndReachActivity;
import com.renvanix.warehous.modules.program.modules.application.singlesign.SingleSignPresenter;
import com.renvanix.warehous.modules.program.modules.application.stock.StockActivity;
import com.renvanix.warehous.modules.program.modules.application.stock.StockPresenter;
import com.renvanix.warehous.modules.program.modules.application.transfer.edit.TransferEditActivity;
import com.renvanix.warehous.modules.program.modules.application.transfer.edit.TransferEditPresenter;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.details.OrderDetailsActivity;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.details.OrderDetailsActivity_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.details.OrderDetailsPresenter;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.edit.OrderEditActivity;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.edit.OrderEditPresenter;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.search.CustomerDetails;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.search.PreOrderDetails;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.search.SearchActivity;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.ProblemDetails;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add.ProblemAddActivity;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add.WarehouseInAddActivity;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add.WarehouseInAddPresenter;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.confirm.WarehouseInConfirmActivity;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.confirm.WarehouseInConfirmPresenter;
import com.renvanix.warehous.modules.program.modules.application.voidorder.VoidWaybillActivity;
import com.renvanix.warehous.modules.program.modules.application.voidorder.VoidWaybillPresenter;
import com.renvanix.warehous.modules.program.modules.finance.collectionsettlement.CollectionSettlementActivity;
import com.renvanix.warehous.modules.program.modules.finance.collectionsettlement.CollectionSettlementPresenter;
import com.renvanix.warehous.modules.program.modules.finance.collectionsettlement.stock.CollectionSettlementStockActivity;
import com.renvanix.warehous.modules.program.modules.finance.collectionsettlement.stock.CollectionSettlementStockPresenter;
import com.renvanix.warehous.modules.program.modules.finance.financialvoucher.FinancialVoucherActivity;
import com.renvanix.warehous.modules.program.modules.finance.financialvoucher.FinancialVoucherPresenter;
import com.renvanix.warehous.modules.program.modules.finance.paymentsettlement.PaymentSettlementActivity;
import com.renvanix.warehous.modules.program.modules.finance.paymentsettlement.PaymentSettlementPresenter;
import com.renvanix.warehous.modules.program.modules.finance.paymentsettlement.stock.PaymentSettlementStockActivity;
import com.renvanix.warehous.modules.program.modules.finance.paymentsettlement.stock.PaymentSettlementStockPresenter;
import com.renvanix.warehous.modules.program.modules.lookboard.costentry.CostEntryActivity;
import com.renvanix.warehous.modules.program.modules.lookboard.costentry.CostEntryPresenter;
import com.renvanix.warehous.modules.program.modules.lookboard.entry.LookBoardEntryActivity;
import com.renvanix.warehous.modules.program.modules.lookboard.entry.LookBoardEntryPresenter;
import com.renvanix.warehous.modules.program.modules.person.basic.BasicDataActivity;
import com.renvanix.warehous.modules.program.modules.person.basic.BasicDataPresenter;
import com.renvanix.warehous.modules.program.modules.person.component.SetupComponentActivity;
import com.renvanix.warehous.modules.program.modules.person.component.SetupCpmponentPresenter;
import com.renvanix.warehous.modules.program.modules.person.component.edit.ComponentEditActivity;
import com.renvanix.warehous.modules.program.modules.person.component.edit.ComponentEditPresenter;
import com.renvanix.warehous.modules.program.modules.person.params.SetupParamsActivity;
import com.renvanix.warehous.modules.program.modules.person.params.SetupParamsPresenter;
import com.renvanix.warehous.modules.program.modules.person.params.defaults.SetBillDefaultActivity;
import com.renvanix.warehous.modules.program.modules.person.params.defaults.SetBillDefaultPresenter;
import com.renvanix.warehous.modules.program.modules.person.password.SetPassWordActivity;
import com.renvanix.warehous.modules.program.modules.person.password.SetPassWordPresenter;
import com.renvanix.warehous.modules.program.modules.person.wallet.WalletActivity;
import com.renvanix.warehous.modules.program.modules.person.wallet.WalletPresenter;
import com.renvanix.warehous.modules.program.modules.warehouse.archives.customer.WareHouseCustomerActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.archives.customer.WareHouseCustomerPresenter;
import com.renvanix.warehous.modules.program.modules.warehouse.archives.goods.WareHouseGoodsActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.archives.goods.WareHouseGoodsPresenter;
import com.renvanix.warehous.modules.program.modules.warehouse.archives.supplier.WareHouseSupplierActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.archives.supplier.WareHouseSupplierPresenter;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutorder.WarehouseOutOrderActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutorder.WarehouseOutOrderPresenter;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseoutrecord.WarehouseOutRecordActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseoutrecord.WarehouseOutRecordPresenter;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousingorder.WarehousingOrderActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousingorder.WarehousingOrderPresenter;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousingrecord.WarehousingRecordActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousingrecord.WarehousingRecordPresenter;
import com.renvanix.warehous.modules.program.modules.warehouse.report.inout.InoutEntryActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.report.inout.InoutEntryPresenter;
import com.renvanix.warehous.modules.program.modules.warehouse.report.stock.WarehouseStockActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.report.stock.WarehouseStockPresenter;
import com.renvanix.warehous.modules.saas.modules.application.bill.customer.CustomerActivity;
import com.renvanix.warehous.modules.saas.modules.application.bill.customer.CustomerPresenter;
import com.renvanix.warehous.modules.saas.modules.application.bill.dest.DestActivity;
import com.renvanix.warehous.modules.saas.modules.application.bill.details.BillDetailsActivity;
import com.renvanix.warehous.modules.saas.modules.application.bill.details.BillDetailsPresenter;
import com.renvanix.warehous.modules.saas.modules.application.delivery.add.AddArrangeDeliveryActivity;
import com.renvanix.warehous.modules.saas.modules.application.delivery.details.ArrangeDeliveryDetailsActivity;
import com.renvanix.warehous.modules.saas.modules.application.delivery.details.ArrangeDeliveryDetailsPresenter;
import com.renvanix.warehous.modules.saas.modules.application.delivery.stock.ArrangeDeliveryStockPresenter;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.detail.VehicleDetailActivity;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.detail.VehicleDetailPresenter;
import com.renvanix.warehous.modules.saas.modules.application.payaccount.PayAccountActivity;
import com.renvanix.warehous.modules.saas.modules.application.payaccount.PayAccountPresenter;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.summary.SummaryActivity;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.summary.SummaryPresenter;
import com.renvanix.warehous.modules.saas.modules.application.receiveraccount.ReceiverAccountActivity;
import com.renvanix.warehous.modules.saas.modules.application.receiveraccount.ReceiverAccountPresenter;
import com.renvanix.warehous.modules.saas.modules.application.shorts.arrivate.ShortArrivateRecordActivity;
import com.renvanix.warehous.modules.saas.modules.application.shorts.arrivate.ShortArrivateRecordPresenter;
import com.renvanix.warehous.modules.saas.modules.application.shorts.stock.ShortStockPresenter;
import com.renvanix.warehous.modules.saas.modules.application.sign.edit.receiptsign.SignReceiptBatchActivity;
import com.renvanix.warehous.modules.saas.modules.application.sign.edit.receiptsign.SignReceiptBatchPresenter;
import com.renvanix.warehous.modules.saas.modules.application.sign.edit.selfsign.SignEditActivity;
import com.renvanix.warehous.modules.saas.modules.application.sign.edit.selfsign.SignEditPresenter;
import com.renvanix.warehous.modules.saas.modules.application.sign.signdelivery.SignDeliveryActivity;
import com.renvanix.warehous.modules.saas.modules.application.sign.signdelivery.SignDeliveryPresenter;
import com.renvanix.warehous.modules.saas.modules.application.sign.signdirect.SignDirectActivity;
import com.renvanix.warehous.modules.saas.modules.application.sign.signdirect.SignDirectPresenter;
import com.renvanix.warehous.modules.saas.modules.application.sign.signself.SignSelfActivity;
import com.renvanix.warehous.modules.saas.modules.application.sign.signself.SignSelfPresenter;
import com.renvanix.warehous.modules.saas.modules.application.vehicleentry.DispatchEntryActivity;
import com.renvanix.warehous.modules.saas.modules.application.vehicleentry.DispatchEntryPresenter;
import com.renvanix.warehous.modules.splash.SplashActivity;
import com.renvanix.warehous.modules.splash.SplashPresenter;

import dagger.internal.Preconditions;

/**
 * Implements ActivityComponent with one inject overload per screen type. The overloads differ only
 * by parameter type, so Java picks the overload at compile time from the argument's declared type.
 * A reference typed as a supertype therefore reaches only an overload declared for that supertype,
 * if one exists.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Holds the module handed to the builder. It is assigned once in initialize and read every time
   * an auxiliary is created. Builder.build refuses to construct the component without it, so it is
   * non-null before any other method can run.
   */
  private ActivityModule activityModule;

  /**
   * Reachable only through Builder.build, which has already checked that both modules are set, so
   * initialize can copy the module without further checks.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder on each call. A typical chain is
   * builder().activityModule(module).applicationComponent(appComponent).build(). The two setters
   * may come in either order, but build must come last.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new ExcelDetailsAuxiliary on every call, from the context that
   * ActivityModule_GetContextFactory.proxyGetContext obtains from activityModule. Nothing is
   * cached, so BillDetialActivity, OrderDetailsActivity and BillArrivalActivity each receive their
   * own instance. Injecting the same screen twice also yields two different objects, and the
   * second replaces the first.
   */
  private ExcelDetailsAuxiliary getExcelDetailsAuxiliary() {
    return new ExcelDetailsAuxiliary(ActivityModule_GetContextFactory.proxyGetContext(activityModule));
  }

  /**
   * Follows the same pattern as the Excel helper: one new DrivingExpensesAuxiliary per call, built
   * from the module's context. The driving-expenses list and edit screens each call it, so those
   * two screens never hold the same auxiliary object.
   */
  private DrivingExpensesAuxiliary getDrivingExpensesAuxiliary() {
    return new DrivingExpensesAuxiliary(ActivityModule_GetContextFactory.proxyGetContext(activityModule));
  }

  /**
   * Copies the only piece of builder state the component keeps. It runs from the constructor, so
   * activityModule is set before any inject method or auxiliary factory can read it. The builder's
   * applicationComponent is not copied into any field here.
   */
  private void initialize(final Builder builder) {
    this.activityModule = builder.activityModule;
  }

  /**
   * Every public inject overload in this class has this shape: it delegates to a private helper
   * and discards the helper's return value. The screen is filled in place, so the caller's own
   * reference is the one that ends up populated.
   */
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(ArrivalPrinterActivity activity) {
    injectArrivalPrinterActivity(activity);
  }

  /**
   * CustomerDetails arrives under the parameter name details rather than activity. The overload
   * still routes by type, to injectCustomerDetails.
   */
  @Override
  public void inject(CustomerDetails details) {
    injectCustomerDetails(details);
  }

  @Override
  public void inject(ProblemAddActivity activity) {
    injectProblemAddActivity(activity);
  }

  /**
   * ProblemDetails is another screen whose parameter is named details. Its helper uses the upload
   * injector, unlike CustomerDetails above.
   */
  @Override
  public void inject(ProblemDetails details) {
    injectProblemDetails(details);
  }

  @Override
  public void inject(EndArrangeSignActivity activity) {
    injectEndArrangeSignActivity(activity);
  }

  @Override
  public void inject(VoidWaybillActivity activity) {
    injectVoidWaybillActivity(activity);
  }

  /**
   * SingleSignAndReachActivity and SingleSignActivity have separate overloads, but both of their
   * helpers create a SingleSignPresenter.
   */
  @Override
  public void inject(SingleSignAndReachActivity activity) {
    injectSingleSignAndReachActivity(activity);
  }

  @Override
  public void inject(SearchCollectingActivity activity) {
    injectSearchCollectingActivity(activity);
  }

  /**
   * Takes the program-side MainActivity imported above. The saas MainActivity has its own overload
   * further down, written with its full package name because both classes share the simple name.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(BillQueryActivity activity) {
    injectBillQueryActivity(activity);
  }

  @Override
  public void inject(AppManagerActivity activity) {
    injectAppManagerActivity(activity);
  }

  @Override
  public void inject(SetupComponentActivity activity) {
    injectSetupComponentActivity(activity);
  }

  @Override
  public void inject(ComponentEditActivity activity) {
    injectComponentEditActivity(activity);
  }

  @Override
  public void inject(BillActivity activity) {
    injectBillActivity(activity);
  }

  @Override
  public void inject(BillTableActivity activity) {
    injectBillTableActivity(activity);
  }

  @Override
  public void inject(BillTableEditActivity activity) {
    injectBillTableEditActivity(activity);
  }

  @Override
  public void inject(ParamterActivity activity) {
    injectParamterActivity(activity);
  }

  @Override
  public void inject(SetupParamsActivity activity) {
    injectSetupParamsActivity(activity);
  }

  /**
   * First of the five overloads whose helper sets two members instead of one: a presenter plus an
   * ExcelDetailsAuxiliary.
   */
  @Override
  public void inject(BillDetialActivity activity) {
    injectBillDetialActivity(activity);
  }

  @Override
  public void inject(StockActivity activity) {
    injectStockActivity(activity);
  }

  /**
   * The program AddDispatchStockActivity from dispatch.entry.addstock. A saas class of the same
   * simple name has its own fully qualified overload later.
   */
  @Override
  public void inject(AddDispatchStockActivity activity) {
    injectAddDispatchStockActivity(activity);
  }

  @Override
  public void inject(VehicleDetailsActivity activity) {
    injectVehicleDetailsActivity(activity);
  }

  @Override
  public void inject(UnLoadActivity activity) {
    injectUnLoadActivity(activity);
  }

  @Override
  public void inject(SignActivity activity) {
    injectSignActivity(activity);
  }

  @Override
  public void inject(SignBatchActivity activity) {
    injectSignBatchActivity(activity);
  }

  @Override
  public void inject(SignSingleActivity activity) {
    injectSignSingleActivity(activity);
  }

  @Override
  public void inject(SignSendActivity activity) {
    injectSignSendActivity(activity);
  }

  @Override
  public void inject(SignReceiptActivity activity) {
    injectSignReceiptActivity(activity);
  }

  @Override
  public void inject(SignDirectSendActivity activity) {
    injectSignDirectSendActivity(activity);
  }

  @Override
  public void inject(ArrangeTrainDetailsActivity activity) {
    injectArrangeTrainDetailsActivity(activity);
  }

  @Override
  public void inject(SignRecordActivity activity) {
    injectSignRecordActivity(activity);
  }

  @Override
  public void inject(SignReceiptSingleActivity activity) {
    injectSignReceiptSingleActivity(activity);
  }

  @Override
  public void inject(TransferEditActivity activity) {
    injectTransferEditActivity(activity);
  }

  @Override
  public void inject(AddShortStockActivity activity) {
    injectAddShortStockActivity(activity);
  }

  @Override
  public void inject(ExceptionAddActivity activity) {
    injectExceptionAddActivity(activity);
  }

  @Override
  public void inject(ShortArrivateActivity activity) {
    injectShortArrivateActivity(activity);
  }

  @Override
  public void inject(ShortArrivateEntryActivity activity) {
    injectShortArrivateEntryActivity(activity);
  }

  @Override
  public void inject(BillEntryPreviewActivity activity) {
    injectBillEntryPreviewActivity(activity);
  }

  @Override
  public void inject(BillChangeActivity activity) {
    injectBillChangeActivity(activity);
  }

  @Override
  public void inject(ComprehensiveActivity activity) {
    injectComprehensiveActivity(activity);
  }

  @Override
  public void inject(BasicDataActivity activity) {
    injectBasicDataActivity(activity);
  }

  @Override
  public void inject(BillEntryActivity activity) {
    injectBillEntryActivity(activity);
  }

  @Override
  public void inject(ExceptionEditActivity activity) {
    injectExceptionEditActivity(activity);
  }

  @Override
  public void inject(OrderActivity activity) {
    injectOrderActivity(activity);
  }

  @Override
  public void inject(PaymentSummaryActivity activity) {
    injectPaymentSummaryActivity(activity);
  }

  @Override
  public void inject(CarProfitActivity activity) {
    injectCarProfitActivity(activity);
  }

  @Override
  public void inject(CustomerVerifyActivity activity) {
    injectCustomerVerifyActivity(activity);
  }

  @Override
  public void inject(CustomerVerifyEntryActivity activity) {
    injectCustomerVerifyEntryActivity(activity);
  }

  @Override
  public void inject(CarrierVerifyActivity activity) {
    injectCarrierVerifyActivity(activity);
  }

  @Override
  public void inject(CarrierVerifyEntryActivity activity) {
    injectCarrierVerifyEntryActivity(activity);
  }

  @Override
  public void inject(CarVerifyActivity activity) {
    injectCarVerifyActivity(activity);
  }

  @Override
  public void inject(CarVerifyEntryActivity activity) {
    injectCarVerifyEntryActivity(activity);
  }

  @Override
  public void inject(ReceiverPayActivity activity) {
    injectReceiverPayActivity(activity);
  }

  @Override
  public void inject(SetPassWordActivity activity) {
    injectSetPassWordActivity(activity);
  }

  @Override
  public void inject(BillQueryArrivalActivity activity) {
    injectBillQueryArrivalActivity(activity);
  }

  @Override
  public void inject(SignDetialActivity activity) {
    injectSignDetialActivity(activity);
  }

  @Override
  public void inject(EndArrangeTrainSignActivity activity) {
    injectEndArrangeTrainSignActivity(activity);
  }

  /**
   * The endarrange details screen has its own overload, but its helper shares a presenter type
   * with the sign screen above.
   */
  @Override
  public void inject(EndArrangeTrainDetailsActivity activity) {
    injectEndArrangeTrainDetailsActivity(activity);
  }

  @Override
  public void inject(DriverOrderActivity activity) {
    injectDriverOrderActivity(activity);
  }

  @Override
  public void inject(DriverOrderUnloadActivity activity) {
    injectDriverOrderUnloadActivity(activity);
  }

  @Override
  public void inject(LoadActivity activity) {
    injectLoadActivity(activity);
  }

  @Override
  public void inject(DriverOrderDetailsActivity activity) {
    injectDriverOrderDetailsActivity(activity);
  }

  @Override
  public void inject(UploadImageActivity activity) {
    injectUploadImageActivity(activity);
  }

  @Override
  public void inject(SetBillDefaultActivity activity) {
    injectSetBillDefaultActivity(activity);
  }

  @Override
  public void inject(SingleSignActivity activity) {
    injectSingleSignActivity(activity);
  }

  @Override
  public void inject(ReceiptSummaryActivity activity) {
    injectReceiptSummaryActivity(activity);
  }

  @Override
  public void inject(OnLinePayActivity activity) {
    injectOnLinePayActivity(activity);
  }

  @Override
  public void inject(BatchPrinterActivity activity) {
    injectBatchPrinterActivity(activity);
  }

  @Override
  public void inject(TrialApplicationActivity activity) {
    injectTrialApplicationActivity(activity);
  }

  @Override
  public void inject(CostEntryActivity activity) {
    injectCostEntryActivity(activity);
  }

  /**
   * Driving-expenses list screen. Its helper also attaches a DrivingExpensesAuxiliary, as does the
   * edit screen's helper in the next overload.
   */
  @Override
  public void inject(DrivingExpensesActivity activity) {
    injectDrivingExpensesActivity(activity);
  }

  @Override
  public void inject(EditDrivingExpensesActivity activity) {
    injectEditDrivingExpensesActivity(activity);
  }

  @Override
  public void inject(DrivingExpensesSelectActivity activity) {
    injectDrivingExpensesSelectActivity(activity);
  }

  @Override
  public void inject(FinancialVoucherActivity activity) {
    injectFinancialVoucherActivity(activity);
  }

  @Override
  public void inject(CollectionSettlementStockActivity activity) {
    injectCollectionSettlementStockActivity(activity);
  }

  @Override
  public void inject(CollectionSettlementActivity activity) {
    injectCollectionSettlementActivity(activity);
  }

  @Override
  public void inject(PaymentSettlementActivity activity) {
    injectPaymentSettlementActivity(activity);
  }

  @Override
  public void inject(PaymentSettlementStockActivity activity) {
    injectPaymentSettlementStockActivity(activity);
  }

  @Override
  public void inject(WarehouseInAddActivity activity) {
    injectWarehouseInAddActivity(activity);
  }

  @Override
  public void inject(OrderEditActivity activity) {
    injectOrderEditActivity(activity);
  }

  @Override
  public void inject(WarehouseInConfirmActivity activity) {
    injectWarehouseInConfirmActivity(activity);
  }

  /**
   * Order details screen, one of the three screens that also receive an ExcelDetailsAuxiliary.
   */
  @Override
  public void inject(OrderDetailsActivity activity) {
    injectOrderDetailsActivity(activity);
  }

  @Override
  public void inject(PaymentForGoodsSummaryActivity activity) {
    injectPaymentForGoodsSummaryActivity(activity);
  }

  /**
   * BillDetialNewActivity has no presenter of its own package. Its helper reuses the program
   * ComprehensivePresenter.
   */
  @Override
  public void inject(BillDetialNewActivity activity) {
    injectBillDetialNewActivity(activity);
  }

  @Override
  public void inject(CheckPicActivity activity) {
    injectCheckPicActivity(activity);
  }

  @Override
  public void inject(WalletActivity activity) {
    injectWalletActivity(activity);
  }

  /**
   * From here most overloads take saas screens. A class whose simple name clashes with an imported
   * program class is written with its full package and routed to a helper whose name carries a 2
   * suffix, such as injectMainActivity2.
   */
  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.MainActivity activity) {
    injectMainActivity2(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.manager.AppManagerActivity activity) {
    injectAppManagerActivity2(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.bill.BillActivity activity) {
    injectBillActivity2(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.bill.edit.BillChangeActivity activity) {
    injectBillChangeActivity2(activity);
  }

  /**
   * DestActivity has a unique simple name, but its helper must name its presenter in full, because
   * the imported ParamterPresenter belongs to the program bill.data package.
   */
  @Override
  public void inject(DestActivity activity) {
    injectDestActivity(activity);
  }

  @Override
  public void inject(CustomerActivity activity) {
    injectCustomerActivity(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.bill.query.BillQueryActivity activity) {
    injectBillQueryActivity2(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.person.component.SetupComponentActivity activity) {
    injectSetupComponentActivity2(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.person.component.edit.ComponentEditActivity activity) {
    injectComponentEditActivity2(activity);
  }

  /**
   * The imported DispatchEntryActivity is the saas vehicleentry screen. The program dispatch entry
   * screen is DispatchEntryPActivity, handled by the last overload.
   */
  @Override
  public void inject(DispatchEntryActivity activity) {
    injectDispatchEntryActivity(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.dispatch.add.AddDispatchStockActivity activity) {
    injectAddDispatchStockActivity2(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.stock.StockActivity activity) {
    injectStockActivity2(activity);
  }

  @Override
  public void inject(BillDetailsActivity activity) {
    injectBillDetailsActivity(activity);
  }

  @Override
  public void inject(VehicleDetailActivity activity) {
    injectVehicleDetailActivity(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.signrecord.SignRecordActivity activity) {
    injectSignRecordActivity2(activity);
  }

  @Override
  public void inject(SignSelfActivity activity) {
    injectSignSelfActivity(activity);
  }

  @Override
  public void inject(SignEditActivity activity) {
    injectSignEditActivity(activity);
  }

  @Override
  public void inject(SignDeliveryActivity activity) {
    injectSignDeliveryActivity(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.sign.edit.batchsign.SignBatchActivity activity) {
    injectSignBatchActivity2(activity);
  }

  @Override
  public void inject(SignDirectActivity activity) {
    injectSignDirectActivity(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.sign.signreceipt.SignReceiptActivity activity) {
    injectSignReceiptActivity2(activity);
  }

  @Override
  public void inject(SignReceiptBatchActivity activity) {
    injectSignReceiptBatchActivity(activity);
  }

  @Override
  public void inject(ArrangeDeliveryDetailsActivity activity) {
    injectArrangeDeliveryDetailsActivity(activity);
  }

  @Override
  public void inject(AddArrangeDeliveryActivity activity) {
    injectAddArrangeDeliveryActivity(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.transfer.edit.TransferEditActivity activity) {
    injectTransferEditActivity2(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.shorts.add.AddShortStockActivity activity) {
    injectAddShortStockActivity2(activity);
  }

  @Override
  public void inject(ShortArrivateRecordActivity activity) {
    injectShortArrivateRecordActivity(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.comprehensive.ComprehensiveActivity activity) {
    injectComprehensiveActivity2(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.bill.entry.BillEntryPreviewActivity activity) {
    injectBillEntryPreviewActivity2(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.person.params.SetupParamsActivity activity) {
    injectSetupParamsActivity2(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.customerverify.CustomerVerifyActivity activity) {
    injectCustomerVerifyActivity2(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.customerverify.entry.CustomerVerifyEntryActivity activity) {
    injectCustomerVerifyEntryActivity2(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.person.password.SetPassWordActivity activity) {
    injectSetPassWordActivity2(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.carrierverify.CarrierVerifyActivity activity) {
    injectCarrierVerifyActivity2(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.carrierverify.entry.CarrierVerifyEntryActivity activity) {
    injectCarrierVerifyEntryActivity2(activity);
  }

  @Override
  public void inject(PayAccountActivity activity) {
    injectPayAccountActivity(activity);
  }

  @Override
  public void inject(ReceiverAccountActivity activity) {
    injectReceiverAccountActivity(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.person.params.defaults.SetBillDefaultActivity activity) {
    injectSetBillDefaultActivity2(activity);
  }

  @Override
  public void inject(LookBoardEntryActivity activity) {
    injectLookBoardEntryActivity(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.comprehensive.img.upload.UploadImageActivity activity) {
    injectUploadImageActivity2(activity);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.carprofit.CarProfitActivity activity) {
    injectCarProfitActivity2(activity);
  }

  @Override
  public void inject(SummaryActivity activity) {
    injectSummaryActivity(activity);
  }

  /**
   * A program-side screen listed among the saas ones. Like BillDetialActivity, it receives both a
   * presenter and an ExcelDetailsAuxiliary.
   */
  @Override
  public void inject(BillArrivalActivity activity) {
    injectBillArrivalActivity(activity);
  }

  /**
   * SearchActivity from transportationmanage.search. Its helper creates a WarehouseInAddPresenter
   * rather than a presenter from its own package.
   */
  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  /**
   * PreOrderDetails, like CustomerDetails, takes a parameter named details and ends up with a
   * WarehouseInAddPresenter.
   */
  @Override
  public void inject(PreOrderDetails details) {
    injectPreOrderDetails(details);
  }

  /**
   * The nine overloads from here to InoutEntryActivity cover the program warehouse screens. Each
   * is paired with the presenter from its own package.
   */
  @Override
  public void inject(WarehousingOrderActivity activity) {
    injectWarehousingOrderActivity(activity);
  }

  @Override
  public void inject(WarehouseOutOrderActivity activity) {
    injectWarehouseOutOrderActivity(activity);
  }

  @Override
  public void inject(WareHouseGoodsActivity activity) {
    injectWareHouseGoodsActivity(activity);
  }

  @Override
  public void inject(WareHouseCustomerActivity activity) {
    injectWareHouseCustomerActivity(activity);
  }

  @Override
  public void inject(WareHouseSupplierActivity activity) {
    injectWareHouseSupplierActivity(activity);
  }

  @Override
  public void inject(WarehousingRecordActivity activity) {
    injectWarehousingRecordActivity(activity);
  }

  @Override
  public void inject(WarehouseOutRecordActivity activity) {
    injectWarehouseOutRecordActivity(activity);
  }

  @Override
  public void inject(WarehouseStockActivity activity) {
    injectWarehouseStockActivity(activity);
  }

  @Override
  public void inject(InoutEntryActivity activity) {
    injectInoutEntryActivity(activity);
  }

  /**
   * Program dispatch entry screen. Its helper names the program DispatchEntryPresenter in full,
   * because the simple name DispatchEntryPresenter is imported from the saas vehicleentry package.
   */
  @Override
  public void inject(DispatchEntryPActivity activity) {
    injectDispatchEntryPActivity(activity);
  }

  /**
   * Each private helper builds a brand-new presenter and passes it, with the instance, to a
   * members injector that sets the presenter member the screen inherits. Calling inject again on
   * the same screen replaces that presenter with another new one. The instance is returned
   * unchanged, and the public overloads ignore the return value.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new SplashPresenter());
    return instance;
  }

  /**
   * Arrival printing screen with its own ArrivalPrinterPresenter. BatchPrinterActivity later gets
   * a separate BatchPrinterPresenter.
   */
  private ArrivalPrinterActivity injectArrivalPrinterActivity(ArrivalPrinterActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new ArrivalPrinterPresenter());
    return instance;
  }

  /**
   * CustomerDetails goes through BaseActivity_MembersInjector but receives a
   * WarehouseInAddPresenter. The same presenter type goes to ProblemAddActivity, ProblemDetails,
   * WarehouseInAddActivity, SearchActivity and PreOrderDetails, six screens in all, each with its
   * own instance.
   */
  private CustomerDetails injectCustomerDetails(CustomerDetails instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new WarehouseInAddPresenter());
    return instance;
  }

  /**
   * Uses BaseUpLoadActivity_MembersInjector from the program base package instead of
   * BaseActivity_MembersInjector. Following Dagger's naming of members injectors after the class
   * that declares the member, this sets the presenter declared on BaseUpLoadActivity.
   */
  private ProblemAddActivity injectProblemAddActivity(ProblemAddActivity instance) {
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, new WarehouseInAddPresenter());
    return instance;
  }

  /**
   * ProblemDetails takes the upload injector, like ProblemAddActivity. CustomerDetails above takes
   * the plain BaseActivity injector, although all three receive a WarehouseInAddPresenter.
   */
  private ProblemDetails injectProblemDetails(ProblemDetails instance) {
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, new WarehouseInAddPresenter());
    return instance;
  }

  /**
   * EndArrangeSignPresenter comes from the endarrange.deliverydetails package. It is a separate
   * type from the EndArrangeTrainSignPresenter that the sign, details and picture screens receive
   * below.
   */
  private EndArrangeSignActivity injectEndArrangeSignActivity(EndArrangeSignActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new EndArrangeSignPresenter());
    return instance;
  }

  /**
   * Gives the waybill-voiding screen its own VoidWaybillPresenter through the plain BaseActivity
   * injector, with no context-based helper attached.
   */
  private VoidWaybillActivity injectVoidWaybillActivity(VoidWaybillActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new VoidWaybillPresenter());
    return instance;
  }

  /**
   * Receives a SingleSignPresenter, the same type injectSingleSignActivity creates. Because each
   * helper calls new, state held by one screen's presenter is never visible to the other screen.
   */
  private SingleSignAndReachActivity injectSingleSignAndReachActivity(SingleSignAndReachActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new SingleSignPresenter());
    return instance;
  }

  /**
   * The screen is named SearchCollectingActivity while its presenter is CollectingPresenter. Both
   * come from the collecting package.
   */
  private SearchCollectingActivity injectSearchCollectingActivity(SearchCollectingActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new CollectingPresenter());
    return instance;
  }

  /**
   * Pairs the program MainActivity with the imported program MainPresenter. The saas pairing is
   * set up in injectMainActivity2 with the saas MainPresenter.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new MainPresenter());
    return instance;
  }

  /**
   * Uses the program BillQueryPresenter. The saas BillQueryActivity gets the saas
   * BillQueryPresenter in injectBillQueryActivity2, so changing one query presenter leaves the
   * other screen's wiring untouched.
   */
  private BillQueryActivity injectBillQueryActivity(BillQueryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new BillQueryPresenter());
    return instance;
  }

  /**
   * Program AppManagerPresenter. The saas AppManagerActivity is served by a presenter of the same
   * simple name in injectAppManagerActivity2.
   */
  private AppManagerActivity injectAppManagerActivity(AppManagerActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new AppManagerPresenter());
    return instance;
  }

  /**
   * The presenter type is SetupCpmponentPresenter. The saas helper injectSetupComponentActivity2
   * creates a class of that same simple name from the saas person.component package.
   */
  private SetupComponentActivity injectSetupComponentActivity(SetupComponentActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new SetupCpmponentPresenter());
    return instance;
  }

  private ComponentEditActivity injectComponentEditActivity(ComponentEditActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new ComponentEditPresenter());
    return instance;
  }

  /**
   * BillActivity, BillTableActivity and BillTableEditActivity each get a presenter from their own
   * package. None of the three shares a presenter type with another screen.
   */
  private BillActivity injectBillActivity(BillActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new BillPresenter());
    return instance;
  }

  private BillTableActivity injectBillTableActivity(BillTableActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new BillTablePresenter());
    return instance;
  }

  private BillTableEditActivity injectBillTableEditActivity(BillTableEditActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new BillTableEditPresenter());
    return instance;
  }

  /**
   * This ParamterPresenter is the program bill.data class. The saas DestActivity receives a
   * different class of the same simple name, which is why injectDestActivity spells out its
   * package.
   */
  private ParamterActivity injectParamterActivity(ParamterActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new ParamterPresenter());
    return instance;
  }

  /**
   * Program SetupParamsPresenter. The saas SetupParamsActivity gets the saas class of the same
   * simple name in injectSetupParamsActivity2.
   */
  private SetupParamsActivity injectSetupParamsActivity(SetupParamsActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new SetupParamsPresenter());
    return instance;
  }

  /**
   * Sets two members in order. First the presenter goes through the BaseActivity injector, then an
   * ExcelDetailsAuxiliary goes through the screen's own BillDetialActivity_MembersInjector.
   */
  private BillDetialActivity injectBillDetialActivity(BillDetialActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new BillDetialPresenter());
    // The auxiliary is built at injection time from activityModule's context, so a screen injected
    // twice ends up holding the second instance.
    BillDetialActivity_MembersInjector.injectExcelDetailsAuxiliary(instance, getExcelDetailsAuxiliary());
    return instance;
  }

  /**
   * Program StockPresenter. The saas StockActivity is wired separately in injectStockActivity2
   * with the saas StockPresenter.
   */
  private StockActivity injectStockActivity(StockActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new StockPresenter());
    return instance;
  }

  /**
   * The program AddDispatchStockActivity gets DispatchStockPresenter from the dispatch.stock
   * package, not a presenter from its own dispatch.entry.addstock package. The saas counterpart
   * uses the saas dispatch.stock presenter.
   */
  private AddDispatchStockActivity injectAddDispatchStockActivity(AddDispatchStockActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new DispatchStockPresenter());
    return instance;
  }

  /**
   * VehicleDetailsActivity on the program side and VehicleDetailActivity on the saas side differ
   * by one letter. They have distinct presenters, VehicleDetailsPresenter and
   * VehicleDetailPresenter.
   */
  private VehicleDetailsActivity injectVehicleDetailsActivity(VehicleDetailsActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new VehicleDetailsPresenter());
    return instance;
  }

  /**
   * The screen class is UnLoadActivity while its presenter is UnloadPresenter. The imports and
   * this helper depend on that exact capitalization.
   */
  private UnLoadActivity injectUnLoadActivity(UnLoadActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new UnloadPresenter());
    return instance;
  }

  /**
   * SignActivity comes from the sign.signself package. The saas SignSelfActivity is a separate
   * screen with its own SignSelfPresenter.
   */
  private SignActivity injectSignActivity(SignActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new SignPresenter());
    return instance;
  }

  /**
   * The program SignBatchActivity uses the plain BaseActivity injector. The saas SignBatchActivity
   * in injectSignBatchActivity2 goes through the saas upload injector instead.
   */
  private SignBatchActivity injectSignBatchActivity(SignBatchActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new SignBatchPresenter());
    return instance;
  }

  /**
   * Among the program sign screens, SignSingleActivity and SignReceiptSingleActivity are the two
   * that use the upload injector. SignActivity, SignBatchActivity, SignSendActivity,
   * SignReceiptActivity, SignDirectSendActivity, SignRecordActivity and SignDetialActivity use
   * BaseActivity_MembersInjector.
   */
  private SignSingleActivity injectSignSingleActivity(SignSingleActivity instance) {
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, new SignSinglePresenter());
    return instance;
  }

  private SignSendActivity injectSignSendActivity(SignSendActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new SignSendPresenter());
    return instance;
  }

  /**
   * Program SignReceiptPresenter. The saas SignReceiptActivity gets the saas class of the same
   * simple name in injectSignReceiptActivity2.
   */
  private SignReceiptActivity injectSignReceiptActivity(SignReceiptActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new SignReceiptPresenter());
    return instance;
  }

  /**
   * SignDirectSendActivity is the program direct-send signing screen. SignDirectActivity on the
   * saas side has its own SignDirectPresenter.
   */
  private SignDirectSendActivity injectSignDirectSendActivity(SignDirectSendActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new SignDirectSendPresenter());
    return instance;
  }

  /**
   * ArrangeTrainDetailsPresenter comes from application.arrange.details. The endarrange screens
   * use presenters from their own packages.
   */
  private ArrangeTrainDetailsActivity injectArrangeTrainDetailsActivity(ArrangeTrainDetailsActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new ArrangeTrainDetailsPresenter());
    return instance;
  }

  /**
   * Program SignRecordPresenter. The saas SignRecordActivity gets its own saas presenter in
   * injectSignRecordActivity2.
   */
  private SignRecordActivity injectSignRecordActivity(SignRecordActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new SignRecordPresenter());
    return instance;
  }

  /**
   * The second program sign screen that takes the upload injector, paired with
   * SignReceiptSinglePresenter.
   */
  private SignReceiptSingleActivity injectSignReceiptSingleActivity(SignReceiptSingleActivity instance) {
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, new SignReceiptSinglePresenter());
    return instance;
  }

  /**
   * The program TransferEditActivity uses the upload injector. The saas TransferEditActivity in
   * injectTransferEditActivity2 uses BaseActivity_MembersInjector, so the same simple name takes
   * two different injection paths.
   */
  private TransferEditActivity injectTransferEditActivity(TransferEditActivity instance) {
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, new TransferEditPresenter());
    return instance;
  }

  /**
   * The program AddShortStockActivity gets AddShortStockPresenter from its own package. The saas
   * AddShortStockActivity receives ShortStockPresenter instead.
   */
  private AddShortStockActivity injectAddShortStockActivity(AddShortStockActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new AddShortStockPresenter());
    return instance;
  }

  /**
   * Adding an exception goes through the upload injector. Editing one, in
   * injectExceptionEditActivity, goes through the plain BaseActivity injector.
   */
  private ExceptionAddActivity injectExceptionAddActivity(ExceptionAddActivity instance) {
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, new ExceptionAddPresenter());
    return instance;
  }

  /**
   * The short-arrival list screen and its entry screen, in the next helper, each get a presenter
   * from their own package.
   */
  private ShortArrivateActivity injectShortArrivateActivity(ShortArrivateActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new ShortArrivatePresenter());
    return instance;
  }

  private ShortArrivateEntryActivity injectShortArrivateEntryActivity(ShortArrivateEntryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new ShortArrivateEntryPresenter());
    return instance;
  }

  /**
   * The program BillEntryPreviewActivity gets BillEntryPreviewPresenter. The saas screen of the
   * same simple name receives BillDetailsPresenter in injectBillEntryPreviewActivity2.
   */
  private BillEntryPreviewActivity injectBillEntryPreviewActivity(BillEntryPreviewActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new BillEntryPreviewPresenter());
    return instance;
  }

  /**
   * Program BillChangePresenter from bill.edit. The saas bill.edit screen gets the saas class of
   * the same simple name.
   */
  private BillChangeActivity injectBillChangeActivity(BillChangeActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new BillChangePresenter());
    return instance;
  }

  /**
   * ComprehensivePresenter is also created for BillDetialNewActivity. Each of the two screens gets
   * a separate instance.
   */
  private ComprehensiveActivity injectComprehensiveActivity(ComprehensiveActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new ComprehensivePresenter());
    return instance;
  }

  /**
   * BasicDataActivity lives under the person.basic package and receives BasicDataPresenter from
   * the same package.
   */
  private BasicDataActivity injectBasicDataActivity(BasicDataActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new BasicDataPresenter());
    return instance;
  }

  /**
   * BillEntryActivity belongs to shorts.arrivate.billentry. It is unrelated to
   * BillEntryPreviewActivity and has its own BillEntryPresenter.
   */
  private BillEntryActivity injectBillEntryActivity(BillEntryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new BillEntryPresenter());
    return instance;
  }

  /**
   * Edit counterpart of ExceptionAddActivity. Unlike the add screen, it is wired through
   * BaseActivity_MembersInjector.
   */
  private ExceptionEditActivity injectExceptionEditActivity(ExceptionEditActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new ExceptionEditPresenter());
    return instance;
  }

  /**
   * OrderActivity is under bill.order. The transportationmanage order screens, OrderEditActivity
   * and OrderDetailsActivity, are wired separately with other injectors.
   */
  private OrderActivity injectOrderActivity(OrderActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new OrderPresenter());
    return instance;
  }

  /**
   * PaymentSummaryActivity is in application.paymentsummary. PaymentForGoodsSummaryActivity, in
   * paymentmanagement, has a presenter of its own.
   */
  private PaymentSummaryActivity injectPaymentSummaryActivity(PaymentSummaryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new PaymentSummaryPresenter());
    return instance;
  }

  /**
   * Program CarProfitPresenter. The saas CarProfitActivity is paired with the saas class of the
   * same simple name in injectCarProfitActivity2.
   */
  private CarProfitActivity injectCarProfitActivity(CarProfitActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new CarProfitPresenter());
    return instance;
  }

  /**
   * The customer, carrier and car verification screens come in list and entry pairs, each screen
   * with its own presenter. There are six such helpers on the program side. The saas side repeats
   * the customer and carrier pairs but has no car pair.
   */
  private CustomerVerifyActivity injectCustomerVerifyActivity(CustomerVerifyActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new CustomerVerifyPresenter());
    return instance;
  }

  private CustomerVerifyEntryActivity injectCustomerVerifyEntryActivity(CustomerVerifyEntryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new CustomerVerifyEntryPresenter());
    return instance;
  }

  private CarrierVerifyActivity injectCarrierVerifyActivity(CarrierVerifyActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new CarrierVerifyPresenter());
    return instance;
  }

  private CarrierVerifyEntryActivity injectCarrierVerifyEntryActivity(CarrierVerifyEntryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new CarrierVerifyEntryPresenter());
    return instance;
  }

  private CarVerifyActivity injectCarVerifyActivity(CarVerifyActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new CarVerifyPresenter());
    return instance;
  }

  private CarVerifyEntryActivity injectCarVerifyEntryActivity(CarVerifyEntryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new CarVerifyEntryPresenter());
    return instance;
  }

  /**
   * ReceiverPayActivity is program-side. The saas ReceiverAccountActivity and PayAccountActivity
   * get their own presenters further down.
   */
  private ReceiverPayActivity injectReceiverPayActivity(ReceiverPayActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new ReceiverPayPresenter());
    return instance;
  }

  /**
   * Program SetPassWordPresenter. The saas password screen gets the saas class of the same simple
   * name in injectSetPassWordActivity2.
   */
  private SetPassWordActivity injectSetPassWordActivity(SetPassWordActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new SetPassWordPresenter());
    return instance;
  }

  /**
   * Arrival query screen under bill.arrivalquery, paired with BillQueryArrivalPresenter rather
   * than BillQueryPresenter.
   */
  private BillQueryArrivalActivity injectBillQueryArrivalActivity(BillQueryArrivalActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new BillQueryArrivalPresenter());
    return instance;
  }

  /**
   * SignDetialActivity, under sign.detial, uses BaseActivity_MembersInjector like most program
   * sign screens.
   */
  private SignDetialActivity injectSignDetialActivity(SignDetialActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new SignDetialPresenter());
    return instance;
  }

  /**
   * EndArrangeTrainSignPresenter is created for three screens: this one,
   * EndArrangeTrainDetailsActivity and CheckPicActivity. Each call makes a separate instance.
   */
  private EndArrangeTrainSignActivity injectEndArrangeTrainSignActivity(EndArrangeTrainSignActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new EndArrangeTrainSignPresenter());
    return instance;
  }

  /**
   * The details screen from the endarrange.details package receives EndArrangeTrainSignPresenter
   * from the endarrange.sign package, not a presenter from its own package.
   */
  private EndArrangeTrainDetailsActivity injectEndArrangeTrainDetailsActivity(EndArrangeTrainDetailsActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new EndArrangeTrainSignPresenter());
    return instance;
  }

  /**
   * The four driver-order helpers from here each pair a screen with a presenter from its own
   * orderdriver subpackage.
   */
  private DriverOrderActivity injectDriverOrderActivity(DriverOrderActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new DriverOrderPresenter());
    return instance;
  }

  /**
   * The unload screen's presenter class is named DriverOrderUnloadPrsenter. It is referenced by
   * that exact name here and in the imports.
   */
  private DriverOrderUnloadActivity injectDriverOrderUnloadActivity(DriverOrderUnloadActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new DriverOrderUnloadPrsenter());
    return instance;
  }

  private LoadActivity injectLoadActivity(LoadActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new LoadPresenter());
    return instance;
  }

  private DriverOrderDetailsActivity injectDriverOrderDetailsActivity(DriverOrderDetailsActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new DriverOrderDetailsPresenter());
    return instance;
  }

  /**
   * Program UploadImagePresenter from comprehensive.img.upload. The saas upload screen gets a
   * same-named saas presenter in injectUploadImageActivity2.
   */
  private UploadImageActivity injectUploadImageActivity(UploadImageActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new UploadImagePresenter());
    return instance;
  }

  /**
   * Program SetBillDefaultPresenter from person.params.defaults. The saas counterpart is wired in
   * injectSetBillDefaultActivity2.
   */
  private SetBillDefaultActivity injectSetBillDefaultActivity(SetBillDefaultActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new SetBillDefaultPresenter());
    return instance;
  }

  /**
   * The second screen that receives a SingleSignPresenter. SingleSignAndReachActivity is the
   * other.
   */
  private SingleSignActivity injectSingleSignActivity(SingleSignActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new SingleSignPresenter());
    return instance;
  }

  /**
   * ReceiptSummaryActivity is under receiptmanagement.receiptsummary. The saas SummaryActivity,
   * under receiptmanagement.summary, has its own SummaryPresenter.
   */
  private ReceiptSummaryActivity injectReceiptSummaryActivity(ReceiptSummaryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new ReceiptSummaryPresenter());
    return instance;
  }

  private OnLinePayActivity injectOnLinePayActivity(OnLinePayActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new OnLinePayPresenter());
    return instance;
  }

  /**
   * Batch printing has its own BatchPrinterPresenter, separate from the ArrivalPrinterPresenter
   * given to the arrival printing screen.
   */
  private BatchPrinterActivity injectBatchPrinterActivity(BatchPrinterActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new BatchPrinterPresenter());
    return instance;
  }

  /**
   * TrialApplicationActivity belongs to the login package rather than program.modules. It uses the
   * same BaseActivity injector as the rest.
   */
  private TrialApplicationActivity injectTrialApplicationActivity(TrialApplicationActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new TrialApplicationPresenter());
    return instance;
  }

  /**
   * CostEntryActivity and LookBoardEntryActivity, both under lookboard, each get a presenter from
   * their own package.
   */
  private CostEntryActivity injectCostEntryActivity(CostEntryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new CostEntryPresenter());
    return instance;
  }

  /**
   * Driving-expenses list screen. The presenter is set first, then a fresh
   * DrivingExpensesAuxiliary is set through the screen's own members injector. The edit helper
   * below does the same, but the select screen gets only a presenter.
   */
  private DrivingExpensesActivity injectDrivingExpensesActivity(DrivingExpensesActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new DrivingExpensesPresenter());
    DrivingExpensesActivity_MembersInjector.injectDrivingExpensesAuxiliary(instance, getDrivingExpensesAuxiliary());
    return instance;
  }

  private EditDrivingExpensesActivity injectEditDrivingExpensesActivity(EditDrivingExpensesActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new EditDrivingExpensesPresenter());
    // A second, separate DrivingExpensesAuxiliary is built here, so the list and edit screens each
    // hold their own object even when both are open.
    EditDrivingExpensesActivity_MembersInjector.injectDrivingExpensesAuxiliary(instance, getDrivingExpensesAuxiliary());
    return instance;
  }

  /**
   * The selection screen receives only its presenter. It has no auxiliary, unlike the list and
   * edit screens.
   */
  private DrivingExpensesSelectActivity injectDrivingExpensesSelectActivity(DrivingExpensesSelectActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new DrivingExpensesSelectPresenter());
    return instance;
  }

  /**
   * FinancialVoucherActivity under finance.financialvoucher, paired with the presenter from that
   * package.
   */
  private FinancialVoucherActivity injectFinancialVoucherActivity(FinancialVoucherActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new FinancialVoucherPresenter());
    return instance;
  }

  /**
   * The collection and payment settlement screens come in main and stock pairs. All four helpers
   * use the plain BaseActivity injector with a presenter from the matching package.
   */
  private CollectionSettlementStockActivity injectCollectionSettlementStockActivity(CollectionSettlementStockActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new CollectionSettlementStockPresenter());
    return instance;
  }

  private CollectionSettlementActivity injectCollectionSettlementActivity(CollectionSettlementActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new CollectionSettlementPresenter());
    return instance;
  }

  private PaymentSettlementActivity injectPaymentSettlementActivity(PaymentSettlementActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new PaymentSettlementPresenter());
    return instance;
  }

  private PaymentSettlementStockActivity injectPaymentSettlementStockActivity(PaymentSettlementStockActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new PaymentSettlementStockPresenter());
    return instance;
  }

  /**
   * The warehouse-in add screen uses the upload injector and the WarehouseInAddPresenter type it
   * shares with five other screens.
   */
  private WarehouseInAddActivity injectWarehouseInAddActivity(WarehouseInAddActivity instance) {
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, new WarehouseInAddPresenter());
    return instance;
  }

  /**
   * OrderEditActivity under transportationmanage.order.edit also uses the upload injector, with
   * OrderEditPresenter.
   */
  private OrderEditActivity injectOrderEditActivity(OrderEditActivity instance) {
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, new OrderEditPresenter());
    return instance;
  }

  /**
   * The confirmation screen for warehouse-in uses the upload injector, with its own
   * WarehouseInConfirmPresenter.
   */
  private WarehouseInConfirmActivity injectWarehouseInConfirmActivity(WarehouseInConfirmActivity instance) {
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, new WarehouseInConfirmPresenter());
    return instance;
  }

  /**
   * Order details receives its presenter through BaseActivity_MembersInjector and then an
   * ExcelDetailsAuxiliary through its own OrderDetailsActivity_MembersInjector. This is the same
   * two-step pattern as BillDetialActivity.
   */
  private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new OrderDetailsPresenter());
    OrderDetailsActivity_MembersInjector.injectExcelDetailsAuxiliary(instance, getExcelDetailsAuxiliary());
    return instance;
  }

  /**
   * PaymentForGoodsSummaryActivity sits under paymentmanagement.paymentsummary, distinct from the
   * application.paymentsummary screen.
   */
  private PaymentForGoodsSummaryActivity injectPaymentForGoodsSummaryActivity(PaymentForGoodsSummaryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new PaymentForGoodsSummaryPresenter());
    return instance;
  }

  /**
   * Receives the program ComprehensivePresenter, the same type created for ComprehensiveActivity,
   * as a separate instance.
   */
  private BillDetialNewActivity injectBillDetialNewActivity(BillDetialNewActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new ComprehensivePresenter());
    return instance;
  }

  /**
   * The picture screen in endarrange.sign is the third to receive EndArrangeTrainSignPresenter.
   */
  private CheckPicActivity injectCheckPicActivity(CheckPicActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new EndArrangeTrainSignPresenter());
    return instance;
  }

  /**
   * WalletActivity under person.wallet, with WalletPresenter from the same package.
   */
  private WalletActivity injectWalletActivity(WalletActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new WalletPresenter());
    return instance;
  }

  /**
   * The saas MainActivity with the saas MainPresenter. Both are written in full because the
   * program classes of the same simple names are imported.
   */
  private com.renvanix.warehous.modules.saas.modules.MainActivity injectMainActivity2(
      com.renvanix.warehous.modules.saas.modules.MainActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.MainPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.manager.AppManagerActivity injectAppManagerActivity2(
      com.renvanix.warehous.modules.saas.modules.application.manager.AppManagerActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.manager.AppManagerPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.bill.BillActivity injectBillActivity2(
      com.renvanix.warehous.modules.saas.modules.application.bill.BillActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.bill.BillPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.bill.edit.BillChangeActivity injectBillChangeActivity2(
      com.renvanix.warehous.modules.saas.modules.application.bill.edit.BillChangeActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.bill.edit.BillChangePresenter());
    return instance;
  }

  /**
   * Receives the saas bill.dest ParamterPresenter, written in full to keep it apart from the
   * imported program ParamterPresenter.
   */
  private DestActivity injectDestActivity(DestActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.bill.dest.ParamterPresenter());
    return instance;
  }

  /**
   * CustomerActivity under saas bill.customer, paired with the imported CustomerPresenter from
   * that package.
   */
  private CustomerActivity injectCustomerActivity(CustomerActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new CustomerPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.bill.query.BillQueryActivity injectBillQueryActivity2(
      com.renvanix.warehous.modules.saas.modules.application.bill.query.BillQueryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.bill.query.BillQueryPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.person.component.SetupComponentActivity injectSetupComponentActivity2(
      com.renvanix.warehous.modules.saas.modules.person.component.SetupComponentActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.person.component.SetupCpmponentPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.person.component.edit.ComponentEditActivity injectComponentEditActivity2(
      com.renvanix.warehous.modules.saas.modules.person.component.edit.ComponentEditActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.person.component.edit.ComponentEditPresenter());
    return instance;
  }

  /**
   * The saas vehicle-entry screen, paired with the imported saas DispatchEntryPresenter.
   */
  private DispatchEntryActivity injectDispatchEntryActivity(DispatchEntryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new DispatchEntryPresenter());
    return instance;
  }

  /**
   * Mirrors the program helper: the saas add-stock screen gets the saas dispatch.stock
   * DispatchStockPresenter rather than one from its own dispatch.add package.
   */
  private com.renvanix.warehous.modules.saas.modules.application.dispatch.add.AddDispatchStockActivity injectAddDispatchStockActivity2(
      com.renvanix.warehous.modules.saas.modules.application.dispatch.add.AddDispatchStockActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.dispatch.stock.DispatchStockPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.stock.StockActivity injectStockActivity2(
      com.renvanix.warehous.modules.saas.modules.application.stock.StockActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.stock.StockPresenter());
    return instance;
  }

  /**
   * BillDetailsPresenter is also created for the saas BillEntryPreviewActivity, as a separate
   * instance for each screen.
   */
  private BillDetailsActivity injectBillDetailsActivity(BillDetailsActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new BillDetailsPresenter());
    return instance;
  }

  /**
   * Saas vehicle detail screen, not to be confused with the program VehicleDetailsActivity.
   */
  private VehicleDetailActivity injectVehicleDetailActivity(VehicleDetailActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new VehicleDetailPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.signrecord.SignRecordActivity injectSignRecordActivity2(
      com.renvanix.warehous.modules.saas.modules.application.signrecord.SignRecordActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.signrecord.SignRecordPresenter());
    return instance;
  }

  /**
   * SignSelfActivity and SignSelfPresenter are the saas self-signing pair. The program equivalent
   * is SignActivity.
   */
  private SignSelfActivity injectSignSelfActivity(SignSelfActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new SignSelfPresenter());
    return instance;
  }

  /**
   * First of three saas screens, with SignBatchActivity and SignReceiptBatchActivity, that go
   * through the saas base package's BaseUpLoadActivity_MembersInjector. That injector is written
   * in full because the program injector of the same simple name is imported.
   */
  private SignEditActivity injectSignEditActivity(SignEditActivity instance) {
    com.renvanix.warehous.modules.saas.base.BaseUpLoadActivity_MembersInjector.injectPresenter(instance, new SignEditPresenter());
    return instance;
  }

  private SignDeliveryActivity injectSignDeliveryActivity(SignDeliveryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new SignDeliveryPresenter());
    return instance;
  }

  /**
   * The saas batch signing screen, under sign.edit.batchsign, uses the saas upload injector. The
   * program SignBatchActivity does not.
   */
  private com.renvanix.warehous.modules.saas.modules.application.sign.edit.batchsign.SignBatchActivity injectSignBatchActivity2(
      com.renvanix.warehous.modules.saas.modules.application.sign.edit.batchsign.SignBatchActivity instance) {
    com.renvanix.warehous.modules.saas.base.BaseUpLoadActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.sign.edit.batchsign.SignBatchPresenter());
    return instance;
  }

  private SignDirectActivity injectSignDirectActivity(SignDirectActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new SignDirectPresenter());
    return instance;
  }

  /**
   * Saas receipt signing screen with the saas SignReceiptPresenter, wired through the plain
   * BaseActivity injector.
   */
  private com.renvanix.warehous.modules.saas.modules.application.sign.signreceipt.SignReceiptActivity injectSignReceiptActivity2(
      com.renvanix.warehous.modules.saas.modules.application.sign.signreceipt.SignReceiptActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.sign.signreceipt.SignReceiptPresenter());
    return instance;
  }

  /**
   * The third screen routed through the saas upload injector, paired with
   * SignReceiptBatchPresenter.
   */
  private SignReceiptBatchActivity injectSignReceiptBatchActivity(SignReceiptBatchActivity instance) {
    com.renvanix.warehous.modules.saas.base.BaseUpLoadActivity_MembersInjector.injectPresenter(instance, new SignReceiptBatchPresenter());
    return instance;
  }

  /**
   * Saas delivery details screen with ArrangeDeliveryDetailsPresenter from the same package.
   */
  private ArrangeDeliveryDetailsActivity injectArrangeDeliveryDetailsActivity(ArrangeDeliveryDetailsActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new ArrangeDeliveryDetailsPresenter());
    return instance;
  }

  /**
   * The screen for adding a delivery receives ArrangeDeliveryStockPresenter from the
   * delivery.stock package, not a presenter from delivery.add.
   */
  private AddArrangeDeliveryActivity injectAddArrangeDeliveryActivity(AddArrangeDeliveryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new ArrangeDeliveryStockPresenter());
    return instance;
  }

  /**
   * The saas TransferEditActivity uses BaseActivity_MembersInjector, unlike the program class of
   * the same simple name.
   */
  private com.renvanix.warehous.modules.saas.modules.application.transfer.edit.TransferEditActivity injectTransferEditActivity2(
      com.renvanix.warehous.modules.saas.modules.application.transfer.edit.TransferEditActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.transfer.edit.TransferEditPresenter());
    return instance;
  }

  /**
   * The saas add-short-stock screen receives ShortStockPresenter from the shorts.stock package.
   */
  private com.renvanix.warehous.modules.saas.modules.application.shorts.add.AddShortStockActivity injectAddShortStockActivity2(
      com.renvanix.warehous.modules.saas.modules.application.shorts.add.AddShortStockActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new ShortStockPresenter());
    return instance;
  }

  /**
   * ShortArrivateRecordActivity and its presenter are saas classes. The program short-arrival
   * screens are wired earlier.
   */
  private ShortArrivateRecordActivity injectShortArrivateRecordActivity(ShortArrivateRecordActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new ShortArrivateRecordPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.comprehensive.ComprehensiveActivity injectComprehensiveActivity2(
      com.renvanix.warehous.modules.saas.modules.application.comprehensive.ComprehensiveActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.comprehensive.ComprehensivePresenter());
    return instance;
  }

  /**
   * The saas BillEntryPreviewActivity receives BillDetailsPresenter, the same type as
   * BillDetailsActivity, not a preview-specific presenter.
   */
  private com.renvanix.warehous.modules.saas.modules.application.bill.entry.BillEntryPreviewActivity injectBillEntryPreviewActivity2(
      com.renvanix.warehous.modules.saas.modules.application.bill.entry.BillEntryPreviewActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new BillDetailsPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.person.params.SetupParamsActivity injectSetupParamsActivity2(
      com.renvanix.warehous.modules.saas.modules.person.params.SetupParamsActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.person.params.SetupParamsPresenter());
    return instance;
  }

  /**
   * The saas customer verification pair starts here, then carrier verification. Each saas screen
   * gets the saas presenter of the same simple name as its program counterpart.
   */
  private com.renvanix.warehous.modules.saas.modules.application.customerverify.CustomerVerifyActivity injectCustomerVerifyActivity2(
      com.renvanix.warehous.modules.saas.modules.application.customerverify.CustomerVerifyActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.customerverify.CustomerVerifyPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.customerverify.entry.CustomerVerifyEntryActivity injectCustomerVerifyEntryActivity2(
      com.renvanix.warehous.modules.saas.modules.application.customerverify.entry.CustomerVerifyEntryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.customerverify.entry.CustomerVerifyEntryPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.person.password.SetPassWordActivity injectSetPassWordActivity2(
      com.renvanix.warehous.modules.saas.modules.person.password.SetPassWordActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.person.password.SetPassWordPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.carrierverify.CarrierVerifyActivity injectCarrierVerifyActivity2(
      com.renvanix.warehous.modules.saas.modules.application.carrierverify.CarrierVerifyActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.carrierverify.CarrierVerifyPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.carrierverify.entry.CarrierVerifyEntryActivity injectCarrierVerifyEntryActivity2(
      com.renvanix.warehous.modules.saas.modules.application.carrierverify.entry.CarrierVerifyEntryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.carrierverify.entry.CarrierVerifyEntryPresenter());
    return instance;
  }

  /**
   * PayAccountActivity and ReceiverAccountActivity, the saas account screens, each get their own
   * presenter.
   */
  private PayAccountActivity injectPayAccountActivity(PayAccountActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new PayAccountPresenter());
    return instance;
  }

  private ReceiverAccountActivity injectReceiverAccountActivity(ReceiverAccountActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new ReceiverAccountPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.person.params.defaults.SetBillDefaultActivity injectSetBillDefaultActivity2(
      com.renvanix.warehous.modules.saas.modules.person.params.defaults.SetBillDefaultActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.person.params.defaults.SetBillDefaultPresenter());
    return instance;
  }

  /**
   * Program lookboard entry screen placed among the saas helpers, paired with
   * LookBoardEntryPresenter.
   */
  private LookBoardEntryActivity injectLookBoardEntryActivity(LookBoardEntryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new LookBoardEntryPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.comprehensive.img.upload.UploadImageActivity injectUploadImageActivity2(
      com.renvanix.warehous.modules.saas.modules.application.comprehensive.img.upload.UploadImageActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.comprehensive.img.upload.UploadImagePresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.carprofit.CarProfitActivity injectCarProfitActivity2(
      com.renvanix.warehous.modules.saas.modules.application.carprofit.CarProfitActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.carprofit.CarProfitPresenter());
    return instance;
  }

  /**
   * Saas receipt summary screen, distinct from the program ReceiptSummaryActivity.
   */
  private SummaryActivity injectSummaryActivity(SummaryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new SummaryPresenter());
    return instance;
  }

  /**
   * A program-side screen that receives both its BillArrivalPresenter and an
   * ExcelDetailsAuxiliary, set in that order.
   */
  private BillArrivalActivity injectBillArrivalActivity(BillArrivalActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new BillArrivalPresenter());
    BillArrivalActivity_MembersInjector.injectExcelDetailsAuxiliary(instance, getExcelDetailsAuxiliary());
    return instance;
  }

  /**
   * SearchActivity receives WarehouseInAddPresenter through the plain BaseActivity injector.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new WarehouseInAddPresenter());
    return instance;
  }

  /**
   * PreOrderDetails receives WarehouseInAddPresenter through the program upload injector, matching
   * ProblemDetails rather than CustomerDetails.
   */
  private PreOrderDetails injectPreOrderDetails(PreOrderDetails instance) {
    BaseUpLoadActivity_MembersInjector.injectPresenter(instance, new WarehouseInAddPresenter());
    return instance;
  }

  /**
   * The warehouse in and out order screens, archive screens (goods, customer, supplier), record
   * screens, stock report and in-out report each get a presenter from their own package through
   * BaseActivity_MembersInjector.
   */
  private WarehousingOrderActivity injectWarehousingOrderActivity(WarehousingOrderActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new WarehousingOrderPresenter());
    return instance;
  }

  private WarehouseOutOrderActivity injectWarehouseOutOrderActivity(WarehouseOutOrderActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new WarehouseOutOrderPresenter());
    return instance;
  }

  private WareHouseGoodsActivity injectWareHouseGoodsActivity(WareHouseGoodsActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new WareHouseGoodsPresenter());
    return instance;
  }

  private WareHouseCustomerActivity injectWareHouseCustomerActivity(WareHouseCustomerActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new WareHouseCustomerPresenter());
    return instance;
  }

  private WareHouseSupplierActivity injectWareHouseSupplierActivity(WareHouseSupplierActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new WareHouseSupplierPresenter());
    return instance;
  }

  private WarehousingRecordActivity injectWarehousingRecordActivity(WarehousingRecordActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new WarehousingRecordPresenter());
    return instance;
  }

  private WarehouseOutRecordActivity injectWarehouseOutRecordActivity(WarehouseOutRecordActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new WarehouseOutRecordPresenter());
    return instance;
  }

  private WarehouseStockActivity injectWarehouseStockActivity(WarehouseStockActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new WarehouseStockPresenter());
    return instance;
  }

  private InoutEntryActivity injectInoutEntryActivity(InoutEntryActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new InoutEntryPresenter());
    return instance;
  }

  /**
   * The program dispatch entry screen. Its presenter is written in full because the simple name
   * DispatchEntryPresenter refers to the saas class in this file.
   */
  private DispatchEntryPActivity injectDispatchEntryPActivity(DispatchEntryPActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.program.modules.application.dispatch.entry.DispatchEntryPresenter());
    return instance;
  }

  /**
   * Collects the two required modules before a component can exist. Its private constructor means
   * a Builder comes only from DaggerActivityComponent.builder().
   */
  public static final class Builder {
    /**
     * Set through activityModule(...). Once build runs, the constructor copies it into the
     * component.
     */
    private ActivityModule activityModule;

    /**
     * Set through applicationComponent(...). build refuses to proceed while it is null.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private, so callers must start from DaggerActivityComponent.builder().
     */
    private Builder() {
    }

    /**
     * Validates, then constructs. For example, builder().activityModule(m).build() throws
     * IllegalStateException with the message
     * "com.renvanix.warehous.injector.component.ApplicationComponent must be set", since
     * ApplicationComponent is in this package. Each successful call creates a new component.
     */
    public ActivityComponent build() {
      // activityModule is checked first. With neither setter called, the message names
      // com.renvanix.warehous.injector.module.ActivityModule, not ApplicationComponent.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Reached only when activityModule is present, so this message appears only when the
      // application component alone is missing.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor copies activityModule from this builder. A later setter call on the same
      // builder does not change a component that has already been built.
      return new DaggerActivityComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException on null, so a null module fails
     * here at the setter rather than at build. Calling the setter again replaces the earlier
     * module, and returning this allows chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same null check and chaining as activityModule(...). Only the latest value set before build
     * counts for build's check.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
