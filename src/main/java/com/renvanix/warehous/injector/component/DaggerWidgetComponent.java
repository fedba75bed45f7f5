/*
 * Implements WidgetComponent by giving each popup window, panel or dialog a newly built presenter.
 * Each public inject overload forwards to a private helper, except the one for the widget-package
 * PermissionSitePopuwndow, which does the work inline. The helper creates the presenter with its
 * no-argument constructor and passes it to the members injector of the window's base class:
 * BasePopuWindow, BaseDialogFragment or BasePopupWindowWithMask. No field holds state, so no
 * presenter is shared between windows or between calls. An instance is obtained only through
 * builder(), whose build() requires an ApplicationComponent to be set first.
 */
package com.renvanix.warehous.injector.component;

import com.renvanix.warehous.injector.module.WidgetModule;
import com.renvanix.warehous.modules.base.BaseDialogFragment_MembersInjector;
import com.renvanix.warehous.modules.program.modules.application.bill.customer.CustomerPopWindow;
import com.renvanix.warehous.modules.program.modules.application.bill.customer.CustomerPresenter;
import com.renvanix.warehous.modules.program.modules.application.bill.data.ParamterPopWindow;
import com.renvanix.warehous.modules.program.modules.application.bill.data.ParamterPresenter;
import com.renvanix.warehous.modules.program.modules.application.bill.order.OrderPopWindow;
import com.renvanix.warehous.modules.program.modules.application.bill.order.OrderPresenter;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.transport.TransportPopWindow;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.transport.TransportPresenter;
import com.renvanix.warehous.modules.program.widget.billexception.BillExceptionPresenter;
import com.renvanix.warehous.modules.program.widget.billexception.BillExceptionWindow;
import com.renvanix.warehous.modules.program.widget.expensepanel.ExpensePanel;
import com.renvanix.warehous.modules.program.widget.expensepanel.ExpensePresenter;
import com.renvanix.warehous.modules.program.widget.paramter.ParamterCheckPresenter;
import com.renvanix.warehous.modules.program.widget.paramter.ParamterCheckWindow;
import com.renvanix.warehous.modules.program.widget.permissionsite.PermissionSitePopuwndow;
import com.renvanix.warehous.modules.program.widget.permissionsite.PermissionSitePresenter;
import com.renvanix.warehous.modules.saas.widget.bottom.SassBottomPopupWindow;
import com.renvanix.warehous.modules.saas.widget.bottom.SassBottomPresenter;
import com.renvanix.warehous.widget.BasePopuWindow_MembersInjector;
import com.renvanix.warehous.widget.BasePopupWindowWithMask_MembersInjector;
import com.renvanix.warehous.widget.citybottom.CityBottomPopuwindow;
import com.renvanix.warehous.widget.citybottom.CityBottomPresenter;
import com.renvanix.warehous.widget.followview.FollowViewPopuWindow;
import com.renvanix.warehous.widget.followview.FollowViewPresenter;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;
import com.renvanix.warehous.widget.sitebottom.BottomPresenter;

import dagger.internal.Preconditions;

/**
 * Keeps no fields, so each inject call stands alone; calling it twice on one window hands that
 * window a second, different presenter instance.
 */
public final class DaggerWidgetComponent implements WidgetComponent {
  /**
   * Nothing is read from the builder here; build() has already made the only check it performs.
   */
  private DaggerWidgetComponent(Builder builder) {}

  /**
   * Entry point for callers: chain applicationComponent(...) and then build(); calling build()
   * first throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The overloads below are chosen at compile time from the declared type of the argument, so a
   * window must be passed as its own class; an argument typed only as a shared base window class
   * matches none of them and does not compile.
   */
  @Override
  public void inject(ParamterPopWindow paramterPopWindow) {
    injectParamterPopWindow(paramterPopWindow);
  }

  @Override
  public void inject(ParamterCheckWindow paramterPopWindow) {
    injectParamterCheckWindow(paramterPopWindow);
  }

  @Override
  public void inject(CustomerPopWindow customerPopWindow) {
    injectCustomerPopWindow(customerPopWindow);
  }

  @Override
  public void inject(OrderPopWindow orderPopWindow) {
    injectOrderPopWindow(orderPopWindow);
  }

  /**
   * Order and transport windows go through BaseDialogFragment_MembersInjector rather than a
   * popup-window injector, so their presenter is set through the dialog fragment base.
   */
  @Override
  public void inject(TransportPopWindow windgowPopuwindow) {
    injectTransportPopWindow(windgowPopuwindow);
  }

  /**
   * Shares the simple name ParamterPopWindow with the imported class, so both this overload and
   * its helper spell out the saas package; the helper pairs it with the saas ParamterPresenter
   * from that same package.
   */
  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.bill.dest.ParamterPopWindow paramterPopWindow) {
    injectSaasParamterPopWindow(paramterPopWindow);
  }

  @Override
  public void inject(com.renvanix.warehous.modules.saas.modules.application.bill.customer.CustomerPopWindow customerPopWindow) {
    injectSaasCustomerPopWindow(customerPopWindow);
  }

  @Override
  public void inject(BottomPopuwindow bottomPopuwindow) {
    injectBottomPopuwindow(bottomPopuwindow);
  }

  @Override
  public void inject(FollowViewPopuWindow followViewPopuWindow) {
    injectFollowViewPopuWindow(followViewPopuWindow);
  }

  @Override
  public void inject(PermissionSitePopuwndow permissionSitePopuwndow) {
    injectPermissionSitePopuwndow(permissionSitePopuwndow);
  }

  /**
   * Unlike its neighbours this overload has no helper: it builds the widget-package
   * PermissionSitePresenter inline, a different class from the presenter given to the overload
   * just above.
   */
  @Override
  public void inject(com.renvanix.warehous.widget.permissionsite.PermissionSitePopuwndow permissionSitePopuwndow) {
    BasePopupWindowWithMask_MembersInjector.injectPresenter(permissionSitePopuwndow, new com.renvanix.warehous.widget.permissionsite.PermissionSitePresenter());
  }

  @Override
  public void inject(ExpensePanel popuwindow) {
    injectExpensePanel(popuwindow);
  }

  @Override
  public void inject(BillExceptionWindow window) {
    injectBillExceptionWindow(window);
  }

  @Override
  public void inject(CityBottomPopuwindow popuwindow) {
    injectCityBottomPopuwindow(popuwindow);
  }

  @Override
  public void inject(SassBottomPopupWindow popuwindow) {
    injectSassBottomPopupWindow(popuwindow);
  }

  /**
   * Pattern shared by every helper below: build the presenter with new, hand it to the base-class
   * injector, and return the same instance; the public inject methods ignore that return value.
   */
  private ParamterPopWindow injectParamterPopWindow(ParamterPopWindow instance) {
    BasePopuWindow_MembersInjector.injectPresenter(instance, new ParamterPresenter());
    return instance;
  }

  private ParamterCheckWindow injectParamterCheckWindow(ParamterCheckWindow instance) {
    BasePopuWindow_MembersInjector.injectPresenter(instance, new ParamterCheckPresenter());
    return instance;
  }

  private CustomerPopWindow injectCustomerPopWindow(CustomerPopWindow instance) {
    BasePopuWindow_MembersInjector.injectPresenter(instance, new CustomerPresenter());
    return instance;
  }

  private OrderPopWindow injectOrderPopWindow(OrderPopWindow instance) {
    BaseDialogFragment_MembersInjector.injectPresenter(instance, new OrderPresenter());
    return instance;
  }

  private TransportPopWindow injectTransportPopWindow(TransportPopWindow instance) {
    BaseDialogFragment_MembersInjector.injectPresenter(instance, new TransportPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.bill.dest.ParamterPopWindow injectSaasParamterPopWindow(com.renvanix.warehous.modules.saas.modules.application.bill.dest.ParamterPopWindow instance) {
    BasePopuWindow_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.bill.dest.ParamterPresenter());
    return instance;
  }

  private com.renvanix.warehous.modules.saas.modules.application.bill.customer.CustomerPopWindow injectSaasCustomerPopWindow(com.renvanix.warehous.modules.saas.modules.application.bill.customer.CustomerPopWindow instance) {
    BasePopuWindow_MembersInjector.injectPresenter(instance, new com.renvanix.warehous.modules.saas.modules.application.bill.customer.CustomerPresenter());
    return instance;
  }

  /**
   * Windows built on BasePopupWindowWithMask, here and in several helpers below, use that base's
   * injector; each injector method accepts only its own base type, so if a window's base class
   * changes its helper must switch injectors or it will not compile.
   */
  private BottomPopuwindow injectBottomPopuwindow(BottomPopuwindow instance) {
    BasePopupWindowWithMask_MembersInjector.injectPresenter(instance, new BottomPresenter());
    return instance;
  }

  private FollowViewPopuWindow injectFollowViewPopuWindow(FollowViewPopuWindow instance) {
    BasePopupWindowWithMask_MembersInjector.injectPresenter(instance, new FollowViewPresenter());
    return instance;
  }

  private PermissionSitePopuwndow injectPermissionSitePopuwndow(PermissionSitePopuwndow instance) {
    BasePopupWindowWithMask_MembersInjector.injectPresenter(instance, new PermissionSitePresenter());
    return instance;
  }

  private ExpensePanel injectExpensePanel(ExpensePanel instance) {
    BasePopuWindow_MembersInjector.injectPresenter(instance, new ExpensePresenter());
    return instance;
  }

  private BillExceptionWindow injectBillExceptionWindow(BillExceptionWindow instance) {
    BasePopuWindow_MembersInjector.injectPresenter(instance, new BillExceptionPresenter());
    return instance;
  }

  private CityBottomPopuwindow injectCityBottomPopuwindow(CityBottomPopuwindow instance) {
    BasePopupWindowWithMask_MembersInjector.injectPresenter(instance, new CityBottomPresenter());
    return instance;
  }

  private SassBottomPopupWindow injectSassBottomPopupWindow(SassBottomPopupWindow instance) {
    BasePopupWindowWithMask_MembersInjector.injectPresenter(instance, new SassBottomPresenter());
    return instance;
  }

  /**
   * Collects what must be supplied before a component can exist; its private constructor means
   * instances come only from DaggerWidgetComponent.builder().
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects a builder whose ApplicationComponent was never set, e.g. builder().build() throws
     * IllegalStateException naming the missing class; otherwise each call returns a new component.
     */
    public WidgetComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWidgetComponent(this);
    }

    /**
     * Passing a WidgetModule is optional: null throws NullPointerException, and any other value is
     * dropped, so the module has no effect on what gets injected.
     */
    @Deprecated
    public Builder widgetModule(WidgetModule widgetModule) {
      Preconditions.checkNotNull(widgetModule);
      return this;
    }

    /**
     * Required before build(); null is rejected with NullPointerException at this call rather than
     * later in build(). Returns the same builder so calls can be chained.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
