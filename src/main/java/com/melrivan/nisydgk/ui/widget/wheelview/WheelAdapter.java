package com.melrivan.nisydgk.ui.widget.wheelview;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * 滚轮的数据：第 index 项显示的文字 getItem，对应的值 getValue。
 * 数据改变后调用 notifyChanged 通知 WheelView 重绘。
 */
public abstract class WheelAdapter {
	private final DataSetObservable dataSetObservable = new DataSetObservable();

	/**
	 * 条目数
	 */
	public abstract int getCount();

	/**
	 * 第 index 项显示的文字
	 */
	public abstract String getItem(int index);

	/**
	 * 第 index 项的值
	 */
	public abstract int getValue(int index);

	public abstract int getStartValue();

	public abstract int getEndValue();

	/**
	 * 相邻两项值的间隔
	 */
	public abstract int getInterval();

	/**
	 * 值 value 所在的项（getValue 的反运算）
	 */
	public abstract int getValueIndex(int value);

	public abstract void setStartValue(int value);

	public void registerDataSetObserver(DataSetObserver observer) {
		dataSetObservable.registerObserver(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		dataSetObservable.unregisterObserver(observer);
	}

	/**
	 * 通知数据已改变
	 */
	public void notifyChanged() {
		dataSetObservable.notifyChanged();
	}
}
