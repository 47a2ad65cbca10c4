/*
 * Text view whose font can be picked in layout XML. Each constructor leads to the three-argument
 * one, which reads the TypefaceTextView text_font attribute. Only the value din loads
 * din_alternate_bold.ttf from assets; any other value, or no value, leaves the default typeface.
 */
package com.landario.common_dealer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.landario.common_dealer.R;
import com.landario.common_dealer.utils.StringUtil;

public class BinTextView extends AppCompatTextView {
    public BinTextView(Context context) {
        this(context,null);
    }

    public BinTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BinTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTypefaceTextView(context, attrs);
    }

    private void initTypefaceTextView(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);
        String fontname = a.getString(R.styleable.TypefaceTextView_text_font);
        if(StringUtil.isNotEmpty(fontname)){
            if("din".equals(fontname)){
                try{
                    // A missing or unreadable asset throws; the error is printed and the view
                    // keeps its current typeface.
                    setTypeface(Typeface.createFromAsset(context.getAssets(), "din_alternate_bold.ttf"));
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        // Returns the TypedArray once its value has been read; it must not be touched after this.
        a.recycle();
    }
}
