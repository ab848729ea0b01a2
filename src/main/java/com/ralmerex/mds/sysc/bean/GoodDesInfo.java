/*
 * The outer class has no members; only its nested ResultBean carries data, a Serializable wrapper
 * around a list of content strings.
 */
package com.ralmerex.mds.sysc.bean;

import java.io.Serializable;
import java.util.List;

public class GoodDesInfo {

    public static class ResultBean implements Serializable {
        /**
         * List itself is not Serializable, so serializing this bean succeeds only if the runtime
         * list class is serializable.
         */
        private List<String> content;

        public List<String> getContent() { return content; }
    }
}
