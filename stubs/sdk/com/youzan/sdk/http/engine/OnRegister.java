/*
 * Stand-in for the Youzan shop SDK (not served by any registry): the result callback of
 * YouzanSDK.asyncRegisterUser, as HomeFragment implements it.
 */
package com.youzan.sdk.http.engine;

public interface OnRegister {

    void onFailed(QueryError error);

    void onSuccess();
}
