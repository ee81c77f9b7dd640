/*
 * BaseAdapter for a ListView that shows each item's acstTitle in the department row layout. The
 * tick icon is hidden and the first row has no divider. It reads the list passed in directly, so
 * the caller must call notifyDataSetChanged after changing it.
 */
package com.melrivan.nisydgk.ui.adapter.Assessment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.bean.AsseSSmentCreate;

import java.util.ArrayList;

/**
 * 督导表列表
 */
public class AssessmentCreateAdapter extends BaseAdapter {
    /**
     * Public and held by reference, so callers may replace or edit it directly and must then
     * notify the adapter.
     */
    public ArrayList<AsseSSmentCreate> list;
    public Context context;

    public AssessmentCreateAdapter(ArrayList<AsseSSmentCreate> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * The id is the row position, not anything taken from the item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The department row layout is reused here. Its tick view is hidden once when the row
            // is created, since this list never shows a selection.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_dept_item, null);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.iv_hook = convertView.findViewById(R.id.iv_hook);
            holder.vi_de = convertView.findViewById(R.id.vi_de);
            holder.iv_hook.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            // A recycled row already holds its ViewHolder in its tag from the first inflate.
            holder = (ViewHolder) convertView.getTag();
        }
        //第一行不显示分割线
        holder.vi_de.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The divider visibility is set on every bind because a recycled row may have been
        // position 0 before, or may have been another row.
        holder.tv_title.setText(list.get(position).getAcstTitle());
        return convertView;
    }

    class ViewHolder {
        TextView tv_title;
        View iv_hook, vi_de;
    }
}
