package com.renvanix.warehous.modules.saas;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.modules.MainActivity;
import com.renvanix.warehous.widget.SearchBar;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInRunner;

/** What a saas user does on list screens: a row's buttons, the confirm dialog. */
public class SaasJobs {

    /** The list row (the RecyclerView's item view) under root that shows text. */
    public static View row(View root, String text) throws Exception {
        View v = JobRun.findIn(root, text);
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

    /** 综合管理 from its tile, asked for the waybill shipNo. */
    public static android.app.Activity comprehensive(MainActivity main, String shipNo) throws Exception {
        android.app.Activity query = SaasSession.tile(main, "综合管理");
        ((SearchBar) query.findViewById(R.id.v_search)).setSearchText(shipNo);
        JobRun.tap(query.getWindow().getDecorView(), "查询");
        return query;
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
