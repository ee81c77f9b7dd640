/*
 * Returns the elements of ids in random order.
 */
package com.net.framework.help.utils;

import java.util.Random;

public class RandomUtil {
	/**
	 * 获取string[] 里面元素的随机排序
	 * @param ids 排序前的元素
	 * @return 随机顺序的元素
	 */
	public static String[] getRandom(String[] ids) {
        Random r = new Random();
        String[] strarray = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Each step picks from the ids.length - i entries not yet taken, then shifts the later
            // entries left to close the gap. The caller's array is therefore rearranged in place,
            // and its last slots hold leftover copies. With ["a","b","c"] and index 1, "b" is
            // taken and ids becomes ["a","c","c"]. The shifting makes the cost quadratic in the
            // length.
            int index = r.nextInt(ids.length - i);
            strarray[i] = ids[index];
            for (int j = index; j < ids.length - i - 1; j++) {
                ids[j] = ids[j + 1];
            }
        }
        return strarray;
    }
}
