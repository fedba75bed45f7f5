package com.renvanix.warehous.modules.saas;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.widget.SearchBar;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInRunner;

/** What a saas user does on list screens: a row's buttons, the confirm dialog. */
public class SaasJobs {

    /** The TextView under root (a page of a screen) that shows text, once the server's answers are in. */
    public static TextView find(View root, String text) throws Exception {
        TextView[] hit = new TextView[1];
        StandInRunner.await(() -> {
            JobRun.layout(root);
            hit[0] = shown(root, text);
            return hit[0] != null;
        });
        return hit[0];
    }

    private static TextView shown(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = shown(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** The list row (the RecyclerView's item view) under root that shows text. */
    public static View row(View root, String text) throws Exception {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Waits till the row that shows key (as the list shows it now) also shows text. */
    public static void rowShows(View root, String key, String text) throws Exception {
        StandInRunner.await(() -> JobRun.texts(row(root, key)).contains(text));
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
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T t = view(((ViewGroup) root).getChildAt(i), type);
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

    /** The view of the screen's page (fragment) of that class. */
    public static View page(android.app.Activity screen, Class<?> type) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** Answers the dialog on screen with its positive button. */
    public static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
