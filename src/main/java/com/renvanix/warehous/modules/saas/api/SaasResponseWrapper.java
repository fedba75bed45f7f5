/*
 * Holds the SaaS reply codes and default page size, and maps a raw response string onto
 * ResponseEntity through Gson.
 */
package com.renvanix.warehous.modules.saas.api;

import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.utils.GsonUtil;

/**
 * SAAS返回数据解析类
 */
public class SaasResponseWrapper {

    /**
     * 数据请求状态码
     */
    public static final int MSG_CODE_ERRO = 20004;
    /**
     * 数据状态码
     */
    public static final int DATA_CODE_ERRO = 20003;
    /**
     * 消息返回码成功
     */
    public static final int MSG_CODE_SUCESS = 10000;

    /**
     * 列表请求 每页默认显示100
     */
    public static final int PAGE_LIMIT = 100;

    /**
     * 将数据处理成统一 Bean
     */
    public static ResponseEntity getResponseEntity(String responseString) {
        // Parsing is left wholly to GsonUtil; no reply code is checked here, so callers compare
        // against the constants above.
        return GsonUtil.parseJsonWithGson(responseString, ResponseEntity.class);
    }

}
