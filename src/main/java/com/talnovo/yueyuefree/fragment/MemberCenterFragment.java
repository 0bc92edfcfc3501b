/*
 * Shows the personal center: login state, the user's name or phone, avatar upload, and entries
 * into MemberCenterActivity sections. Login state and user fields come from the "person_info"
 * preferences. onCreateView opens them before initViews, and onResume reads them again on every
 * return, so changes written by another activity appear without rebuilding the view. Avatar
 * changes run as a chain. launchImagePicker starts the gallery (request 0) or the camera (request
 * 1), and a confirmed camera result goes through startCrop. Each request-0 result is decoded from
 * photoUri and, if that yields a bitmap, uploaded with PictureUploadRequestParser through
 * LoginHelper.login. Logging out clears the stored keys and switches the visible layouts.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.LoginActivity;
import com.talnovo.yueyuefree.activity.MemberCenterActivity;
import com.talnovo.yueyuefree.parser.PictureUploadRequestParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.util.ToastUtil;
import com.talnovo.yueyuefree.view.ActionSheetDialog;
import com.talnovo.yueyuefree.view.CircleImageView;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * 个人中心
 */

public class MemberCenterFragment extends Fragment implements View.OnClickListener {

    private TextView loginAndReg;
    private LinearLayout loginInfoLayout;
    private TextView phoneNumText;
    private TextView exitButton;
    /**
     * Set in onCreate from the activity. onCreateView uses this field rather than its inflater
     * argument.
     */
    private LayoutInflater inflater;
    private View rootView;
    SharedPreferences prefs;
    private String userMobile;
    private String userId;
    private String avatar;

    private LinearLayout contractLayout;
    private LinearLayout checkLayout;
    private LinearLayout orderLayout;
    private LinearLayout goldLayout;
    private LinearLayout ticketLayout;
    private LinearLayout balanceLayout;
    private LinearLayout exchangeLayout;
    private LinearLayout informationLayout;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;
    CircleImageView headPortrait;
    /**
     * Request codes for startActivityForResult. onActivityResult switches on the literals 1 and 0,
     * so those cases must change together with these two values.
     */
    private final int cameraRequestCode = 1;
    DialogHelper loadingDialog;
    private final int pickRequestCode = 0;
    private String realName;

    private void startLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Second step of the camera path: asks a crop activity to edit the photo already written to
     * photoUri and to write the result back to the same URI. It reuses pickRequestCode, so the
     * cropped result lands in the same onActivityResult branch as a gallery pick and is uploaded
     * the same way.
     */
    private void startCrop() {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(photoUri, "image/*");
        putCropExtras(intent);
        startActivityForResult(intent, pickRequestCode);
    }

    /**
     * Target file for the camera, picker and crop intents. launchImagePicker sets it, and
     * onActivityResult reads it back. It is null until the first launch, and then onActivityResult
     * skips request 0.
     */
    private Uri photoUri;

    /**
     * Returns null when the URI cannot be opened or read, because the IOException is only logged, or
     * when decoding fails. Callers must check for null.
     */
    private Bitmap decodeUri(Uri uri) {
        Bitmap bitmap = null;
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * requestCode 为 0 时从相册选取图片，否则拍照
     */
    void launchImagePicker(int requestCode) {
        // Makes sure an "upload" directory exists under external storage before the image file is
        // created in it.
        File storage = new File(Environment.getExternalStorageDirectory(), "/upload");
        if (!storage.exists()) {
            storage.mkdirs();
        }
        // nextInt(Integer.MAX_VALUE) gives 0 to 2147483646, so a draw of 12345 yields
        // "12345upload3.jpeg". If that file already exists, neither the picker nor the camera is
        // started.
        String randomNumber = "" + (new Random()).nextInt(Integer.MAX_VALUE);
        File file = new File(storage, randomNumber + "upload3.jpeg");
        if (!file.exists()) {
            try {
                // An IOException here is only logged. photoUri is still set and the intent still
                // starts.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            photoUri = Uri.fromFile(file);
            // The gallery intent carries the crop extras and returns under code 0 directly. The
            // camera writes the full photo to photoUri under code 1, to be cropped in
            // onActivityResult.
            if (requestCode == pickRequestCode) {
                Intent intent = createPickIntent();
                startActivityForResult(intent, requestCode);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, cameraRequestCode);
            }
        }
    }

    /**
     * 初始化视图
     */
    private void initViews(View rootView) {
        // The image loader and the loading dialog are set up first, because loadAvatar and the
        // upload call rely on them.
        imageLoader = ImageLoader.getInstance();
        displayOptions = (new DisplayImageOptions.Builder()).cacheInMemory(true).cacheOnDisk(false).build();
        loadingDialog = new DialogHelper(getActivity());

        headPortrait = (CircleImageView) rootView.findViewById(R.id.head_portrait);
        loginAndReg = (TextView) rootView.findViewById(R.id.login_and_reg);
        loginInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_login_info);
        phoneNumText = (TextView) rootView.findViewById(R.id.tv_has_login_phonenum);
        exitButton = (TextView) rootView.findViewById(R.id.btn_exit_login);
        contractLayout = (LinearLayout) rootView.findViewById(R.id.my_contract_plan);
        checkLayout = (LinearLayout) rootView.findViewById(R.id.my_check);
        goldLayout = (LinearLayout) rootView.findViewById(R.id.my_gold);
        ticketLayout = (LinearLayout) rootView.findViewById(R.id.my_ticket);
        balanceLayout = (LinearLayout) rootView.findViewById(R.id.my_balance);
        informationLayout = (LinearLayout) rootView.findViewById(R.id.my_information);
        exchangeLayout = (LinearLayout) rootView.findViewById(R.id.my_exchange);
        orderLayout = (LinearLayout) rootView.findViewById(R.id.my_order);
        // prefs must already be open; onCreateView opens it before calling initViews.
        userMobile = prefs.getString("userMobile", "");
        realName = prefs.getString("realName","");
        // Only the logged-in case changes visibility here. The logged-out visibility is set in
        // onResume, which also repeats this branch.
        if (isLoggedIn()) {

            loginAndReg.setVisibility(View.GONE);
            loginInfoLayout.setVisibility(View.VISIBLE);
            // A stored real name takes precedence, and the phone number is shown only when the
            // real name is empty.
            if (!TextUtils.isEmpty(realName)){
                phoneNumText.setText(realName);
            }
            else phoneNumText.setText(userMobile);
            exitButton.setVisibility(View.VISIBLE);
        }
        loginAndReg.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        contractLayout.setOnClickListener(this);
        checkLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        goldLayout.setOnClickListener(this);
        ticketLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        informationLayout.setOnClickListener(this);
        exchangeLayout.setOnClickListener(this);
        headPortrait.setOnClickListener(this);
    }

    /**
     * Starts a Universal Image Loader request for the avatar URL, and AvatarImageLoadListener,
     * which holds this fragment, receives the outcome.
     */
    void loadAvatar(String avatars) {
        imageLoader.loadImage(avatars, new AvatarImageLoadListener(MemberCenterFragment.this));
    }


    /**
     * Passed together with the upload request in onActivityResult.
     */
    private LoginCallback uploadListener = new AvatarUploadCallback(MemberCenterFragment.this);

    /**
     * Asks for a square crop (aspectX and aspectY both 1), scaled to 200 by 200 pixels and saved
     * as JPEG into photoUri. return-data false asks for the file rather than a bitmap in the
     * result Intent, which is why onActivityResult decodes photoUri instead of reading data.
     */
    private void putCropExtras(Intent intent) {
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
    }

    /**
     * A gallery pick that carries the same crop extras, so its result targets photoUri and returns
     * under pickRequestCode.
     */
    public Intent createPickIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        putCropExtras(intent);
        return intent;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Opened before initViews because initViews and isLoggedIn both read from it.
        prefs = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);
        rootView = this.inflater.inflate(R.layout.fragment_member_center, null);
        // Sets a fixed Bugly user scene tag for crash reports.
        CrashReport.setUserSceneTag(getActivity(), 13350);
        initViews(rootView);
        return rootView;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        switch (requestCode) {
            // Pick and crop results both arrive here, whatever the resultCode. If decodeUri
            // returns null, for example for an empty file, nothing is uploaded.
            case 0:
                if (photoUri != null) {
                    bitmap = decodeUri(photoUri);
                    if (bitmap != null) {
                        // The bitmap is turned into a string by ToastUtil.bitmapToString and sent
                        // with userId and userMobile. userId is loaded only in onResume.
                        String avatarUrlString = ToastUtil.bitmapToString(bitmap);
                        PictureUploadRequestParser pictureUploadRequestParser = new PictureUploadRequestParser(userId, userMobile, avatarUrlString);
                        LoginHelper.login(uploadListener, pictureUploadRequestParser, loadingDialog, getActivity());
                    }

                }
                break;
            case 1:
                // Only a confirmed camera shot moves on to cropping; a cancelled capture ends the
                // flow here.
                if (resultCode == Activity.RESULT_OK) {
                    startCrop();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflater = LayoutInflater.from(this.getActivity());
    }

    /**
     * Reads the "isLogin" flag, which is false when absent. It needs prefs, so it must not run
     * before onCreateView.
     */
    public boolean isLoggedIn() {
        return prefs.getBoolean("isLogin", false);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.head_portrait:
                // Avatar options are offered only when logged in. "拍摄照片" is handled by
                // TakePhotoListener and "选取本地" by PickPhotoListener.
                if (isLoggedIn()) {
                    new ActionSheetDialog(getActivity())
                            .init()
                            .setTitle("选项")
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("拍摄照片", ActionSheetDialog.SheetItemColor.Red, new TakePhotoListener(this))
                            .addSheetItem("选取本地", ActionSheetDialog.SheetItemColor.Red, new PickPhotoListener(this))
                            .show();
                } else {
                    startLogin();
                }
                break;
            case R.id.login_and_reg:
                startLogin();
                break;
            case R.id.btn_exit_login:
                // Clears each login key with its own commit. "avator" must match the key onResume
                // reads for the avatar URL.
                prefs.edit().putBoolean("isLogin", false).commit();
                prefs.edit().putString("userMobile", "").commit();
                prefs.edit().putString("userId", "").commit();
                prefs.edit().putString("avator", "").commit();
                prefs.edit().putString("realName","").commit();
                loginInfoLayout.setVisibility(View.GONE);
                loginAndReg.setVisibility(View.VISIBLE);
                exitButton.setVisibility(View.GONE);
                break;
            case R.id.my_contract_plan:
                // Each section entry opens MemberCenterActivity with its own "MemberCenter" extra
                // when logged in, and starts LoginActivity otherwise.
                if (isLoggedIn()) {
                    intent = new Intent(getActivity(), MemberCenterActivity.class);
                    intent.putExtra("MemberCenter", "contract");
                    startActivity(intent);
                } else {
                    startLogin();
                }
                break;
            case R.id.my_check:
                if (isLoggedIn()) {
                    intent = new Intent(getActivity(), MemberCenterActivity.class);
                    intent.putExtra("MemberCenter", "check");
                    startActivity(intent);
                } else {
                    startLogin();
                }
                break;
            case R.id.my_order:
                if (isLoggedIn()) {
                    intent = new Intent(getActivity(), MemberCenterActivity.class);
                    intent.putExtra("MemberCenter", "order");
                    startActivity(intent);
                } else {
                    startLogin();
                }
                break;
            case R.id.my_gold:
                if (isLoggedIn()) {
                    intent = new Intent(getActivity(), MemberCenterActivity.class);
                    intent.putExtra("MemberCenter", "gold");
                    startActivity(intent);
                } else {
                    startLogin();
                }
                break;
            case R.id.my_ticket:
                if (isLoggedIn()) {
                    intent = new Intent(getActivity(), MemberCenterActivity.class);
                    intent.putExtra("MemberCenter", "ticket");
                    startActivity(intent);
                } else {
                    startLogin();
                }
                break;
            case R.id.my_balance:
                if (isLoggedIn()) {
                    intent = new Intent(getActivity(), MemberCenterActivity.class);
                    intent.putExtra("MemberCenter", "balance");
                    startActivity(intent);
                } else {
                    startLogin();
                }
                break;
            case R.id.my_exchange:
                if (isLoggedIn()) {
                    intent = new Intent(getActivity(), MemberCenterActivity.class);
                    intent.putExtra("MemberCenter", "exchange");
                    startActivity(intent);
                } else {
                    startLogin();
                }
                break;
            case R.id.my_information:
                if (isLoggedIn()) {
                    intent = new Intent(getActivity(), MemberCenterActivity.class);
                    intent.putExtra("MemberCenter", "information");
                    startActivity(intent);
                } else {
                    startLogin();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, so a login or logout done in another activity
        // shows here. userId and avatar are read only in this branch.
        if (isLoggedIn()) {
            userMobile = prefs.getString("userMobile", "");
            realName = prefs.getString("realName","");
            userId = prefs.getString("userId", "");
            avatar = prefs.getString("avator", "");
            loginAndReg.setVisibility(View.GONE);
            loginInfoLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(realName)){
                phoneNumText.setText(realName);
            }
            else phoneNumText.setText(userMobile);
            exitButton.setVisibility(View.VISIBLE);
            // An empty avatar URL falls back to the default ic_photo drawable.
            if (!TextUtils.isEmpty(avatar))loadAvatar(avatar);
            else headPortrait.setImageResource(R.drawable.ic_photo);
        }else {
            headPortrait.setImageResource(R.drawable.ic_photo);
            loginInfoLayout.setVisibility(View.GONE);
            loginAndReg.setVisibility(View.VISIBLE);
            exitButton.setVisibility(View.GONE);
        }
    }
}
