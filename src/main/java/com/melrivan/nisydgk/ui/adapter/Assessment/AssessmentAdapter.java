/*
 * Adapts a list of Master beans into assessment rows for an AdapterView. Each getView call
 * inflates the assessment layout, binds it through ViewHodel and fills four fields. These are the
 * title, a creation date formatted by DateUtil, a status label whose background colour follows the
 * status code, and the department with the creator's name in brackets.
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
import com.melrivan.nisydgk.bean.Master;
import com.net.framework.help.utils.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;

public class AssessmentAdapter extends BaseAdapter {
    public ArrayList<Master> list;
    public Context context;

    public AssessmentAdapter(ArrayList<Master> list, Context context) {
        super();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Master master = list.get(position);

        ViewHodel viewHodel = null;
        if (viewHodel == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.assessment, null);
            viewHodel = new ViewHodel(convertView);
            convertView.setTag(viewHodel);
        } else {
            viewHodel = (ViewHodel) convertView.getTag();
        }

        viewHodel.tv_content.setText(master.getAcsmTitle());
        // If the creation time cannot be parsed, the stack trace is printed and tv_time keeps the
        // text from the freshly inflated layout.
        try {
            viewHodel.tv_time.setText(DateUtil.getMonthDate(master.getAcsmCreateTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Codes "1" (in progress) and "2" (awaiting rectification) get the assessment_status_jxz
        // background, and "3" (awaiting evaluation) gets assessment_status_ywc. Any other code,
        // including an empty one, shows completed on assessment_status_ywc. getStatus() must not
        // be null, since equals is called on it.
        if (master.getStatus().equals("1")) {
            viewHodel.tv_status.setText("进行中");
            viewHodel.tv_status.setBackgroundResource(R.color.assessment_status_jxz);
        } else if (master.getStatus().equals("2")) {
            viewHodel.tv_status.setText("待整改");
            viewHodel.tv_status.setBackgroundResource(R.color.assessment_status_jxz);
        } else if (master.getStatus().equals("3")) {
            viewHodel.tv_status.setText("待评价");
            viewHodel.tv_status.setBackgroundResource(R.color.assessment_status_ywc);
        } else {
            viewHodel.tv_status.setText("已完成");
            viewHodel.tv_status.setBackgroundResource(R.color.assessment_status_ywc);
        }

        // For example, department "A" and creator "B" give "A(B)"; a null part prints as "null".
        viewHodel.tv_kshi.setText(master.getDeptName() + "(" + master.getAcsmCreateName() + ")");
        return convertView;
    }

    class ViewHodel {
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_status)
        TextView tv_status;
        @Bind(R.id.tv_kshi)
        TextView tv_kshi;

        ViewHodel(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
