package com.talnovo.yueyuefree.adapter;

import android.view.View;

public interface ItemActionListener2 {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
