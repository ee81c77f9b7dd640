/*
 * Loads dictionary entries in one request and sorts them by type code into separate lists that
 * screens use as choices. It also reads the news link from the sys_param entry coded news_url. The
 * lists are created empty in the constructor and filled in onNext, so they are never null. Both
 * onNext and onError notify the listener with REQUEST_ID_GETDICTYPEINFO.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.bean.DicTypeInfo;
import com.melrivan.nisydgk.bean.WashHandType;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.ArrayList;

public class GetDicTypeInfoVModel extends BaseViewModel {


    public ArrayList<DicTypeInfo> bddyyList; // 不予执行
    public ArrayList<WashHandType> whTypeList; // 手部卫生 处置方式
    public ArrayList<WashHandType> whMomentList; // 手部卫生 手消时刻
    public ArrayList<WashHandType> whModelList; // 手部卫生 手消模型
    public ArrayList<DicTypeInfo> docPositionList; //设备 岗位
    public ArrayList<DicTypeInfo> jobTypeList; // 设备 工种
    public String zixurl;

    public String getZixurl() {
        return zixurl;
    }

    public void setZixurl(String zixurl) {
        this.zixurl = zixurl;
    }


    public GetDicTypeInfoVModel(Context context) {
        super(context);
        // The lists are never cleared, so calling getDicTypeInfo twice appends a second copy of
        // every entry.
        bddyyList = new ArrayList<>();
        whTypeList = new ArrayList<>();
        whMomentList = new ArrayList<>();
        whModelList = new ArrayList<>();
        docPositionList = new ArrayList<>();
        jobTypeList = new ArrayList<>();
        requestId = HttpMethods.REQUEST_ID_GETDICTYPEINFO;

    }

    public void getDicTypeInfo() {
        // No filter arguments are sent, so the server decides which dictionary types come back.
        HttpMethods.getInstance().getDicTypeInfo(new ProgressSubscriber<LqtResponse<ArrayList<DicTypeInfo>>>(getContext(), true) {
            @Override
            public void onNext(LqtResponse<ArrayList<DicTypeInfo>> response) {
                super.onNext(response);
                setLoadSuccess(response.responseResult());
                // On a failed result the lists keep their prior contents, and the listener is
                // still called below.
                if (isLoadSuccess()) {
                    // Each entry goes into at most one list, and codes not matched below are
                    // dropped. Example: an entry with code "wh_moment" is wrapped in a
                    // WashHandType and added to whMomentList.
                    for (DicTypeInfo dictypeinfo : response.getData()) {

                        //不执行原因
                        if (dictypeinfo.getDictTypeCode().equals("mdr_notexecute_type")) {
                            bddyyList.add(dictypeinfo);
                        }
                        //执行 工作类型
                        else if (dictypeinfo.getDictTypeCode().equals("work_type")) {
                            // The work_type, wh_moment and wash_model entries are wrapped as
                            // WashHandType, while the other kinds stay DicTypeInfo.
                            whTypeList.add(new WashHandType(dictypeinfo));
                        }
                        //执行时刻    wh_moment
                        else if (dictypeinfo.getDictTypeCode().equals("wh_moment")) {
                            whMomentList.add(new WashHandType(dictypeinfo));
                        }
                        //执行时机   wash_model
                        else if (dictypeinfo.getDictTypeCode().equals("wash_model")) {
                            whModelList.add(new WashHandType(dictypeinfo));
                        }
                        //设备岗位
                        else if (dictypeinfo.getDictTypeCode().equals("doc_position")) {
                            docPositionList.add(dictypeinfo);
                        }
                        //设备工种
                        else if (dictypeinfo.getDictTypeCode().equals("job_type")) {
                            jobTypeList.add(dictypeinfo);
                        }
                        //资讯链接
                        else if (dictypeinfo.getDictTypeCode().equals("sys_param")) {
                            // Only the news_url parameter is read from the sys_param entries; if
                            // several match, the last one wins.
                            if (dictypeinfo.getDictCode().equals("news_url")) {
                                zixurl = dictypeinfo.getDictName();
                            }
                        }
                    }
                }
                getVmResponseListener().loadResponseFinish(requestId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setLoadSuccess(false);
                getVmResponseListener().loadResponseFinish(requestId);
            }
        });
    }


}
