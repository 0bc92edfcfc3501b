/*
 * Turns each adapter item into a tag view, wraps it in a CheckableTagView and adds the wrapper as
 * a direct child, so a child's index equals its adapter position. selectedPositions holds those
 * indexes, and every change to it ends in refreshChecked, which sets each wrapper's checked state
 * from contains(i). setAdapter and onDataChanged rebuild all children through buildTags and clear
 * the selection first. onClick maps a tapped tag back to its position through its wrapper.
 * setAdapter must run before buildTags can read an adapter.
 */
package com.talnovo.yueyuefree.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talnovo.yueyuefree.adapter.DataChangedListener;
import com.talnovo.yueyuefree.adapter.TagAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout of tags from a TagAdapter, one of them selectable at a time. Each tag view is
 * wrapped in a CheckableTagView and takes its pressed and checked state from it, so a
 * state_checked background marks the selected tag. A tap selects the tag and then tells the
 * OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements DataChangedListener,
        View.OnClickListener {

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    /**
     * Indexes of wrapper children shown as checked; being a set, duplicates collapse. It is
     * cleared on every rebuild because old indexes may not exist any more.
     */
    private final Set<Integer> selectedPositions = new HashSet<Integer>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the adapter's tags with none selected, and follows its notifyDataChanged. */
    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        // The listener is registered before building, so a later notify from the adapter rebuilds
        // through onDataChanged.
        adapter.setOnDataChangedListener(this);
        selectedPositions.clear();
        buildTags();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * checked true makes these positions the selection; false unselects them. Positions outside
     * the adapter are ignored.
     */
    public void setSelectedPositions(Set<Integer> positions, boolean checked) {
        if (checked) {
            // With checked the old selection is replaced, not extended. The bound is the child
            // count, so with positions {1, 7} and 4 tags only 1 ends up selected.
            selectedPositions.clear();
        }
        for (Integer position : positions) {
            // Unselecting needs no range check: removing an absent or null position leaves the set
            // unchanged.
            if (!checked) {
                selectedPositions.remove(position);
            } else if (position != null && position >= 0 && position < getChildCount()) {
                selectedPositions.add(position);
            }
        }
        refreshChecked();
    }

    /** The adapter's data changed: the tags are built again and the selection is cleared. */
    @Override
    public void onDataChanged() {
        selectedPositions.clear();
        buildTags();
    }

    /** A tap on a tag view selects it alone, then reports it. */
    @Override
    public void onClick(View tagView) {
        // Click listeners sit on the inner tag views, so the position comes from the parent
        // wrapper's index; a view whose parent is not one of this layout's children gives -1 and
        // is ignored.
        int position = indexOfChild((View) tagView.getParent());
        if (position < 0) {
            return;
        }
        // Single selection: the tapped tag replaces any earlier one, and the checked state is
        // refreshed before the listener runs, so the listener already sees it.
        selectedPositions.clear();
        selectedPositions.add(position);
        refreshChecked();
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tagView, position, this);
        }
    }

    private void buildTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = createTagView(adapter, this, i);
            CheckableTagView container = new CheckableTagView(getContext());
            // The tag's own layout params (with margins) go to the wrapper it now sits in.
            ViewGroup.LayoutParams tagParams = tagView.getLayoutParams();
            if (tagParams != null) {
                container.setLayoutParams(generateLayoutParams(tagParams));
            } else {
                // A tag with no params of its own gets wrap-content size and a 5 dp margin on
                // every side; at density 2 that is 10 px.
                MarginLayoutParams params = new MarginLayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                        getResources().getDisplayMetrics());
                params.setMargins(margin, margin, margin, margin);
                container.setLayoutParams(params);
            }
            // Inside the wrapper the tag fills it, so the wrapper's size and margins decide where
            // the tag sits.
            tagView.setLayoutParams(new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Without this the tag's drawables would ignore the checked state that refreshChecked
            // sets on the wrapper.
            tagView.setDuplicateParentStateEnabled(true);
            tagView.setOnClickListener(this);
            container.addView(tagView);
            addView(container);
        }
        // Both callers clear the selection first, so after a rebuild every wrapper ends up
        // unchecked.
        refreshChecked();
    }

    /**
     * The type parameter ties getItem's result to getView's argument, which a TagAdapter<?> alone
     * would not allow.
     */
    private static <T> View createTagView(TagAdapter<T> adapter, FlowLayout parent, int position) {
        return adapter.getView(parent, position, adapter.getItem(position));
    }

    private void refreshChecked() {
        // Each child is cast to CheckableTagView, which holds because buildTags is the only place
        // here that adds children.
        for (int i = 0; i < getChildCount(); i++) {
            ((CheckableTagView) getChildAt(i)).setChecked(selectedPositions.contains(i));
        }
    }
}
