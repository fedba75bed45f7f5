/*
 * Finds the popup's three RecyclerViews and its cancel/OK TextView in the source view and assigns
 * them to the target's fields after the base class binding runs. unbind clears the same fields.
 */
package com.renvanix.warehous.widget.citybottom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.BasePopupWindowWithMask_ViewBinding;

public class CityBottomPopuwindow_ViewBinding extends BasePopupWindowWithMask_ViewBinding {
  private CityBottomPopuwindow target;

  public CityBottomPopuwindow_ViewBinding(CityBottomPopuwindow target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.rvProvinceList = Utils.findRequiredViewAsType(source, R.id.rv_province_list, "field 'rvProvinceList'", RecyclerView.class);
    target.rvCityList = Utils.findRequiredViewAsType(source, R.id.rv_city_list, "field 'rvCityList'", RecyclerView.class);
    target.rvCountyList = Utils.findRequiredViewAsType(source, R.id.rv_county_list, "field 'rvCountyList'", RecyclerView.class);
    target.tvCancleOk = Utils.findRequiredViewAsType(source, R.id.tv_cancle_ok, "field 'tvCancleOk'", TextView.class);
  }

  @Override
  public void unbind() {
    CityBottomPopuwindow target = this.target;
    // target is nulled on the first unbind, so a second call throws. The fields are cleared before
    // the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProvinceList = null;
    target.rvCityList = null;
    target.rvCountyList = null;
    target.tvCancleOk = null;

    super.unbind();
  }
}
