/*
 * Bottom popup with a wheel picker over the reason titles read from DicTypeInfoSession at
 * construction. Confirm reports the wheel's current index and the title at that index to the
 * callback, then dismisses; cancel, and taps released above the panel, only dismiss.
 * setCurrentSelectTimeView lets a caller preselect a row before showing.
 */
package com.melrivan.nisydgk.ui.popview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.melrivan.nisydgk.ui.widget.wheelview.ArrayWheelAdapter;
import com.melrivan.nisydgk.ui.widget.wheelview.WheelView;
import com.net.framework.help.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择不执行督导原因
 */
public class SelectBZXDDYYPop extends PopupWindow implements View.OnClickListener
{
	private View view;

	private List<String> bzxddyy = new ArrayList<String>();

	private WheelView wheelView;
	private ArrayWheelAdapter dayWheelAdapter;

	private TextView tv_title;
	private TextView tv_cancel;
	private TextView tv_confirm;

	/**
	 * Must be non-null, because the confirm click calls it without a check.
	 */
	private SelectBZXDDYYPopCallback selectBZXDDYYPopCallback;

	private int currentSelectIndex;

	public interface SelectBZXDDYYPopCallback
	{
		public void onSelectBZXDDYYComplete(String bzxddyy, int selection);
	}

	public SelectBZXDDYYPop(final Context context, SelectBZXDDYYPopCallback selectBZXDDYYPopCallback)
	{
		super(context);

		// The list is fetched once here, and the wheel adapter below is built on this same
		// instance.
		bzxddyy = DicTypeInfoSession.getInstance().getBzxddyyTitleList();

		this.selectBZXDDYYPopCallback = selectBZXDDYYPopCallback;

		// 加载容器
		view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_pop_select_wheel, null);

		wheelView = (WheelView) view.findViewById(R.id.wheelView);

		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

		tv_title.setText("不执行督导原因");

		tv_cancel.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);

		dayWheelAdapter = new ArrayWheelAdapter(bzxddyy, UIUtils.getString(R.string.hour_text));
		wheelView.setAdapter(dayWheelAdapter);

		// 设置视图
		this.setContentView(view);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可获取焦点
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.animBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0x4D000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);

		// view添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		view.setOnTouchListener(new View.OnTouchListener()
		{

			public boolean onTouch(View v, MotionEvent event)
			{

				int height = view.findViewById(R.id.pop_layout).getTop();
				// Compares the touch y with pop_layout's top, and a release above that line
				// dismisses; for example, with a top of 800 px, releasing at y=500 dismisses while
				// y=900 does not.
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (y < height)
					{
						dismiss();
					}
				}
				// Returning true consumes every touch on the root, including those that do not
				// dismiss.
				return true;
			}
		});

	}

	/**
	 * 设置当前选中项
	 * 
	 * @param currentSelectIndex 选中项下标
	 */
	public void setCurrentSelectTimeView(int currentSelectIndex)
	{
		// Passes the index straight to the wheel; confirm later reads whatever index the wheel
		// holds at that moment.
		wheelView.setCurrentValue(currentSelectIndex);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.tv_cancel:
				dismiss();
				break;
			case R.id.tv_confirm:
				// The wheel index is used directly as an index into bzxddyy, so it must fall
				// within the list's size.
				currentSelectIndex = wheelView.getCurrentValue();
				selectBZXDDYYPopCallback.onSelectBZXDDYYComplete(bzxddyy.get(currentSelectIndex),currentSelectIndex);
				dismiss();
				break;
		}
	}

	public List<String> getBzxddyy()
	{
		return bzxddyy;
	}

	public void setBzxddyy(List<String> bzxddyy)
	{
		this.bzxddyy = bzxddyy;
	}

}
