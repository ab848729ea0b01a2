/*
 * A HashMap for request parameters; getHashMap lets callers get one with its types inferred from
 * the assignment target.
 */
package com.ralmerex.mds.sysc.base;

import java.util.HashMap;

/**
 * 请求参数
 */
public class BaseParameter<K, V> extends HashMap<K, V> {

    public static <K, V> BaseParameter<K, V> getHashMap() {
        return new BaseParameter<>();
    }
}
