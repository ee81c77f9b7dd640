/*
 * Feeds a grid with one cell per Read entry in the list. getView reuses or inflates a
 * home_grid_item cell and looks up a home function by the entry's code to set the cell's name and
 * icon. It shows the entry's sum as a badge only when that sum is non-zero.
 */
package com.melrivan.nisydgk.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.bean.Read;
import com.melrivan.nisydgk.constant.Constant;

import java.util.ArrayList;

public class MyGridAdapter extends BaseAdapter {

	private Context mContext;
	public int[] ints;
	public ArrayList<Read>list;
	public MyGridAdapter(Context mContext,int[] ints,ArrayList<Read> list) {
		this.mContext = mContext;
		this.ints = ints;
		this.list=list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int i) {
		return list.get(i);
	}

	/**
	 * The position doubles as the item id, so ids shift when the list changes.
	 */
	public long getItemId(int i) {
		return i;
	}

	public View getView(int pos, View v, ViewGroup vg) {

		if(v == null){
			v = LayoutInflater.from(mContext).inflate(R.layout.home_grid_item, vg,false);
		}
		
		TextView tv = BaseViewHolder.get(v, R.id.tv_item);
		ImageView iv = BaseViewHolder.get(v, R.id.iv_item);
		RelativeLayout rl = BaseViewHolder.get(v,R.id.rv_home);
		// The function for a cell is found from the entry's code through the EMPTY constant's
		// getByCode.
		Constant.APP_HOME_FUNC func = Constant.APP_HOME_FUNC.EMPTY.getByCode(list.get(pos).getCode());
		TextView tv_sum=BaseViewHolder.get(v, R.id.textView);
		tv.setText(func.getName());
		iv.setImageResource(func.getIconId());
		// Both branches set visibility, so a recycled cell never keeps the previous entry's badge.
		if (list.get(pos).getSum()!=0) {
			tv_sum.setVisibility(View.VISIBLE);
			tv_sum.setText(list.get(pos).getSum()+"");
		}else{
			tv_sum.setVisibility(View.GONE);
		}
		return v;
	}

}
