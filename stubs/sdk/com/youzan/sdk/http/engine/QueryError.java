/*
 * Stand-in for the Youzan shop SDK (not served by any registry): why a shop sign-in failed, handed to
 * OnRegister.onFailed.
 */
package com.youzan.sdk.http.engine;

public class QueryError {

    private final String msg;

    public QueryError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
