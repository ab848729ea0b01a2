// Stand-in for the Alibaba (Taobao) auth SDK's Session: the user data of a Taobao sign-in.
package com.ali.auth.third.core.model;

public class Session {
    public String openId;
    public String nick;
    public String avatarUrl;
}
