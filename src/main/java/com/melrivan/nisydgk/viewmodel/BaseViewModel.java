/*
 * Shared state for the view models: the Context used for requests, a success flag, a request id
 * and a single listener that subclasses call when a response has been handled. Some subclasses
 * assign requestId in their constructor so that one listener can tell responses apart.
 */
package com.melrivan.nisydgk.viewmodel;

import android.content.Context;

/**
 * Base ViewModel
 */
public class BaseViewModel {

    private int pageSize = 0; // 当前页的数据条数
    private ViewModelResponseListener vmResponseListener;
    private boolean isLoadSuccess;

    public String msg;          //接口返回的值
    /**
     * -999 is the id the listener receives from view models that never assign requestId.
     */
    public int requestId = -999; //请求成功后的标识符

    public interface ViewModelResponseListener{
        void loadResponseFinish( int flag );
    }

    public ViewModelResponseListener getVmResponseListener() {
        return vmResponseListener;
    }

    public void setVmResponseListener(ViewModelResponseListener vmResponseListener) {
        this.vmResponseListener = vmResponseListener;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isLoadSuccess() {
        return isLoadSuccess;
    }

    public void setLoadSuccess(boolean loadSuccess) {
        isLoadSuccess = loadSuccess;
    }


    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private Context context;



    /**
     * Leaves context null until setContext is called; ConfigInfoVModel is built this way.
     */
    public BaseViewModel() {
    }

    public BaseViewModel(Context context) {
        this.context = context;
    }

    public void loadResponseFinish() {
        if (getVmResponseListener() != null ){
            vmResponseListener.loadResponseFinish( requestId );
        }
    }
}
