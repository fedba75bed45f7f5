/*
 * Callback that receives the result of a version check as an UpdateEntity.
 */
package com.selnorel.smart.sdk.local.listener;

import com.selnorel.smart.sdk.entity.UpdateEntity;

/**
 * 版本检查结果回调
 */
public interface IUpdateCheck {
    void checkResult(UpdateEntity entity);
}
