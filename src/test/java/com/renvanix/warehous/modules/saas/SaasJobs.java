package com.renvanix.warehous.modules.saas;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.widget.SearchBar;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What a saas user does on list screens: a row's buttons, the confirm dialog. */
public class SaasJobs {

    /** The list row (the RecyclerView's item view) that shows text. */
    public static View row(View root, String text) throws Exception {
        View v = JobRun.find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the view id of the row that shows text. */
    public static void tap(View root, String text, int id) throws Exception {
        row(root, text).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first view of that type under root. */
    public static <T extends View> T view(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            T t = view(((android.view.ViewGroup) root).getChildAt(i), type);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Types text into the screen's search bar and waits till the bar has handed it on. */
    public static void search(android.app.Activity screen, String text) throws Exception {
        SearchBar bar = view(screen.getWindow().getDecorView(), SearchBar.class);
        bar.setSearchText(text);
        Thread.sleep(SearchBar.searchDelay + 200);   // the bar hands its text on after a pause
        ShadowLooper.idleMainLooper();
    }

    /** Answers the dialog on screen with its positive button. */
    public static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
