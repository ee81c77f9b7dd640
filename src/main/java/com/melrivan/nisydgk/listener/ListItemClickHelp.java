package com.melrivan.nisydgk.listener;

import android.view.View;

/**
 * 列表项内控件点击回调
 */
public interface ListItemClickHelp {
    /**
     * @param item     列表项视图
     * @param widget   列表视图
     * @param position 列表项位置
     * @param which    被点击控件的id
     */
    void onClick(View item, View widget, int position, int which);
}
