/*
 * Shows a user-agreement dialog whose title is built from the brand name, the package name and a
 * fixed suffix, above the agreement text. Checking the checkbox makes AgreementCheckedListener
 * enable the submit button and attach a SubmitClickListener, which calls callback.onSubmit. The
 * view is inflated and the window sized in onCreate, so the constructor only stores the strings.
 * The callback is read only when submit is clicked, so it must be set before the user can submit.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;

/**
 * 用户协议
 */
public class UserAgreementDialog extends Dialog
{

    /**
     * Package-visible because SubmitClickListener reads it directly.
     */
    AgreementCallback callback;
    private Context context;
    private String contentText;
    private String brandName;
    private String packageName;



    public UserAgreementDialog(Context context, String brandName, String packageName, String contentText)
    {
        super(context, R.style.MyDialog);
        this.context = context;
        this.packageName = packageName;
        this.contentText = contentText;
        this.brandName = brandName;
    }

    private void initView()
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        final View v = inflater.inflate(R.layout.custom_dialog, null);
        setContentView(v);

        TextView proTitle=(TextView)v.findViewById(R.id.tv_pro_title);
        // After setContentView, the dialog's own findViewById searches the same inflated tree as
        // v.findViewById.
        Button btn_submit=(Button) findViewById(R.id.btn_submit);
        CheckBox cb_agree=(CheckBox)findViewById(R.id.cb_agree);
        TextView content = (TextView)v.findViewById(R.id.tv_content);

        // Plain concatenation with no separators: brand "A" and package "30" give "A30" followed
        // by the suffix.
        proTitle.setText(brandName + packageName + "元套餐用户协议");
        content.setText(contentText);

        // The submit button gets no click listener here; one is attached only when the box is
        // first checked.
        cb_agree.setOnCheckedChangeListener(new AgreementCheckedListener(this, btn_submit));

        //获取对话框所在的窗体
        Window dialogWindow = getWindow();
        //获取窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Full width and 78% of the height, truncated: a 1080×1920 screen gives 1080×1497.
        lp.width = (int) (d.widthPixels * 1.0); // 宽度为屏幕100%
        lp.height = (int) (d.heightPixels*0.78);//高度为屏幕的78%
        dialogWindow.setAttributes(lp);
    }


    public void setCallback(AgreementCallback callback)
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
