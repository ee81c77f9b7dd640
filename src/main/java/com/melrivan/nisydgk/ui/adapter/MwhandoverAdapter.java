/*
 * Lists handover entries one row per Mwhandover, reusing recycled rows through a ViewHodel kept in
 * the view's tag. Each row shows a 1-based sequence number and three weights suffixed with "kg". A
 * null type hides the weight labels, colour labels and icon. Otherwise they are shown, with a grey
 * or green icon chosen by whether healthEmpId is set.
 */
package com.melrivan.nisydgk.ui.adapter;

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
import com.melrivan.nisydgk.bean.Mwhandover;

import java.util.ArrayList;

public class MwhandoverAdapter extends BaseAdapter {

    /**
     * Used directly without copying or null checks, so the caller must pass a non-null list.
     */
    public ArrayList<Mwhandover>  list ;
    public Context context;

    public MwhandoverAdapter(ArrayList<Mwhandover>  list, Context context){
        this.context=context;
        this.list=list;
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
        Mwhandover mwhandover = list.get(position);
        ViewHodel viewHodel;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.mwhandovermain,null);
            viewHodel=new ViewHodel(convertView);
            convertView.setTag(viewHodel);
        }else{
            viewHodel= (ViewHodel) convertView.getTag();
        }

        // The number shown is 1-based; position 0 shows "1", position 4 shows "5".
        viewHodel.tv_one.setText( ""+ (position+1));
        // Both branches set every visibility explicitly, so a recycled row never keeps the hidden
        // or shown state of the entry it showed before.
        if(mwhandover.getType()== null){
            viewHodel.tv_infectionsWaste.setVisibility(View.GONE);
            viewHodel.tv_injurymedicalWaste.setVisibility(View.GONE);
            viewHodel.tv_onthe.setVisibility(View.GONE);
            viewHodel.tv_green.setVisibility(View.GONE);
            viewHodel.tv_orange.setVisibility(View.GONE);
            viewHodel.tv_bule.setVisibility(View.GONE);
            viewHodel.iv_ble.setVisibility(View.GONE);
        }else{
            viewHodel.tv_infectionsWaste.setVisibility(View.VISIBLE);
            viewHodel.tv_injurymedicalWaste.setVisibility(View.VISIBLE);
            viewHodel.tv_onthe.setVisibility(View.VISIBLE);
            viewHodel.tv_green.setVisibility(View.VISIBLE);
            viewHodel.tv_orange.setVisibility(View.VISIBLE);
            viewHodel.tv_bule.setVisibility(View.VISIBLE);
            viewHodel.iv_ble.setVisibility(View.VISIBLE);
            // The icon is only touched when type is set; with a null type it stays hidden, so its
            // old image does not matter.
            if(mwhandover.getHealthEmpId()==null){
                viewHodel.iv_ble.setImageResource(R.mipmap.gray_ok);
            }else{
                viewHodel.iv_ble.setImageResource(R.mipmap.green_ok);
            }
        }

        // The weight texts are set even when the labels are hidden; a getter returning null would
        // show as "nullkg" through string concatenation.
        viewHodel.tv_infectionsWaste.setText(mwhandover.getInfectionsWaste()+"kg");
        viewHodel.tv_injurymedicalWaste.setText(mwhandover.getInjurymedicalWaste()+"kg");
        viewHodel.tv_onthe.setText(mwhandover.getOtherWaste()+"kg");
        return convertView;
    }

    class ViewHodel{
        @Bind(R.id.tv_infectionsWaste)
        TextView tv_infectionsWaste;
        @Bind(R.id.tv_injurymedicalWaste)
        TextView tv_injurymedicalWaste;
        @Bind(R.id.tv_onthe)
        TextView tv_onthe;
        @Bind(R.id.iv_ble)
        ImageView iv_ble;
        @Bind(R.id.textView3)
        TextView tv_one;
        @Bind(R.id.tv_green)
        TextView tv_green;
        @Bind(R.id.tv_orange)
        TextView tv_orange;
        @Bind(R.id.tv_bule)
        TextView tv_bule;


        ViewHodel(View view){
            ButterKnife.bind(this,view);
        }

    }
}
