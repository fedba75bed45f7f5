package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The adapter stand-in in a RecyclerView laid out by the relocated FlexboxLayoutManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseQuickAdapterTest {

    @Test
    public void bindsEveryItemAndReportsItemAndChildClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new FlexboxLayoutManager(activity));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                android.R.layout.simple_list_item_2, new ArrayList<>(Arrays.asList("a", "b", "c"))) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text2);
            }
        };
        List<String> clicks = new ArrayList<>();
        adapter.setOnItemClickListener((a, v, p) -> clicks.add("item " + p));
        adapter.setOnItemChildClickListener((a, v, p) -> clicks.add("child " + p + " " + v.getId()));
        rv.setAdapter(adapter);
        layout(rv);

        assertEquals(3, rv.getChildCount());
        assertEquals("c", ((TextView) adapter.getViewByPosition(rv, 2, android.R.id.text1)).getText().toString());
        adapter.getViewByPosition(rv, 1, android.R.id.text2).performClick();
        rv.getChildAt(0).performClick();
        assertEquals(Arrays.asList("child 1 " + android.R.id.text2, "item 0"), clicks);

        adapter.setNewData(null);
        layout(rv);
        assertEquals(0, rv.getChildCount());
    }

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
    }
}
