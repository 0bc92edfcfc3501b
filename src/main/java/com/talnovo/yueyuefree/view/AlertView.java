/*
 * Builds a modal alert entirely in code and shows it by adding it to the activity's content frame.
 * The constructor orders the button titles in initData, builds the dimmed overlay, the panel and
 * its header, then picks a side-by-side row or a list for the buttons. show attaches the overlay
 * and plays the enter animation; dismiss marks the alert as closing and plays the exit animation,
 * and it does nothing before show. The static canDismiss is one flag for all instances, so a value
 * left false by one alert carries over to the next.
 */
package com.talnovo.yueyuefree.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.AlertButtonAdapter;
import com.talnovo.yueyuefree.util.AnimResolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Dialog-like alert laid over the activity's content view instead of opening a window. Alert
 * sits in the centre, ActionSheet at the bottom. Buttons report their position to the item
 * listener: destructive titles first, then the others, counted from 0; cancel reports -1.
 */
public class AlertView {

    /**
     * Style decides the panel's gravity and side margin, the enter and exit animations, and
     * whether an Alert may use the button row; an ActionSheet always gets the list.
     */
    public enum Style {
        ActionSheet, Alert
    }

    /** Position reported for the cancel button. */
    private static final int CANCEL_POSITION = -1;
    /** Up to this many buttons (cancel included) sit side by side in an Alert; more form a list. */
    private static final int HORIZONTAL_BUTTONS_MAX = 2;

    /**
     * Shared by every alert: a side-by-side button closes its alert after the item listener ran
     * only while this is true. Listeners set it to false to keep an alert open, for example after a
     * wrong phone number. List rows always close.
     */
    public static boolean canDismiss = true;

    /** The activity's content frame; the alert is added to it while showing. */
    ViewGroup decorView;
    /** Full-screen dimmed overlay holding the alert panel; this is what show() attaches. */
    ViewGroup contentContainer;
    /**
     * Set by dismiss, so a second dismiss during the exit animation is ignored.
     */
    boolean isDismissing;
    ObjectCallback onDismissListener;
    ObjectIntCallback onItemClickListener;

    private final Context context;
    /**
     * Bottom or centre, and also passed to AnimResolver to pick the animations.
     */
    private final int gravity;
    /**
     * In pixels: 10dp for ActionSheet and 40dp for Alert, for example 30px or 120px at density 3.
     */
    private final int sideMargin;
    private final LinearLayout alertPanel;
    private final LinearLayout headerLayout;
    /**
     * Kept so setMarginBottom can change the same params object later.
     */
    private final FrameLayout.LayoutParams panelParams;
    /**
     * Destructive titles, then the other titles, with cancel put first only when it sits in the
     * row.
     */
    private final List<String> buttonTitles = new ArrayList<String>();
    /**
     * Null when no destructive array is given; buttonView then colours every button as an other
     * button.
     */
    private List<String> destructiveTitles;
    private String cancel;
    /**
     * True only for an Alert with a cancel title whose destructive and other titles number at most
     * one together.
     */
    private boolean cancelInRow;

    public AlertView(String title, String msg, String cancel, String[] destructive,
            String[] others, Context context, Style style, ObjectIntCallback onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        initData(cancel, destructive, others, style);

        // The context must be an Activity, or this cast throws ClassCastException.
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView()
                .findViewById(android.R.id.content);
        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Black at alpha 0x60, about a 38% dark tint.
        contentContainer.setBackgroundColor(0x60000000);
        // The overlay takes every touch, so nothing under the alert can be tapped.
        contentContainer.setClickable(true);

        alertPanel = new LinearLayout(context);
        alertPanel.setOrientation(LinearLayout.VERTICAL);
        alertPanel.setBackgroundResource(R.drawable.dialog_bg);
        // A clickable panel keeps its touches from reaching the overlay's cancel listener.
        alertPanel.setClickable(true);
        if (style == Style.ActionSheet) {
            gravity = Gravity.BOTTOM;
            sideMargin = dp(10);
        } else {
            gravity = Gravity.CENTER;
            sideMargin = dp(40);
        }
        panelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        // Only the ActionSheet gets a bottom gap, lifting it off the screen edge; a centred Alert
        // needs none.
        panelParams.setMargins(sideMargin, 0, sideMargin, style == Style.ActionSheet ? sideMargin : 0);
        alertPanel.setLayoutParams(panelParams);
        contentContainer.addView(alertPanel);

        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        headerLayout.setPadding(dp(16), dp(16), dp(16), dp(12));
        alertPanel.addView(headerLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initHeader(title, msg);

        // Examples: an Alert with cancel and one other title has [cancel, other] of size 2 and
        // gets the row; cancel and two others keep cancel out of the titles, so cancel is non-null
        // without cancelInRow and the list is used; no cancel and two others gives the row; three
        // others give the list.
        if (style == Style.Alert && buttonTitles.size() <= HORIZONTAL_BUTTONS_MAX
                && (cancel == null || cancelInRow)) {
            initHorizontalButtons();
        } else {
            initButtonList();
        }
    }

    /**
     * An Alert with fewer than two other buttons puts cancel in the row, on the left. Otherwise
     * the buttons form a list and cancel is a separate button below it.
     */
    private void initData(String cancel, String[] destructive, String[] others, Style style) {
        if (destructive != null) {
            destructiveTitles = Arrays.asList(destructive);
            buttonTitles.addAll(destructiveTitles);
        }
        if (others != null) {
            buttonTitles.addAll(Arrays.asList(others));
        }
        if (cancel != null) {
            this.cancel = cancel;
            // The check runs before cancel is added: one other title gives size 1, and cancel
            // makes 2, which still fits the row.
            if (style == Style.Alert && buttonTitles.size() < HORIZONTAL_BUTTONS_MAX) {
                buttonTitles.add(0, cancel);
                cancelInRow = true;
            }
        }
    }

    /** A null title or message is left out. */
    private void initHeader(String title, String msg) {
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(context.getResources().getColor(R.color.yueyue_black));
            headerLayout.addView(titleView);
        }
        if (msg != null) {
            TextView msgView = new TextView(context);
            msgView.setText(msg);
            msgView.setGravity(Gravity.CENTER);
            msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            msgView.setTextColor(context.getResources().getColor(R.color.yueyue_gray));
            msgView.setPadding(0, dp(8), 0, 0);
            headerLayout.addView(msgView);
        }
    }

    private void initHorizontalButtons() {
        alertPanel.addView(divider(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        alertPanel.addView(buttonRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        // Counts only the non-cancel buttons, so [cancel, OK] reports -1 and 0 and [Delete, OK]
        // reports 0 and 1.
        int position = 0;
        for (int i = 0; i < buttonTitles.size(); i++) {
            if (i != 0) {
                // Vertical one-pixel separators go between buttons only, never before the first.
                buttonRow.addView(divider(), new LinearLayout.LayoutParams(1,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            String title = buttonTitles.get(i);
            TextView button = buttonView(title);
            if (i == 0 && cancelInRow) {
                button.setTypeface(Typeface.DEFAULT_BOLD);
                button.setOnClickListener(new AlertViewButtonClickListener(this, CANCEL_POSITION));
            } else {
                button.setOnClickListener(new AlertViewButtonClickListener(this, position));
                position++;
            }
            // Zero width with weight 1 shares the row equally, so two buttons get equal halves of
            // the width left after the 1px divider.
            buttonRow.addView(button, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    private void initButtonList() {
        alertPanel.addView(divider(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1));
        ListView buttonList = new ListView(context);
        // On this path buttonTitles never holds cancel, since cancelInRow always leads to the row,
        // so the list rows line up with the destructive and then the other titles.
        buttonList.setAdapter(new AlertButtonAdapter(buttonTitles, destructiveTitles));
        buttonList.setOnItemClickListener(new AlertViewItemClickListener(this));
        alertPanel.addView(buttonList, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Here cancel is a separate bold button under the list, reporting -1.
        if (cancel != null) {
            alertPanel.addView(divider(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1));
            TextView cancelButton = buttonView(cancel);
            cancelButton.setTypeface(Typeface.DEFAULT_BOLD);
            cancelButton.setOnClickListener(new AlertViewButtonClickListener(this, CANCEL_POSITION));
            alertPanel.addView(cancelButton, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        }
    }

    private TextView buttonView(String title) {
        TextView button = new TextView(context);
        button.setText(title);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setClickable(true);
        // Matching is by text, so an other title equal to a destructive one is also coloured as
        // destructive.
        if (destructiveTitles != null && destructiveTitles.contains(title)) {
            button.setTextColor(context.getResources().getColor(
                    R.color.textColor_alert_button_destructive));
        } else {
            button.setTextColor(context.getResources().getColor(
                    R.color.textColor_alert_button_others));
        }
        return button;
    }

    private View divider() {
        View divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        return divider;
    }

    private int dp(int value) {
        // Truncates: 40dp at density 1.5 is 60px, and 10dp at density 2.625 is 26.25px and becomes
        // 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** Adds a caller's form (for example the phone number field) under the message. */
    public void addExtView(ViewGroup extView) {
        // The view goes after the title and message the constructor already added, inside the
        // header's padding.
        headerLayout.addView(extView);
    }

    /** Lifts the alert by this many pixels, for example above the soft keyboard. */
    public void setMarginBottom(int marginBottom) {
        // In pixels, not dp; it replaces the ActionSheet's 10dp bottom gap, and the top margin
        // stays 0.
        panelParams.setMargins(sideMargin, 0, sideMargin, marginBottom);
        alertPanel.setLayoutParams(panelParams);
    }

    /** A cancelable alert closes when the dimmed area around it is touched. */
    public AlertView setCancelable(boolean cancelable) {
        // null removes any earlier listener; because the overlay is clickable, touches outside the
        // panel are then swallowed and the alert stays. Without a call there is no listener, so an
        // alert is not cancelable by default.
        contentContainer.setOnTouchListener(cancelable ? new AlertViewTouchListener(this) : null);
        return this;
    }

    public AlertView setOnDismissListener(ObjectCallback onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /** Does nothing while the alert is already showing. */
    public void show() {
        // A non-null parent means the overlay is still attached, which holds from show until it is
        // removed after the exit animation.
        if (contentContainer.getParent() != null) {
            return;
        }
        // Added last, so it is drawn above everything already in the content frame and gets
        // touches before it.
        decorView.addView(contentContainer);
        alertPanel.startAnimation(loadAnimation(true));
    }

    /**
     * Plays the exit animation; AlertViewAnimationListener then removes the alert and calls the
     * dismiss listener. Does nothing while not showing or already closing.
     */
    public void dismiss() {
        if (isDismissing || contentContainer.getParent() == null) {
            return;
        }
        isDismissing = true;
        Animation outAnimation = loadAnimation(false);
        outAnimation.setAnimationListener(new AlertViewAnimationListener(this));
        alertPanel.startAnimation(outAnimation);
    }

    private Animation loadAnimation(boolean enter) {
        // AnimResolver picks the resource from the gravity and the direction, so ActionSheet and
        // Alert can animate differently.
        return AnimationUtils.loadAnimation(context,
                AnimResolver.animationResource(gravity, enter));
    }
}
