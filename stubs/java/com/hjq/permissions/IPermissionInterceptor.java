// Stand-in for XXPermissions (com.github.getActivity) IPermissionInterceptor: what XXPermissions.interceptor(...) takes.
package com.hjq.permissions;

public interface IPermissionInterceptor {
}
