/*
 * Reports the soft keyboard opening and closing for an activity. It compares the decor view's
 * visible height on every global layout pass and passes any large change to a single registered
 * listener. A static helper hides the keyboard for an EditText. The constructor registers the
 * layout listener.
 */
package com.renvanix.warehous.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKeyBoardUtils {
	private View rootView;//activity的根视图
	/**
	 * The last visible height seen; 0 means no baseline has been recorded yet.
	 */
	int rootViewVisibleHeight;//纪录根视图的显示高度
	private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

	public SoftKeyBoardUtils(final Activity activity) {

		//获取activity的根视图
		rootView = activity.getWindow().getDecorView();

		//监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						//获取当前根视图在屏幕上显示的大小
						Rect r = new Rect();
						// The visible frame excludes the area covered by the keyboard, so its
						// height drops while the keyboard is shown.
						rootView.getWindowVisibleDisplayFrame(r);

						int visibleHeight = r.height();

						// The first layout pass only records the baseline, so the keyboard state
						// at that moment is not reported.
						if (rootViewVisibleHeight == 0) {
							rootViewVisibleHeight = visibleHeight;
							return;
						}

						//根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
						if (rootViewVisibleHeight == visibleHeight) {
							return;
						}

						//根视图显示高度变小超过200，可以看作软键盘显示了
						if (rootViewVisibleHeight - visibleHeight > 200) {
							if (onSoftKeyBoardChangeListener != null) {
								onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight -visibleHeight);
							}
							// The baseline moves even without a listener, so later changes are
							// measured from the new height.
							rootViewVisibleHeight = visibleHeight;
							return;
						}

						//根视图显示高度变大超过200，可以看作软键盘隐藏了
						if (visibleHeight - rootViewVisibleHeight > 200) {
							if (onSoftKeyBoardChangeListener != null) {
								onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
							}
							// Returning from 1100 to 1920 reports keyBoardHide(820) and resets the
							// baseline to 1920.
							rootViewVisibleHeight = visibleHeight;
						}

					}
				});

	}

	private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
		this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
	}

	public interface OnSoftKeyBoardChangeListener {
		void keyBoardShow(int height);

		void keyBoardHide(int height);
	}


	/**
	 * Replaces any earlier listener; only one is held.
	 */
	public void setListener(OnSoftKeyBoardChangeListener listener) {
		setOnSoftKeyBoardChangeListener(listener);
	}

	/**
	 * 隐藏输入键盘
	 *
	 * @param context
	 * @param et
	 */
	public static void hideKeyBoard(Context context, EditText et) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the EditText's window token with no flags.
		imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
	}
}
