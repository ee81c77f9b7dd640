/*
 * Multi-choice department picker in a non-focusable popup. It shares the kshi layout and
 * StatisticsWHSession's kshiList with the single-choice variant, but toggles each entry's selected
 * flag instead of iskshi. Grid taps flip one entry and restyle the tv_kshi header from the
 * session's iskshi() result. The header tap, btn_cz and btn_cx all report the session's geturl()
 * to the listener and dismiss; btn_cz and the header first call claerkshi, while li_kz calls
 * claerk and dismisses without reporting.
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
public class StatisticsKshiPoP extends PopupWindow {

    Button btn_cz;
    Button btn_cx;
    LinearLayout li_kz;
    TextView tv_kshi;
    GridView gv_kshi;
    View view;
    KshiAdapter kshiAdapter;

    /**
     * Three click handlers call this without a null check, so it must be supplied.
     */
    public KshiSetListener kshiSetListener;
Context context ;
    public StatisticsKshiPoP(Context context, int popHeight, KshiSetListener kshiSetListener) {
        super(context);
        this.kshiSetListener = kshiSetListener;
        // Set before initViews because the adapter created there inflates its rows with this
        // context.
        this.context = context ;
        // 加载容器
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.kshi, null);
        initViews();
        // Order matters: setListener uses btn_cz, btn_cx, li_kz, tv_kshi, gv_kshi and kshiAdapter,
        // all created by initViews.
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

        // The adapter keeps the session's list object itself, so flag changes made by clicks show
        // after notifyDataSetChanged.
        kshiAdapter = new KshiAdapter(StatisticsWHSession.getInstance().kshiList);
        gv_kshi.setAdapter(kshiAdapter);

    }

    /**
     * 设置选中默认值
     */
    public void iskshi() {
        // Only styles the header and changes no entry; if the session's iskshi() returns true, the
        // header turns blue with white text, otherwise it is plain with black text.
        if (StatisticsWHSession.getInstance().iskshi()) {
            tv_kshi.setBackgroundResource(R.drawable.tv_ridus_blue);
            tv_kshi.setTextColor(Color.parseColor("#ffffff"));

        } else
        {
            tv_kshi.setBackgroundResource(R.drawable.tv_ridus);
            tv_kshi.setTextColor(Color.parseColor("#000000"));

        }
    }

    public void setListener() {
        btn_cz.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // claerkshi runs before geturl, so the URL handed to the listener is read after
                // that call's changes to the session.
                StatisticsWHSession.getInstance().claerkshi();
                kshiSetListener.kshiset(StatisticsWHSession.getInstance().geturl());
                dismiss();
            }
        });

        btn_cx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reports the current session URL with no reset, leaving the grid selections
                // untouched.
                kshiSetListener.kshiset(StatisticsWHSession.getInstance().geturl());
                dismiss();
            }
        });


        li_kz.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This is the only close path that skips the listener, and it calls claerk rather
                // than claerkshi.
                StatisticsWHSession.getInstance().claerk();
                dismiss();
            }
        });

        tv_kshi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The header stays blue after dismissing until a later grid tap runs iskshi() and
                // restyles it.
                tv_kshi.setBackgroundResource(R.drawable.tv_ridus_blue);
                tv_kshi.setTextColor(Color.parseColor("#ffffff"));
                StatisticsWHSession.getInstance().claerkshi();
                kshiSetListener.kshiset(StatisticsWHSession.getInstance().geturl());
                dismiss();
            }
        });

        gv_kshi.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                DicTypeInfo dicTypeInfo = (DicTypeInfo) kshiAdapter.getItem(position);
                // A plain toggle that clears no other entry, so any number can be selected:
                // tapping an unselected entry selects it, and tapping it again deselects it.
                if (dicTypeInfo.getSelected()) {
                    dicTypeInfo.setSelected(false);
                } else {
                    dicTypeInfo.setSelected(true);
                }
                // Header styling is refreshed from the session before the grid redraws.
                iskshi();
                kshiAdapter.notifyDataSetChanged();
            }

        });

    }

    public interface KshiSetListener {
        /**
         * 选择后回调
         */
        void kshiset(String url);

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
            // Recycled rows reuse the ViewHolder cached in the tag instead of calling findViewById
            // again.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.kshiadapter, null);
                holder.tv_kshi = (TextView) convertView.findViewById(R.id.tv_kshi);
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }
            // Both branches set color and background, so a recycled row never carries another
            // entry's styling.
            if (orgDep.getSelected()) {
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
}
