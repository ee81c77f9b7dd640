/*
 * Scroll listener that asks for the next page when a vertical list is scrolled down to its last
 * item. loading blocks repeat requests until the owner calls setLoading(false); existData stops
 * requests once a short page arrives; pageRestore resets the page counter after the first page is
 * reloaded.
 */
package com.melrivan.nisydgk.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表滑动到底部时自动加载下一页
 */
public abstract class AutoLoadOnScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager linearLayoutManager;
    private int currentPage = 1;        //已加载到的页
    private boolean loading = false;    //是否正在加载
    private boolean existData = true;   //是否还有数据

    public AutoLoadOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //只在向下滑动、不在加载中且还有数据时判断
        if (dy <= 0 || loading || !existData) {
            return;
        }
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        // For example, with 15 items the last index is 14, so seeing item 14 sets loading, moves
        // currentPage from 1 to 2 and calls onLoadMore(2).
        if (lastVisibleItem >= linearLayoutManager.getItemCount() - 1) {
            loading = true;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setExistData(boolean existData) {
        this.existData = existData;
    }

    /**
     * 页面数据复位，刷新了第一页时页码回到第一页
     */
    public void pageRestore(boolean isFirstPage) {
        if (isFirstPage) {
            currentPage = 1;
        }
    }

    /**
     * 加载下一页
     *
     * @param currentPage 要加载的页
     */
    public abstract void onLoadMore(int currentPage);
}
