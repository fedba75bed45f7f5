/*
 * Defines constant result codes: one-letter success and error flags, the names of two network
 * exceptions, and a numeric success status.
 */
package com.renvanix.warehous.api;

/**
 * 返回码
 * 
 */
public class RequestParams {

	// 结果集返回参数
	public static final String RESULT_PROGRAM_SUCESS = "S";
    public static final String RESULT_PROGRAM_ERROR= "E";
    /**
     * These two strings equal the simple class names of java.net.UnknownHostException and
     * java.net.SocketTimeoutException.
     */
    public static final String RESULT_ERROR_UNKNOWN_HOST = "UnknownHostException";
    public static final String RESULT_ERROR_SOCKET_TIMEOUT = "SocketTimeoutException";

	public static final int RESULT_CRM_SUCESS = 200;

    public static final String RESULT_SAAS_SUCESS = "S";


}
