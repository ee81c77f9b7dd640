/*
 * Always opens the fixed shop address under a fixed title, ignoring the intent's title and URL.
 */
package com.melrivan.nisydgk.ui.activity.web;

/**
 * 示例商城（有赞店铺页面，用户已在首页注册到有赞）
 */
public class HospitalActivity extends WebCustomActivity {
    /**
     * 示例商城地址
     */
    private static final String SHOP_URL = "http://app.example/appserver/shop/index.shtml";

    @Override
    protected void loadPage(String title, String url) {
        super.loadPage("示例商城", SHOP_URL);
    }
}
