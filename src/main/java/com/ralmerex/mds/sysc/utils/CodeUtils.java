/*
 * Thin static wrappers: QR encoding goes through EncodingHandler with WriterException turned into
 * a null result, and view capture is passed straight to BitmapUtil.
 */
package com.ralmerex.mds.sysc.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.google.zxing.WriterException;
import com.ralmerex.mds.sysc.zxing.encode.EncodingHandler;

public class CodeUtils {

    /**
     * 生成二维码，失败返回 null
     */
    public static Bitmap create2Code(String content, int size) {
        try {
            return EncodingHandler.create2Code(content, size);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap viewSaveToImage(View view) {
        return BitmapUtil.viewSaveToImage(view);
    }
}
