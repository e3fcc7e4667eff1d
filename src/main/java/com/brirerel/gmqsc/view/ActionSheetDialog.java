/*
 * Builds a bottom sheet of text rows above a cancel row. builder() inflates the layout, finds the
 * scroll view and the row container, wires the cancel row and wraps the view in a frameless bottom
 * dialog. Each addSheetItem() call then appends one row. show() caps the list height once the row
 * count passes MAX_VISIBLE_ITEMS, then shows the dialog. The dialog and both containers stay null
 * until builder() runs, so each instance method throws NullPointerException if called first; the
 * static bottomDialog() is also used by AddressDialog.
 */
package com.brirerel.gmqsc.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brirerel.gmqsc.R;

/**
 * Bottom sheet of text items with a cancel row. Call builder() before the other methods.
 */
public class ActionSheetDialog {

    /** More items than this make the list scroll within half the screen height. */
    private static final int MAX_VISIBLE_ITEMS = 6;

    private final Context context;
    Dialog dialog;
    private ScrollView svSheetItems;
    private LinearLayout llSheetItems;
    /**
     * Rows added so far. Each new row's listener is given the count before it is incremented, so
     * rows are numbered 0, 1, 2 in the order they were added.
     */
    private int itemCount;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_action_sheet, null);
        svSheetItems = (ScrollView) view.findViewById(R.id.svSheetItems);
        llSheetItems = (LinearLayout) view.findViewById(R.id.llSheetItems);
        view.findViewById(R.id.tvSheetCancel).setOnClickListener(new DismissClickListener(this));

        dialog = bottomDialog(context, view);
        return this;
    }

    /** A dialog without title or frame that shows the view across the bottom of the screen. */
    static Dialog bottomDialog(Context context, View view) {
        Dialog dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView; the platform throws if it
        // comes after.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // A transparent window background removes the default dialog frame, so only the inflated
        // view shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        item.setTextColor(Color.parseColor(color.rgb));
        item.setGravity(Gravity.CENTER);
        item.setBackgroundColor(Color.WHITE);
        // Rows are 48dp tall, converted to pixels for the screen; at density 3 that is 144 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics()));
        // A 1px gap over the grey container draws the divider between items.
        lp.topMargin = itemCount == 0 ? 0 : 1;
        item.setOnClickListener(new ItemClickListener(this, listener, itemCount));
        llSheetItems.addView(item, lp);
        itemCount++;
        return this;
    }

    public void show() {
        // With 7 or more rows on a 1920 px tall screen, the scroll view is fixed at 960 px; up to
        // 6 rows keep the layout's own height.
        if (itemCount > MAX_VISIBLE_ITEMS) {
            svSheetItems.getLayoutParams().height = context.getResources().getDisplayMetrics().heightPixels / 2;
        }
        dialog.show();
    }

    public enum SheetItemColor {
        Blue("#FF037BFF");

        final String rgb;

        SheetItemColor(String rgb) {
            this.rgb = rgb;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
