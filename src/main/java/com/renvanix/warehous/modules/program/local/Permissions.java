/*
 * Loads permission entries from the "s_p_app" store when it is constructed and answers whether a
 * numeric menu tag is enabled. The constructor parses a stored JSON array once, keeping each
 * entry's MenuTag and IsEnabled in a list, and both lookups scan that list. savePermission only
 * writes the store, so a new instance is needed to see newly saved permissions.
 */
package com.renvanix.warehous.modules.program.local;

import android.content.Context;
import android.text.TextUtils;

import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Permissions {

  StoreAuxiliary    userStore;
  List<PermissionEntity> permissionDatas;

  /**
   * If parsing throws partway, entries already added stay and the rest are dropped; a missing
   * MenuTag throws, while a missing IsEnabled becomes 0, which counts as disabled.
   */
  public Permissions(Context context) {
    permissionDatas = new ArrayList<>();
    userStore = new StoreAuxiliary(context,"s_p_app");
    String permission = userStore.getString(StoreConstants.KEY_PERMISSION);
    if (!TextUtils.isEmpty(permission)){
      try {
        JSONArray jsonArray = new JSONArray(permission);
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          PermissionEntity permissionEntity = new PermissionEntity();
          permissionEntity.setMenuTag(jsonObject.getLong("MenuTag"));
          permissionEntity.setIsEnabled(jsonObject.optInt("IsEnabled"));
          permissionDatas.add(permissionEntity);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The first entry with a matching tag decides, so later duplicates are ignored; only an
   * IsEnabled of exactly 1 grants, and an unlisted tag gives false.
   */
  public boolean hasPermission(long power){
    for (PermissionEntity permissionData : permissionDatas) {
      if (permissionData.getMenuTag() == power) {
        return permissionData.getIsEnabled() == 1;
      }
    }
    return false;
  }

  /**
   * A listed tag answers from its flag even when defaultValue is true; only an unlisted tag
   * returns defaultValue.
   */
  public boolean hasPermission(long power,boolean defaultValue){
    for (PermissionEntity permissionData : permissionDatas) {
      if (permissionData.getMenuTag() == power) {
        return permissionData.getIsEnabled() == 1;
      }
    }
    return defaultValue;
  }

  /**
   * The list held by this instance keeps the permissions the constructor loaded.
   */
  public void savePermission(String permission){
    userStore.saveString(StoreConstants.KEY_PERMISSION,permission);
  }

  class PermissionEntity{
    long MenuTag;
    int IsEnabled;

    public long getMenuTag() {
      return MenuTag;
    }

    public void setMenuTag(long menuTag) {
      MenuTag = menuTag;
    }

    public int getIsEnabled() {
      return IsEnabled;
    }

    public void setIsEnabled(int isEnabled) {
      IsEnabled = isEnabled;
    }
  }
}
