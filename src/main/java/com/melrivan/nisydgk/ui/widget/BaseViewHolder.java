/*
 * Caches child views of a list row in a SparseArray stored in the row's tag. The first get for an
 * id calls findViewById, and later calls reuse the cached view.
 */
package com.melrivan.nisydgk.ui.widget;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表条目的 ViewHolder 简写：找到的子视图缓存在条目视图的 tag 里，复用时不再 findViewById
 */
public class BaseViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The row's tag must be null or a SparseArray set by this method; any other tag object
        // fails the cast.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            // A null result is cached too, but the null check above means the lookup runs again on
            // the next call.
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
