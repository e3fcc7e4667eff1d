package com.mg.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Bottom bar of a BaseActivity screen; every screen hides it.
 */
public class BottomBar extends LinearLayout {

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
