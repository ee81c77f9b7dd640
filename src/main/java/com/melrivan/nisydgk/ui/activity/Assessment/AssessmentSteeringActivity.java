/*
 * Walks a supervisor through one department's inspection checklist, group by group, then saves or
 * submits the answers. initview fetches the items for the master passed in the intent. getmap
 * buckets them by "group name,group number", and setlist shows one bucket, with page holding the
 * 1-based group number. Taps on answers arrive in onClick(item, widget, position, which), which
 * writes to ListSlave objects shared by listSlaves, map and each getlist result, so getitems sends
 * them. The group menu from Showleft dims the window through a background thread that steps alpha
 * and posts each value to mHandler, and it restores the window the same way.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.Dtype;
import com.melrivan.nisydgk.bean.ListSlave;
import com.melrivan.nisydgk.bean.Master;
import com.melrivan.nisydgk.listener.ListItemClickHelp;
import com.melrivan.nisydgk.ui.adapter.Assessment.AssessmentSettingAdapter;
import com.melrivan.nisydgk.ui.adapter.Assessment.DtypeAdapter;
import com.melrivan.nisydgk.util.CompListSer;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.net.framework.help.dialog.AlertDialog;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.utils.GsonUtil;
import com.net.framework.help.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AssessmentSteeringActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener, ListItemClickHelp {
    @Bind(R.id.lv_assessment_steering)
    ListView lv_assessment_steering;
    @Bind(R.id.tv_left)
    TextView tv_left;
    @Bind(R.id.iv_jz)
    ImageView iv_jz;
    @Bind(R.id.lin_return)
    LinearLayout lin_return;
    @Bind(R.id.lin_next)
    LinearLayout lin_next;
    @Bind(R.id.iv_next)
    ImageView iv_next;
    @Bind(R.id.tv_xyb)
    TextView tv_xyb;
    @Bind(R.id.iv_return)
    ImageView iv_return;
    @Bind(R.id.tv_syb)
    TextView tv_syb;

    /**
     * Filled by getlist, which appends the map's keys on every call and reads only the first
     * map.size() entries. map is assigned once per load, so those first entries keep one key
     * order.
     */
    private ArrayList<String> groupKeys = new ArrayList<String>();

    /**
     * Key snapshot that getdtype rebuilds on each call; the clear() there keeps it at map.size()
     * entries.
     */
    private ArrayList<String> dtypeKeys = new ArrayList<>();
    // 分组键 "组名,组号" -> 该组的督导项
    public Map<String, ArrayList<ListSlave>> map;
    /**
     * page doubles as the group number passed to setlist, so paging and the menu assume groups are
     * numbered 1 to map.size() with no gaps.
     */
    private int page = 1;  // 调出listview 的 位置 记录

    private AlertDialog dialog;

    /**
     * The current group menu; Showleft dismisses the previous instance before it builds a new one.
     */
    PopupWindow mPopWindow;

    @Override
    public void loadResponseFinish(int requestId) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_steeringassessment;
    }

    /**
     * Shows or hides the previous-group arrow together with its label.
     */
    public void setReturnButton(boolean isShow) {
        if (isShow) {
            iv_return.setVisibility(View.VISIBLE);
            tv_syb.setVisibility(View.VISIBLE);
        } else {
            iv_return.setVisibility(View.GONE);
            tv_syb.setVisibility(View.GONE);
        }
    }

    /**
     * true turns the next control into a finish control: the confirm image appears and the text
     * drops its trailing arrow. false puts the blue arrow back to the right of "下一项" and hides the
     * image.
     */
    public void setNextButton(boolean isSubmit) {
        if (isSubmit) {
            iv_next.setImageResource(R.drawable.btn_assessment_confirm);
            tv_xyb.setText("完成");
            tv_xyb.setCompoundDrawables(null, null, null, null);
            iv_next.setVisibility(View.VISIBLE);
        } else {

            // setCompoundDrawables draws a drawable only if it has bounds, so the arrow gets its
            // own minimum size as bounds.
            Drawable dra = context.getResources().getDrawable(R.drawable.btn_assessment_next_blue);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            tv_xyb.setCompoundDrawables(null, null, dra, null);
            tv_xyb.setText("下一项");
            iv_next.setVisibility(View.GONE);
        }
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // initview reads master at once but fills map only when the load returns. Until then, the
        // handlers set in initdata that read map return early.
        initview();
        initdata();
        setConfirmOnBack(1);
    }

    /**
     * The window alpha, stepped by the dim and restore threads and applied by mHandler. It starts
     * at 0.99, below 1, so the first dim loop runs.
     */
    private float alpha = 0.99f;
    /**
     * Read from the "master" extra. Its AcsmId keys every load and save call, and its DeptName
     * builds the title.
     */
    private Master master;

    /**
     * Needs the "master" extra because its AcsmId and DeptName are used. map stays null until the
     * item list arrives, so the page and menu methods depend on this load; their buttons do
     * nothing until then.
     */
    public void initview() {
        master = (Master) getIntent().getSerializableExtra("master");

        // The save icon is drawn at a fixed 50 by 50 pixels to the right of the toolbar's right
        // text; setCompoundDrawables uses the bounds set here.
        Drawable dra = context.getResources().getDrawable(R.drawable.keep_white);
        dra.setBounds(0, 0, 50, 50);
        toolbarRightText.setCompoundDrawables(null, null, dra, null);

        steToolbarRightTextVisibility(View.VISIBLE);


        HttpMethods.getInstance().getslavelist(new ProgressSubscriber<LqtResponse<ArrayList<ListSlave>>>(this, true) {
            @Override
            public void onNext(LqtResponse<ArrayList<ListSlave>> arrayListLqtResponse) {
                super.onNext(arrayListLqtResponse);
                // Only result "0" fills the screen; any other result leaves map null, so the menu
                // and page buttons stay inert. Example: department "A" with 3 of 10 items answered
                // gets the title "A督导内容3/10".
                if (arrayListLqtResponse.getResult().equals("0")) {
                    listSlaves = arrayListLqtResponse.getData();
                    map = getmap();
                    setlist(page);
                    steToolBarTitle(master.getDeptName() + "督导内容" + getywcsize() + "/" + listSlaves.size());
                }
            }
        }, master.getAcsmId() + "", "");
    }

    /**
     * Counts the items whose AcssResult is non-blank and not "3". Example: results "1", "", "3",
     * "2" give 2, so the title reads 2/4.
     */
    public int getywcsize() {
        ArrayList<ListSlave> alist = new ArrayList<>();
        for (int i = 0; i < listSlaves.size(); i++) {
            if (!StringUtil.isBlank(listSlaves.get(i).getAcssResult())) {
                if (!listSlaves.get(i).getAcssResult().equals("3")) {
                    alist.add(listSlaves.get(i));
                }
            }
        }
        return alist.size();
    }

    /**
     * String form of the group on screen, set only by setlist; it stays null until the first
     * successful load.
     */
    private String currentGroupNum;

    /**
     * Rebuilds the adapter for group groupNum and stores its string form in currentGroupNum. Item
     * clicks index into getlist(currentGroupNum) later, so currentGroupNum must match what is shown.
     */
    public void setlist(int groupNum) {
        currentGroupNum = groupNum + "";
        // The adapter gets this group's sorted items plus map.size() as the number of groups.
        assessmentSettingAdapter = new AssessmentSettingAdapter(getlist(currentGroupNum), this, this, map.size());
        lv_assessment_steering.setAdapter(assessmentSettingAdapter);
    }

    public void initdata() {


        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns before the load has built map, because the menu reads map through
                // getdtype and getlist().
                if (map == null) return;
                // The dim runs on its own thread: steps of 0.01 every 4 ms take alpha from 0.99 to
                // about 0.5 in roughly fifty steps, and each value is posted to mHandler. Showleft
                // is called right away, so the menu opens while the window darkens.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        while (alpha > 0.5f) {
                            try {
                                Thread.sleep(4);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            alpha -= 0.01f;
                            msg.obj = alpha;
                            mHandler.sendMessage(msg);

                        }
                    }
                }).start();


                Showleft();
            }
        });

        // Same dim-and-open sequence as tv_left, for the iv_jz icon.
        iv_jz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map == null) return;
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        while (alpha > 0.5f) {
                            try {
                                Thread.sleep(4);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            alpha -= 0.01f;
                            msg.obj = alpha;
                            mHandler.sendMessage(msg);

                        }
                    }
                }).start();


                Showleft();
            }
        });

        setToolbarRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same saveslav endpoint as the submit dialog, but passes an empty status
                // and "1" as the last argument instead of getstatus() and "0". On result "0" it
                // only finishes. It doesn't check map, so before the load it sends the empty
                // listSlaves.
                HttpMethods.getInstance().saveslav(new ProgressSubscriber<LqtResponse>(AssessmentSteeringActivity.this, true) {
                    @Override
                    public void onNext(LqtResponse lqtResponse) {
                        super.onNext(lqtResponse);
                        if (lqtResponse.getResult().equals("0")) {
                            finish();
                        }
                    }
                }, master.getAcsmId().toString(), GsonUtil.toJson(getitems()), "", "1");
            }
        });
    }

    /*
    *
    * 半透明变色*/
    public void backgroundAlpha(float bgAlpha) {
        // Sets the whole window's alpha and adds FLAG_DIM_BEHIND. The threads reach this only
        // through mHandler, so the window changes on the main thread.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there. Message code 1 carries a Float alpha for backgroundAlpha; other codes are ignored.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    backgroundAlpha((Float) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    AssessmentSettingAdapter assessmentSettingAdapter;

    /**
     * Opens the full-screen group menu. Choosing a group or tapping li_no restores the alpha and
     * dismisses the menu; closing it with the back key restores the alpha as li_no does.
     */
    public void Showleft() {

        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the input method reports itself active, the soft keyboard is hidden first so it
        // doesn't cover the menu.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            //隐藏键盘
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Only one menu exists at a time; the old one is dismissed before mPopWindow is replaced.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        // 设置布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.showdialogleft, null);
        // Full-screen and focusable (last argument true), so it gets key events such as back while
        // it is shown.
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentView);
        // 触摸外围消失
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);
        // Older platform versions need a background drawable before an outside touch can dismiss a
        // PopupWindow; an empty BitmapDrawable meets that without drawing anything.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));


        // 设置动画
        mPopWindow.setAnimationStyle(R.style.anim_menu_leftbar);
        // 设置PopupWindow获取焦点，阻塞后面界面
        mPopWindow.getContentView().setFocusableInTouchMode(true);
        mPopWindow.getContentView().setFocusable(true);

        LinearLayout li_no = (LinearLayout) contentView.findViewById(R.id.li_no);
        ListView lv_title = (ListView) contentView.findViewById(R.id.lv_title);
        // Groups sorted by number, plus a flag array in the same order, so menu row i shows
        // dtypes[i] with flag arr[i].
        ArrayList<Dtype> dtypes = getdtype();
        DtypeAdapter dtypeAdapter = new DtypeAdapter(dtypes, this, getlist());
        lv_title.setAdapter(dtypeAdapter);
        lv_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position becomes the group number. With groups 1, 2 and 3, the second
                // row gives page 2 and shows group 2.
                page = position + 1;
                setlist(page);
                // Restore is the dim in reverse: alpha climbs 0.01 every 4 ms until it reaches
                // 1.0, about fifty steps from 0.5.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        while (alpha < 1.0f) {
                            try {
                                Thread.sleep(4);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            Log.d("HeadPortrait", "alpha:" + alpha);
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            alpha += 0.01f;
                            msg.obj = alpha;
                            mHandler.sendMessage(msg);

                        }
                    }
                }).start();
                // Clearing the dismiss listener first stops onDismiss from clicking li_no and
                // starting a second restore thread.
                mPopWindow.setOnDismissListener(null);
                mPopWindow.dismiss();
            }
        });

        li_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        while (alpha < 1.0f) {
                            try {
                                Thread.sleep(4);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            alpha += 0.01f;
                            msg.obj = alpha;
                            mHandler.sendMessage(msg);

                        }
                    }
                }).start();
                // Same reason as for the row click: otherwise dismiss would call onDismiss, which
                // clicks li_no again and starts another restore thread.
                mPopWindow.setOnDismissListener(null);
                mPopWindow.dismiss();
            }
        });
        // 返回键关闭菜单时，同 li_no 一样恢复透明度
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                li_no.performClick();
            }
        });
        // showAtLocation gets a freshly inflated activity_myinfrom view as its parent and places
        // the menu at the bottom with no offset.
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_myinfrom, null);
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }


    /**
     * All items of the assessment as loaded. map and each getlist result hold these same objects,
     * so answers set through them are what getitems sends.
     */
    public  ArrayList<ListSlave> listSlaves = new ArrayList<>();

    // 按 "组名,组号" 对督导项分组
    public Map<String, ArrayList<ListSlave>> getmap() {
        Map<String, ArrayList<ListSlave>> map = new HashMap<>();
        for (int i = 0; i < listSlaves.size(); i++) {
            // Example key: an item in group "A" numbered 2 goes under "A,2". The first item of a
            // key starts its list, so no list in the map is empty. getdtype reads the number as
            // the second comma-separated part, so group names must not contain a comma.
            if (!map.containsKey(listSlaves.get(i).getAcssGroupName() + "," + listSlaves.get(i).getAcssGroupNum())) {
                ArrayList<ListSlave> alist = new ArrayList<>();
                alist.add(listSlaves.get(i));
                map.put(listSlaves.get(i).getAcssGroupName() + "," + listSlaves.get(i).getAcssGroupNum(), alist);
            } else {

                map.get(listSlaves.get(i).getAcssGroupName() + "," + listSlaves.get(i).getAcssGroupNum()).add(listSlaves.get(i));

            }

        }
        return map;
    }

    // 取组号为 groupNum 的督导项，并显示组名
    public ArrayList<ListSlave> getlist(String groupNum) {
        // A new list on each call, but of shared objects. Item callbacks index it with adapter
        // positions, relying on CompListSer giving the same order it gave when setlist built the
        // adapter.
        ArrayList<ListSlave> listSlaves = new ArrayList<>();
        Set<String> set = map.keySet();
        for (String s : set) {
            groupKeys.add(s);
        }
        for (int i = 0; i < map.size(); i++) {
            // All items in a group share one number, so the first item decides. A match also sets
            // tv_left to the group name, the part before the comma.
            if (map.get(groupKeys.get(i)).get(0).getAcssGroupNum().equals(Long.parseLong(groupNum))) {
                tv_left.setText(groupKeys.get(i).split(",")[0] + "");
                listSlaves.addAll(map.get(groupKeys.get(i)));
            }
        }
        Collections.sort(listSlaves, new CompListSer());

        return listSlaves;
    }

    /**
     * One flag per group, in getdtype's order: 1 if any item has a blank AcssResult or a blank
     * AcssLastResult, else 0. Example: if only the second of three groups has an unanswered item,
     * the result is {0, 1, 0}. map.size() equals dtypes.size() because both come from the same
     * keys.
     */
    public int[] getlist() {
        ArrayList<Dtype> dtypes = getdtype();
        int[] arr = new int[dtypes.size()];
        for (int i = 0; i < map.size(); i++) {
            for (int j = 0; j < map.get(dtypes.get(i).getName() + "," + dtypes.get(i).getNum()).size(); j++) {
                if (StringUtil.isBlank(map.get(getdtype().get(i).getName() + "," + dtypes.get(i).getNum()).get(j).getAcssResult())) {
                    arr[i] = 1;
                }
                if (StringUtil.isBlank(map.get(getdtype().get(i).getName() + "," + dtypes.get(i).getNum()).get(j).getAcssLastResult())) {
                    arr[i] = 1;
                }
            }
        }
        return arr;
    }

    /**
     * Turns each map key into a Dtype by splitting "name,num", then sorts by ascending number so
     * menu rows follow group numbers. Example: keys "B,2" and "A,1" give the rows A(1), then B(2).
     */
    public ArrayList<Dtype> getdtype() {
        ArrayList<Dtype> dtypes = new ArrayList<>();
        dtypeKeys.clear();
        Set<String> set = map.keySet();
        for (String s : set) {
            dtypeKeys.add(s);
        }
        for (int i = 0; i < dtypeKeys.size(); i++) {
            Dtype dtype = new Dtype();
            dtype.setName(dtypeKeys.get(i).split(",")[0]);
            dtype.setNum(Integer.parseInt(dtypeKeys.get(i).split(",")[1]));
            dtypes.add(dtype);
        }

        Collections.sort(dtypes, new Comparator<Dtype>() {
            @Override
            public int compare(Dtype lhs, Dtype rhs) {
                int a = -1;
                if (lhs.getNum() < rhs.getNum()) {
                    a = -1;
                } else if (lhs.getNum() == rhs.getNum()) {
                    a = 0;
                } else {
                    a = 1;
                }
                return a;
            }
        });
        return dtypes;
    }

    /**
     * A new list holding the same ListSlave objects; this is what saveslav receives as JSON.
     */
    public ArrayList<ListSlave> getitems() {
        ArrayList<ListSlave> alist = new ArrayList<>();

        for (int i = 0; i < listSlaves.size(); i++) {
            ListSlave listSlave = listSlaves.get(i);
            alist.add(listSlave);
        }

        return alist;
    }

    /**
     * Returns "1" if any item has a blank AcssResult or a blank AcssLastResult, otherwise "0"; an
     * empty list gives "0". Both submit paths refuse to submit on "1".
     */
    public String getnull() {
        String blank = "0";
        ArrayList<ListSlave> alist = new ArrayList<>();

        for (int i = 0; i < listSlaves.size(); i++) {
            alist.add(listSlaves.get(i));
        }
        for (int i = 0; i < alist.size(); i++) {
            if (StringUtil.isBlank(alist.get(i).getAcssResult())) {
                blank = "1";
            }
            if (StringUtil.isBlank(alist.get(i).getAcssLastResult())) {
                blank = "1";
            }
        }

        return blank;
    }

    @OnClick({R.id.lin_next, R.id.lin_return})
    public void onClick(View view) {
        // Ignored before the load, because both branches call setlist, which reads map.
        if (map == null) return;
        switch (view.getId()) {
            case R.id.lin_return:
                // page stops at 1, the lowest group number.
                if (page != 1) {
                    page--;
                    setlist(page);
                }
                break;
            case R.id.lin_next:
                // page is compared before it is incremented here. The tv_xyb branch increments first
                // and compares with >.
                if (page == map.size()) {
                    // On the last group, any blank result or last result blocks submission with a
                    // toast. Otherwise a confirm dialog asks first, since the message says nothing
                    // can be changed after submitting.
                    if (getnull().equals("1")) {
                        Toast.makeText(this, "督导项未填完", Toast.LENGTH_SHORT).show();
                    } else {
                        dialog = new AlertDialog(this);
                        dialog
                                .builder();
                        dialog
                                .setTitle("提示");
                        dialog
                                .setMsg("是否提交，提交后不能修改");
                        dialog
                                .setCanceledOnTouchOutside(false);
                        dialog
                                .setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Submits every item with getstatus() and "0". On result
                                        // "0" it opens the rectification screen with the same
                                        // master and a title built from the department name, then
                                        // closes this screen; other results leave it open.
                                        HttpMethods.getInstance().saveslav(new ProgressSubscriber<LqtResponse>(AssessmentSteeringActivity.this, true) {
                                            @Override
                                            public void onNext(LqtResponse lqtResponse) {
                                                super.onNext(lqtResponse);
                                                if (lqtResponse.getResult().equals("0")) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("master", master);
                                                    bundle.putString("TITLE_NAME", master.getDeptName() + "督导评价表");
                                                    JumpManager.getInstance().jumpFromTo(AssessmentSteeringActivity.this, AssessmentRectificationActivity.class, bundle);
                                                    finish();
                                                }
                                            }
                                        }, master.getAcsmId().toString(), GsonUtil.toJson(getitems()), getstatus(), "0");
                                    }
                                });
                        // Cancel runs no code of its own; page stays on the last group.
                        dialog
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                        dialog
                                .show();
                    }
                } else {
                    // Not yet on the last group, so move to the next group number.
                    page = page + 1;
                    setlist(page);

                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns "2" if any item's AcssResult is "2", otherwise "4". Example: "1", "1", "2" give "2",
     * and "1", "3" give "4". Callers reach it only after getnull returned "0", so every result is
     * non-blank here.
     */
    public String getstatus() {
        String status = "4";
        ArrayList<ListSlave> alist = getitems();
        for (int i = 0; i < alist.size(); i++) {
            if (alist.get(i).getAcssResult().equals("2")) {
                status = "2";
            }
        }
        return status;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 comes back from AssessmentbeizActivity, which li_beiz starts with request
        // code 1. ps is the item's position in the current group, and remark is its new text.
        if (resultCode == 1) {
            //得到新Activity 关闭后返回的数据
            String ps = data.getStringExtra("ps");
            String name = data.getStringExtra("remark");
            // The remark is written on the shared object, so it goes into the next getitems
            // payload. notifyDataSetChanged redraws the rows from those same objects.
            getlist(currentGroupNum).get(Integer.parseInt(ps)).setAcssItemRemark(name);
            assessmentSettingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View item, View widget, int position, int which) {
        // Callback from the AssessmentSettingAdapter rows: which is the id of the tapped widget,
        // and position is the row within the current group.
        switch (which) {
            case R.id.tv_YESproblem:
                // Marks the item "1" and refreshes the title count, since getywcsize counts every
                // non-blank result except "3".
                getlist(currentGroupNum).get(position).setAcssResult("1");
                assessmentSettingAdapter.notifyDataSetChanged();
                steToolBarTitle(master.getDeptName() + "督导内容" + getywcsize() + "/" + listSlaves.size());
                break;
            case R.id.tv_NOproblem:
                // Marks the item "2"; if any item carries "2", getstatus later reports "2" for the
                // whole submission.
                getlist(currentGroupNum).get(position).setAcssResult("2");
                assessmentSettingAdapter.notifyDataSetChanged();
                steToolBarTitle(master.getDeptName() + "督导内容" + getywcsize() + "/" + listSlaves.size());
                break;
            case R.id.li_beiz:
                // Opens the remark screen with the item and its position; onActivityResult writes
                // the answer back.
                Intent intent = new Intent(this, AssessmentbeizActivity.class);
                intent.putExtra("listSlave", getlist(currentGroupNum).get(position));
                intent.putExtra("ps", position);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_syb:
                // Same as lin_return: back one group, never below 1.
                if (page != 1) {
                    page = page - 1;
                    setlist(page);
                }
                break;
            case R.id.tv_xyb:

                // page is incremented before the check, so page > map.size() means the last group was
                // already showing; page goes back to it.
                page = page + 1;
                // Example: with 3 groups and page 3, page becomes 4, is reset to 3, and the same
                // checks and confirm dialog as lin_next follow.
                if (page > map.size()) {
                    page = map.size();
                    if (getnull().equals("1")) {
                        Toast.makeText(this, "督导项未填完", Toast.LENGTH_SHORT).show();
                    } else {
                        dialog = new AlertDialog(this);
                        dialog
                                .builder();
                        dialog
                                .setTitle("提示");
                        dialog
                                .setMsg("是否提交，提交后不能修改");
                        dialog
                                .setCanceledOnTouchOutside(false);
                        dialog
                                .setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        HttpMethods.getInstance().saveslav(new ProgressSubscriber<LqtResponse>(AssessmentSteeringActivity.this, true) {
                                            @Override
                                            public void onNext(LqtResponse lqtResponse) {
                                                super.onNext(lqtResponse);
                                                if (lqtResponse.getResult().equals("0")) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("master", master);
                                                    bundle.putString("TITLE_NAME", master.getDeptName() + "督导评价表");
                                                    JumpManager.getInstance().jumpFromTo(AssessmentSteeringActivity.this, AssessmentRectificationActivity.class, bundle);
                                                    finish();
                                                }
                                            }
                                        }, master.getAcsmId().toString(), GsonUtil.toJson(getitems()), getstatus(), "0");
                                    }
                                });
                        dialog
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                        dialog
                                .show();
                    }
                } else {
                    // Still in range, so show the group just advanced to.
                    setlist(page);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//拦截back点击事件
            // Back is consumed here; the inherited showziliaodialog handles it instead of the
            // activity closing.
            showziliaodialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
