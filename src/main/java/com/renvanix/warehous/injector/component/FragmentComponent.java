/*
 * Declares the Dagger component that fills the injected members of the app's fragments, with one
 * void inject overload per fragment class across both the program and saas module trees. Dagger
 * resolves each overload from FragmentModule, from what ApplicationComponent exposes as a
 * dependency, and from classes with @Inject constructors. Injection goes by exact static type: a
 * fragment must be passed as its own class, and a new fragment class needs its own overload here
 * before its own fields can be injected. Bindings marked @FragmentScope are created once per
 * component instance and shared by every fragment injected through that instance.
 */
package com.renvanix.warehous.injector.component;

import com.renvanix.warehous.injector.module.FragmentModule;
import com.renvanix.warehous.injector.scope.FragmentScope;
import com.renvanix.warehous.modules.program.modules.application.ApplicationFragment;
import com.renvanix.warehous.modules.program.modules.application.arrange.record.ArrangeRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.arrange.stock.ArrangeStockFragment;
import com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.excel.BillExcelFragment;
import com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.list.BillListFragment;
import com.renvanix.warehous.modules.program.modules.application.capital.entry.CapitalEntryFragment;
import com.renvanix.warehous.modules.program.modules.application.capital.total.CapitalTotalFragment;
import com.renvanix.warehous.modules.program.modules.application.collecting.AlreadyCollectingFragment;
import com.renvanix.warehous.modules.program.modules.application.collecting.WaitCollectingFragment;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.trajectory.TrajectoryFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway.MidWayFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.onorder.OnOrderFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reach.ReachFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reachorder.ReachOrderFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.entry.stockdetails.StockDetailsFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.info.DispatchInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.info.DispatchInfoMFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.record.DispatchRecordMFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.stock.DispatchStockMFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.record.DispatchRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.stock.DispatchStockFragment;
import com.renvanix.warehous.modules.program.modules.application.endarrange.info.EndArrangeInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.endarrange.record.EndArrangeRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.endarrange.stock.EndArrangeStockFragment;
import com.renvanix.warehous.modules.program.modules.application.exception.newly.ExceptionNewlyFragment;
import com.renvanix.warehous.modules.program.modules.application.exception.record.ExceptionRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.add.info.DriverOrderInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.add.stock.DriverOrderStockFragment;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.info.PaymentReceiptInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.info.PaymentRecoveryInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.record.PaymentRecoveryRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.stock.PaymentRecoveryStockFragment;
import com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.record.ReceiptRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.stock.ReceiptStockFragment;
import com.renvanix.warehous.modules.program.modules.application.shorts.entry.stockdetails.ShortStockDetailsFragment;
import com.renvanix.warehous.modules.program.modules.application.shorts.record.ShortRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.shorts.stock.ShortStockFragment;
import com.renvanix.warehous.modules.program.modules.application.transfer.record.TransferRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.transfer.stock.TransferStockFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.OrderFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.search.CustomFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.search.ExpressFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.transport.TransportFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.ProblemFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.WarehouseInFragment;
import com.renvanix.warehous.modules.program.modules.application.turnover.entry.TurnOverEntryFragment;
import com.renvanix.warehous.modules.program.modules.application.turnover.summary.TurnOverSummaryFragment;
import com.renvanix.warehous.modules.program.modules.finance.FinanceFragment;
import com.renvanix.warehous.modules.program.modules.finance.accountspayable.bill.AccountsPayableBillFragment;
import com.renvanix.warehous.modules.program.modules.finance.accountspayable.car.AccountsPayableCarFragment;
import com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.bill.AccountsReceivableBillFragment;
import com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.car.AccountsReceivableCarFragment;
import com.renvanix.warehous.modules.program.modules.login.LoginFragment;
import com.renvanix.warehous.modules.program.modules.lookboard.LookBoardFragment;
import com.renvanix.warehous.modules.program.modules.message.MessageFragment;
import com.renvanix.warehous.modules.program.modules.person.PersonFragment;
import com.renvanix.warehous.modules.program.modules.report.ReportFragment;
import com.renvanix.warehous.modules.program.modules.warehouse.WarehouseFragment;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutinput.WarehouseOutInputFragment;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousinginput.WarehousingInputFragment;
import com.renvanix.warehous.modules.saas.modules.application.comprehensive.img.ComprehensiveImageFragment;
import com.renvanix.warehous.modules.saas.modules.application.delivery.record.ArrangeDeliveryRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.delivery.stock.ArrangeDeliveryStockFragment;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.record.FactoryReceiptRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.stock.FactoryReceiptStockFragment;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.record.ReceiveReceiptRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.stock.ReceiveReceiptStockFragment;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.record.ReturnReceiptRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.stock.ReturnReceiptStockFragment;

import dagger.Component;

/**
 * The scope annotation must match the scope on any scoped binding in FragmentModule; a binding
 * with a different scope makes Dagger reject the component. Only provision methods declared on
 * ApplicationComponent are visible here.
 */
@FragmentScope
@Component(dependencies = ApplicationComponent.class,
    modules = {FragmentModule.class})
public  interface FragmentComponent {

  // Program-tree application fragment; the saas tree has a class with the same simple name,
  // injected through the fully qualified overload in the saas block.
  void inject(ApplicationFragment applicationFragment);

  // Calling inject on a fragment more than once reassigns its injected fields each time; unscoped
  // bindings then yield new objects, while @FragmentScope ones return the instance this component
  // already made.
  void inject(OrderFragment orderFragment);

  void inject(CustomFragment customFragment);

  void inject(ExpressFragment expressFragment);

  // The receipt and recovery info fragments come from one package but are distinct types, so each
  // needs its own overload; an argument typed as a shared base class would match neither.
  void inject(PaymentReceiptInfoFragment paymentReceiptInfoFragment);

  void inject(PaymentRecoveryInfoFragment paymentRecoveryInfoFragment);

  void inject(PaymentRecoveryRecordFragment paymentRecoveryRecordFragment);

  void inject(PaymentRecoveryStockFragment paymentRecoveryStockFragment);

  void inject(CapitalEntryFragment capitalEntryFragment);

  void inject(CapitalTotalFragment capitalTotalFragment);

  void inject(TrajectoryFragment trajectoryFragment);

  void inject(AlreadyCollectingFragment alreadyCollectingFragment);

  void inject(WaitCollectingFragment waitCollectingFragment);

  // These four arrival fragments are imported from the program tree; the saas tree repeats the
  // same four names, and those overloads further down must use full package names to stay
  // distinct.
  void inject(MidWayFragment midWayFragment);

  void inject(OnOrderFragment onOrderFragment);

  void inject(ReachFragment reachFragment);

  void inject(ReachOrderFragment reachOrderFragment);

  void inject(PersonFragment personFragment);

  // Payable and receivable fragments, each split into bill and car variants, are four separate
  // types, and a field added to one of them is injected only through that type's own overload.
  void inject(AccountsPayableBillFragment accountsPayableBillFragment);

  void inject(AccountsPayableCarFragment accountsPayableCarFragment);

  void inject(AccountsReceivableBillFragment accountsReceivableBillFragment);

  void inject(AccountsReceivableCarFragment accountsReceivableCarFragment);

  void inject(TransportFragment transportFragment);

  void inject(ProblemFragment problemFragment);

  void inject(WarehouseInFragment warehouseInFragment);

  void inject(LookBoardFragment lookBoardFragment);

  // These come from the dispatch info and stock packages; the M-suffixed classes below are
  // different types from the manage package, and the saas tree has its own unsuffixed versions
  // again.
  void inject(DispatchInfoFragment dispatchInfoFragment);

  void inject(DispatchStockFragment dispatchStockFragment);

  void inject(DispatchInfoMFragment dispatchInfoMFragment);

  void inject(DispatchRecordMFragment dispatchRecordMFragment);

  void inject(DispatchStockMFragment dispatchStockMFragment);

  void inject(MessageFragment messageFragment);

  void inject(ExceptionNewlyFragment exceptionNewlyFragment);

  void inject(ExceptionRecordFragment exceptionRecordFragment);

  void inject(ReportFragment reportFragment);

  void inject(LoginFragment loginFragment);

  void inject(ReceiptStockFragment receiptStockFragment);

  void inject(ReceiptRecordFragment receiptRecordFragment);

  void inject(ShortStockFragment shortStockFragment);

  void inject(ShortRecordFragment shortRecordFragment);

  void inject(ShortStockDetailsFragment shortStockDetailsFragment);

  void inject(TransferStockFragment transferStockFragment);

  void inject(TransferRecordFragment transferRecordFragment);

  void inject(EndArrangeStockFragment endArrangeStockFragment);

  void inject(EndArrangeRecordFragment endArrangeRecordFragment);

  void inject(EndArrangeInfoFragment endArrangeInfoFragment);

  // The BillExcelFragment and BillListFragment imported here are the arrivalquery ones; the bill
  // query package has classes with the same names, handled by the fully qualified overloads after
  // FinanceFragment.
  void inject(BillExcelFragment billExcelFragment);

  void inject(BillListFragment billListFragment);

  void inject(ArrangeStockFragment arrangeStockFragment);

  void inject(ArrangeRecordFragment arrangeRecordFragment);

  void inject(WarehouseOutInputFragment warehouseOutInputFragment);

  void inject(WarehousingInputFragment warehousingInputFragment);

  void inject(WarehouseFragment warehouseFragment);

  void inject(TurnOverEntryFragment turnOverEntryFragment);

  void inject(TurnOverSummaryFragment turnOverSummaryFragment);

  void inject(DispatchRecordFragment dispatchRecordFragment);

  // These last overloads name their parameter just fragment; Dagger ignores parameter names, so
  // only the type decides which overload runs.
  void inject(StockDetailsFragment fragment);

  void inject(DriverOrderStockFragment fragment);

  void inject(DriverOrderInfoFragment fragment);

  // FinanceFragment, LoginFragment, LookBoardFragment, MessageFragment, PersonFragment and
  // ReportFragment all have saas counterparts of the same name at the end of this interface; only
  // the program versions are imported.
  void inject(FinanceFragment fragment);

  // Spelled out in full because the short name already refers to the arrivalquery class imported
  // above; dropping the package would make this a duplicate of the earlier overload and fail to
  // compile.
  void inject(com.renvanix.warehous.modules.program.modules.application.bill.query.excel.BillExcelFragment fragment);

  void inject(com.renvanix.warehous.modules.program.modules.application.bill.query.list.BillListFragment fragment);


  //saas
  void inject(com.renvanix.warehous.modules.saas.modules.application.ApplicationFragment fragment);
  // From here on, any saas class whose simple name clashes with an imported program class must be
  // written with its full package.
  void inject(com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.midway.MidWayFragment fragment);
  void inject(com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.onorder.OnOrderFragment fragment);
  void inject(com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reach.ReachFragment fragment);
  void inject(com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reachorder.ReachOrderFragment fragment);
  void inject(com.renvanix.warehous.modules.saas.modules.application.dispatch.info.DispatchInfoFragment fragment);
  void inject(com.renvanix.warehous.modules.saas.modules.application.dispatch.record.DispatchRecordFragment fragment);
  void inject(com.renvanix.warehous.modules.saas.modules.application.dispatch.stock.DispatchStockFragment fragment);
  void inject(com.renvanix.warehous.modules.saas.modules.application.shorts.record.ShortRecordFragment fragment);
  void inject(com.renvanix.warehous.modules.saas.modules.application.shorts.stock.ShortStockFragment fragment);
  void inject(com.renvanix.warehous.modules.saas.modules.application.transfer.record.TransferRecordFragment fragment);
  // The package segment stcok must be written exactly as the package is named for this reference
  // to resolve.
  void inject(com.renvanix.warehous.modules.saas.modules.application.transfer.stcok.TransferStockFragment fragment);
  // These saas fragments have no program namesake, so they are imported and referred to by short
  // name.
  void inject(ComprehensiveImageFragment fragment);
  void inject(ArrangeDeliveryRecordFragment fragment);
  void inject(ArrangeDeliveryStockFragment fragment);
  void inject(FactoryReceiptRecordFragment fragment);
  void inject(FactoryReceiptStockFragment fragment);
  void inject(ReceiveReceiptRecordFragment fragment);
  void inject(ReceiveReceiptStockFragment fragment);
  void inject(ReturnReceiptRecordFragment fragment);
  void inject(ReturnReceiptStockFragment fragment);
  // Saas versions of the top-level fragments; each has a program namesake imported above, hence
  // the full names.
  void inject(com.renvanix.warehous.modules.saas.modules.finance.FinanceFragment fragment);
  void inject(com.renvanix.warehous.modules.saas.modules.login.LoginFragment fragment);
  void inject(com.renvanix.warehous.modules.saas.modules.lookboard.LookBoardFragment fragment);
  void inject(com.renvanix.warehous.modules.saas.modules.message.MessageFragment fragment);
  void inject(com.renvanix.warehous.modules.saas.modules.person.PersonFragment fragment);
  void inject(com.renvanix.warehous.modules.saas.modules.report.ReportFragment fragment);
}
