/*
 * Adapts a list of Area beans for an AdapterView, with one row per element showing the area's
 * name. getView inflates layout_dept_item only when no recycled row is offered and keeps a
 * ViewHodel in the row's tag for reuse. It hides the vi_de view on the first row only.
 */
package com.melrivan.nisydgk.ui.adapter.Area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.bean.Area;

import java.util.ArrayList;

public class AreaAdapter extends BaseAdapter {
    public ArrayList<Area> list;
    public Context context;

    public AreaAdapter(ArrayList<Area> list, Context context) {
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

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Area area = list.get(position);
        ViewHodel viewHolder;
        // A null convertView means there is no recycled row. Otherwise the holder stored in its
        // tag is reused, so the views are not looked up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_dept_item, null);
            viewHolder = new ViewHodel(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHodel) convertView.getTag();
        }
        // Both branches set visibility because a recycled row may carry either state from its
        // earlier position.
        if (position == 0) {
            viewHolder.vi_de.setVisibility(View.GONE);
        } else {
            viewHolder.vi_de.setVisibility(View.VISIBLE);

        }
        viewHolder.tvTitle.setText(area.getAreaname());

        return convertView;
    }

    class ViewHodel {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.iv_hook)
        ImageView ivHook;
        @Bind(R.id.vi_de)
        View vi_de;

        ViewHodel(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
