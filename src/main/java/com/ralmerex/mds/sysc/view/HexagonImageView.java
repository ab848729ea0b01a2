/*
 * Clips ordinary ImageView drawing to a hexagon path that is rebuilt whenever the view's size
 * changes.
 */
package com.ralmerex.mds.sysc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView that shows its picture cut to a hexagon with a point at the top.
 */
public class HexagonImageView extends AppCompatImageView {
    private final Path hexagon = new Path();

    public HexagonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius fits the shorter side: in a 200 by 100 view r is 50, so the hexagon spans the
        // full 100 height, centred, with empty space left and right.
        float r = Math.min(w, h) / 2f;
        hexagon.reset();
        for (int i = 0; i < 6; i++) {
            // Angles step by 60 degrees starting at minus 90, which puts the first vertex straight
            // above the centre.
            double a = Math.PI / 3 * i - Math.PI / 2;
            float x = w / 2f + (float) (r * Math.cos(a));
            float y = h / 2f + (float) (r * Math.sin(a));
            if (i == 0) {
                hexagon.moveTo(x, y);
            } else {
                hexagon.lineTo(x, y);
            }
        }
        hexagon.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the clip from affecting anything drawn after onDraw, such as the
        // foreground.
        canvas.save();
        canvas.clipPath(hexagon);
        super.onDraw(canvas);
        canvas.restore();
    }
}
