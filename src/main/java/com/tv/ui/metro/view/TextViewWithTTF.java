/*
 * Gives a TextView a typeface loaded from a named font file, taken from the ttf_name XML
 * attribute, a constructor argument or setFont, through one static TypeFaceMgr cache shared by
 * every instance.
 */
package com.tv.ui.metro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tv.ui.metro.R;

public class TextViewWithTTF extends TextView {
    // 字体

    private static final TypeFaceMgr SFontMgr = new TypeFaceMgr();

    public TextViewWithTTF(Context cxt) {
        super(cxt);
    }

    public TextViewWithTTF(Context cxt, AttributeSet attrs) {
        super(cxt, attrs);
        // 自定义属性ttf_name
        TypedArray typedArray = cxt.obtainStyledAttributes(attrs, R.styleable.TextViewWithTTF);
        setTypeface(SFontMgr.getTypeface(typedArray.getString(R.styleable.TextViewWithTTF_ttf_name)));
        // Recycling hands the TypedArray back for reuse, so it must come after getString; reading
        // a recycled array is not allowed.
        typedArray.recycle();
    }

    public TextViewWithTTF(Context cxt, String ttfName) {
        super(cxt);
        setTypeface(SFontMgr.getTypeface(ttfName));
    }

    // 设置字体
    public void setFont(String name) {
        setTypeface(SFontMgr.getTypeface(name));
    }
}
