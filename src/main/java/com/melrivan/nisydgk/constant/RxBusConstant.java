/*
 * Holds three distinct Integer codes, one per list-refresh event, so that senders and receivers
 * can match them.
 */
package com.melrivan.nisydgk.constant;

public class RxBusConstant {

    /**
     * 多耐菌督导列表刷新
     */
    public static final Integer MDR_SUPERVISE_LIST_REFRESH_ALL = 1;

    public static final Integer WH_WDC_LIST_REFRESH = 2;
    public static final Integer WH_YDC_LIST_REFRESH = 3;
}
