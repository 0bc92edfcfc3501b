/*
 * Builds a bottom-anchored dialog in code, with no layout file. init creates the title, a
 * scrolling item container and the cancel button and wraps them in a Dialog; the setters then
 * change that dialog, and addSheetItem only records SheetItem entries. show turns the recorded
 * entries into rows, each with a click listener given its index, and shows the dialog, so every
 * call other than the constructor needs init to have run first.
 */
package com.talnovo.yueyuefree.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS-style action sheet: a list of actions above a separate "取消" button at the bottom of the
 * screen. Built with a chain: init(), then the setters and addSheetItem, then show().
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        /**
         * Opaque ARGB values; the top byte 0xFF is full alpha.
         */
        Blue(0xFF037BFF), Red(0xFFFD4A2E);

        final int argb;

        SheetItemColor(int argb) {
            this.argb = argb;
        }
    }

    private final Context context;
    /**
     * Null until init; setCancelable, setCanceledOnTouchOutside and show throw
     * NullPointerException if called before it.
     */
    Dialog dialog;
    private TextView titleView;
    private LinearLayout itemLayout;
    /**
     * Kept across show calls; the rows are rebuilt from it each time.
     */
    private final List<SheetItem> sheetItems = new ArrayList<SheetItem>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /** Builds the dialog and its views; must come first in the chain. */
    public ActionSheetDialog init() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // dp(8) at density 2 is 16px, leaving that gap at the sides and bottom of the screen.
        root.setPadding(dp(8), 0, dp(8), dp(8));

        LinearLayout sheetPanel = new LinearLayout(context);
        sheetPanel.setOrientation(LinearLayout.VERTICAL);
        sheetPanel.setBackgroundResource(R.drawable.dialog_bg);
        root.addView(sheetPanel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        titleView.setTextColor(context.getResources().getColor(R.color.yueyue_gray));
        titleView.setPadding(dp(16), dp(12), dp(16), dp(12));
        // Shown only once setTitle is called.
        titleView.setVisibility(View.GONE);
        sheetPanel.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A ScrollView wraps the items so a list taller than the space left can scroll.
        ScrollView itemScroll = new ScrollView(context);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemScroll.addView(itemLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        sheetPanel.addView(itemScroll, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The cancel row is built here, outside sheetItems, so it gets no index and stays the same
        // whatever items are added.
        TextView cancelView = itemView("取消", SheetItemColor.Blue.argb);
        cancelView.setBackgroundResource(R.drawable.dialog_bg);
        cancelView.setOnClickListener(new ActionSheetDismissListener(this));
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        cancelParams.topMargin = dp(8);
        root.addView(cancelView, cancelParams);

        dialog = new Dialog(context, R.style.MyDialog);
        // requestWindowFeature has to come before setContentView; Android throws once content has
        // been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Full screen width in pixels, with the root padding providing the side gaps.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** A null color draws the item in blue. */
    public ActionSheetDialog addSheetItem(String title, SheetItemColor color,
            ActionSheetItemListener listener) {
        sheetItems.add(new SheetItem(this, title, color, listener));
        return this;
    }

    /** Lays out the items in the order added; each reports its index, counted from 0. */
    public void show() {
        // Clearing first means a second show does not add the rows twice.
        itemLayout.removeAllViews();
        for (int i = 0; i < sheetItems.size(); i++) {
            SheetItem item = sheetItems.get(i);
            // Dividers go between items, plus one under a visible title: three items give two
            // dividers without a title and three with one.
            if (i > 0 || titleView.getVisibility() == View.VISIBLE) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.LTGRAY);
                itemLayout.addView(divider, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            SheetItemColor color = item.color == null ? SheetItemColor.Blue : item.color;
            TextView itemView = itemView(item.title, color.argb);
            // The listener gets i, the item's position in sheetItems, which is the order in which
            // the caller added it.
            itemView.setOnClickListener(new ActionSheetItemClickListener(this, item.listener, i));
            itemLayout.addView(itemView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        }
        dialog.show();
    }

    private TextView itemView(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setTextColor(color);
        view.setClickable(true);
        return view;
    }

    private int dp(int value) {
        // The cast truncates: 8dp at density 1.5 is 12px, and 48dp at density 1.33 is 63.84px and
        // becomes 63.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
