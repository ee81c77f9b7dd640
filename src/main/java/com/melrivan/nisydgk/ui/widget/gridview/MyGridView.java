/*
 * Adds only the two standard View constructors, so creation in code and inflation from XML both
 * reach NoScrollGridView unchanged.
 */
package com.melrivan.nisydgk.ui.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;

import com.net.framework.help.widget.NoScrollGridView;

/**
 * 图片九宫格：嵌在列表条目里，按全部内容的高度测量，自身不滚动（即框架的 NoScrollGridView）
 */
public class MyGridView extends NoScrollGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
