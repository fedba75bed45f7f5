/*
 * Hands each screen fragment its presenter: every inject overload passes the fragment to a private
 * helper, which builds a new presenter of one fixed class and gives both to
 * BaseFragment_MembersInjector.injectPresenter. Nothing is cached or shared, so every call yields
 * a fresh presenter, even where several fragment classes map to the same presenter class.
 * Fragments in the program and saas packages that share a simple name are kept apart by fully
 * qualified overloads and by helpers whose names end in 2. A component is obtained only through
 * builder(), and build() refuses to finish until an ApplicationComponent has been supplied.
 */
package com.renvanix.warehous.injector.component;

import com.renvanix.warehous.injector.module.FragmentModule;
import com.renvanix.warehous.modules.base.BaseFragment_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.ApplicationFragment;
import com.renvanix.warehous.modules.program.modules.application.ApplicationPresenter;
import com.renvanix.warehous.modules.program.modules.application.arrange.record.ArrangeRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.arrange.record.ArrangeRecordPresenter;
import com.renvanix.warehous.modules.program.modules.application.arrange.stock.ArrangeStockFragment;
import com.renvanix.warehous.modules.program.modules.application.arrange.stock.ArrangeStockPresenter;
import com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.BillQueryArrivalPresenter;
import com.renvanix.warehous.modules.program.modules.application.bill.query.BillQueryPresenter;
import com.renvanix.warehous.modules.program.modules.application.bill.query.excel.BillExcelFragment;
import com.renvanix.warehous.modules.program.modules.application.bill.query.list.BillListFragment;
import com.renvanix.warehous.modules.program.modules.application.capital.CapitalPresenter;
import com.renvanix.warehous.modules.program.modules.application.capital.entry.CapitalEntryFragment;
import com.renvanix.warehous.modules.program.modules.application.capital.total.CapitalTotalFragment;
import com.renvanix.warehous.modules.program.modules.application.collecting.AlreadyCollectingFragment;
import com.renvanix.warehous.modules.program.modules.application.collecting.CollectingPresenter;
import com.renvanix.warehous.modules.program.modules.application.collecting.WaitCollectingFragment;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.trajectory.TrajectoryFragment;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.trajectory.TrajectoryPresenter;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway.MidWayFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway.MidWayPresenter;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.onorder.OnOrderFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.onorder.OnOrderPresenter;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reach.ReachFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reach.ReachPresenter;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reachorder.ReachOderPresenter;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reachorder.ReachOrderFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.entry.stockdetails.StockDetailsFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.entry.stockdetails.StockDetailsPresenter;
import com.renvanix.warehous.modules.program.modules.application.dispatch.info.DispatchInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.info.DispatchInfoPresenter;
import com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.info.DispatchInfoMFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.info.DispatchInfoMPresenter;
import com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.record.DispatchRecordMFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.record.DispatchRecordMPresenter;
import com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.stock.DispatchStockMFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.stock.DispatchStockMPresenter;
import com.renvanix.warehous.modules.program.modules.application.dispatch.record.DispatchRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.record.DispatchRecordPresenter;
import com.renvanix.warehous.modules.program.modules.application.dispatch.stock.DispatchStockFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.stock.DispatchStockPresenter;
import com.renvanix.warehous.modules.program.modules.application.endarrange.info.EndArrangeInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.endarrange.info.EndArrangeInfoPresenter;
import com.renvanix.warehous.modules.program.modules.application.endarrange.record.EndArrangeRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.endarrange.record.EndArrangeRecordPresenter;
import com.renvanix.warehous.modules.program.modules.application.endarrange.stock.EndArrangeStockFragment;
import com.renvanix.warehous.modules.program.modules.application.endarrange.stock.EndArrangeStockPresenter;
import com.renvanix.warehous.modules.program.modules.application.exception.newly.ExceptionNewlyFragment;
import com.renvanix.warehous.modules.program.modules.application.exception.newly.ExceptionNewlyPresenter;
import com.renvanix.warehous.modules.program.modules.application.exception.record.ExceptionRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.exception.record.ExceptionRecordPresenter;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.add.info.DriverOrderInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.add.stock.DriverOrderStockFragment;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.add.stock.DriverOrderStockPresenter;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.info.PaymentInfoPresenter;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.info.PaymentReceiptInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.info.PaymentRecoveryInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.record.PaymentRecoveryRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.record.PaymentRecoveryRecordPresenter;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.stock.PaymentRecoveryStockFragment;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.stock.PaymentRecoveryStockPresenter;
import com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.record.ReceiptRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.record.ReceiptRecordPresenter;
import com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.stock.ReceiptStockFragment;
import com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.stock.ReceiptStockPresenter;
import com.renvanix.warehous.modules.program.modules.application.shorts.entry.stockdetails.ShortStockDetailsFragment;
import com.renvanix.warehous.modules.program.modules.application.shorts.entry.stockdetails.ShortStockDetailsPresenter;
import com.renvanix.warehous.modules.program.modules.application.shorts.record.ShortRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.shorts.record.ShortRecordPresenter;
import com.renvanix.warehous.modules.program.modules.application.shorts.stock.ShortStockFragment;
import com.renvanix.warehous.modules.program.modules.application.shorts.stock.ShortStockPresenter;
import com.renvanix.warehous.modules.program.modules.application.transfer.record.TransferRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.transfer.record.TransferRecordPresenter;
import com.renvanix.warehous.modules.program.modules.application.transfer.stock.TransferStockFragment;
import com.renvanix.warehous.modules.program.modules.application.transfer.stock.TransferStockPresenter;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.OrderFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.OrderPresenter;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.search.CustomFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.search.ExpressFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.transport.TransportFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.transport.TransportPresenter;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.ProblemFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.WarehouseInFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.WarehouseInPresenter;
import com.renvanix.warehous.modules.program.modules.application.turnover.entry.TurnOverEntryFragment;
import com.renvanix.warehous.modules.program.modules.application.turnover.entry.TurnOverEntryPresenter;
import com.renvanix.warehous.modules.program.modules.application.turnover.summary.TurnOverSummaryFragment;
import com.renvanix.warehous.modules.program.modules.application.turnover.summary.TurnOverSummaryPresenter;
import com.renvanix.warehous.modules.program.modules.finance.FinanceFragment;
import com.renvanix.warehous.modules.program.modules.finance.FinancePresenter;
import com.renvanix.warehous.modules.program.modules.finance.accountspayable.AccountsPayablePresenter;
import com.renvanix.warehous.modules.program.modules.finance.accountspayable.bill.AccountsPayableBillFragment;
import com.renvanix.warehous.modules.program.modules.finance.accountspayable.car.AccountsPayableCarFragment;
import com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.AccountsReceivablePresenter;
import com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.bill.AccountsReceivableBillFragment;
import com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.car.AccountsReceivableCarFragment;
import com.renvanix.warehous.modules.program.modules.login.LoginFragment;
import com.renvanix.warehous.modules.program.modules.login.LoginPresenter;
import com.renvanix.warehous.modules.program.modules.lookboard.LookBoardFragment;
import com.renvanix.warehous.modules.program.modules.lookboard.LookBoardPresenter;
import com.renvanix.warehous.modules.program.modules.message.MessageFragment;
import com.renvanix.warehous.modules.program.modules.message.MessagePresenter;
import com.renvanix.warehous.modules.program.modules.person.PersonFragment;
import com.renvanix.warehous.modules.program.modules.person.PersonPresenter;
import com.renvanix.warehous.modules.program.modules.report.ReportFragment;
import com.renvanix.warehous.modules.program.modules.report.ReportPresenter;
import com.renvanix.warehous.modules.program.modules.warehouse.WarehouseFragment;
import com.renvanix.warehous.modules.program.modules.warehouse.WarehousePresenter;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutinput.WarehouseOutInputFragment;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutinput.WarehouseOutInputPresenter;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousinginput.WarehousingInputFragment;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousinginput.WarehousingInputPresenter;
import com.renvanix.warehous.modules.saas.modules.application.comprehensive.ComprehensivePresenter;
import com.renvanix.warehous.modules.saas.modules.application.comprehensive.img.ComprehensiveImageFragment;
import com.renvanix.warehous.modules.saas.modules.application.delivery.record.ArrangeDeliveryRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.delivery.record.ArrangeDeliveryRecordPresenter;
import com.renvanix.warehous.modules.saas.modules.application.delivery.stock.ArrangeDeliveryStockFragment;
import com.renvanix.warehous.modules.saas.modules.application.delivery.stock.ArrangeDeliveryStockPresenter;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reachorder.ReachOrderPresenter;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.record.FactoryReceiptRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.record.FactoryReceiptRecordPresenter;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.stock.FactoryReceiptStockFragment;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.stock.FactoryReceiptStockPresenter;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.record.ReceiveReceiptRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.record.ReceiveReceiptRecordPresenter;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.stock.ReceiveReceiptStockFragment;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.stock.ReceiveReceiptStockPresenter;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.record.ReturnReceiptRecordFragment;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.record.ReturnReceiptRecordPresenter;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.stock.ReturnReceiptStockFragment;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.stock.ReturnReceiptStockPresenter;

import dagger.internal.Preconditions;

/**
 * The class has no instance fields, so the component keeps no state between calls and no inject
 * call depends on an earlier one. The one required order is builder(), then
 * applicationComponent(...), then build().
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Private, so instances come only from Builder.build(), which has already checked that an
   * ApplicationComponent was set. Nothing is read from the builder here, so a component built this
   * way has no state of its own.
   */
  private DaggerFragmentComponent(Builder builder) {}

  /**
   * Each call returns a separate, empty Builder, so a value set on one builder never carries over
   * to another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the program-package LoginFragment. The saas LoginFragment has its own overload further
   * down, and Java picks between the two by the declared type of the argument at the call site,
   * not by its runtime class.
   */
  @Override
  public void inject(LoginFragment fragment) {
    // The helper returns the same reference it was given, so its result is not needed here; the
    // fragment the caller passed is the one the presenter is handed with.
    injectLoginFragment(fragment);
  }

  /**
   * ProblemFragment shares its presenter class with WarehouseInFragment, CustomFragment and
   * ExpressFragment, but each of these calls still builds its own WarehouseInPresenter, so the
   * screens never share presenter state.
   */
  @Override
  public void inject(ProblemFragment fragment) {
    injectProblemFragment(fragment);
  }

  /**
   * Program-package LookBoardFragment. The saas LookBoardFragment is routed through
   * injectLookBoardFragment2 and receives the saas LookBoardPresenter instead.
   */
  @Override
  public void inject(LookBoardFragment fragment) {
    injectLookBoardFragment(fragment);
  }

  /**
   * Program-package MessageFragment. Its saas namesake is handled by the overload that delegates
   * to injectMessageFragment2.
   */
  @Override
  public void inject(MessageFragment fragment) {
    injectMessageFragment(fragment);
  }

  /**
   * Program-package FinanceFragment, paired with the imported FinancePresenter. The saas
   * FinanceFragment gets the saas FinancePresenter through injectFinanceFragment2.
   */
  @Override
  public void inject(FinanceFragment fragment) {
    injectFinanceFragment(fragment);
  }

  /**
   * Program-package ApplicationFragment. Because both packages define an ApplicationFragment, only
   * this one is imported, and the saas version is always written with its full package name.
   */
  @Override
  public void inject(ApplicationFragment fragment) {
    injectApplicationFragment(fragment);
  }

  /**
   * Program-package ReportFragment. The saas ReportFragment and its presenter appear later under
   * their full names.
   */
  @Override
  public void inject(ReportFragment fragment) {
    injectReportFragment(fragment);
  }

  /**
   * Program-package PersonFragment. A call made with a saas PersonFragment resolves to the
   * overload that uses injectPersonFragment2.
   */
  @Override
  public void inject(PersonFragment fragment) {
    injectPersonFragment(fragment);
  }

  /**
   * Program-package DispatchStockFragment. The manage screen DispatchStockMFragment and the saas
   * DispatchStockFragment are separate classes with their own overloads and presenters.
   */
  @Override
  public void inject(DispatchStockFragment fragment) {
    injectDispatchStockFragment(fragment);
  }

  /**
   * Program-package DispatchRecordFragment. DispatchRecordMFragment and the saas
   * DispatchRecordFragment are routed elsewhere.
   */
  @Override
  public void inject(DispatchRecordFragment fragment) {
    injectDispatchRecordFragment(fragment);
  }

  /**
   * Program-package DispatchInfoFragment, which gets DispatchInfoPresenter. The M variant gets
   * DispatchInfoMPresenter and the saas variant gets the saas DispatchInfoPresenter.
   */
  @Override
  public void inject(DispatchInfoFragment fragment) {
    injectDispatchInfoFragment(fragment);
  }

  /**
   * StockDetailsFragment and ShortStockDetailsFragment look alike but take different presenter
   * classes: StockDetailsPresenter here, ShortStockDetailsPresenter for the other.
   */
  @Override
  public void inject(StockDetailsFragment fragment) {
    injectStockDetailsFragment(fragment);
  }

  /**
   * Program-package OnOrderFragment. The saas OnOrderFragment is matched by its own fully
   * qualified overload.
   */
  @Override
  public void inject(OnOrderFragment fragment) {
    injectOnOrderFragment(fragment);
  }

  /**
   * Program-package ReachFragment. Its saas counterpart goes through injectReachFragment2.
   */
  @Override
  public void inject(ReachFragment fragment) {
    injectReachFragment(fragment);
  }

  /**
   * Program-package MidWayFragment. Its saas counterpart goes through injectMidWayFragment2.
   */
  @Override
  public void inject(MidWayFragment fragment) {
    injectMidWayFragment(fragment);
  }

  /**
   * Program-package ReachOrderFragment, which receives ReachOderPresenter. The saas
   * ReachOrderFragment receives the ReachOrderPresenter imported from the saas package.
   */
  @Override
  public void inject(ReachOrderFragment fragment) {
    injectReachOrderFragment(fragment);
  }

  /**
   * ArrangeStockFragment and ArrangeRecordFragment each get their own presenter class,
   * ArrangeStockPresenter and ArrangeRecordPresenter respectively.
   */
  @Override
  public void inject(ArrangeStockFragment fragment) {
    injectArrangeStockFragment(fragment);
  }

  @Override
  public void inject(ArrangeRecordFragment fragment) {
    injectArrangeRecordFragment(fragment);
  }

  /**
   * Program-package TransferStockFragment. The saas version lives in a package spelled stcok and
   * is handled by injectTransferStockFragment2.
   */
  @Override
  public void inject(TransferStockFragment fragment) {
    injectTransferStockFragment(fragment);
  }

  /**
   * Program-package TransferRecordFragment. Its saas namesake is handled by
   * injectTransferRecordFragment2.
   */
  @Override
  public void inject(TransferRecordFragment fragment) {
    injectTransferRecordFragment(fragment);
  }

  /**
   * Program-package ShortStockFragment. The saas ShortStockFragment has a separate overload and
   * presenter.
   */
  @Override
  public void inject(ShortStockFragment fragment) {
    injectShortStockFragment(fragment);
  }

  /**
   * Program-package ShortRecordFragment. Its saas counterpart goes through
   * injectShortRecordFragment2.
   */
  @Override
  public void inject(ShortRecordFragment fragment) {
    injectShortRecordFragment(fragment);
  }

  /**
   * ShortStockDetailsFragment exists only in the program package, so it needs no fully qualified
   * twin.
   */
  @Override
  public void inject(ShortStockDetailsFragment fragment) {
    injectShortStockDetailsFragment(fragment);
  }

  /**
   * ExceptionNewlyFragment and ExceptionRecordFragment each get a presenter of their own class.
   */
  @Override
  public void inject(ExceptionNewlyFragment fragment) {
    injectExceptionNewlyFragment(fragment);
  }

  @Override
  public void inject(ExceptionRecordFragment fragment) {
    injectExceptionRecordFragment(fragment);
  }

  /**
   * TrajectoryFragment sits under the comprehensive package of the program side.
   * ComprehensiveImageFragment on the saas side is routed separately to ComprehensivePresenter.
   */
  @Override
  public void inject(TrajectoryFragment fragment) {
    injectTrajectoryFragment(fragment);
  }

  /**
   * TurnOverSummaryFragment and TurnOverEntryFragment get different presenter classes,
   * TurnOverSummaryPresenter and TurnOverEntryPresenter.
   */
  @Override
  public void inject(TurnOverSummaryFragment fragment) {
    injectTurnOverSummaryFragment(fragment);
  }

  @Override
  public void inject(TurnOverEntryFragment fragment) {
    injectTurnOverEntryFragment(fragment);
  }

  /**
   * The EndArrange record, stock and info fragments each get the presenter class that matches
   * their own name.
   */
  @Override
  public void inject(EndArrangeRecordFragment fragment) {
    injectEndArrangeRecordFragment(fragment);
  }

  @Override
  public void inject(EndArrangeStockFragment fragment) {
    injectEndArrangeStockFragment(fragment);
  }

  @Override
  public void inject(EndArrangeInfoFragment fragment) {
    injectEndArrangeInfoFragment(fragment);
  }

  /**
   * DriverOrderStockFragment gets DriverOrderStockPresenter, and so does DriverOrderInfoFragment
   * further down, each in a separate instance.
   */
  @Override
  public void inject(DriverOrderStockFragment fragment) {
    injectDriverOrderStockFragment(fragment);
  }

  /**
   * WarehouseFragment gets WarehousePresenter. The warehouse in and out input screens are routed
   * to their own presenters.
   */
  @Override
  public void inject(WarehouseFragment fragment) {
    injectWarehouseFragment(fragment);
  }

  /**
   * ReceiptStockFragment and ReceiptRecordFragment are program-package receipt screens, separate
   * from the saas return, receive and factory receipt screens.
   */
  @Override
  public void inject(ReceiptStockFragment fragment) {
    injectReceiptStockFragment(fragment);
  }

  @Override
  public void inject(ReceiptRecordFragment fragment) {
    injectReceiptRecordFragment(fragment);
  }

  /**
   * BillListFragment and BillExcelFragment from bill.query both get BillQueryPresenter, but as two
   * independent instances, so list and export screens share no presenter state.
   */
  @Override
  public void inject(BillListFragment fragment) {
    injectBillListFragment(fragment);
  }

  @Override
  public void inject(BillExcelFragment fragment) {
    injectBillExcelFragment(fragment);
  }

  /**
   * CapitalEntryFragment and CapitalTotalFragment both map to CapitalPresenter, and each inject
   * call constructs its own instance.
   */
  @Override
  public void inject(CapitalEntryFragment fragment) {
    injectCapitalEntryFragment(fragment);
  }

  @Override
  public void inject(CapitalTotalFragment fragment) {
    injectCapitalTotalFragment(fragment);
  }

  /**
   * AccountsReceivableCarFragment and AccountsReceivableBillFragment both receive a new
   * AccountsReceivablePresenter.
   */
  @Override
  public void inject(AccountsReceivableCarFragment fragment) {
    injectAccountsReceivableCarFragment(fragment);
  }

  @Override
  public void inject(AccountsReceivableBillFragment fragment) {
    injectAccountsReceivableBillFragment(fragment);
  }

  /**
   * AccountsPayableBillFragment and AccountsPayableCarFragment both receive a new
   * AccountsPayablePresenter.
   */
  @Override
  public void inject(AccountsPayableBillFragment fragment) {
    injectAccountsPayableBillFragment(fragment);
  }

  @Override
  public void inject(AccountsPayableCarFragment fragment) {
    injectAccountsPayableCarFragment(fragment);
  }

  /**
   * Same simple name as the imported bill.query BillListFragment, so the full arrivalquery path is
   * required. This overload applies only when the argument's declared type is the arrivalquery
   * class, and it ends with a BillQueryArrivalPresenter instead of BillQueryPresenter.
   */
  @Override
  public void inject(com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.list.BillListFragment fragment) {
    injectBillListFragment2(fragment);
  }

  /**
   * Arrivalquery counterpart of BillExcelFragment. Like the list screen beside it, it gets a new
   * BillQueryArrivalPresenter.
   */
  @Override
  public void inject(com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.excel.BillExcelFragment fragment) {
    injectBillExcelFragment2(fragment);
  }

  /**
   * The payment recovery stock and record fragments get presenters named after themselves, while
   * both info screens share the PaymentInfoPresenter class.
   */
  @Override
  public void inject(PaymentRecoveryStockFragment fragment) {
    injectPaymentRecoveryStockFragment(fragment);
  }

  @Override
  public void inject(PaymentRecoveryInfoFragment fragment) {
    injectPaymentRecoveryInfoFragment(fragment);
  }

  @Override
  public void inject(PaymentRecoveryRecordFragment fragment) {
    injectPaymentRecoveryRecordFragment(fragment);
  }

  /**
   * PaymentReceiptInfoFragment and PaymentRecoveryInfoFragment both end up with a fresh
   * PaymentInfoPresenter.
   */
  @Override
  public void inject(PaymentReceiptInfoFragment fragment) {
    injectPaymentReceiptInfoFragment(fragment);
  }

  /**
   * The M-suffixed dispatch fragments come from the dispatch.manage package and map to M-suffixed
   * presenters, so they never share a presenter class with the plain dispatch screens.
   */
  @Override
  public void inject(DispatchInfoMFragment fragment) {
    injectDispatchInfoMFragment(fragment);
  }

  @Override
  public void inject(DispatchStockMFragment fragment) {
    injectDispatchStockMFragment(fragment);
  }

  @Override
  public void inject(DispatchRecordMFragment fragment) {
    injectDispatchRecordMFragment(fragment);
  }

  /**
   * AlreadyCollectingFragment and WaitCollectingFragment both receive CollectingPresenter, each
   * call building a separate one.
   */
  @Override
  public void inject(AlreadyCollectingFragment fragment) {
    injectAlreadyCollectingFragment(fragment);
  }

  @Override
  public void inject(WaitCollectingFragment fragment) {
    injectWaitCollectingFragment(fragment);
  }

  /**
   * DriverOrderInfoFragment is paired with DriverOrderStockPresenter, the same class its stock
   * sibling uses.
   */
  @Override
  public void inject(DriverOrderInfoFragment fragment) {
    injectDriverOrderInfoFragment(fragment);
  }

  /**
   * From here through the LookBoard overload, the saas-package fragments whose simple names clash
   * with program imports are written out in full, and each goes to a helper whose name ends in 2.
   */
  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.login.LoginFragment fragment) {
    injectLoginFragment2(fragment);
  }

  /**
   * The saas ApplicationFragment is paired with the saas ApplicationPresenter, never with the
   * imported program one.
   */
  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.ApplicationFragment fragment) {
    injectApplicationFragment2(fragment);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.finance.FinanceFragment fragment) {
    injectFinanceFragment2(fragment);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.message.MessageFragment fragment) {
    injectMessageFragment2(fragment);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.report.ReportFragment fragment) {
    injectReportFragment2(fragment);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.person.PersonFragment fragment) {
    injectPersonFragment2(fragment);
  }

  /**
   * The saas dispatch info, stock and record screens each get the saas presenter from the matching
   * package.
   */
  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.dispatch.info.DispatchInfoFragment fragment) {
    injectDispatchInfoFragment2(fragment);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.dispatch.stock.DispatchStockFragment fragment) {
    injectDispatchStockFragment2(fragment);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.dispatch.record.DispatchRecordFragment fragment) {
    injectDispatchRecordFragment2(fragment);
  }

  /**
   * The saas arrival screens on order, reach and midway follow the same pattern with saas
   * presenters.
   */
  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.onorder.OnOrderFragment fragment) {
    injectOnOrderFragment2(fragment);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reach.ReachFragment fragment) {
    injectReachFragment2(fragment);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.midway.MidWayFragment fragment) {
    injectMidWayFragment2(fragment);
  }

  /**
   * The saas ReachOrderFragment ends with the imported ReachOrderPresenter, which comes from the
   * saas reachorder package.
   */
  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reachorder.ReachOrderFragment fragment) {
    injectReachOrderFragment2(fragment);
  }

  /**
   * The saas short stock and record screens get presenters from their own saas packages.
   */
  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.shorts.stock.ShortStockFragment fragment) {
    injectShortStockFragment2(fragment);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.shorts.record.ShortRecordFragment fragment) {
    injectShortRecordFragment2(fragment);
  }

  /**
   * ArrangeDeliveryStockFragment and ArrangeDeliveryRecordFragment exist only on the saas side, so
   * they are imported by simple name.
   */
  @Override
  public void inject(ArrangeDeliveryStockFragment fragment) {
    injectArrangeDeliveryStockFragment(fragment);
  }

  @Override
  public void inject(ArrangeDeliveryRecordFragment fragment) {
    injectArrangeDeliveryRecordFragment(fragment);
  }

  /**
   * The package segment is spelled stcok in both the fragment and presenter paths, and these must
   * match the actual package name or the file does not compile.
   */
  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.transfer.stcok.TransferStockFragment fragment) {
    injectTransferStockFragment2(fragment);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.transfer.record.TransferRecordFragment fragment) {
    injectTransferRecordFragment2(fragment);
  }

  /**
   * The saas LookBoardFragment receives the saas LookBoardPresenter through
   * injectLookBoardFragment2.
   */
  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.lookboard.LookBoardFragment fragment) {
    injectLookBoardFragment2(fragment);
  }

  /**
   * ComprehensiveImageFragment receives ComprehensivePresenter from the saas comprehensive
   * package.
   */
  @Override
  public void inject(ComprehensiveImageFragment fragment) {
    injectComprehensiveImageFragment(fragment);
  }

  /**
   * The saas return, receive and factory receipt screens each pair a stock fragment and a record
   * fragment with a presenter class of the same name.
   */
  @Override
  public void inject(ReturnReceiptStockFragment fragment) {
    injectReturnReceiptStockFragment(fragment);
  }

  @Override
  public void inject(ReturnReceiptRecordFragment fragment) {
    injectReturnReceiptRecordFragment(fragment);
  }

  @Override
  public void inject(ReceiveReceiptStockFragment fragment) {
    injectReceiveReceiptStockFragment(fragment);
  }

  @Override
  public void inject(ReceiveReceiptRecordFragment fragment) {
    injectReceiveReceiptRecordFragment(fragment);
  }

  @Override
  public void inject(FactoryReceiptStockFragment fragment) {
    injectFactoryReceiptStockFragment(fragment);
  }

  @Override
  public void inject(FactoryReceiptRecordFragment fragment) {
    injectFactoryReceiptRecordFragment(fragment);
  }

  /**
   * CustomFragment and ExpressFragment from the search package both receive WarehouseInPresenter,
   * which is imported from the warehousein package.
   */
  @Override
  public void inject(CustomFragment fragment) {
    injectCustomFragment(fragment);
  }

  @Override
  public void inject(ExpressFragment fragment) {
    injectExpressFragment(fragment);
  }

  /**
   * The warehouse out input and warehousing input screens each get their own presenter class.
   */
  @Override
  public void inject(WarehouseOutInputFragment fragment) {
    injectWarehouseOutInputFragment(fragment);
  }

  @Override
  public void inject(WarehousingInputFragment fragment) {
    injectWarehousingInputFragment(fragment);
  }

  /**
   * OrderFragment, WarehouseInFragment and TransportFragment are the transportation manage
   * screens; only WarehouseInFragment shares its presenter class with other screens.
   */
  @Override
  public void inject(OrderFragment fragment) {
    injectOrderFragment(fragment);
  }

  @Override
  public void inject(WarehouseInFragment fragment) {
    injectWarehouseInFragment(fragment);
  }

  @Override
  public void inject(TransportFragment fragment) {
    injectTransportFragment(fragment);
  }

  /**
   * Every helper below has the same shape. Java evaluates the new presenter before calling
   * injectPresenter, so a presenter whose constructor throws leaves the fragment untouched. The
   * helper then returns the reference it was given.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(
        instance, new LoginPresenter());
    // Returning the instance lets a helper be used inside an expression; the inject overloads
    // above ignore the result.
    return instance;
  }

  /**
   * Example of a shared class: inject(ProblemFragment) reaches this helper, constructs a
   * WarehouseInPresenter, and passes it in. Changing which presenter this screen gets means
   * editing only this line.
   */
  private ProblemFragment injectProblemFragment(ProblemFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(
        instance, new WarehouseInPresenter());
    return instance;
  }

  /**
   * Program LookBoard helper. Its saas twin is injectLookBoardFragment2, which names the saas
   * presenter in full.
   */
  private LookBoardFragment injectLookBoardFragment(LookBoardFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new LookBoardPresenter());
    return instance;
  }

  private MessageFragment injectMessageFragment(MessageFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new MessagePresenter());
    return instance;
  }

  /**
   * FinanceFragment gets the imported program FinancePresenter. The saas finance helper spells out
   * its presenter's package.
   */
  private FinanceFragment injectFinanceFragment(FinanceFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new FinancePresenter());
    return instance;
  }

  private ApplicationFragment injectApplicationFragment(ApplicationFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ApplicationPresenter());
    return instance;
  }

  private ReportFragment injectReportFragment(ReportFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ReportPresenter());
    return instance;
  }

  private PersonFragment injectPersonFragment(PersonFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new PersonPresenter());
    return instance;
  }

  /**
   * Dispatch stock, record and info helpers on the program side each create the presenter that
   * matches their fragment.
   */
  private DispatchStockFragment injectDispatchStockFragment(DispatchStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new DispatchStockPresenter());
    return instance;
  }

  private DispatchRecordFragment injectDispatchRecordFragment(DispatchRecordFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new DispatchRecordPresenter());
    return instance;
  }

  private DispatchInfoFragment injectDispatchInfoFragment(DispatchInfoFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new DispatchInfoPresenter());
    return instance;
  }

  /**
   * StockDetailsFragment is given StockDetailsPresenter here, and ShortStockDetailsFragment is
   * given ShortStockDetailsPresenter in its own helper.
   */
  private StockDetailsFragment injectStockDetailsFragment(StockDetailsFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new StockDetailsPresenter());
    return instance;
  }

  private OnOrderFragment injectOnOrderFragment(OnOrderFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new OnOrderPresenter());
    return instance;
  }

  private ReachFragment injectReachFragment(ReachFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ReachPresenter());
    return instance;
  }

  private MidWayFragment injectMidWayFragment(MidWayFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new MidWayPresenter());
    return instance;
  }

  /**
   * Program ReachOrderFragment is given ReachOderPresenter, imported from the program reachorder
   * package. The saas helper below uses ReachOrderPresenter.
   */
  private ReachOrderFragment injectReachOrderFragment(ReachOrderFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ReachOderPresenter());
    return instance;
  }

  private ArrangeStockFragment injectArrangeStockFragment(ArrangeStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ArrangeStockPresenter());
    return instance;
  }

  private ArrangeRecordFragment injectArrangeRecordFragment(ArrangeRecordFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ArrangeRecordPresenter());
    return instance;
  }

  /**
   * Program transfer stock helper. The imports resolve TransferStockPresenter to the program
   * transfer.stock package.
   */
  private TransferStockFragment injectTransferStockFragment(TransferStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new TransferStockPresenter());
    return instance;
  }

  private TransferRecordFragment injectTransferRecordFragment(TransferRecordFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new TransferRecordPresenter());
    return instance;
  }

  private ShortStockFragment injectShortStockFragment(ShortStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ShortStockPresenter());
    return instance;
  }

  private ShortRecordFragment injectShortRecordFragment(ShortRecordFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ShortRecordPresenter());
    return instance;
  }

  /**
   * The signature wraps onto two lines only for length; the body follows the same pattern as the
   * other helpers.
   */
  private ShortStockDetailsFragment injectShortStockDetailsFragment(
      ShortStockDetailsFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ShortStockDetailsPresenter());
    return instance;
  }

  private ExceptionNewlyFragment injectExceptionNewlyFragment(ExceptionNewlyFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ExceptionNewlyPresenter());
    return instance;
  }

  private ExceptionRecordFragment injectExceptionRecordFragment(ExceptionRecordFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ExceptionRecordPresenter());
    return instance;
  }

  private TrajectoryFragment injectTrajectoryFragment(TrajectoryFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new TrajectoryPresenter());
    return instance;
  }

  /**
   * TurnOverSummaryFragment gets TurnOverSummaryPresenter and its entry sibling gets
   * TurnOverEntryPresenter.
   */
  private TurnOverSummaryFragment injectTurnOverSummaryFragment(
      TurnOverSummaryFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new TurnOverSummaryPresenter());
    return instance;
  }

  private TurnOverEntryFragment injectTurnOverEntryFragment(TurnOverEntryFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new TurnOverEntryPresenter());
    return instance;
  }

  private EndArrangeRecordFragment injectEndArrangeRecordFragment(
      EndArrangeRecordFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new EndArrangeRecordPresenter());
    return instance;
  }

  private EndArrangeStockFragment injectEndArrangeStockFragment(EndArrangeStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new EndArrangeStockPresenter());
    return instance;
  }

  private EndArrangeInfoFragment injectEndArrangeInfoFragment(EndArrangeInfoFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new EndArrangeInfoPresenter());
    return instance;
  }

  /**
   * DriverOrderStockFragment gets DriverOrderStockPresenter. The DriverOrderInfoFragment helper
   * creates the same class again, as a separate object.
   */
  private DriverOrderStockFragment injectDriverOrderStockFragment(
      DriverOrderStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new DriverOrderStockPresenter());
    return instance;
  }

  private WarehouseFragment injectWarehouseFragment(WarehouseFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new WarehousePresenter());
    return instance;
  }

  private ReceiptStockFragment injectReceiptStockFragment(ReceiptStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ReceiptStockPresenter());
    return instance;
  }

  private ReceiptRecordFragment injectReceiptRecordFragment(ReceiptRecordFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ReceiptRecordPresenter());
    return instance;
  }

  /**
   * Trace: inject(BillListFragment) calls this helper, which constructs BillQueryPresenter;
   * inject(BillExcelFragment) reaches the next helper and constructs a second, separate
   * BillQueryPresenter.
   */
  private BillListFragment injectBillListFragment(BillListFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new BillQueryPresenter());
    return instance;
  }

  private BillExcelFragment injectBillExcelFragment(BillExcelFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new BillQueryPresenter());
    return instance;
  }

  /**
   * Two calls, one for CapitalEntryFragment and one for CapitalTotalFragment, produce two
   * CapitalPresenter objects; nothing here links them.
   */
  private CapitalEntryFragment injectCapitalEntryFragment(CapitalEntryFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new CapitalPresenter());
    return instance;
  }

  private CapitalTotalFragment injectCapitalTotalFragment(CapitalTotalFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new CapitalPresenter());
    return instance;
  }

  /**
   * The receivable car and bill helpers both construct AccountsReceivablePresenter, independently
   * of each other.
   */
  private AccountsReceivableCarFragment injectAccountsReceivableCarFragment(
      AccountsReceivableCarFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new AccountsReceivablePresenter());
    return instance;
  }

  private AccountsReceivableBillFragment injectAccountsReceivableBillFragment(
      AccountsReceivableBillFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new AccountsReceivablePresenter());
    return instance;
  }

  /**
   * The payable bill and car helpers both construct AccountsPayablePresenter, independently of
   * each other.
   */
  private AccountsPayableBillFragment injectAccountsPayableBillFragment(
      AccountsPayableBillFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new AccountsPayablePresenter());
    return instance;
  }

  private AccountsPayableCarFragment injectAccountsPayableCarFragment(
      AccountsPayableCarFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new AccountsPayablePresenter());
    return instance;
  }

  /**
   * Return and parameter types are fully qualified because the simple name BillListFragment
   * already refers to the bill.query class in this file.
   */
  private com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.list.BillListFragment injectBillListFragment2(
      com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.list.BillListFragment instance) {
    // This arrivalquery screen receives BillQueryArrivalPresenter, not the BillQueryPresenter used
    // by the bill.query list helper.
    BaseFragment_MembersInjector.injectPresenter(instance, new BillQueryArrivalPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.excel.BillExcelFragment injectBillExcelFragment2(
      com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.excel.BillExcelFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new BillQueryArrivalPresenter());
    return instance;
  }

  private PaymentRecoveryStockFragment injectPaymentRecoveryStockFragment(
      PaymentRecoveryStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new PaymentRecoveryStockPresenter());
    return instance;
  }

  /**
   * PaymentRecoveryInfoFragment is given PaymentInfoPresenter, and the PaymentReceiptInfoFragment
   * helper further down creates the same class.
   */
  private PaymentRecoveryInfoFragment injectPaymentRecoveryInfoFragment(
      PaymentRecoveryInfoFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new PaymentInfoPresenter());
    return instance;
  }

  private PaymentRecoveryRecordFragment injectPaymentRecoveryRecordFragment(
      PaymentRecoveryRecordFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new PaymentRecoveryRecordPresenter());
    return instance;
  }

  private PaymentReceiptInfoFragment injectPaymentReceiptInfoFragment(
      PaymentReceiptInfoFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new PaymentInfoPresenter());
    return instance;
  }

  /**
   * Each M-suffixed dispatch helper creates the matching M-suffixed presenter from the manage
   * package.
   */
  private DispatchInfoMFragment injectDispatchInfoMFragment(DispatchInfoMFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new DispatchInfoMPresenter());
    return instance;
  }

  private DispatchStockMFragment injectDispatchStockMFragment(DispatchStockMFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new DispatchStockMPresenter());
    return instance;
  }

  private DispatchRecordMFragment injectDispatchRecordMFragment(DispatchRecordMFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new DispatchRecordMPresenter());
    return instance;
  }

  /**
   * The already-collecting and wait-collecting helpers both construct CollectingPresenter.
   */
  private AlreadyCollectingFragment injectAlreadyCollectingFragment(
      AlreadyCollectingFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new CollectingPresenter());
    return instance;
  }

  private WaitCollectingFragment injectWaitCollectingFragment(WaitCollectingFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new CollectingPresenter());
    return instance;
  }

  /**
   * DriverOrderInfoFragment receives DriverOrderStockPresenter, the class also built for
   * DriverOrderStockFragment.
   */
  private DriverOrderInfoFragment injectDriverOrderInfoFragment(DriverOrderInfoFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new DriverOrderStockPresenter());
    return instance;
  }

  /**
   * Saas login helper. Both the fragment and the presenter are named in full to avoid the imported
   * program LoginFragment and LoginPresenter.
   */
  private com.renvanix.warehous.modules.saas.modules.login.LoginFragment injectLoginFragment2(
      com.renvanix.warehous.modules.saas.modules.login.LoginFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.login.LoginPresenter());
    return instance;
  }

  /**
   * Saas application helper. The presenter is the saas ApplicationPresenter, spelled out so it is
   * not confused with the imported program one.
   */
  private com.renvanix.warehous.modules.saas.modules.application.ApplicationFragment injectApplicationFragment2(
      com.renvanix.warehous.modules.saas.modules.application.ApplicationFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.ApplicationPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.finance.FinanceFragment injectFinanceFragment2(
      com.renvanix.warehous.modules.saas.modules.finance.FinanceFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.finance.FinancePresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.message.MessageFragment injectMessageFragment2(
      com.renvanix.warehous.modules.saas.modules.message.MessageFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.message.MessagePresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.report.ReportFragment injectReportFragment2(
      com.renvanix.warehous.modules.saas.modules.report.ReportFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.report.ReportPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.person.PersonFragment injectPersonFragment2(
      com.renvanix.warehous.modules.saas.modules.person.PersonFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.person.PersonPresenter());
    return instance;
  }

  /**
   * Saas dispatch helpers name their presenters by full path, because the simple names
   * DispatchInfoPresenter and the like already point to program classes.
   */
  private com.renvanix.warehous.modules.saas.modules.application.dispatch.info.DispatchInfoFragment injectDispatchInfoFragment2(
      com.renvanix.warehous.modules.saas.modules.application.dispatch.info.DispatchInfoFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.dispatch.info.DispatchInfoPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.dispatch.stock.DispatchStockFragment injectDispatchStockFragment2(
      com.renvanix.warehous.modules.saas.modules.application.dispatch.stock.DispatchStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.dispatch.stock.DispatchStockPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.dispatch.record.DispatchRecordFragment injectDispatchRecordFragment2(
      com.renvanix.warehous.modules.saas.modules.application.dispatch.record.DispatchRecordFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.dispatch.record.DispatchRecordPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.onorder.OnOrderFragment injectOnOrderFragment2(
      com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.onorder.OnOrderFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.onorder.OnOrderPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reach.ReachFragment injectReachFragment2(
      com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reach.ReachFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reach.ReachPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.midway.MidWayFragment injectMidWayFragment2(
      com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.midway.MidWayFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.midway.MidWayPresenter());
    return instance;
  }

  /**
   * Only the presenter here is imported by simple name, since ReachOrderPresenter exists in the
   * saas reachorder package and the program side uses ReachOderPresenter.
   */
  private com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reachorder.ReachOrderFragment injectReachOrderFragment2(
      com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reachorder.ReachOrderFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ReachOrderPresenter());
    return instance;
  }

  /**
   * Saas short stock and record helpers also spell out presenter packages, because
   * ShortStockPresenter and ShortRecordPresenter resolve to the program classes.
   */
  private com.renvanix.warehous.modules.saas.modules.application.shorts.stock.ShortStockFragment injectShortStockFragment2(
      com.renvanix.warehous.modules.saas.modules.application.shorts.stock.ShortStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.shorts.stock.ShortStockPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.shorts.record.ShortRecordFragment injectShortRecordFragment2(
      com.renvanix.warehous.modules.saas.modules.application.shorts.record.ShortRecordFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.shorts.record.ShortRecordPresenter());
    return instance;
  }

  /**
   * Arrange delivery stock and record presenters are imported from the saas delivery packages, so
   * simple names are enough here.
   */
  private ArrangeDeliveryStockFragment injectArrangeDeliveryStockFragment(
      ArrangeDeliveryStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ArrangeDeliveryStockPresenter());
    return instance;
  }

  private ArrangeDeliveryRecordFragment injectArrangeDeliveryRecordFragment(
      ArrangeDeliveryRecordFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ArrangeDeliveryRecordPresenter());
    return instance;
  }

  /**
   * Both the fragment and the presenter live under transfer.stcok; the simple name
   * TransferStockPresenter in this file refers to the program class.
   */
  private com.renvanix.warehous.modules.saas.modules.application.transfer.stcok.TransferStockFragment injectTransferStockFragment2(
      com.renvanix.warehous.modules.saas.modules.application.transfer.stcok.TransferStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.transfer.stcok.TransferStockPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.transfer.record.TransferRecordFragment injectTransferRecordFragment2(
      com.renvanix.warehous.modules.saas.modules.application.transfer.record.TransferRecordFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.transfer.record.TransferRecordPresenter());
    return instance;
  }

  /**
   * Saas look board helper. Here the presenter comes from the saas lookboard package instead of
   * the imported program one.
   */
  private com.renvanix.warehous.modules.saas.modules.lookboard.LookBoardFragment injectLookBoardFragment2(
      com.renvanix.warehous.modules.saas.modules.lookboard.LookBoardFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.lookboard.LookBoardPresenter());
    return instance;
  }

  /**
   * ComprehensiveImageFragment receives ComprehensivePresenter from the saas comprehensive
   * package.
   */
  private ComprehensiveImageFragment injectComprehensiveImageFragment(
      ComprehensiveImageFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ComprehensivePresenter());
    return instance;
  }

  /**
   * The return, receive and factory receipt helpers each build the presenter imported from their
   * own saas package.
   */
  private ReturnReceiptStockFragment injectReturnReceiptStockFragment(
      ReturnReceiptStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ReturnReceiptStockPresenter());
    return instance;
  }

  private ReturnReceiptRecordFragment injectReturnReceiptRecordFragment(
      ReturnReceiptRecordFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ReturnReceiptRecordPresenter());
    return instance;
  }

  private ReceiveReceiptStockFragment injectReceiveReceiptStockFragment(
      ReceiveReceiptStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ReceiveReceiptStockPresenter());
    return instance;
  }

  private ReceiveReceiptRecordFragment injectReceiveReceiptRecordFragment(
      ReceiveReceiptRecordFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new ReceiveReceiptRecordPresenter());
    return instance;
  }

  private FactoryReceiptStockFragment injectFactoryReceiptStockFragment(
      FactoryReceiptStockFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new FactoryReceiptStockPresenter());
    return instance;
  }

  private FactoryReceiptRecordFragment injectFactoryReceiptRecordFragment(
      FactoryReceiptRecordFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new FactoryReceiptRecordPresenter());
    return instance;
  }

  /**
   * CustomFragment receives WarehouseInPresenter, which is also given to ProblemFragment,
   * ExpressFragment and WarehouseInFragment.
   */
  private CustomFragment injectCustomFragment(CustomFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new WarehouseInPresenter());
    return instance;
  }

  /**
   * ExpressFragment shares the WarehouseInPresenter class with CustomFragment but gets its own
   * instance.
   */
  private ExpressFragment injectExpressFragment(ExpressFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new WarehouseInPresenter());
    return instance;
  }

  /**
   * Warehouse out input and warehousing input helpers take presenters from the warehouse.inout
   * packages.
   */
  private WarehouseOutInputFragment injectWarehouseOutInputFragment(
      WarehouseOutInputFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new WarehouseOutInputPresenter());
    return instance;
  }

  private WarehousingInputFragment injectWarehousingInputFragment(
      WarehousingInputFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new WarehousingInputPresenter());
    return instance;
  }

  /**
   * OrderFragment gets OrderPresenter from the transportationmanage.order package.
   */
  private OrderFragment injectOrderFragment(OrderFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new OrderPresenter());
    return instance;
  }

  /**
   * WarehouseInFragment is the screen whose package supplies WarehouseInPresenter, the class also
   * reused by the problem, custom and express helpers.
   */
  private WarehouseInFragment injectWarehouseInFragment(WarehouseInFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new WarehouseInPresenter());
    return instance;
  }

  /**
   * TransportFragment gets TransportPresenter, the last pairing in this component.
   */
  private TransportFragment injectTransportFragment(TransportFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, new TransportPresenter());
    return instance;
  }

  /**
   * Gathers the one required input before a component can exist. Its setters return this so calls
   * chain, and they may come in any order before build().
   */
  public static final class Builder {
    /**
     * Stays null until applicationComponent(...) is called; build() treats null as meaning not
     * set.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private, so the only way to get a builder is DaggerFragmentComponent.builder().
     */
    private Builder() {}

    /**
     * Each call creates a new component, so calling build() twice on one builder gives two
     * separate objects.
     */
    public FragmentComponent build() {
      // The only check before construction: with no ApplicationComponent set, build() throws
      // instead of returning.
      if (applicationComponent == null) {
        // The message starts with the canonical name of ApplicationComponent, that is its full
        // package path, followed by must be set.
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Reached only when applicationComponent is non-null; the builder itself is handed to the
      // private constructor.
      return new DaggerFragmentComponent(this);
    }

    /**
     * @deprecated The module instance is not used by the component; this method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null module still fails here, because Dagger's Preconditions.checkNotNull throws
      // NullPointerException on null.
      Preconditions.checkNotNull(fragmentModule);
      // Returns the same builder so the call can sit inside a chain.
      return this;
    }

    /**
     * Must be called before build(). A second call replaces the earlier value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // checkNotNull throws NullPointerException on null and otherwise returns its argument, so
      // this setter can never reset the field to null. build() therefore fails only when the
      // setter was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
