/*
 * Orders Acgroup entries by their sort letter: "@" comes before everything, "#" after everything,
 * and other letters compare as plain strings.
 */
package com.melrivan.nisydgk.util;

import com.melrivan.nisydgk.bean.Acgroup;

import java.util.Comparator;

public class PinyinComparator implements Comparator<Acgroup> {

	@Override
	public int compare(Acgroup o1, Acgroup o2) {
		if (o1.getSORTLETTERS().equals("@")
				|| o2.getSORTLETTERS().equals("#")) {
			return -1;
		} else if (o1.getSORTLETTERS().equals("#")
				|| o2.getSORTLETTERS().equals("@")) {
			return 1;
		} else {
			// Example: "B" against "A" gives a positive result, so "A" sorts first.
			return o1.getSORTLETTERS().compareTo(o2.getSORTLETTERS());
		}
	}

}
