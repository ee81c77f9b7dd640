package com.net.framework.help.httprequest;

import java.io.Serializable;

/**
 * 以 JSON 请求体(@Body)提交的请求参数
 */
public class RequestParamBean implements Serializable {
}
