/*
 * Butter Knife binding for TransferEditActivity. The constructor finds every required view and
 * wires bt_ok to onSubmit and ll_back_advance to onBackAdvance through debouncing click listeners.
 * It then loads the colors, a pixel size, the check and uncheck drawables and the upload folder
 * name from resources. unbind clears the view fields, detaches both click listeners and then the
 * parent bindings. A second call throws because the target is already cleared.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.edit;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class TransferEditActivity_ViewBinding extends BaseUpLoadActivity_ViewBinding {
  private TransferEditActivity target;

  private View btOkView;
  private View llBackAdvanceView;

  public TransferEditActivity_ViewBinding(TransferEditActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public TransferEditActivity_ViewBinding(final TransferEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view is of
    // another type.
    target.civTrans = Utils.findRequiredViewAsType(source, R.id.civ_trans, "field 'civTrans'", CustomInputView.class);
    target.civTranno = Utils.findRequiredViewAsType(source, R.id.civ_tranno, "field 'civTranno'", CustomInputView.class);
    target.civLocalTel = Utils.findRequiredViewAsType(source, R.id.civ_local_tel, "field 'civLocalTel'", CustomInputView.class);
    target.civArriveTel = Utils.findRequiredViewAsType(source, R.id.civ_arrive_tel, "field 'civArriveTel'", CustomInputView.class);
    target.civCash = Utils.findRequiredViewAsType(source, R.id.civ_cash, "field 'civCash'", CustomInputView.class);
    target.civMouth = Utils.findRequiredViewAsType(source, R.id.civ_mouth, "field 'civMouth'", CustomInputView.class);
    target.civBack = Utils.findRequiredViewAsType(source, R.id.civ_back, "field 'civBack'", CustomInputView.class);
    target.civFtadvance = Utils.findRequiredViewAsType(source, R.id.civ_ftadvance, "field 'civFtadvance'", CustomInputView.class);
    target.tvAdvanceStatus = Utils.findRequiredViewAsType(source, R.id.tv_advance_status, "field 'tvAdvanceStatus'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_fcarry_check, "field 'ivCheck'", ImageView.class);
    target.civRemake = Utils.findRequiredViewAsType(source, R.id.civ_remake, "field 'civRemake'", CustomInputView.class);
    // The same view serves both as the btOk field and as the onSubmit click source, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onSubmit'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    // Kept so that unbind can detach the listener.
    btOkView = view;
    // A debouncing listener drops clicks that arrive before the pending one is handled, so a quick
    // double tap on OK does not call onSubmit twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back_advance, "field 'llBackAdvance' and method 'onBackAdvance'");
    target.llBackAdvance = Utils.castView(view, R.id.ll_back_advance, "field 'llBackAdvance'", LinearLayout.class);
    llBackAdvanceView = view;
    // Each click toggles the return-payment state through onBackAdvance.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackAdvance();
      }
    });
    target.llPhotoUp = Utils.findRequiredViewAsType(source, R.id.ll_photo_up, "field 'llPhotoUp'", LinearLayout.class);

    // Resource values are loaded after the views. The activity reads them only when drawing toggle
    // state and choosing the upload folder.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
    // dp_150 is resolved to whole pixels for the current screen density.
    target.height = res.getDimensionPixelSize(R.dimen.dp_150);
    target.check = ContextCompat.getDrawable(context, R.drawable.vector_drawable_hook_check);
    target.unCheck = ContextCompat.getDrawable(context, R.drawable.vector_drawable_hook_uncheck);
    // This string becomes the upload folder passed to setOssFileFolder.
    target.transfer = res.getString(R.string.picture_transfer);
  }

  @Override
  public void unbind() {
    TransferEditActivity target = this.target;
    // Stops a second unbind, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civTrans = null;
    target.civTranno = null;
    target.civLocalTel = null;
    target.civArriveTel = null;
    target.civCash = null;
    target.civMouth = null;
    target.civBack = null;
    target.civFtadvance = null;
    target.tvAdvanceStatus = null;
    target.ivCheck = null;
    target.civRemake = null;
    target.btOk = null;
    target.llBackAdvance = null;
    target.llPhotoUp = null;

    // Detaching the listeners keeps a late click from calling into the activity after its fields
    // are cleared.
    btOkView.setOnClickListener(null);
    btOkView = null;
    llBackAdvanceView.setOnClickListener(null);
    llBackAdvanceView = null;

    super.unbind();
  }
}
