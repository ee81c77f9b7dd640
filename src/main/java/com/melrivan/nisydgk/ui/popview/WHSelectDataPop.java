/*
 * A full-screen bottom sheet whose list edits a single row, at surveyPosition, of the
 * WHExecuteAdapter's listSurvey. setWHType chooses which DicTypeInfoSession list backs the sheet
 * and which extra control appears: a name field for work type, a confirm button for moment, and
 * neither for model. For work type and model, tapping an item copies its title and value into the
 * row, closes the sheet and refreshes the outer adapter. For moment, taps only toggle the items'
 * selected flags, and the confirm button then writes the selected titles and values into the row
 * as comma-separated strings. Call setWHType before each show, so the list, the mode and the row
 * index match.
 */
package com.melrivan.nisydgk.ui.popview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.bean.WashHandType;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.melrivan.nisydgk.ui.adapter.wh.WHExecuteAdapter;
import com.net.framework.help.utils.DateUtil;
import com.net.framework.help.utils.StringUtil;
import com.net.framework.help.utils.UIUtils;
import com.net.framework.help.widget.ClearEditText;

import java.util.Arrays;
import java.util.List;

/**
 * 仿IOS底部选择弹框实现。
 * 
 */
public class WHSelectDataPop extends PopupWindow implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * Values of whType, as passed to setWHType.
	 */
	public static final int WH_TYPE_WORKTYPE = 0;
	public static final int WH_TYPE_MOMENT = 1;
	public static final int WH_TYPE_MODEL = 2;

	private View view;
	private ListView lv_whData;
	private Context context;
	private List<WashHandType> listValue;
	public int whType;
	WHExecuteAdapter whExecuteAdapter;
	/**
	 * The index into whExecuteAdapter.listSurvey of the row being edited; every handler reads it
	 * without a bounds check.
	 */
	public int surveyPosition;
	private LinearLayout ll_name;// 亲水器名字
	private ClearEditText et_wtName;// 亲水器名字
	private Button btn_enter;
	private WHSelectDataPopAdapter adapter;

	/**
	 * 仿IOS底部选择弹框，初始化构造
	 * 
	 * @param context
	 */
	public WHSelectDataPop(Context context, WHExecuteAdapter whExecuteAdapter) {
		super(context);
		// Starts on the model list until setWHType picks another.
		listValue = DicTypeInfoSession.getInstance().whModelList;
		this.context = context;
		this.whExecuteAdapter = whExecuteAdapter;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		view = inflater.inflate(R.layout.layout_pop_wh_data, null);

		lv_whData = (ListView) view.findViewById(R.id.lv_whData);
		lv_whData.setOnItemClickListener(this);

		ll_name = (LinearLayout) view.findViewById(R.id.ll_name);
		et_wtName = (ClearEditText) view.findViewById(R.id.et_wtName);

		btn_enter = (Button) view.findViewById(R.id.btn_enter);
		btn_enter.setOnClickListener(this);

		// 导入布局
		setContentView(view);
		// 设置宽度
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置高度
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置来令popuWindow获取焦点
		setFocusable(true);
		// 设置popuWindow进出动画
		setAnimationStyle(R.style.animBottom);
		// 设置popuWindow透明度
		ColorDrawable dw = new ColorDrawable(0x4D000000);
		setBackgroundDrawable(dw);

		// On finger-up, a point outside pop_layout's rectangle on any side closes the sheet. For
		// example, with pop_layout spanning x 0 to 1080 and y 800 to 1900, a release at y=500
		// dismisses it.
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int popTop = view.findViewById(R.id.pop_layout).getTop();
				int popBottom = view.findViewById(R.id.pop_layout).getBottom();
				int popLeft = view.findViewById(R.id.pop_layout).getLeft();
				int popRight = view.findViewById(R.id.pop_layout).getRight();

				int y = (int) event.getY();
				int x = (int) event.getX();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < popTop || y > popBottom) {
						dismiss();
					} else {
						if (x < popLeft || x > popRight) {
							dismiss();
						}
					}

				}
				return true;
			}
		});
		// The adapter reads the listValue field on every call, so setWHType can swap lists and
		// just call notifyDataSetChanged.
		adapter = new WHSelectDataPopAdapter();
		lv_whData.setAdapter(adapter);
	}

	public void setWHType(int whType, int surveyPosition) {
		this.whType = whType;
		this.surveyPosition = surveyPosition;

		// Both extras are hidden first, so only the chosen mode's control is visible.
		ll_name.setVisibility(View.GONE);
		btn_enter.setVisibility(View.GONE);

		switch (whType) {
		case WH_TYPE_WORKTYPE:
			listValue = DicTypeInfoSession.getInstance().whTypeList;

			ll_name.setVisibility(View.VISIBLE);
			break;
		case WH_TYPE_MOMENT:
			listValue = DicTypeInfoSession.getInstance().whMomentList;

			btn_enter.setVisibility(View.VISIBLE);
			break;
		case WH_TYPE_MODEL:
			listValue = DicTypeInfoSession.getInstance().whModelList;
			break;

		// An unknown type keeps whatever list was used before.
		default:
			break;
		}

		// Clears every flag first, so earlier selections never leak between rows. In moment mode,
		// it reselects items whose value is one of the comma-separated values of the row's stored
		// wsMoment. For example, "1,13" selects the items valued "1" and "13", not "3".
		for (WashHandType tempType : listValue) {
			tempType.setSelected(false);
			if (whType == WH_TYPE_MOMENT) {
				// 指征
				String wsMoment = whExecuteAdapter.listSurvey
						.get(surveyPosition).getWsMoment();
				if (StringUtil.isBlank(wsMoment)) {
					tempType.setSelected(false);
				} else {
					if (Arrays.asList(wsMoment.split(",")).contains(tempType.getValue())) {
						tempType.setSelected(true);
					}
				}
			}
		}
		// Redraws the rows with the new list and the restored highlights.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Walks the list in order and joins the selected titles into zz and their values into
		// wsMoment, using a comma only after the first. For example, items titled A and C, valued
		// 2 and 7, give "A,C" and "2,7".
		boolean isSelectItem = false;
		String zz = "";
		String wsMoment = "";
		for (WashHandType tempType : listValue) {
			if (tempType.isSelected()) {
				isSelectItem = true;
				if (zz.equals("")) {
					zz += tempType.getTitle();
					wsMoment += tempType.getValue();
				} else {
					zz += "," + tempType.getTitle();
					wsMoment += "," + tempType.getValue();
				}
			}
		}
		// With nothing selected, a toast is shown and the sheet stays open.
		if (isSelectItem) {
			whExecuteAdapter.listSurvey.get(surveyPosition).setMomentName(zz);
			whExecuteAdapter.listSurvey.get(surveyPosition).setWsMoment(
					wsMoment);
			whExecuteAdapter.notifyDataSetChanged();
			dismiss();
		} else {
			UIUtils.shortToast("请选择指征!");
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Any tap, in any mode, stamps the row's survey time with the current time if it is still
		// blank.
		WashHandType type = listValue.get(position);
		if (StringUtil.isBlank(whExecuteAdapter.listSurvey.get(surveyPosition)
				.getSurveyTime())) {
			whExecuteAdapter.listSurvey.get(surveyPosition).setSurveyTime(
					DateUtil.getCurrentDateTime());
		}
		switch (whType) {
		case WH_TYPE_WORKTYPE:
			// 工种
			whExecuteAdapter.listSurvey.get(surveyPosition).setWorkTypeName(
					type.getTitle());
			whExecuteAdapter.listSurvey.get(surveyPosition).setWorkType(
					type.getValue());
			// The name is read, trimmed, from the text field at the moment of the tap.
			whExecuteAdapter.listSurvey.get(surveyPosition).setName(
					et_wtName.getText().toString().trim());
			dismiss();
			whExecuteAdapter.notifyDataSetChanged();
			break;
		case WH_TYPE_MOMENT:
			// 指征
			type.setSelected(!type.isSelected());
			adapter.notifyDataSetChanged();

			break;
		case WH_TYPE_MODEL:
			// 型号
			whExecuteAdapter.listSurvey.get(surveyPosition).setModelName(
					type.getTitle());
			whExecuteAdapter.listSurvey.get(surveyPosition).setModelNameDesc(
					type.getTitle());
			whExecuteAdapter.listSurvey.get(surveyPosition).setWsModel(
					type.getValue());
			// The row also takes the model's yes/no value, besides its title and code.
			whExecuteAdapter.listSurvey.get(surveyPosition).setIsright(
					type.getYesorno());

			dismiss();
			whExecuteAdapter.notifyDataSetChanged();
			break;

		default:
			break;
		}

	}

	/**
	 * listview 适配器。
	 * 
	 */
	private final class WHSelectDataPopAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return listValue.size();
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public WashHandType getItem(int position) {
			return listValue.get(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView disValue;
			RelativeLayout rel_groupContent;
			// Rows are recycled when possible; the child views are found again in either case.
			if (null == convertView) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.layout_pop_actionsheet_list_item, null);

				disValue = (TextView) convertView.findViewById(R.id.tv_disValue);

				rel_groupContent = (RelativeLayout) convertView
						.findViewById(R.id.rel_groupContent);
			} else {
				disValue = (TextView) convertView.findViewById(R.id.tv_disValue);

				rel_groupContent = (RelativeLayout) convertView
						.findViewById(R.id.rel_groupContent);
			}
			disValue.setText(getItem(position).getTitle());

			// A highlight is shown only in moment mode. The background is always set, because a
			// recycled row would otherwise keep its previous colour.
			if (whType == WHSelectDataPop.WH_TYPE_MOMENT) {
				if (getItem(position).isSelected()) {
					rel_groupContent.setBackgroundColor(Color.LTGRAY);
				} else {
					rel_groupContent.setBackgroundColor(Color.WHITE);
				}
			} else {
				rel_groupContent.setBackgroundColor(Color.WHITE);
			}
			return convertView;
		}

	}

}
