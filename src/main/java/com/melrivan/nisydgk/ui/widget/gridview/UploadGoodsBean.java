/*
 * The no-argument constructor leaves isShowAdd false and url null, so the bean starts as an image
 * cell with no address set.
 */
package com.melrivan.nisydgk.ui.widget.gridview;

/**
 * 九宫格中的一格：已上传的图片（url），或末尾的“添加”格（isShowAdd 为 true）
 */
public class UploadGoodsBean {
    /**
     * 是否为添加按钮
     */
    public boolean isShowAdd;
    /**
     * 图片地址
     */
    private String url;

    public UploadGoodsBean() {
    }

    public UploadGoodsBean(boolean isShowAdd) {
        this.isShowAdd = isShowAdd;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
