/*
 * Serializable holder for one advertisement's name, link and image address; nothing in it sets the
 * fields, they can only be read.
 */
package com.melrivan.nisydgk.bean;

import java.io.Serializable;

/**
 * 首页广告
 */
public class Ads implements Serializable {
    private String adName;// 广告名称
    private String adUrl;// 点击打开的链接
    private String adImg;// 广告图片地址

    public String getAdName() {
        return adName;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getAdImg() {
        return adImg;
    }
}
