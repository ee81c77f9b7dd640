/*
 * Shows one row per Patho in a plain ListView: its name, count and executed value, plus the
 * executed value as a percentage of the count. getView reuses rows through a ViewHolder kept in
 * the row's tag, so the four TextViews are looked up only once per inflated row. The percentage is
 * rounded to two decimals.
 */
package com.melrivan.nisydgk.ui.adapter.dept;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.bean.Patho;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 *病理调度列表
 */
public class StatustucsDeptListAdapter extends BaseAdapter {
    public ArrayList<Patho>   list = new ArrayList<Patho>();
    Context context;
    /**
     * A null list leaves the empty default in place, so getCount returns 0. Otherwise the caller's
     * list object itself is kept, and later changes to it show up after the adapter is notified.
     */
    public StatustucsDeptListAdapter(ArrayList<Patho>   list, Context context) {
        if (list != null) {
            this.list = list;
        }
      this.context=context;

    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the row index, so it changes whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Patho patho =list.get(position);
        ViewHolder holder;
        // Only a freshly inflated row has no holder tag, so the findViewById lookups run once per
        // row view.
        if (convertView == null) {
            holder = new ViewHolder();
            //convertView代表缓存的View  第一次进来的时候没有
            convertView = LayoutInflater.from(context).inflate(R.layout.pahone, null);
            holder.tv_paname = (TextView) convertView.findViewById(R.id.tv_paname);
            holder.tv_pacount = (TextView) convertView.findViewById(R.id.tv_pacount);
            holder.tv_exe = (TextView) convertView.findViewById(R.id.tv_exe);
            holder.tv_gai= (TextView) convertView.findViewById(R.id.tv_gai);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_paname.setText(patho.getPATHO_NAME());
        holder.tv_pacount.setText(patho.getPATHO_COUNT());
        holder.tv_exe.setText(patho.getPATHO_EXE());
        // Prefixing with "" turns any getter result into a String before parsing. A value that is
        // not a number, including null (which becomes "null"), makes parseDouble throw
        // NumberFormatException.
        Double dcount=Double.parseDouble(""+patho.getPATHO_COUNT());
        Double dsum= Double.parseDouble(""+patho.getPATHO_EXE());
        //总数为0时比例按0处理，避免格式化出非数字
        Double exe=dcount == 0 ? 0.0 : dsum/dcount*100;
        // US symbols keep the decimal point a '.' on any device locale, so parseDouble reads it back.
        DecimalFormat df=new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//设置保留位数
        // The percentage is formatted to two decimals and parsed back, so Double.toString drops
        // trailing zeros. 37.5 becomes "37.50" and then displays as "37.5%". 1 / 3 * 100 displays
        // as "33.33%".
        Double count=Double.parseDouble(""+df.format(exe));
        holder.tv_gai.setText(count+"%");
        return convertView;
    }

    class ViewHolder {
        TextView tv_paname,tv_pacount,tv_exe,tv_gai;
    }
}
