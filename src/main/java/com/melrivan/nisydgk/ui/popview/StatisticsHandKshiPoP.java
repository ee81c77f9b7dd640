/*
 * Single-choice department picker shown in a non-focusable popup whose height the caller supplies.
 * Its grid adapter wraps StatisticsWHSession's kshiList directly, so click handlers change the
 * shared list's iskshi flags and then refresh the grid. The btn_cx button walks that list and
 * hands the name and id of each flagged entry to the listener before dismissing. The btn_cz button
 * and tv_kshi label of the shared kshi layout are hidden here.
 */
package com.melrivan.nisydgk.ui.popview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.bean.DicTypeInfo;
import com.melrivan.nisydgk.session.StatisticsWHSession;

import java.util.List;

/**
 * 统计 科室
 */
public class StatisticsHandKshiPoP extends PopupWindow {

    Button btn_cz;
    Button btn_cx;
    LinearLayout li_kz;
    TextView tv_kshi;
    GridView gv_kshi;
    View view;
    KshiAdapter kshiAdapter;
    Context context;

    /**
     * Must be non-null by the time btn_cx is tapped with an entry flagged, since it is called
     * without a check.
     */
    public KshiHadnSetListener kshiSetListener;
    /**
     * Holds the most recently clicked entry and is reassigned on each grid click.
     */
    DicTypeInfo dicTypeInfo;

    public StatisticsHandKshiPoP(Context context, int popHeight, KshiHadnSetListener kshiSetListener) {
        super(context);
          // Assigned before initViews so the adapter, which inflates its rows with this context,
          // has it.
          this.context = context ;
        this.kshiSetListener = kshiSetListener;
        // 加载容器
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.kshi, null);
        initViews();
        // initViews must run first, because setListener attaches to gv_kshi and reads kshiAdapter,
        // both created there.
        setListener();
        // 设置视图
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(popHeight);
        // 设置弹出窗体不获取焦点

        this.setFocusable(false);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x4D000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    /**
     * 加载视图
     */
    public void initViews() {
        btn_cz = (Button) view.findViewById(R.id.btn_cz);
        btn_cx = (Button) view.findViewById(R.id.btn_cx);
        li_kz = (LinearLayout) view.findViewById(R.id.li_kz);
        tv_kshi = (TextView) view.findViewById(R.id.tv_kshi);
        gv_kshi = (GridView) view.findViewById(R.id.gv_kshi);
        btn_cz.setVisibility(View.GONE) ;
        tv_kshi.setVisibility(View.GONE);

        // The adapter and the session share one list, so flag changes made through either are what
        // the grid draws.
        kshiAdapter = new KshiAdapter(StatisticsWHSession.getInstance().kshiList);
        gv_kshi.setAdapter(kshiAdapter);


        btn_cx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                for (int i = 0; i < StatisticsWHSession.getInstance().kshiList.size(); i++) {
                    // If no entry is flagged, no callback fires and the popup simply dismisses.
                    if (StatisticsWHSession.getInstance().kshiList.get(i).getIskshi()) {
                        kshiSetListener.kshdiset(StatisticsWHSession.getInstance().kshiList.get(i).getDepName(),StatisticsWHSession.getInstance().kshiList.get(i).getDepId());
                    }
                }
                dismiss();
            }
        });
    }



    public void setListener() {
        gv_kshi.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {

                // Clearing every flag before handling the clicked entry makes the choice
                // single-select, and because that entry is always false at this point, the toggle
                // below always sets it true. Example: entry 2 is flagged and the user taps entry
                // 5, so all are cleared and entry 5 becomes true; tapping entry 5 again leaves it
                // true.
                for (int i = 0; i < StatisticsWHSession.getInstance().kshiList.size(); i++) {
                    StatisticsWHSession.getInstance().kshiList.get(i).setIskshi(false);
                }
                // getItem returns the same object held in the session list, so the flag set here
                // is what the btn_cx loop sees.
                dicTypeInfo = (DicTypeInfo) kshiAdapter.getItem(position);
                if (dicTypeInfo.getIskshi()) {
                    dicTypeInfo.setIskshi(false);
                } else {

                    dicTypeInfo.setIskshi(true);
                }
                // Redraws the grid so getView re-applies blue or plain styling from the new flags.
                kshiAdapter.notifyDataSetChanged();
            }

        });

    }

    public class KshiAdapter extends BaseAdapter {

        public List<DicTypeInfo> list;

        public KshiAdapter(List<DicTypeInfo> list) {
            this.list = list;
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
            final DicTypeInfo orgDep = list.get(position);
            ViewHolder holder = null;
            // Rows are inflated once and then recycled; the holder cached in the tag avoids
            // repeating findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.kshiadapter, null);
                holder.tv_kshi = (TextView) convertView.findViewById(R.id.tv_kshi);
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }
            // Both branches set text color and background, so a recycled row never keeps the
            // previous entry's colors.
            if (orgDep.getIskshi()) {
                holder.tv_kshi.setBackgroundResource(R.drawable.tv_ridus_blue);
                holder.tv_kshi.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.tv_kshi.setTextColor(Color.parseColor("#000000"));
                holder.tv_kshi.setBackgroundResource(R.drawable.tv_ridus);

            }
            holder.tv_kshi.setText(orgDep.getDepName());

            return convertView;
        }

        class ViewHolder {
            TextView tv_kshi;
        }
    }


    public interface KshiHadnSetListener {
         /**
         * 选择后回调
         */
        void kshdiset(String depName ,String depId);

    }
}
