/*
 * A frame layout that keeps a checked flag and exposes it as the platform checked drawable state,
 * so state-list drawables can show selection; getTagView returns its first child.
 */
package com.talnovo.yueyuefree.view;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class CheckableTagView extends FrameLayout implements Checkable {

	public CheckableTagView(Context context) {
		super(context);
	}

	private boolean checked;
	
	public View getTagView() {
		return this.getChildAt(0);
	}

    @Override
	public boolean isChecked() {
		return checked;
	}
	
	private static final int[] CHECKED_STATE_SET = {
        android.R.attr.state_checked
    };

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
	    // One extra slot is reserved so mergeDrawableStates has room to append state_checked.
	    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
	    if (isChecked()) {
	        mergeDrawableStates(drawableState, CHECKED_STATE_SET);
	    }
	    return drawableState;
	}

    @Override
	public void setChecked(boolean checked) {
        // Drawable state refreshes only on a real change, so repeating the same value does
        // nothing.
        if(this.checked!=checked) {
            this.checked = checked;
            refreshDrawableState();
        }
	}

    @Override
	public void toggle() {
		setChecked(!checked);
	}

}
