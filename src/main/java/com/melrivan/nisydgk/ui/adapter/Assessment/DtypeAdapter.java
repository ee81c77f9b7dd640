/*
 * Lists Dtype entries by name, inflating a fresh dtype row for each position and showing the
 * tv_dian marker only where the matching flag in arr is 1.
 */
package com.melrivan.nisydgk.ui.adapter.Assessment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.bean.Dtype;

import java.util.ArrayList;

public class DtypeAdapter extends BaseAdapter {
    public ArrayList<Dtype> list;
    public Context context;
    /**
     * One flag per list position, read by index in getView; it needs at least as many entries as
     * list, or getView throws for the positions past its end.
     */
    public int[] arr;

    public DtypeAdapter(ArrayList<Dtype> list, Context context, int[] arr) {
        this.list = list;
        this.context = context;
        this.arr = arr;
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

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Dtype dtype = list.get(position);
        ViewHodel viewHodel = null;

        if (true) { // 每次都重新加载布局
            convertView = LayoutInflater.from(context).inflate(R.layout.dtype, null);
            viewHodel = new ViewHodel(convertView);
            convertView.setTag(viewHodel);
        } else {

            viewHodel = (ViewHodel) convertView.getTag();
        }
        viewHodel.tv_title.setText(dtype.getName());
        // Only the value 1 shows the marker: with arr {0, 1, 2}, only the second row shows
        // tv_dian.
        if(arr[position]==1){
            viewHodel.tv_dian.setVisibility(View.VISIBLE);
        }else{
            viewHodel.tv_dian.setVisibility(View.GONE);
        }



        return convertView;
    }

    /**
     * The fields stay package-private so the generated binder can assign them.
     */
    class ViewHodel {


        @Bind(R.id.tv_title)
        TextView tv_title; // 名称
        @Bind(R.id.tv_dian)
        TextView tv_dian;

        ViewHodel(View view) {
            ButterKnife.bind(this, view);

        }

    }

}
