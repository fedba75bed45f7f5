/*
 * Builds a dialog with a message and confirm and cancel buttons, laid out across the full screen
 * width. The constructor inflates and wires the content at once, so the dialog is ready to show.
 * Confirm runs the caller's listener and then closes the dialog; cancel only closes it.
 */
package com.renvanix.warehous.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvanix.warehous.R;

/**
 * 底部弹出对话框
 */

public class PullDialog extends Dialog {
    private Context context;

    public PullDialog(Context context, String content, OnConfirmListener confirmListener) {
        super(context, R.style.dialog_bottom_edit);
        this.context = context;
        initView(content, confirmListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.confirm)
    TextView confirm;

    public interface OnConfirmListener {
         void onConfirm();
    }

    private void initView(String content, final OnConfirmListener listener) {
        LayoutInflater from = LayoutInflater.from(context);
        View view = from.inflate(R.layout.view_custom_pop, null);
        // ButterKnife fills the confirm field, but the click handlers look up their own views
        // directly.
        ButterKnife.bind(this, view);
        TextView contentTv = (TextView) view.findViewById(R.id.content);
        contentTv.setText(content);
        TextView confirmTv = (TextView) view.findViewById(R.id.confirm);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss and has no null check, so a listener must be
                // given.
                listener.onConfirm();
                dismiss();
            }
        });
        TextView cancelTv = (TextView) view.findViewById(R.id.cancel);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        Window dialogWindow = getWindow();
        // Centered, with MATCH_PARENT width and WRAP_CONTENT height, using the bottom_pop_anim
        // window animation.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.bottom_pop_anim);


    }


}
