package com.renvanix.warehous.modules.program;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.CustomInputView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandInRunner;

/** How a job test fills the program's forms: typed fields, pickers opened from a field, popup rows, confirm dialogs, list rows. */
public class ProgramForms {

    /** Types text into a form field. */
    public static void type(View root, int field, String text) {
        ((CustomInputView) root.findViewById(field)).setEditText(text);
        idle();
    }

    /** Taps a form field (or its icon), as the user opens its picker. */
    public static void press(View root, int field, boolean icon) {
        CustomInputView v = root.findViewById(field);
        (icon ? v.findViewById(R.id.iv_custom) : v.getEditTextView()).performClick();
        idle();
    }

    /** Picks the row showing text in the popup just opened, once its rows have arrived. */
    public static void pick(String text) throws Exception {
        View[] list = new View[1];
        try {
            StandInRunner.await(() -> {
                PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                list[0] = popup == null ? null : popup.getContentView();
                if (popup != null) {
                    JobRun.layout(list[0]);
                }
                return popup != null && JobRun.texts(list[0]).contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in the popup: " + (list[0] == null ? "none" : JobRun.texts(list[0])));
        }
        JobRun.tap(list[0], text);
        idle();
    }

    /** Answers the dialog shown last with its positive button (a toast shown before it no longer counts). */
    public static void confirm() {
        ShadowToast.reset();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** Taps a button and returns the toast holding text that the tap brings (not one shown before). */
    public static String submit(View button, String text) throws Exception {
        ShadowToast.reset();
        button.performClick();
        idle();
        return JobRun.toast(text);
    }

    /** Runs what the screen posted, delayed searches included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Lets time pass as it does between a user's taps: answers of reloads already sent arrive, and
     * a search bar's watcher (subscribed on a background thread) is in place before typing.
     */
    public static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** The row of a list that shows text, once the server's answer has filled it. */
    public static View row(View root, int list, String text) throws Exception {
        RecyclerView rv = root.findViewById(list);
        View[] hit = new View[1];
        try {
            StandInRunner.await(() -> {
                JobRun.layout(rv);
                for (int i = 0; i < rv.getChildCount(); i++) {
                    hit[0] = JobRun.texts(rv.getChildAt(i)).contains(text) ? rv.getChildAt(i) : hit[0];
                }
                return hit[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no row " + text + " in " + JobRun.texts(rv) + ", last toast " + ShadowToast.getTextOfLatestToast());
        }
        return hit[0];
    }

    /** The first row of a list (a form's blank goods line). */
    public static View first(View root, int list) throws Exception {
        RecyclerView rv = root.findViewById(list);
        StandInRunner.await(() -> {
            JobRun.layout(rv);
            return rv.getChildCount() > 0;
        });
        return rv.getChildAt(0);
    }

    /** The view of an activity's page (fragment) of that class. */
    public static View page(Activity a, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
