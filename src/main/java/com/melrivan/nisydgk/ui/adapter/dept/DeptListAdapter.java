/*
 * BaseAdapter for department rows. It shows each department name, divides every row but the first,
 * and shows a tick only in multi-select mode for departments whose isGZDept is true.
 * setListHospDept swaps in a new list and refreshes the view. getListHospDept returns that same
 * live list, so callers can change flags and then notify.
 */
package com.melrivan.nisydgk.ui.adapter.dept;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.bean.HospDept;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室列表
 */
public class DeptListAdapter extends BaseAdapter {
    /**
     * Starts as an empty list so getCount returns 0 before any data is set.
     */
    private List<HospDept> listHospDept = new ArrayList<HospDept>();
    private Context context;
    /**
     * 是否为多选(关注科室), 是的话选中(isGZDept)的科室显示勾
     */
    private boolean isSelect;

    public DeptListAdapter(Context context, boolean isSelect) {
        this.context = context;
        this.isSelect = isSelect;
    }

    public List<HospDept> getListHospDept() {
        // The live list, not a copy; edits to it show after notifyDataSetChanged.
        return listHospDept;
    }

    public void setListHospDept(List<HospDept> listHospDept) {
        // The list is stored by reference; passing null would make getCount fail.
        this.listHospDept = listHospDept;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listHospDept.size();
    }

    @Override
    public HospDept getItem(int position) {
        return listHospDept.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_dept_item, null);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.iv_hook = (ImageView) convertView.findViewById(R.id.iv_hook);
            // The tick image is set once per new row, since each bind only toggles its visibility.
            holder.iv_hook.setImageResource(R.drawable.icon_bluehook_yes);
            holder.vi_de = convertView.findViewById(R.id.vi_de);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HospDept hospDept = listHospDept.get(position);
        holder.tv_title.setText(hospDept.getDepName());
        // Both conditions must hold; for example, a followed department in a non-select list stays
        // without a tick.
        holder.iv_hook.setVisibility(isSelect && hospDept.isGZDept() ? View.VISIBLE : View.GONE);
        //第一行不显示分割线
        holder.vi_de.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    class ViewHolder {
        TextView tv_title;
        ImageView iv_hook;
        View vi_de;
    }
}
