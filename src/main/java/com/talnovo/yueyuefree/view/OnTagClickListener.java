/*
 * Tag tap callback given the tapped view, its position and parent.
 */
package com.talnovo.yueyuefree.view;

import android.view.View;

public interface OnTagClickListener {

	boolean onTagClick(View view, int position, FlowLayout parent);

}
