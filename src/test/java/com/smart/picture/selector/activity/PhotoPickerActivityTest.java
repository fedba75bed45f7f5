/*
 * Runs the photo picker against a content provider that serves three files created in the cache
 * directory. One photo is preselected and the maximum is 2, so the test checks that a further pick
 * is refused. It also checks that Done returns the two paths and that the preview opened from the
 * bar shows both, with its index at the first one.
 */
package com.smart.picture.selector.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.smart.picture.selector.basic.PathModel;
import com.smart.picture.selector.basic.SelectModel;
import com.smart.picture.selector.entity.PhotoBean;
import com.smart.picture.selector.intent.PhotoPickerIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoPickerActivityTest {
    /**
     * Static so that the provider instance created by Robolectric reads the same list the test
     * fills.
     */
    static final ArrayList<String> gallery = new ArrayList<>();

    /** The device's media store: the gallery's images, newest first. */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : gallery) cursor.addRow(new Object[]{path});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void picksUpToTheMaximumReturnsThePathsAndPreviewsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            File file = new File(app.getCacheDir(), name);
            // Real files are created so that each listed path exists on disk.
            file.createNewFile();
            gallery.add(file.getAbsolutePath());
        }
        // Registered under the media authority that MediaStore uris use, so the picker's image
        // query reaches this provider.
        Robolectric.setupContentProvider(Media.class, "media");
        PhotoPickerIntent intent = new PhotoPickerIntent(app);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setPathModel(PathModel.STRING);
        intent.setShowCamera(true);
        intent.setMaxTotal(2);
        // With a preselected, one more pick reaches the maximum of 2.
        intent.setSelectedPhotos(new ArrayList<>(Arrays.asList(PhotoBean.createBean(gallery.get(0)))));
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();

        // position 0 is the camera; b is picked, c is refused at the maximum of 2
        picker.gv_photos.performItemClick(null, 2, 2);
        picker.gv_photos.performItemClick(null, 3, 3);
        // The first child of the grid's parent is a bar whose first child opens the preview of the
        // current selection.
        LinearLayout bar = (LinearLayout) ((ViewGroup) picker.gv_photos.getParent()).getChildAt(0);
        bar.getChildAt(0).performClick();
        // Done returns the paths as strings because PathModel.STRING was chosen.
        picker.tv_done.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The expected paths are a then b, the first two gallery entries, in selection order.
        assertEquals(gallery.subList(0, 2), shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));

        Intent preview = shadowOf(picker).getNextStartedActivity();
        PhotoPreviewActivity viewer = Robolectric.buildActivity(PhotoPreviewActivity.class, preview).setup().get();
        assertEquals(2, viewer.vp_photos.getAdapter().getCount());
        // The index text counts from 1 over the two selected photos.
        assertEquals("1/2", viewer.tv_index.getText().toString());
    }
}
