/*
 * Prepares a camera-capture Intent that writes the photo to a timestamped JPEG path in an images
 * folder on external storage, and remembers that path. Call dispatchTakePictureIntent first;
 * galleryAddPic and getCurrentPhotoPath then use the stored path. onSaveInstanceState and
 * onRestoreInstanceState copy the path into and out of a Bundle so it can outlive recreation of
 * the owning screen.
 */
package com.smart.picture.selector.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageCaptureManager {
    public static final int REQUEST_TAKE_PHOTO = 1;
    private static final String CAPTURED_PHOTO_PATH_KEY = "mCurrentPhotoPath";
    private String mCurrentPhotoPath;
    private Context mContext;
    public ImageCaptureManager(Context context) {
        this.mContext = context;
    }
    private File createImageFile() throws IOException {
        // Only the path is built here; new File does not create the file, so the camera app writes
        // it.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStorageDirectory(), "images");
        if (!storageDir.exists()) {
            // mkdir creates only the last folder, so the external storage root must already exist;
            // failure aborts with IOException.
            boolean mkdir = storageDir.mkdir();
            if (!mkdir) {
                throw new IOException();
            }
        }
        File image = new File(storageDir, imageFileName+ ".jpg");
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    public Intent dispatchTakePictureIntent() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no camera activity resolves, the intent is returned without EXTRA_OUTPUT and no path
        // is recorded.
        if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
            File photoFile = createImageFile();
            if (photoFile != null) {
                // The authority packageName + ".fileprovider" must match a FileProvider declared
                // in the app manifest, or getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        }
        return takePictureIntent;
    }

    public void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Needs a path set by dispatchTakePictureIntent or a restore; with a null path, new File
        // throws NullPointerException.
        File f = new File(mCurrentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        mContext.sendBroadcast(mediaScanIntent);
    }

    public String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && mCurrentPhotoPath != null) {
            savedInstanceState.putString(CAPTURED_PHOTO_PATH_KEY, mCurrentPhotoPath);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(CAPTURED_PHOTO_PATH_KEY)) {
            mCurrentPhotoPath = savedInstanceState.getString(CAPTURED_PHOTO_PATH_KEY);
        }
    }
}
