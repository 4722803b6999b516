/*
 * A TextView that draws its text itself instead of calling the superclass's drawing. It wraps the
 * text character by character, not at word boundaries.
 */
package com.talsanix.safety.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class MyTextView extends androidx.appcompat.widget.AppCompatTextView {
    private static final String TAG = "MyTextView";

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Lines are one lineHeight plus the font's leading apart. The first baseline sits one
        // lineHeight down, and every line starts at x 0.
        float lineHeight = fontMetrics.descent - fontMetrics.ascent;
        float characterSpacing = fontMetrics.leading;

        // The wrap width is the view width minus 40 px.
        List<String> res = autoSplit(getText().toString(), paint, getWidth() - 40);
        float start = lineHeight;
        for (int i = 0, len = res.size(); i < len; i++) {
            String substring = res.get(i);
            System.out.printf("line indexs: %s\n", substring);
            canvas.drawText(substring, 0, start, paint);
            start = start + characterSpacing + lineHeight;
        }

    }


    private List<String> autoSplit(String content, Paint p, float width) {

        List<String> res = new ArrayList<>();
        int length = content.length();

        final float textWidth = p.measureText(content);
        // Text that fits in the width is returned as a single line.
        if (textWidth <= width) {
            //走到这一步就说明文字只有一行
            res.add(content);
            return res;
        }
        int start = 0, end = 1;
        //估算的行数
        int words = (int) Math.ceil(textWidth / width);
        float startX = 0;


        // Grows [start, end) one character at a time and cuts a line as soon as it measures wider
        // than width, keeping the character that crossed the limit. With width 100 and 30 px
        // characters, "abcdefg" splits into "abcd" (120 px) and "efg".
        while (start < length) {
            startX = p.measureText(content, start, end);
            if (startX > width) {
                String substring = content.subSequence(start, end).toString();
                res.add(substring);
                start = end;
            }
            if (end == length) {
                String substring = content.subSequence(start, end).toString();
                res.add(substring);
                break;
            }
            end += 1;
        }


        return res;
    }

}
