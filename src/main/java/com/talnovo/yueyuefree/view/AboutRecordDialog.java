/*
 * Shows the recording-help dialog built from about_record_dialog, with its confirm button wired to
 * a RecordConfirmClickListener that gets this dialog. The view is inflated and the window sized in
 * onCreate through initView, so this happens when the dialog is first created rather than in the
 * constructor. The callback field is package-visible and is only stored here, through setCallback.
 */
package com.talnovo.yueyuefree.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.talnovo.yueyuefree.R;

/**
 * 如何录音提示
 */
public class AboutRecordDialog extends Dialog
{

    ActionCallback callback;
    private Context context;

    public AboutRecordDialog(Context context)
    {
        super(context, R.style.MyUpdateDialog);
        this.context = context;
    }

    private void initView()
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        final View v = inflater.inflate(R.layout.about_record_dialog, null);
        setContentView(v);
        Button confirmBtn=(Button)v.findViewById(R.id.btn_confirm_record);
        confirmBtn.setOnClickListener(new RecordConfirmClickListener(this));

        //获取对话框所在的窗体
        Window dialogWindow = getWindow();
        //获取窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Width and height are truncated fractions of the screen: a 1080×1920 screen gives 864×480
        // pixels.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕80%
        lp.height = (int) (d.heightPixels*0.25);//高度为屏幕的25%
        // The attributes object is edited and then written back, so the new size applies to the
        // window.
        dialogWindow.setAttributes(lp);
    }

    public void setCallback(ActionCallback callback)
    {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initView();
    }



}
