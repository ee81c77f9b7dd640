/*
 * Fills a list widget with read-only rows, one per WashHandSurvey in the public listWHSurvey, each
 * showing the record's name, work type, moment and model description. getView reuses recycled row
 * views through a holder stored as the view's tag, so findViewById runs only when a row is first
 * inflated.
 */
package com.melrivan.nisydgk.ui.adapter.wh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.bean.WashHandSurvey;
import com.net.framework.help.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class WHYDCDetailAdapter extends BaseAdapter {

    private Context context;
    public List<WashHandSurvey> listWHSurvey;

    public WHYDCDetailAdapter(Context context) {
        this.context = context;
        this.listWHSurvey = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return listWHSurvey.size();
    }

    @Override
    public Object getItem(int position) {
        return listWHSurvey.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A null convertView means no row is available for reuse. The new row keeps its holder as
        // a tag so that later calls skip the lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = UIUtils.inflate(context,R.layout.layout_wh_ydclist_deital_item);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvZz = (TextView) convertView.findViewById(R.id.tv_zz);
            viewHolder.tvCuoshi = (TextView) convertView.findViewById(R.id.tv_cuoshi);
            viewHolder.tv_na = (TextView) convertView.findViewById(R.id.tv_na);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every field is set on each call, including on reused rows, so no text from an earlier
        // record is left behind.
        WashHandSurvey whSurvey = listWHSurvey.get(position);
        viewHolder.tv_na.setText(whSurvey.getName());
        viewHolder.tvName.setText(whSurvey.getWorkTypeName());
        viewHolder.tvZz.setText(whSurvey.getMomentName());
        viewHolder.tvCuoshi.setText(whSurvey.getModelNameDesc());
        return convertView;
    }

    static class ViewHolder{
        private TextView tvName;//人员
        private TextView tv_na;//角色
        private TextView tvZz;//时机
        private TextView tvCuoshi;//措施
    }
}
