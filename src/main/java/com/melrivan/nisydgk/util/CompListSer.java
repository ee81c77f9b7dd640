/*
 * Orders ListSlave items by their access count, smallest first, for use with list sorting.
 */
package com.melrivan.nisydgk.util;

import com.melrivan.nisydgk.bean.ListSlave;

import java.util.Comparator;

/**
 * 用来对手消操作次数进行比较
 */
public class CompListSer implements Comparator<ListSlave> {
    @Override
    public int compare(ListSlave o1, ListSlave o2) {
        // Sorts ascending by getAcssNum; equal counts return 0.
        if (o1.getAcssNum() < o2.getAcssNum()) {
            return -1;
        } else if (o1.getAcssNum().equals(o2.getAcssNum())) {
            return 0;
        } else {
            return 1;
        }
    }
}
