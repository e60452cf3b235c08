/*
 * Builds its layout in code: a black frame with a full-size ViewPager and a page counter at the
 * bottom. onCreate has createPages fill mPages, and subclasses override createPages to make other
 * kinds of page. It then gives the list to an adapter that only adds and removes those prebuilt
 * views. The start index is clamped, the counter is set, and the pager is animated from the
 * thumbnail's bounds. finish turns off the closing transition.
 */
package com.renletix.healthcheckup.module.photo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer for pictures: swipe between them, pinch to zoom, back to close. Extras:
 * KEY_JSON, a JSON list of image URLs or paths; KEY_CURRENT_ID, the index to open at; and
 * optionally left, top, width, height, the screen bounds of the tapped thumbnail, from which the
 * viewer grows when it opens.
 */
public class DragPhotoActivity extends AppCompatActivity {
    public static final String KEY_JSON = "KEY_JSON";
    public static final String KEY_CURRENT_ID = "KEY_CURRENT_ID";

    protected ViewPager mViewPager;
    protected TextView mIndexTv;
    /**
     * Filled once by createPages before the adapter is set. getCount and the counter read its
     * size, so it must not change afterwards without telling the adapter.
     */
    protected final List<View> mPages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mViewPager = new ViewPager(this);
        // -1 is MATCH_PARENT for both dimensions. The counter below uses -2, which is
        // WRAP_CONTENT.
        root.addView(mViewPager, new FrameLayout.LayoutParams(-1, -1));
        mIndexTv = new TextView(this);
        mIndexTv.setTextColor(Color.WHITE);
        // Converts 24 dp into pixels, for example 72 px at density 3.
        mIndexTv.setPadding(0, 0, 0, (int) (24 * getResources().getDisplayMetrics().density));
        root.addView(mIndexTv, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        // Must run before setAdapter, so the adapter's first getCount already sees every page.
        createPages();
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is created up front. The pager adds it when its position comes into
                // range, and destroyItem removes it, so the same view can be added again later.
                container.addView(mPages.get(position));
                return mPages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is one-based: position 0 of 5 pages reads "1/5".
                mIndexTv.setText((position + 1) + "/" + mPages.size());
            }
        });
        // Clamps the requested index into range. With 5 pages, 7 becomes 4 and -3 becomes 0. With
        // no pages, min gives -1 and max raises it to 0.
        int current = Math.max(0, Math.min(getIntent().getIntExtra(KEY_CURRENT_ID, 0), mPages.size() - 1));
        mViewPager.setCurrentItem(current);
        // The listener may not fire for the start page (index 0 is already current), so the
        // counter is set directly. It is left empty when there are no pages.
        mIndexTv.setText(mPages.isEmpty() ? "" : (current + 1) + "/" + mPages.size());
        growFromThumbnail();
    }

    /** One zoomable page per entry of KEY_JSON. */
    protected void createPages() {
        String json = getIntent().getStringExtra(KEY_JSON);
        // Gson reads the extra as a JSON array of strings. A missing extra or a JSON null gives no
        // pages, and malformed JSON makes Gson throw.
        List<String> urls = json == null ? null : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        if (urls == null) return;
        for (String url : urls) {
            PhotoView photoView = new PhotoView(this);
            // Glide fills each PhotoView asynchronously, so pages appear before their images have
            // loaded.
            Glide.with(this).load(url).into(photoView);
            mPages.add(photoView);
        }
    }

    private void growFromThumbnail() {
        final int width = getIntent().getIntExtra("width", 0);
        final int height = getIntent().getIntExtra("height", 0);
        // Without positive thumbnail bounds the viewer opens at full size with no animation.
        if (width <= 0 || height <= 0) return;
        final int left = getIntent().getIntExtra("left", 0);
        final int top = getIntent().getIntExtra("top", 0);
        // Posted so that it runs after the first layout, when the pager has a measured size.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                // Skips the animation when the pager has not been laid out, which also avoids
                // dividing by zero below.
                if (mViewPager.getWidth() == 0 || mViewPager.getHeight() == 0) return;
                int[] location = new int[2];
                mViewPager.getLocationOnScreen(location);
                // A top-left pivot makes scale and translation place the pager's corner exactly on
                // the thumbnail's corner.
                mViewPager.setPivotX(0);
                mViewPager.setPivotY(0);
                // For example, a 270-px-wide thumbnail over a 1080-px-wide pager gives scaleX
                // 0.25.
                mViewPager.setScaleX(width / (float) mViewPager.getWidth());
                mViewPager.setScaleY(height / (float) mViewPager.getHeight());
                // Translation is relative to where the pager sits on screen. A thumbnail at left
                // 100 over a pager at x 0 shifts it 100 px.
                mViewPager.setTranslationX(left - location[0]);
                mViewPager.setTranslationY(top - location[1]);
                // Animates back to identity over 300 ms, so the pager grows from the thumbnail to
                // full size.
                mViewPager.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(300).start();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish, so the closing screen has no transition animation.
        overridePendingTransition(0, 0);
    }
}
