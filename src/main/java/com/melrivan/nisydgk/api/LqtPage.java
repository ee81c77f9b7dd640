package com.melrivan.nisydgk.api;

import java.util.List;

/**
 * 分页数据，data 中的 rows 为当前页列表
 */
public class LqtPage<T> {
    private List<T> rows;

    public List<T> getRows() {
        return rows;
    }
}
