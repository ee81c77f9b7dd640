/*
 * Shows a list of strings on a wheel with the label appended to each. The value of an item is its
 * index, so values run from 0 to count - 1 in steps of 1. The start value cannot be changed.
 */
package com.melrivan.nisydgk.ui.widget.wheelview;

import java.util.List;

public class ArrayWheelAdapter extends WheelAdapter {
	private List<String> data;
	private String label;
	public ArrayWheelAdapter(List<String> data, String label) {
		this.data=data;
		this.label=label;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public String getItem(int index) {
		return data.get(index)+label;
	}

	@Override
	public int getValue(int index) {
		return index;
	}

	@Override
	public int getStartValue() {
		return 0;
	}

	@Override
	public int getEndValue() {
		return getCount()-1;
	}

	@Override
	public int getInterval() {
		return 1;
	}

	@Override
	public int getValueIndex(int value) {
		return value;
	}

	@Override
	public void setStartValue(int value) {
		// ignored
	}

	
}
