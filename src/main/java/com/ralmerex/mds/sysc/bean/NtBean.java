package com.ralmerex.mds.sysc.bean;

import java.util.List;

public class NtBean {
    private List<String> result;

    public List<String> getResult() { return result; }
}
