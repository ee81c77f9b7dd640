/*
 * Fills an adapter-backed list with one text row per DicTypeInfo, inflating layout_dept_item only
 * when no recycled view is offered and keeping a ViewHodel in the view's tag for reuse. The type
 * string chosen at construction decides which field each row shows. Ids are plain positions.
 */
package com.melrivan.nisydgk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.bean.DicTypeInfo;

import java.util.ArrayList;

public class DictlistAdapter extends BaseAdapter {

    /**
     * The initial empty list is replaced by the constructor argument, so a null argument leaves
     * list null and getCount throws.
     */
    public ArrayList<DicTypeInfo> list = new ArrayList<>();
    public Context context;
    public String type;



    public DictlistAdapter(ArrayList<DicTypeInfo> list, Context context, String type) {
        this.list = list;
        this.context = context;
        this.type = type;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        DicTypeInfo dicTypeInfo = list.get(position);
        ViewHodel viewHodel;
        // A new row gets its holder stored as the tag; a recycled row reads it back instead of
        // searching for views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_dept_item, null);
            viewHodel = new ViewHodel(convertView);
            convertView.setTag(viewHodel);
        } else{
            viewHodel= (ViewHodel) convertView.getTag();
        }
        // Type "1" shows the dictionary name and any other value shows the department name; a null
        // type throws NullPointerException here.
        if(type.equals("1")){
            viewHodel.tv_dict.setText(dicTypeInfo.getDictName());
        }else{
          viewHodel.tv_dict.setText(dicTypeInfo.getDepName());
        }
        return convertView;
    }


    class ViewHodel {

        @Bind(R.id.tv_title)
        TextView tv_dict;

        ViewHodel(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
