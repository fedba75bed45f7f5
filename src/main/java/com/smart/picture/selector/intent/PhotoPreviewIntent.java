/*
 * An Intent aimed at PhotoPreviewActivity that carries the list of photo paths to show and the
 * index to open at, both as extras.
 */
package com.smart.picture.selector.intent;

import android.content.Context;
import android.content.Intent;

import com.smart.picture.selector.activity.PhotoPreviewActivity;

import java.util.ArrayList;

public class PhotoPreviewIntent extends Intent {
	
	public PhotoPreviewIntent(Context packageContext) {
		super(packageContext, PhotoPreviewActivity.class);
	}
	
	public void setPhotoPaths(ArrayList<String> paths) {
	    this.putStringArrayListExtra("extra_photos", paths);
	}
	
	public void setCurrentItem(int item) {
	    this.putExtra("extra_current_item", item);

	}
}
