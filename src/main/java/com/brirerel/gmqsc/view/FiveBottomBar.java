/*
 * Inflates the five-tab layout into this horizontal LinearLayout, caches the five tab containers
 * and their five labels, and hands each out through a getter. The views are looked up once in the
 * constructor and never replaced, so callers style and wire the tabs through the getters. Only the
 * attribute constructor exists, so the bar is built from a layout file or with explicit
 * attributes.
 */
package com.brirerel.gmqsc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirerel.gmqsc.R;

/**
 * Five equal tabs. The activity sets the labels, backgrounds and click listeners.
 */
public class FiveBottomBar extends LinearLayout {

    private final LinearLayout layoutOne, layoutTwo, layoutThree, layoutFour, layoutFive;
    private final TextView textOne, textTwo, textThree, textFour, textFive;

    public FiveBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // With attachToRoot set to true, the inflated views become children of this bar, which is
        // why findViewById on this bar finds them.
        LayoutInflater.from(context).inflate(R.layout.view_five_bottom_bar, this, true);
        // Each cast assumes the id names a LinearLayout, or a TextView below; an id missing from
        // the layout leaves its field null.
        layoutOne = (LinearLayout) findViewById(R.id.llTabOne);
        layoutTwo = (LinearLayout) findViewById(R.id.llTabTwo);
        layoutThree = (LinearLayout) findViewById(R.id.llTabThree);
        layoutFour = (LinearLayout) findViewById(R.id.llTabFour);
        layoutFive = (LinearLayout) findViewById(R.id.llTabFive);
        textOne = (TextView) findViewById(R.id.tvTabOne);
        textTwo = (TextView) findViewById(R.id.tvTabTwo);
        textThree = (TextView) findViewById(R.id.tvTabThree);
        textFour = (TextView) findViewById(R.id.tvTabFour);
        textFive = (TextView) findViewById(R.id.tvTabFive);
    }

    public LinearLayout getLayoutOne() {
        return layoutOne;
    }

    public LinearLayout getLayoutTwo() {
        return layoutTwo;
    }

    public LinearLayout getLayoutThree() {
        return layoutThree;
    }

    public LinearLayout getLayoutFour() {
        return layoutFour;
    }

    public LinearLayout getLayoutFive() {
        return layoutFive;
    }

    public TextView getTextOne() {
        return textOne;
    }

    public TextView getTextTwo() {
        return textTwo;
    }

    public TextView getTextThree() {
        return textThree;
    }

    public TextView getTextFour() {
        return textFour;
    }

    public TextView getTextFive() {
        return textFive;
    }
}
