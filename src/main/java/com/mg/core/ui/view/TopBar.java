package com.mg.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirerel.gmqsc.R;

/**
 * Title bar: back area on the left, title in the middle, an optional button on the right.
 */
public class TopBar extends RelativeLayout {
    private final RelativeLayout rlLeft;
    private final RelativeLayout rlRight;
    private final TextView tvName;
    private final Button btnRight;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.core_top_bar, this, true);
        rlLeft = findViewById(R.id.core_rl_left);
        rlRight = findViewById(R.id.core_rl_right);
        tvName = findViewById(R.id.core_tv_name);
        btnRight = findViewById(R.id.core_btn_right);
    }

    public void SetTvName(String name) {
        tvName.setText(name);
    }

    public RelativeLayout getRlLeft() {
        return rlLeft;
    }

    /** Hidden and not clickable until a screen sets it up, so clicks reach getRlRight(). */
    public Button getBtnRight() {
        return btnRight;
    }

    public RelativeLayout getRlRight() {
        return rlRight;
    }
}
