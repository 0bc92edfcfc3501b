package com.talnovo.yueyuefree.adapter;
