/*
 * An Intent aimed at PhotoPickerActivity whose setters each store one picker option as an extra
 * under a fixed string key, so renaming a key here means changing it wherever those extras are
 * read.
 */
package com.smart.picture.selector.intent;

import android.content.Context;
import android.content.Intent;

import com.smart.picture.selector.activity.PhotoPickerActivity;
import com.smart.picture.selector.basic.ImageConfig;
import com.smart.picture.selector.basic.PathModel;
import com.smart.picture.selector.basic.SelectModel;
import com.smart.picture.selector.entity.PhotoBean;
import com.smart.picture.selector.entity.WaterMaker;

import java.util.ArrayList;

public class PhotoPickerIntent extends Intent {
	
	public PhotoPickerIntent(Context packageContext) {
		super(packageContext, PhotoPickerActivity.class);
	}

	public void setShowCamera(boolean showCamera) {
	    this.putExtra("show_camera", showCamera);
	}
	
	public void setMaxTotal(int maxTotal) {
	    this.putExtra("max_select_count", maxTotal);
	}

	public void setWaterMaker(String city,String address){
		WaterMaker waterMaker = new WaterMaker();
		waterMaker.setCity(city);
		waterMaker.setAddress(address);
	    this.putExtra("data_water_maker", waterMaker);
	}

	public void setSelectModel(SelectModel model) {
	    // The enum's toString must give a number such as "1", or parseInt throws
	    // NumberFormatException; setPathModel depends on the same rule.
	    this.putExtra("select_count_mode", Integer.parseInt(model.toString()));
	}

	public void setPathModel(PathModel model) {
	    this.putExtra("select_path_mode", Integer.parseInt(model.toString()));
	}

	public void setSelectedPaths(ArrayList<String> paths) {
	    // Uses the same default_result key as setSelectedPhotos, so whichever of the two is called
	    // last replaces the other's value.
	    this.putStringArrayListExtra("default_result", paths);
	}

	public void setSelectedPhotos(ArrayList<PhotoBean> photos) {
	    this.putExtra("default_result", photos);
	}
	
	public void setImageConfig(ImageConfig config) {
	    this.putExtra("image_config", config);
	}
	
}
