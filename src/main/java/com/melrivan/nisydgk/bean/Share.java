package com.melrivan.nisydgk.bean;

import java.io.Serializable;

/**
 * 分享信息
 */
public class Share implements Serializable {
    public String title;// 标题
    public String desc;// 描述
    public String url;// 链接
}
