/*
 * Declares the Dagger component that injects dependencies into the app's screens. For each listed
 * class, Dagger generates a members-injection method that fills that object's @Inject fields and
 * methods. Bindings come from ActivityModule plus whatever ApplicationComponent exposes as
 * provision methods, which is only the Application. An ApplicationComponent instance must
 * therefore be supplied when the generated component is built. A caller must pass the object to
 * its matching overload before reading any injected field. The program and saas module trees share
 * many simple class names, so one class of each clashing pair is imported and the other is written
 * fully qualified.
 */
package com.renvanix.warehous.injector.component;

import com.renvanix.warehous.injector.module.ActivityModule;
import com.renvanix.warehous.injector.scope.ActivityScope;
import com.renvanix.warehous.modules.login.trialapplication.TrialApplicationActivity;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.program.modules.application.arrange.details.ArrangeTrainDetailsActivity;
import com.renvanix.warehous.modules.program.modules.application.arrivalprinter.ArrivalPrinterActivity;
import com.renvanix.warehous.modules.program.modules.application.batchprinter.BatchPrinterActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.BillActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.BillQueryArrivalActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.data.ParamterActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.detial.BillDetialActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.detial.BillDetialNewActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.detial.entry.BillEntryPreviewActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.edit.BillChangeActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.order.OrderActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.query.BillQueryActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.table.BillTableActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.table.edit.BillTableEditActivity;
import com.renvanix.warehous.modules.program.modules.application.carprofit.CarProfitActivity;
import com.renvanix.warehous.modules.program.modules.application.carrierverify.CarrierVerifyActivity;
import com.renvanix.warehous.modules.program.modules.application.carrierverify.entry.CarrierVerifyEntryActivity;
import com.renvanix.warehous.modules.program.modules.application.carverify.CarVerifyActivity;
import com.renvanix.warehous.modules.program.modules.application.carverify.entry.CarVerifyEntryActivity;
import com.renvanix.warehous.modules.program.modules.application.collecting.SearchCollectingActivity;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.ComprehensiveActivity;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.img.upload.UploadImageActivity;
import com.renvanix.warehous.modules.program.modules.application.customerverify.CustomerVerifyActivity;
import com.renvanix.warehous.modules.program.modules.application.customerverify.entry.CustomerVerifyEntryActivity;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway.unload.UnLoadActivity;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails.VehicleDetailsActivity;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails.billarrival.BillArrivalActivity;
import com.renvanix.warehous.modules.program.modules.application.dispatch.entry.DispatchEntryPActivity;
import com.renvanix.warehous.modules.program.modules.application.dispatch.entry.addstock.AddDispatchStockActivity;
import com.renvanix.warehous.modules.program.modules.application.drivingexpenses.DrivingExpensesActivity;
import com.renvanix.warehous.modules.program.modules.application.drivingexpenses.edit.EditDrivingExpensesActivity;
import com.renvanix.warehous.modules.program.modules.application.drivingexpenses.select.DrivingExpensesSelectActivity;
import com.renvanix.warehous.modules.program.modules.application.endarrange.deliverydetails.EndArrangeSignActivity;
import com.renvanix.warehous.modules.program.modules.application.endarrange.details.EndArrangeTrainDetailsActivity;
import com.renvanix.warehous.modules.program.modules.application.endarrange.sign.CheckPicActivity;
import com.renvanix.warehous.modules.program.modules.application.endarrange.sign.EndArrangeTrainSignActivity;
import com.renvanix.warehous.modules.program.modules.application.exception.add.ExceptionAddActivity;
import com.renvanix.warehous.modules.program.modules.application.exception.edit.ExceptionEditActivity;
import com.renvanix.warehous.modules.program.modules.application.manager.AppManagerActivity;
import com.renvanix.warehous.modules.program.modules.application.onlinepay.OnLinePayActivity;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.DriverOrderActivity;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.details.DriverOrderDetailsActivity;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.load.LoadActivity;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.unload.DriverOrderUnloadActivity;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentsummary.PaymentForGoodsSummaryActivity;
import com.renvanix.warehous.modules.program.modules.application.paymentsummary.PaymentSummaryActivity;
import com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receiptsummary.ReceiptSummaryActivity;
import com.renvanix.warehous.modules.program.modules.application.receiverpay.ReceiverPayActivity;
import com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.ShortArrivateActivity;
import com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.billentry.BillEntryActivity;
import com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.entry.ShortArrivateEntryActivity;
import com.renvanix.warehous.modules.program.modules.application.shorts.entry.add.AddShortStockActivity;
import com.renvanix.warehous.modules.program.modules.application.sign.detial.SignDetialActivity;
import com.renvanix.warehous.modules.program.modules.application.sign.edit.signbatch.SignBatchActivity;
import com.renvanix.warehous.modules.program.modules.application.sign.edit.signreceiptsingle.SignReceiptSingleActivity;
import com.renvanix.warehous.modules.program.modules.application.sign.edit.signsingle.SignSingleActivity;
import com.renvanix.warehous.modules.program.modules.application.sign.signdirect.SignDirectSendActivity;
import com.renvanix.warehous.modules.program.modules.application.sign.signreceipt.SignReceiptActivity;
import com.renvanix.warehous.modules.program.modules.application.sign.signself.SignActivity;
import com.renvanix.warehous.modules.program.modules.application.sign.signsend.SignSendActivity;
import com.renvanix.warehous.modules.program.modules.application.signrecord.SignRecordActivity;
import com.renvanix.warehous.modules.program.modules.application.singlesign.SingleSignActivity;
import com.renvanix.warehous.modules.program.modules.application.singlesign.SingleSignAndReachActivity;
import com.renvanix.warehous.modules.program.modules.application.stock.StockActivity;
import com.renvanix.warehous.modules.program.modules.application.transfer.edit.TransferEditActivity;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.details.OrderDetailsActivity;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.edit.OrderEditActivity;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.search.CustomerDetails;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.search.PreOrderDetails;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.search.SearchActivity;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.ProblemDetails;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add.ProblemAddActivity;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add.WarehouseInAddActivity;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.confirm.WarehouseInConfirmActivity;
import com.renvanix.warehous.modules.program.modules.application.voidorder.VoidWaybillActivity;
import com.renvanix.warehous.modules.program.modules.finance.collectionsettlement.CollectionSettlementActivity;
import com.renvanix.warehous.modules.program.modules.finance.collectionsettlement.stock.CollectionSettlementStockActivity;
import com.renvanix.warehous.modules.program.modules.finance.financialvoucher.FinancialVoucherActivity;
import com.renvanix.warehous.modules.program.modules.finance.paymentsettlement.PaymentSettlementActivity;
import com.renvanix.warehous.modules.program.modules.finance.paymentsettlement.stock.PaymentSettlementStockActivity;
import com.renvanix.warehous.modules.program.modules.lookboard.costentry.CostEntryActivity;
import com.renvanix.warehous.modules.program.modules.lookboard.entry.LookBoardEntryActivity;
import com.renvanix.warehous.modules.program.modules.person.basic.BasicDataActivity;
import com.renvanix.warehous.modules.program.modules.person.component.SetupComponentActivity;
import com.renvanix.warehous.modules.program.modules.person.component.edit.ComponentEditActivity;
import com.renvanix.warehous.modules.program.modules.person.params.SetupParamsActivity;
import com.renvanix.warehous.modules.program.modules.person.params.defaults.SetBillDefaultActivity;
import com.renvanix.warehous.modules.program.modules.person.password.SetPassWordActivity;
import com.renvanix.warehous.modules.program.modules.person.wallet.WalletActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.archives.customer.WareHouseCustomerActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.archives.goods.WareHouseGoodsActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.archives.supplier.WareHouseSupplierActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutorder.WarehouseOutOrderActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseoutrecord.WarehouseOutRecordActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousingorder.WarehousingOrderActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousingrecord.WarehousingRecordActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.report.inout.InoutEntryActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.report.stock.WarehouseStockActivity;
import com.renvanix.warehous.modules.saas.modules.application.bill.customer.CustomerActivity;
import com.renvanix.warehous.modules.saas.modules.application.bill.dest.DestActivity;
import com.renvanix.warehous.modules.saas.modules.application.bill.details.BillDetailsActivity;
import com.renvanix.warehous.modules.saas.modules.application.delivery.add.AddArrangeDeliveryActivity;
import com.renvanix.warehous.modules.saas.modules.application.delivery.details.ArrangeDeliveryDetailsActivity;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.detail.VehicleDetailActivity;
import com.renvanix.warehous.modules.saas.modules.application.payaccount.PayAccountActivity;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.summary.SummaryActivity;
import com.renvanix.warehous.modules.saas.modules.application.receiveraccount.ReceiverAccountActivity;
import com.renvanix.warehous.modules.saas.modules.application.shorts.arrivate.ShortArrivateRecordActivity;
import com.renvanix.warehous.modules.saas.modules.application.sign.edit.receiptsign.SignReceiptBatchActivity;
import com.renvanix.warehous.modules.saas.modules.application.sign.edit.selfsign.SignEditActivity;
import com.renvanix.warehous.modules.saas.modules.application.sign.signdelivery.SignDeliveryActivity;
import com.renvanix.warehous.modules.saas.modules.application.sign.signdirect.SignDirectActivity;
import com.renvanix.warehous.modules.saas.modules.application.sign.signself.SignSelfActivity;
import com.renvanix.warehous.modules.saas.modules.application.vehicleentry.DispatchEntryActivity;
import com.renvanix.warehous.modules.splash.SplashActivity;

import dagger.Component;

/**
 * ActivityScope must stay distinct from Singleton, because Dagger rejects a scoped component that
 * depends on a component with the same scope. Bindings marked ActivityScope live as long as one
 * built ActivityComponent instance. Two screens share such an object only if both are injected
 * through the same instance.
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Overloads are chosen by the argument's static type at the call site, and there is no
     * catch-all inject(Activity). A reference typed only as a plain Activity does not compile
     * against this interface.
     */
    void inject(TrialApplicationActivity activity);

    /**
     * This is the program tree's MainActivity. The saas MainActivity gets its own overload further
     * down, written with its full package because this import already holds the simple name.
     */
    void inject(MainActivity activity);

    void inject(ArrangeTrainDetailsActivity activity);

    void inject(ArrivalPrinterActivity activity);

    void inject(BatchPrinterActivity activity);

    /**
     * Takes the program-tree BillActivity. Its saas namesake has a separate, fully qualified
     * overload, so the two never share injected members or scoped instances by accident of name.
     */
    void inject(BillActivity activity);

    void inject(BillQueryArrivalActivity activity);

    void inject(ParamterActivity activity);

    void inject(BillDetialActivity activity);

    void inject(BillDetialNewActivity activity);

    /**
     * This is the preview screen from the program tree's bill.detial.entry package. The saas class
     * of the same name lives in bill.entry and is declared qualified below.
     */
    void inject(BillEntryPreviewActivity activity);

    /**
     * Program-tree BillChangeActivity from bill.edit. The saas bill.edit class with the same
     * simple name is listed separately.
     */
    void inject(BillChangeActivity activity);

    void inject(OrderActivity activity);

    /**
     * Program-tree BillQueryActivity. Renaming or moving either namesake means updating the import
     * here or the qualified name below, not both.
     */
    void inject(BillQueryActivity activity);

    void inject(BillTableActivity activity);

    void inject(BillTableEditActivity activity);

    /**
     * CarProfitActivity, CarrierVerifyActivity and CarrierVerifyEntryActivity on this and the next
     * two lines are the program-tree classes. Their saas namesakes appear fully qualified further
     * down.
     */
    void inject(CarProfitActivity activity);

    void inject(CarrierVerifyActivity activity);

    void inject(CarrierVerifyEntryActivity activity);

    void inject(CarVerifyActivity activity);

    void inject(CarVerifyEntryActivity activity);

    void inject(SearchCollectingActivity activity);

    /**
     * ComprehensiveActivity and UploadImageActivity on the next line come from the program tree's
     * comprehensive package. Both have saas counterparts with matching sub-paths that are declared
     * qualified.
     */
    void inject(ComprehensiveActivity activity);

    void inject(UploadImageActivity activity);

    /**
     * Program-tree customer verification screens, here and on the next line. Each has a saas twin
     * with the same simple name below.
     */
    void inject(CustomerVerifyActivity activity);

    void inject(CustomerVerifyEntryActivity activity);

    void inject(UnLoadActivity activity);

    void inject(VehicleDetailsActivity activity);

    void inject(BillArrivalActivity activity);

    /**
     * DispatchEntryPActivity and the saas DispatchEntryActivity have different simple names, so
     * both are plain imports and need no qualification.
     */
    void inject(DispatchEntryPActivity activity);

    /**
     * This class comes from the program tree's dispatch.entry.addstock package. The saas class
     * with this simple name sits in dispatch.add and is written qualified.
     */
    void inject(AddDispatchStockActivity activity);

    void inject(DrivingExpensesActivity activity);

    void inject(EditDrivingExpensesActivity activity);

    void inject(DrivingExpensesSelectActivity activity);

    void inject(EndArrangeSignActivity activity);

    void inject(EndArrangeTrainDetailsActivity activity);

    void inject(CheckPicActivity activity);

    void inject(EndArrangeTrainSignActivity activity);

    void inject(ExceptionAddActivity activity);

    void inject(ExceptionEditActivity activity);

    /**
     * Program-tree AppManagerActivity. The saas manager package has a class of the same name with
     * its own overload.
     */
    void inject(AppManagerActivity activity);

    void inject(OnLinePayActivity activity);

    void inject(DriverOrderActivity activity);

    void inject(DriverOrderDetailsActivity activity);

    void inject(LoadActivity activity);

    void inject(DriverOrderUnloadActivity activity);

    void inject(PaymentForGoodsSummaryActivity activity);

    void inject(PaymentSummaryActivity activity);

    void inject(ReceiptSummaryActivity activity);

    void inject(ReceiverPayActivity activity);

    void inject(ShortArrivateActivity activity);

    void inject(BillEntryActivity activity);

    void inject(ShortArrivateEntryActivity activity);

    /**
     * This class comes from shorts.entry.add in the program tree. The saas AddShortStockActivity
     * from shorts.add is declared qualified below.
     */
    void inject(AddShortStockActivity activity);

    void inject(SignDetialActivity activity);

    /**
     * This class comes from sign.edit.signbatch in the program tree. The saas class of this name
     * is in sign.edit.batchsign.
     */
    void inject(SignBatchActivity activity);

    void inject(SignReceiptSingleActivity activity);

    void inject(SignSingleActivity activity);

    void inject(SignDirectSendActivity activity);

    /**
     * Program-tree SignReceiptActivity. It is distinct from the saas sign.signreceipt class and
     * from SignReceiptSingleActivity and SignReceiptBatchActivity, which each need their own
     * entry.
     */
    void inject(SignReceiptActivity activity);

    void inject(SignActivity activity);

    void inject(SignSendActivity activity);

    /**
     * Program-tree SignRecordActivity. The saas signrecord package declares a same-named class
     * with a separate overload.
     */
    void inject(SignRecordActivity activity);

    void inject(SingleSignActivity activity);

    void inject(SingleSignAndReachActivity activity);

    /**
     * StockActivity here and TransferEditActivity on the next line belong to the program tree.
     * Their saas namesakes are listed qualified near the end.
     */
    void inject(StockActivity activity);

    void inject(TransferEditActivity activity);

    void inject(OrderDetailsActivity activity);

    void inject(OrderEditActivity activity);

    /**
     * The parameter type need not be an Activity, since Dagger injects any class passed to a
     * members-injection method. The parameter name has no effect on the generated code.
     */
    void inject(CustomerDetails activity);

    void inject(PreOrderDetails activity);

    void inject(SearchActivity activity);

    void inject(ProblemDetails activity);

    void inject(ProblemAddActivity activity);

    void inject(WarehouseInAddActivity activity);

    void inject(WarehouseInConfirmActivity activity);

    void inject(VoidWaybillActivity activity);

    void inject(CollectionSettlementActivity activity);

    void inject(CollectionSettlementStockActivity activity);

    void inject(FinancialVoucherActivity activity);

    void inject(PaymentSettlementActivity activity);

    void inject(PaymentSettlementStockActivity activity);

    void inject(CostEntryActivity activity);

    void inject(LookBoardEntryActivity activity);

    void inject(BasicDataActivity activity);

    /**
     * The person-settings screens on this and the next four lines are the program-tree versions.
     * Each has a saas person-package namesake declared qualified at the end of the interface.
     */
    void inject(SetupComponentActivity activity);

    void inject(ComponentEditActivity activity);

    void inject(SetupParamsActivity activity);

    void inject(SetBillDefaultActivity activity);

    void inject(SetPassWordActivity activity);

    void inject(WalletActivity activity);

    void inject(WareHouseCustomerActivity activity);

    void inject(WareHouseGoodsActivity activity);

    void inject(WareHouseSupplierActivity activity);

    void inject(WarehouseOutOrderActivity activity);

    void inject(WarehouseOutRecordActivity activity);

    void inject(WarehousingOrderActivity activity);

    void inject(WarehousingRecordActivity activity);

    void inject(InoutEntryActivity activity);

    void inject(WarehouseStockActivity activity);

    /**
     * This name must be written in full, because the program tree's MainActivity already occupies
     * the simple name. Java allows only one single-type import per simple name.
     */
    void inject(com.renvanix.warehous.modules.saas.modules.MainActivity activity);

    /**
     * This is the saas bill screen. It is qualified for the same reason, since the program-tree
     * BillActivity is imported above.
     */
    void inject(com.renvanix.warehous.modules.saas.modules.application.bill.BillActivity activity);

    /**
     * CustomerActivity, DestActivity and BillDetailsActivity have no namesakes among the imported
     * classes. The saas imports therefore serve them directly.
     */
    void inject(CustomerActivity activity);

    void inject(DestActivity activity);

    void inject(BillDetailsActivity activity);

    void inject(com.renvanix.warehous.modules.saas.modules.application.bill.edit.BillChangeActivity activity);

    /**
     * The saas preview screen from bill.entry. Its namesake from bill.detial.entry is the imported
     * one.
     */
    void inject(com.renvanix.warehous.modules.saas.modules.application.bill.entry.BillEntryPreviewActivity activity);

    void inject(com.renvanix.warehous.modules.saas.modules.application.bill.query.BillQueryActivity activity);

    /**
     * From here to the customer verification screens, each saas class shares a simple name with an
     * imported program-tree class, so each is spelled with its full package.
     */
    void inject(com.renvanix.warehous.modules.saas.modules.application.carprofit.CarProfitActivity activity);

    void inject(com.renvanix.warehous.modules.saas.modules.application.carrierverify.CarrierVerifyActivity activity);

    void inject(com.renvanix.warehous.modules.saas.modules.application.carrierverify.entry.CarrierVerifyEntryActivity activity);

    void inject(com.renvanix.warehous.modules.saas.modules.application.comprehensive.ComprehensiveActivity activity);

    void inject(com.renvanix.warehous.modules.saas.modules.application.comprehensive.img.upload.UploadImageActivity activity);

    void inject(com.renvanix.warehous.modules.saas.modules.application.customerverify.CustomerVerifyActivity activity);

    void inject(com.renvanix.warehous.modules.saas.modules.application.customerverify.entry.CustomerVerifyEntryActivity activity);

    /**
     * The delivery-arrangement screens exist only in the saas tree, so they are imported without
     * clashes.
     */
    void inject(AddArrangeDeliveryActivity activity);

    void inject(ArrangeDeliveryDetailsActivity activity);

    /**
     * This class comes from the saas dispatch.add package. The program-tree class of the same
     * name, from dispatch.entry.addstock, is the imported one.
     */
    void inject(com.renvanix.warehous.modules.saas.modules.application.dispatch.add.AddDispatchStockActivity activity);

    void inject(VehicleDetailActivity activity);

    void inject(com.renvanix.warehous.modules.saas.modules.application.manager.AppManagerActivity activity);

    void inject(PayAccountActivity activity);

    void inject(SummaryActivity activity);

    void inject(ReceiverAccountActivity activity);

    /**
     * This class comes from the saas shorts.add package. It is kept apart from the imported
     * program-tree class in shorts.entry.add.
     */
    void inject(com.renvanix.warehous.modules.saas.modules.application.shorts.add.AddShortStockActivity activity);

    void inject(ShortArrivateRecordActivity activity);

    /**
     * This class comes from the saas sign.edit.batchsign package. The imported SignBatchActivity
     * is the program-tree one from sign.edit.signbatch.
     */
    void inject(com.renvanix.warehous.modules.saas.modules.application.sign.edit.batchsign.SignBatchActivity activity);

    void inject(SignReceiptBatchActivity activity);

    void inject(SignEditActivity activity);

    void inject(SignDeliveryActivity activity);

    void inject(SignDirectActivity activity);

    /**
     * The saas receipt-signing screen. It is qualified because the program tree's
     * SignReceiptActivity holds the imported name.
     */
    void inject(com.renvanix.warehous.modules.saas.modules.application.sign.signreceipt.SignReceiptActivity activity);

    void inject(SignSelfActivity activity);

    void inject(com.renvanix.warehous.modules.saas.modules.application.signrecord.SignRecordActivity activity);

    void inject(com.renvanix.warehous.modules.saas.modules.application.stock.StockActivity activity);

    void inject(com.renvanix.warehous.modules.saas.modules.application.transfer.edit.TransferEditActivity activity);

    /**
     * The saas vehicleentry class keeps its plain import, since no other listed class is named
     * DispatchEntryActivity.
     */
    void inject(DispatchEntryActivity activity);

    /**
     * These five saas person-settings overloads mirror the program-tree ones and must stay
     * qualified while those are imported.
     */
    void inject(com.renvanix.warehous.modules.saas.modules.person.component.SetupComponentActivity activity);

    void inject(com.renvanix.warehous.modules.saas.modules.person.component.edit.ComponentEditActivity activity);

    void inject(com.renvanix.warehous.modules.saas.modules.person.params.SetupParamsActivity activity);

    void inject(com.renvanix.warehous.modules.saas.modules.person.params.defaults.SetBillDefaultActivity activity);

    void inject(com.renvanix.warehous.modules.saas.modules.person.password.SetPassWordActivity activity);

    /**
     * SplashActivity is injected through the same component as every other screen, so it can only
     * receive ActivityModule bindings and the exposed Application.
     */
    void inject(SplashActivity activity);
}
