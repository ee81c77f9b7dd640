/*
 * Two no-argument callbacks, onShow and onHide.
 */
package com.melrivan.nisydgk.ui.widget.wheelview;

public interface BaseViewListener {

    void onShow();


    void onHide();
}
