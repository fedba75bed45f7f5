// Stand-in for ZoomPreviewPicture (com.previewlibrary) GPreviewActivity: pages through the images, loaded by
// ZoomMediaLoader's loader, with a dot indicator; a tap (or an upward fling) closes it.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;

public class GPreviewActivity extends FragmentActivity {

    private ArrayList<String> urls;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("fullscreen", false))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        urls = getIntent().getStringArrayListExtra("urls");
        int position = getIntent().getIntExtra("position", 0);
        if (getIntent().getBooleanExtra("single", false)) {
            urls = new ArrayList<>(urls.subList(position, position + 1));
            position = 0;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                ImageFragment f = new ImageFragment();
                Bundle args = new Bundle();
                args.putString("url", urls.get(i));
                args.putBoolean("singleFling", getIntent().getBooleanExtra("singleFling", false));
                f.setArguments(args);
                return f;
            }

            @Override
            public int getCount() {
                return urls.size();
            }
        });
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        root.addView(pager);
        root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showIndicator(i);
            }
        });
        pager.setCurrentItem(position);
        showIndicator(position);
    }

    private void showIndicator(int position) {
        StringBuilder text = new StringBuilder();
        if (urls.size() > 1) for (int i = 0; i < urls.size(); i++) text.append(i == position ? "● " : "○ ");
        indicator.setText(text);
    }

    public static class ImageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout frame = new FrameLayout(getContext());
            // A plain ImageView offers no pinch zoom here, unlike the library's zoomable photo
            // view.
            ImageView image = new ImageView(getContext());
            final ProgressBar progress = new ProgressBar(getContext());
            frame.addView(image);
            frame.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
            final boolean singleFling = getArguments().getBoolean("singleFling");
            final GestureDetector gestures = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // finish closes at once, where the library first plays its shrink-back
                    // transition to the thumbnail.
                    getActivity().finish();
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                    if (singleFling && vy < 0 && Math.abs(vy) > Math.abs(vx)) getActivity().finish();
                    return false;
                }
            });
            image.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return gestures.onTouchEvent(event);
                }
            });
            MySimpleTarget target = new MySimpleTarget() {
                @Override
                public void onResourceReady() {
                    progress.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                    progress.setVisibility(View.GONE);
                }
            };
            String url = getArguments().getString("url");
            if (url != null && url.toLowerCase().endsWith(".gif"))
                ZoomMediaLoader.getInstance().getLoader().displayGifImage(this, url, image, target);
            else ZoomMediaLoader.getInstance().getLoader().displayImage(this, url, image, target);
            return frame;
        }

        @Override
        public void onStop() {
            ZoomMediaLoader.getInstance().getLoader().onStop(this);
            super.onStop();
        }
    }
}
