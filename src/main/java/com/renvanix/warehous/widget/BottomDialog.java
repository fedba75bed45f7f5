/*
 * A dialog that slides up from the bottom of the screen with five action buttons whose handlers
 * the caller supplies. The constructor inflates the layout, binds the buttons with ButterKnife and
 * sizes the window to full width and content height. The on* setters can therefore be called right
 * after construction, before show().
 */
package com.renvanix.warehous.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvanix.warehous.R;

public class BottomDialog extends Dialog {

    private Context context;
    @BindView( R.id.bt_add )
    Button btAdd;
    @BindView( R.id.bt_photo )
    Button btPhoto;
    @BindView( R.id.bt_share )
    Button btShare;
    @BindView( R.id.bt_print )
    Button btPrint;

    @BindView( R.id.bt_pdf )
    Button btPdf;

    public BottomDialog(@NonNull Context context) {
        super(context, R.style.dialog_bottom_edit);//上下文  主题样式
        this.context = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        //加载布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.view_bottom_dialog, null);
        // Binds against the inflated view itself, so this works before setContentView.
        ButterKnife.bind(this,view);
        setContentView(view);//将布局设置给 Dialog

        Window dialogWindow = getWindow();//获取Dialog所在的窗体
        // Bottom gravity and full width make the dialog sit along the bottom edge of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);//设置Dialog 从窗体底部弹出
        WindowManager.LayoutParams lp = dialogWindow .getAttributes();//获得窗体的属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置窗体宽度 MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//  WRAP_CONTENT
        dialogWindow.setAttributes(lp); // 将属性设置给窗体
        dialogWindow.setWindowAnimations(R.style.bottom_pop_anim);//添加动画
    }

    /**
     * Each setter replaces any listener set earlier on that button; the dialog is not dismissed on
     * a tap unless the listener does it.
     */
    public void onAddStock(View.OnClickListener listener){
        btAdd.setOnClickListener(listener);
    }
    public void onPhoto(View.OnClickListener listener){
        btPhoto.setOnClickListener(listener);
    }
    public void onExcelShare(View.OnClickListener listener){
        btShare.setOnClickListener(listener);
    }
    public void onBtPrint(View.OnClickListener listener){
        btPrint.setOnClickListener(listener);
    }

    public void onBtPdf(View.OnClickListener listener){
        btPdf.setOnClickListener(listener);
    }

}
