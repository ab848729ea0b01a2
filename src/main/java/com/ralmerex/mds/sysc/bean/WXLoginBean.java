/*
 * Holds an access_token and openid pair behind getters, with no setters.
 */
package com.ralmerex.mds.sysc.bean;

public class WXLoginBean {
    private String access_token;
    private String openid;

    public String getAccess_token() { return access_token; }
    public String getOpenid() { return openid; }
}
