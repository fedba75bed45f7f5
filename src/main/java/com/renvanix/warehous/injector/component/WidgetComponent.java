/*
 * Declares the Dagger component for popup windows, panels and dialogs, with one void inject
 * overload per window class from the program, saas and shared widget packages.
 * DaggerWidgetComponent implements it by giving each window a new presenter on every call.
 */
package com.renvanix.warehous.injector.component;

import com.renvanix.warehous.injector.module.WidgetModule;
import com.renvanix.warehous.injector.scope.WidgetScope;
import com.renvanix.warehous.modules.program.modules.application.bill.customer.CustomerPopWindow;
import com.renvanix.warehous.modules.program.modules.application.bill.data.ParamterPopWindow;
import com.renvanix.warehous.modules.program.modules.application.bill.order.OrderPopWindow;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.transport.TransportPopWindow;
import com.renvanix.warehous.modules.program.widget.billexception.BillExceptionWindow;
import com.renvanix.warehous.modules.program.widget.expensepanel.ExpensePanel;
import com.renvanix.warehous.modules.program.widget.paramter.ParamterCheckWindow;
import com.renvanix.warehous.modules.program.widget.permissionsite.PermissionSitePopuwndow;
import com.renvanix.warehous.modules.saas.widget.bottom.SassBottomPopupWindow;
import com.renvanix.warehous.widget.citybottom.CityBottomPopuwindow;
import com.renvanix.warehous.widget.followview.FollowViewPopuWindow;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import dagger.Component;

/**
 * Depends on ApplicationComponent, so a builder must be given one before build() succeeds.
 */
@WidgetScope
@Component(dependencies = ApplicationComponent.class,
    modules = {WidgetModule.class})
public interface WidgetComponent {
  void inject(ParamterPopWindow paramterPopWindow);

  void inject(ParamterCheckWindow paramterPopWindow);

  void inject(CustomerPopWindow customerPopWindow);

  void inject(OrderPopWindow orderPopWindow);

  void inject(TransportPopWindow windgowPopuwindow);

  // Dagger ignores parameter names; only the declared type picks the overload, and the
  // implementation's helper for that type decides which presenter it gets.
  void inject(BillExceptionWindow windgowPopuwindow);

  void inject(ExpensePanel dspCarInfoPopuwindow);

  //saas
  void inject(com.renvanix.warehous.modules.saas.modules.application.bill.dest.ParamterPopWindow paramterPopWindow);

  void inject(com.renvanix.warehous.modules.saas.modules.application.bill.customer.CustomerPopWindow customerPopWindow);





  void inject(PermissionSitePopuwndow permissionSitePopuwndow);

  // Two PermissionSitePopuwndow classes exist: the imported one from the program widget package
  // and this shared-widget one, each receiving its own presenter class.
  void inject(com.renvanix.warehous.widget.permissionsite.PermissionSitePopuwndow permissionSitePopuwndow);


  void inject(SassBottomPopupWindow permissionSitePopuwndow);

  void inject(CityBottomPopuwindow permissionSitePopuwndow);

  void inject(FollowViewPopuWindow followViewPopuWindow);

  void inject(BottomPopuwindow permissionSitePopuwndow);
}
