/*
 * Supplies a wheel with evenly spaced numbers: the item at index i is startNumber + interval * i,
 * formatted with the optional format and followed by the optional label. A non-blank firstValue
 * replaces the text of index 0 only. getValue and getValueIndex convert between index and number.
 */
package com.melrivan.nisydgk.ui.widget.wheelview;

import com.net.framework.help.utils.StringUtil;

public class AgeNumberWheelAdapter extends WheelAdapter{

    // 数值范围
    private int startNumber;
    private int endNumber;
    private int interval;
    
    // 数值格式
    private String format;
    
    private String label;
    private String firstValue;

    public AgeNumberWheelAdapter(String firstValue, int startNumber, int endNumber, int interval, String label, String format) {
    	this.firstValue = firstValue;
    	this.startNumber = startNumber;
        this.endNumber = endNumber;
        this.interval = interval;
        this.label = label;
        this.format = format;
    }
    
    public AgeNumberWheelAdapter(String firstValue, int startNumber, int endNumber, int interval, String format) {
        this(firstValue, startNumber, endNumber, interval, null, format);
    }

    @Override
    public int getCount() {
        // End is exclusive when it lies on a step: start 18, end 60, step 2 gives 21 items, 18 to
        // 58.
        return (endNumber - startNumber)/interval;
    }

    @Override
    public String getItem(int index) {
        String data;
        // Only the text changes; getValue(0) still returns startNumber.
        if(index == 0 && !StringUtil.isBlank(firstValue)){
        	data = firstValue;
        }else{
        	int number = startNumber + interval * index;
            if (format != null) {
                data = String.format(format, number);
            } else {
                data = Integer.toString(number);
            }
        }
        
        if (!TextUtil.isEmpty(label)) {
        	data += label;
        }
        return data;
    }
    public void setStartItem(int startNum){
    	// The new start is a multiple of interval, not startNum itself: interval 5 and startNum 3
    	// give 15. notifyChanged then redraws the wheel.
    	this.startNumber=interval*startNum;
    	notifyChanged();
    }
	@Override
	public int getValue(int index) {
		return interval * index + startNumber;
	}

	@Override
	public int getStartValue() {
		return startNumber;
	}

	@Override
	public int getEndValue() {
		return endNumber;
	}

	@Override
	public int getInterval() {
		return interval;
	}

	@Override
	public int getValueIndex(int value) {
		// Integer division drops any remainder, so a value between steps maps to the lower index
		// when it is above the start.
		return (value - startNumber) / interval;
	}

	@Override
	public void setStartValue(int value) {
		// Unlike setStartItem, this does not call notifyChanged.
		startNumber = value;
	}

	
   
}
