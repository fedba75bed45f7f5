package com.renvanix.warehous.utils.permission;

import com.hjq.permissions.IPermissionInterceptor;

/**
 * 权限申请拦截器，沿用 XXPermissions 的默认处理。
 */
public class PermissionInterceptor implements IPermissionInterceptor {
}
