package com.renvanix.warehous;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.renvanix.warehous.entity.ElementEntity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInRunner;

/** How a job test drives the app as its user does: taps on what a screen shows, and the screens the app starts. */
public class JobRun {

    /** Starts the activity the app started last (with its Intent and extras) and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() throws Exception {
        StandInRunner.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        ShadowLooper.idleMainLooper();
        return (T) a;
    }

    /** The user has granted the app the permissions its manifest asks for (as when the system's dialogs were answered yes). */
    public static void granted() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** Lays the view out tall enough that lists bind all their rows. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 50000);
    }

    /** Lays the screen out in a phone's window (360 x 640 dp at xxhdpi: 1080 x 1920 px), as a user sees it. */
    public static View phone(Activity screen) {
        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        return window;
    }

    /** Where the view id under root stands in the laid-out window. */
    public static Rect at(View root, int id) {
        Rect r = new Rect();
        root.findViewById(id).getGlobalVisibleRect(r);
        return r;
    }

    /** On a phone a stock page stands as 干线调度's: 全部运单 / 已选运单, then the period, the search and 扫描 above the list; 全选 beside 提交配载. */
    public static void stockLaidOut(Activity screen, View stock) {
        stockLaidOut(screen, stock, R.id.tv_left, R.id.tv_date, R.id.rv_list);
    }

    /** As above, with top over under (a page with no tabs: the period over the search) and its list. */
    public static void stockLaidOut(Activity screen, View stock, int top, int under, int list) {
        phone(screen);
        org.junit.Assert.assertTrue(at(stock, top).bottom <= at(stock, under).top && at(stock, R.id.search_bar).bottom <= at(stock, list).top
                && at(stock, R.id.tv_all).centerY() > at(stock, R.id.bt_submit).top && at(stock, R.id.tv_all).centerY() < at(stock, R.id.bt_submit).bottom);
    }

    /** The tabs (firstTab and its siblings) in the pager's order: each shows its page; the last tab is left shown. */
    public static void tabsFollowPages(Activity screen, int firstTab) {
        ViewGroup tabs = (ViewGroup) screen.findViewById(firstTab).getParent();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            org.junit.Assert.assertEquals(i, ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewpage)).getCurrentItem());
        }
    }

    /** The shown TextView whose text is text, after the server's answers have arrived. */
    public static TextView find(View root, String text) throws Exception {
        return find(root, root.getRootView(), text);
    }

    /** The shown TextView under page (one page of a screen) whose text is text, after the server's answers have arrived. */
    public static TextView findIn(View page, String text) throws Exception {
        return find(page, page, text);
    }

    private static TextView find(View root, View under, String text) throws Exception {
        TextView[] hit = new TextView[1];
        StandInRunner.await(() -> {
            layout(root);
            hit[0] = shown(under, text);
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

    /** Taps the view that shows text (the nearest view holding it that takes taps) and runs what the tap posts. */
    public static void tap(View root, String text) throws Exception {
        View v = find(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        ShadowLooper.idleMainLooper();   // ButterKnife's debouncing takes taps again once this has run
    }

    /** The texts a view shows, in order. */
    public static List<String> texts(View v) {
        List<String> into = new ArrayList<>();
        texts(v, into);
        return into;
    }

    private static void texts(View v, List<String> into) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            into.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), into);
        }
    }

    /** What the popup shown last holds. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Turns over the pick of each site named in a screen's site selector (its filter slot's id), then 确定. */
    public static void sites(Activity screen, int selector, String... names) throws Exception {
        screen.findViewById(selector).performClick();
        View popup = popup();
        for (String name : names) {
            tap(popup, name);
        }
        tap(popup, "确定");
    }

    /** 编辑单据组件 (program and saas alike) > 添加元素: the element of that title, in the font and colour offered. */
    public static void addElement(Activity edit, String title) {
        edit.findViewById(R.id.ll_element).performClick();
        ShadowLooper.idleMainLooper();
        GridView fields = (GridView) ((ViewGroup) popup().findViewById(R.id.ll_body)).getChildAt(0);
        for (int i = 0; i < fields.getCount(); i++) {
            if (title.equals(((ElementEntity) fields.getItemAtPosition(i)).getTitle())) {
                fields.performItemClick(null, i, i);
            }
        }
        ShadowLooper.idleMainLooper();   // the popup it opens is shown
        popup().findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The latest toast once it holds part. */
    public static String toast(String part) throws Exception {
        StandInRunner.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(part));
        return ShadowToast.getTextOfLatestToast();
    }
}
