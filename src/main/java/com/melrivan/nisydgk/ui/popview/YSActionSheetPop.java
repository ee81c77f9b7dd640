/*
 * A bottom action sheet that lists strings under a title with a cancel row. It reports the choice
 * to a YSActionSheetListener and then dismisses. Cancel reports position 0 and list items report
 * their index plus one. A finger-up above pop_layout's top also closes the sheet, without calling
 * the listener. setListener must be called before the user taps, since both click handlers call
 * the listener unchecked.
 */
package com.melrivan.nisydgk.ui.popview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrivan.nisydgk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 仿IOS底部选择弹框实现。
 * 
 */
public class YSActionSheetPop extends PopupWindow implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	private View view;
	private ListView lv_actionSheet;
	private Context context;
	/**
	 * Starts as an empty list so the adapter can be attached before any values are given.
	 */
	private List<String> listValue = new ArrayList<String>();
	/*
	 * listener : 回调。
	 */
	private YSActionSheetListener listener;
	private TextView tv_pop_cancel;
	private RelativeLayout rel_cancel;
	private TextView tv_title;

	/**
	 * 仿IOS底部选择弹框，初始化构造
	 * 
	 * @param context
	 */
	public YSActionSheetPop(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		view = inflater.inflate(R.layout.layout_pop_actionsheet, null);
		tv_pop_cancel = (TextView) view.findViewById(R.id.tv_pop_cancel);

		rel_cancel = (RelativeLayout) view.findViewById(R.id.rel_cancel);
		rel_cancel.setOnClickListener(this);

		lv_actionSheet = (ListView) view.findViewById(R.id.lv_actionSheet);

		tv_title = (TextView) view.findViewById(R.id.tv_title);
		lv_actionSheet.setOnItemClickListener(this);

		// 导入布局
		setContentView(view);
		// 设置宽度
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置高度
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置来令popuWindow获取焦点
		setFocusable(true);
		// 设置popuWindow进出动画
		setAnimationStyle(R.style.animBottom);
		// 设置popuWindow透明度
		ColorDrawable dw = new ColorDrawable(0x4D000000);
		setBackgroundDrawable(dw);

		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Only the top edge is tested: lifting a finger above pop_layout, e.g. at y=300
				// when its top is 900, dismisses.
				int height = view.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});
		// The adapter reads the listValue field on each call, so a list passed to setListValue
		// before showing is what the rows display.
		lv_actionSheet.setAdapter(new YSActionSheetAdapter());
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param listValue
	 *            : item 值。
	 * @param title
	 *            : 标题。
	 */
	public YSActionSheetPop(Context context, List<String> listValue,
			String title) {
		// Builds the views first, so tv_title exists when the title is set.
		this(context);

		setListValue(listValue);
		tv_title.setText(title);
	}

	@Override
	public void onClick(View v) {
		// The cancel row is the only view routed here, and it reports 0.
		listener.actionSheetItemClick(this, 0);
		dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Shifted by one so the first item is not confused with cancel; the third item (position
		// 2) reports 3.
		listener.actionSheetItemClick(this, position + 1);
		dismiss();
	}

	/**
	 * listener 回调
	 * 
	 * @param listener
	 *            the listener to set
	 */
	public void setListener(YSActionSheetListener listener) {
		this.listener = listener;
	}

	/**
	 * 仿IOS底部选择弹框接口
	 * 
	 */
	public interface YSActionSheetListener {

		/**
		 * 回调列表位置,取消为0
		 * 
		 * @param popup
		 * @param position
		 */
		public void actionSheetItemClick(YSActionSheetPop popup, int position);

	}

	/**
	 * listview 适配器。
	 * 
	 */
	private final class YSActionSheetAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return listValue.size();
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public String getItem(int position) {
			return listValue.get(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView disValue;
			if (null == convertView) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.layout_pop_actionsheet_list_item, null);

				disValue = (TextView) convertView.findViewById(R.id.tv_disValue);

			} else {
				disValue = (TextView) convertView.findViewById(R.id.tv_disValue);
			}
			disValue.setText(getItem(position));

			return convertView;
		}

	}

	/**
	 * @return the listValue
	 */
	public List<String> getListValue() {
		// Returns the field itself, so changes to it change the list the adapter reads.
		return listValue;
	}

	/**
	 * @param listValue
	 *            the listValue to set
	 */
	public void setListValue(List<String> listValue) {
		this.listValue = listValue;
	}

	/**
	 * @return the listener
	 */
	public YSActionSheetListener getListener() {
		return listener;
	}

}
