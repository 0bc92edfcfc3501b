/*
 * Stand-in for version 1 of Bartosz Lipinski's RecyclerViewHeader
 * (com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader). Only v2 (recyclerviewheader2, no
 * fromXml) is served, and it is not on the class path, so v1's two members are written here:
 * fromXml inflates a header layout into a RecyclerViewHeader, and attachTo shows it above the first
 * row of a vertical list. The header sits over the top of the RecyclerView (both are put in one
 * FrameLayout), the first row is pushed down by the header's height, and the header scrolls with
 * that row.
 */
package com.bartoszlipinski.recyclerviewheader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class RecyclerViewHeader extends RelativeLayout {
    private RecyclerView recycler;
    private HeaderDecoration decoration;

    public RecyclerViewHeader(Context context) {
        super(context);
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom - top != oldBottom - oldTop && recycler != null) {
                    // The first row's offset is the header's height, so lay the rows out again.
                    recycler.invalidateItemDecorations();
                }
            }
        });
    }

    public static RecyclerViewHeader fromXml(Context context, int layoutRes) {
        RecyclerViewHeader header = new RecyclerViewHeader(context);
        LayoutInflater.from(context).inflate(layoutRes, header, true);
        return header;
    }

    /**
     * The RecyclerView must already have a vertical LinearLayoutManager (or GridLayoutManager) and
     * sit in a layout.
     */
    public void attachTo(RecyclerView recycler) {
        RecyclerView.LayoutManager manager = recycler.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() != LinearLayoutManager.VERTICAL
                || ((LinearLayoutManager) manager).getReverseLayout()) {
            throw new IllegalStateException("RecyclerViewHeader needs a vertical LinearLayoutManager or"
                    + " GridLayoutManager set on the RecyclerView before attachTo");
        }
        ViewGroup parent = (ViewGroup) recycler.getParent();
        if (parent == null) {
            throw new IllegalStateException("RecyclerViewHeader needs the RecyclerView to be in a layout");
        }
        if (this.recycler != null) {
            this.recycler.removeItemDecoration(decoration);
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }

        HeaderFrame frame;
        if (parent instanceof HeaderFrame) {
            frame = (HeaderFrame) parent;
        } else {
            // Put the list into a frame that takes its place and its layout params.
            frame = new HeaderFrame(getContext());
            int index = parent.indexOfChild(recycler);
            ViewGroup.LayoutParams params = recycler.getLayoutParams();
            parent.removeViewAt(index);
            frame.addView(recycler, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, params);
        }
        frame.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        this.recycler = recycler;
        decoration = new HeaderDecoration();
        recycler.addItemDecoration(decoration);
    }

    /** Whether the item at this adapter position is in the first row. */
    private boolean isInFirstRow(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.LayoutManager manager = recycler.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            return grid.getSpanSizeLookup().getSpanGroupIndex(position, grid.getSpanCount()) == 0;
        }
        return position == 0;
    }

    private class HeaderDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (isInFirstRow(parent.getChildAdapterPosition(view))) {
                outRect.top = getHeight();
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // The header follows the space left above the first row; once that row has scrolled
            // away, the header is moved out of sight above the list.
            float top = parent.getPaddingTop();
            if (parent.getChildCount() > 0) {
                View first = parent.getChildAt(0);
                if (isInFirstRow(parent.getChildAdapterPosition(first))) {
                    top = parent.getLayoutManager().getDecoratedTop(first);
                } else {
                    top = -getHeight();
                }
            }
            setTranslationY(parent.getTop() + top - RecyclerViewHeader.this.getTop());
        }
    }

    /** The frame attachTo puts the list and its header in. */
    private static class HeaderFrame extends FrameLayout {
        HeaderFrame(Context context) {
            super(context);
        }
    }
}
