/*
 * Holds nickname, headimgurl and unionid strings behind getters; nothing in the class assigns
 * them.
 */
package com.ralmerex.mds.sysc.bean;

public class WxUserInfo {
    private String nickname;
    private String headimgurl;
    private String unionid;

    public String getNickname() { return nickname; }
    public String getHeadimgurl() { return headimgurl; }
    public String getUnionid() { return unionid; }
}
