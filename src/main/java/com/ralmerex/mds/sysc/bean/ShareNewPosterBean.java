/*
 * The outer class has no members. Its nested ResultBean holds a picture string, a selection flag
 * and an Android Bitmap.
 */
package com.ralmerex.mds.sysc.bean;

import android.graphics.Bitmap;

public class ShareNewPosterBean {

    public static class ResultBean {
        private String pic;
        private boolean select;
        /**
         * setCodeBitmap stores the reference passed in without copying it, so the bean shares that
         * Bitmap with the caller.
         */
        private Bitmap codeBitmap;

        public String getPic() { return pic; }
        public void setPic(String pic) { this.pic = pic; }
        public boolean getSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
        public void setCodeBitmap(Bitmap codeBitmap) { this.codeBitmap = codeBitmap; }
    }
}
