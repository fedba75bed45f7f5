/*
 * Binds the turnover summary fragment's filter and panel views from a root view and loads two
 * string arrays from resources into it. unbind clears the view fields once and then hands off to
 * the base binding.
 */
package com.renvanix.warehous.modules.program.modules.application.turnover.summary;

import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;

public class TurnOverSummaryFragment_ViewBinding extends BaseFragment_ViewBinding {
	private TurnOverSummaryFragment target;

	public TurnOverSummaryFragment_ViewBinding(TurnOverSummaryFragment target, View source) {
		super(target, source);

		this.target = target;

		target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
		target.esp_panel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);
		// The string arrays are read once, at bind time, from the source view's context resources.
		// unbind leaves them in place; only the two view fields are cleared.
		Resources res = source.getContext().getResources();
		target.timeList = res.getStringArray(R.array.bill_filter_time_new);
		target.typeList = res.getStringArray(R.array.turn_type);
	}

	@Override
	public void unbind() {
		TurnOverSummaryFragment target = this.target;
		// target is nulled on the first unbind, so a second call throws instead of clearing the
		// fields twice.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.filterSelect = null;
		target.esp_panel = null;

		super.unbind();
	}
}
