/*
 * Multi-select image picker built entirely in code: a top bar with preview and done buttons, and a
 * three-column grid of MediaStore images with an optional camera cell first. The intent supplies
 * camera visibility, the selection limit, an optional water mark and any prior selections.
 * selected holds the chosen paths, and every change goes through refresh to update the done
 * counter and the grid. A taken photo may get a water mark, then is placed at the top and
 * selected. Done returns the selected paths under select_result with RESULT_OK.
 */
package com.smart.picture.selector.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.smart.picture.selector.PictureSelectorManager;
import com.smart.picture.selector.adapter.ImageCaptureManager;
import com.smart.picture.selector.entity.PhotoBean;
import com.smart.picture.selector.entity.WaterMaker;
import com.smart.picture.selector.intent.PhotoPreviewIntent;
import com.smart.picture.selector.util.DisplayUtil;
import com.smart.picture.selector.util.ImageUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择: 相册图片(可拍照)多选, "完成"以 select_result 返回选中图片的路径列表
 */
public class PhotoPickerActivity extends Activity {
    /**
     * Result key under which the done button writes the path list.
     */
    public static final String EXTRA_RESULT = "select_result";

    boolean showCamera;
    int maxTotal;
    WaterMaker waterMaker;
    /**
     * Every image path shown in the grid; photos taken here are inserted at the top.
     */
    ArrayList<String> photos = new ArrayList<>();
    /**
     * Selected paths in pick order; this list is both returned and previewed.
     */
    ArrayList<String> selected = new ArrayList<>();
    ImageCaptureManager captureManager;
    GridView gv_photos;
    TextView tv_done;
    BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        showCamera = intent.getBooleanExtra("show_camera", false);
        // Limit defaults to 9 when the extra is missing.
        maxTotal = intent.getIntExtra("max_select_count", 9);
        // Null when no water mark data is given, which turns water marking off.
        waterMaker = (WaterMaker) intent.getSerializableExtra("data_water_maker");
        // 已选: 路径列表(setSelectedPaths)或 PhotoBean 列表(setSelectedPhotos)
        Serializable defaults = intent.getSerializableExtra("default_result");
        // A non-list extra is ignored. Duplicates are kept, and a list longer than maxTotal is
        // kept whole, so toggle then allows only removals until the count drops below the limit.
        if (defaults instanceof List) {
            for (Object o : (List) defaults) {
                // Entries that are not PhotoBean are turned into text with String.valueOf.
                selected.add(o instanceof PhotoBean ? ((PhotoBean) o).getImgPath() : String.valueOf(o));
            }
        }
        captureManager = new ImageCaptureManager(this);
        // Pairs with onSaveInstanceState below; savedInstanceState is null on a first start.
        captureManager.onRestoreInstanceState(savedInstanceState);
        // initView must run before loadPhotos, which notifies the adapter that initView creates.
        initView();
        loadPhotos();
    }

    void initView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.parseColor("#333333"));
        TextView tv_preview = barText("预览");
        tv_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing with an empty selection and always opens at the first selected
                // image.
                if (selected.isEmpty()) return;
                PhotoPreviewIntent preview = new PhotoPreviewIntent(PhotoPickerActivity.this);
                preview.setPhotoPaths(selected);
                preview.setCurrentItem(0);
                startActivity(preview);
            }
        });
        // The label text is set by refresh.
        tv_done = barText("");
        tv_done.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the list even when it is empty.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, selected));
                finish();
            }
        });
        // Weight 1 on both bar cells gives them equal width, each 48 dp high.
        bar.addView(tv_preview, new LinearLayout.LayoutParams(0, DisplayUtil.dp2px(this, 48), 1));
        bar.addView(tv_done, new LinearLayout.LayoutParams(0, DisplayUtil.dp2px(this, 48), 1));
        root.addView(bar);

        gv_photos = new GridView(this);
        gv_photos.setNumColumns(3);
        adapter = new PhotoAdapter();
        gv_photos.setAdapter(adapter);
        gv_photos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When the camera cell is shown, position 0 is the camera and photo positions
                // shift by one.
                if (showCamera && position == 0) {
                    takePhoto();
                } else {
                    toggle((String) adapter.getItem(position));
                }
            }
        });
        // Height 0 with weight 1 lets the grid fill the space below the bar.
        root.addView(gv_photos, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Sets the initial done label to count/limit, for example 2/9 with two prior selections
        // and the default limit.
        refresh();
    }

    TextView barText(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtil.dp2px(this, 12);
        tv.setPadding(padding, 0, padding, 0);
        return tv;
    }

    // 相册图片, 新的在前
    void loadPhotos() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the grid with only the camera cell, if it is shown.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with a null path or a file that no longer exists are skipped.
                if (path != null && new File(path).exists())
                    photos.add(path);
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Removing always works. Adding is refused with a toast once the limit is reached; for
     * example, the tenth pick is refused with the default limit of 9.
     */
    void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxTotal) {
            Toast.makeText(this, "最多选择" + maxTotal + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        // Runs on every branch, including a refused add, so the label and check marks stay
        // current.
        refresh();
    }

    void refresh() {
        tv_done.setText("完成(" + selected.size() + "/" + maxTotal + ")");
        adapter.notifyDataSetChanged();
    }

    void takePhoto() {
        // The same limit check runs before opening the camera, because a taken photo is selected
        // automatically.
        if (selected.size() >= maxTotal) {
            Toast.makeText(this, "最多选择" + maxTotal + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            startActivityForResult(captureManager.dispatchTakePictureIntent(), ImageCaptureManager.REQUEST_TAKE_PHOTO);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful camera result with a known photo path; a cancelled capture
        // changes nothing.
        if (requestCode == ImageCaptureManager.REQUEST_TAKE_PHOTO && resultCode == RESULT_OK
                && captureManager.getCurrentPhotoPath() != null) {
            captureManager.galleryAddPic();
            String path = captureManager.getCurrentPhotoPath();
            // 开启水印时, 拍的照片加上时间和位置水印
            if (waterMaker != null && PictureSelectorManager.getInstance().isOpenWaterMark(this)) {
                Bitmap bitmap = ImageUtil.getFilePathBitmap(path);
                // If decoding or saving fails, the photo keeps its original unmarked path.
                if (bitmap != null) {
                    String waterMarkPath = ImageUtil.saveWaterMarkBitmap(ImageUtil.createWaterMark(this, bitmap, waterMaker.getCity(), waterMaker.getAddress()));
                    if (waterMarkPath != null) path = waterMarkPath;
                }
            }
            // The new photo goes to the top of the grid and is selected at once, bypassing toggle;
            // takePhoto already checked the limit.
            photos.add(0, path);
            selected.add(path);
            refresh();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Hands the bundle to captureManager so onCreate can restore its state after the activity
        // is recreated.
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Adapter over photos that builds a new cell on each call without reusing convertView.
     */
    class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One extra slot for the camera cell; for example, 20 photos give 21 cells.
            return photos.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // The camera cell maps to a null item, which getView uses to draw the camera cell.
            return showCamera ? (position == 0 ? null : photos.get(position - 1)) : photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout item = new FrameLayout(PhotoPickerActivity.this);
            // Square cells one third of the screen width wide, matching the three columns.
            int size = DisplayUtil.getScreenWidth(PhotoPickerActivity.this) / 3;
            item.setLayoutParams(new AbsListView.LayoutParams(size, size));
            String path = (String) getItem(position);
            if (path == null) {
                TextView tv_camera = barText("拍照");
                tv_camera.setGravity(Gravity.CENTER);
                tv_camera.setBackgroundColor(Color.GRAY);
                item.addView(tv_camera);
                return item;
            }
            ImageView iv_photo = new ImageView(PhotoPickerActivity.this);
            iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide loads and crops the file asynchronously into the cell.
            Glide.with(PhotoPickerActivity.this).load(new File(path)).centerCrop().into(iv_photo);
            item.addView(iv_photo);
            // 选中标记
            View v_check = new View(PhotoPickerActivity.this);
            // Opaque green marks a selected path, and half-transparent white marks an unselected
            // one.
            v_check.setBackgroundColor(selected.contains(path) ? Color.parseColor("#1AAD19") : Color.parseColor("#80FFFFFF"));
            int checkSize = DisplayUtil.dp2px(PhotoPickerActivity.this, 20);
            item.addView(v_check, new FrameLayout.LayoutParams(checkSize, checkSize, Gravity.TOP | Gravity.END));
            return item;
        }
    }
}
