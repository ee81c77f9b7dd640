/*
 * Shows the unit's contacts as an expandable list grouped by department. afterCreate sets up the
 * toolbar, configures the RongyunModel with the current user's unit and user ids, and starts two
 * requests. When a request reports back, loadResponseFinish copies the model's list and shares it
 * through DicTypeInfoSession. initData then rebuilds the department map, a fresh ContactAdapter
 * and the expanded groups. Tapping a contact opens its detail screen, with the Acgroup passed as a
 * serializable extra.
 */
package com.melrivan.nisydgk.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Bind;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseFragment;
import com.melrivan.nisydgk.bean.Acgroup;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.activity.Rongyun.ContactInfoActivity;
import com.melrivan.nisydgk.ui.activity.Rongyun.InputGroupNameActivity;
import com.melrivan.nisydgk.ui.adapter.ContactAdapter;
import com.melrivan.nisydgk.util.CharacterParser;
import com.melrivan.nisydgk.util.PinyinString;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.RongyunModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class ContactsFragment extends BaseFragment implements BaseViewModel.ViewModelResponseListener {
    @Bind(R.id.ep_listview)
    ExpandableListView ep_listview;
    CharacterParser characterparser=new CharacterParser();
    /**
     * Maps each department name to its contacts; it is rebuilt on each initData and handed to the
     * new adapter.
     */
    private HashMap<String,List<Acgroup>> hasmap=new HashMap<String,List<Acgroup>>();
    List<Acgroup> alist=null;
    public ArrayList<Acgroup> list;
    private List<String> depNames=new ArrayList<String>();
    ContactAdapter adapter;
    RongyunModel rongyunModel;
    PinyinString pinyinString=new PinyinString();
    User user;
    @Override
    protected int getLayoutId() {
        return R.layout.contact_fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ep_listview.setGroupIndicator(null);
        steToolBarTitle("通讯录");
        setfinish(false);
        ((View) ep_listview.getParent()).findViewById(R.id.toolbar_right_text).setOnClickListener(v -> startActivity(new Intent(getActivity(), InputGroupNameActivity.class)));
        // The model, its listener and the user are set up only once per fragment instance; later
        // calls reuse them and only send the requests again.
        if (rongyunModel == null) {
            rongyunModel = new RongyunModel(getContext());
            rongyunModel.setVmResponseListener(this);
            user = Session.getInstance().getUser();

        }
        rongyunModel.setUnitid(user.getUnitid());
        rongyunModel.setUserid(user.getUserid());
        rongyunModel.getunituser();
        rongyunModel.getgrup();
        ep_listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Looks up the tapped contact in the current adapter; returning false leaves the
                // click unconsumed.
                Acgroup orgDoctor = (Acgroup) adapter.getChild(groupPosition, childPosition);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("Acgroup", orgDoctor);
                intent.putExtras(bundle);
                startActivity(intent.setClass(getActivity(),
                        ContactInfoActivity.class));
                return false;
            }
        });
    }

    @Override
    public void loadResponseFinish(int requestId) {
        // requestId is not checked, so any finished request that leaves a non-null list on the
        // model triggers a full regroup.
        if(rongyunModel.getList()!=null){
            list=rongyunModel.getList();
            DicTypeInfoSession.getInstance().acgroups=rongyunModel.getList();
            initData();

        }


    }

    public void initData(){
        for (Acgroup org : list) {
            // An empty department name is replaced with one fixed placeholder, so all such
            // contacts fall into a single group.
            if(org.getDepName().equals("")){
                org.setDepName("未指定科室");
            }

            // The sort letter is the uppercased first character of the department's spelling. A
            // letter A–Z is kept and anything else becomes '*'. The placeholder department gets
            // '#' when its spelling starts with a letter. For example, a spelling starting with
            // 'n' gives 'N'.
            String sortString = characterparser.getSelling(org.getDepName())
                .substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                if(org.getDepName().equals("未指定科室")){
                org.setSORTLETTERS("#");
                }else{
                    org.setSORTLETTERS(sortString.toUpperCase());
                }
            }else {
                org.setSORTLETTERS("*");
            }
        }

        // Groups contacts by department name. Within a department, contacts keep their order from
        // the list. Each call groups the list anew.
        hasmap.clear();
        depNames.clear();
        if(list.size()!=0){
            for (int i=0;i<list.size();i++){
                if(hasmap.containsKey(list.get(i).getDepName())){
                    hasmap.get(list.get(i).getDepName()).add(list.get(i));
                }else{
                    alist=new ArrayList<>();
                    alist.add(list.get(i));
                    hasmap.put(list.get(i).getDepName(), alist);
                }
            }

        }

        // Groups come out in HashMap key order, which is not alphabetical and can differ from the
        // order of the list.
        Set<String> set=hasmap.keySet();
        for(String s:set){
            depNames.add(s);
        }
        List<String> depInitials=new ArrayList<>();
        for (int t=0;t<depNames.size();t++){
            depInitials.add(converterToPinYin(depNames.get(t)));
        }
        adapter = new ContactAdapter(depNames,hasmap,getContext());
        ep_listview.setAdapter(adapter);
        // Every group is expanded after the new adapter is set, so all departments show their
        // contacts at once.
        for (int i=0;i<adapter.getGroupCount();i++){
            ep_listview.expandGroup(i);
        }
    }


    /**
     * Builds an initials string one char at a time. Chars up to 128 are copied, chars from 19968
     * to 40869 add the first letter of their first pinyin reading, and any other char adds '?'.
     * For example, "B2" stays "B2". A bad output format combination returns null rather than a
     * partial string.
     */
    public String converterToPinYin(String chines) {
        String pinyinString = "";
        char[] charArray = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        try {
            for (int i = 0; i < charArray.length; i++) {
                if (charArray[i] > 128) {
                    if (charArray[i] >= 19968 && charArray[i] <= 40869) {
                        // 此处需要进行区分多音字
                        pinyinString += PinyinHelper.toHanyuPinyinStringArray(charArray[i], defaultFormat)[0]
                                .charAt(0);
                    } else {
                        pinyinString += "?";
                    }
                } else {
                    pinyinString += charArray[i];
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
            pinyinString = null;
        }
        return  pinyinString;
    }

}
