/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform (ShareSDK is not served by any package
 * registry). Only the members the app calls. A share is handed to the platform's share app; the
 * share completes as that app reports it, through the listener's onComplete on the main thread.
 * A share made while ShareSDK is not started (initSDK not called, or stopSDK called), or one with
 * neither title nor text, fails with onError.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    /** The action code ShareSDK reports for a share. */
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike ShareSDK, which hands the content to the platform's app or web API and can report
     * onCancel, this stub contacts nothing, never calls onCancel and reads only title and text;
     * with no listener set the share is dropped silently.
     */
    public void share(final ShareParams params) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        final boolean started = ShareSDK.isStarted();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    l.onError(Platform.this, ACTION_SHARE,
                            new IllegalStateException("ShareSDK is not started: call ShareSDK.initSDK first"));
                } else if (params == null || (isEmpty(params.title) && isEmpty(params.text))) {
                    l.onError(Platform.this, ACTION_SHARE, new IllegalArgumentException("nothing to share"));
                } else {
                    l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** What to share; each platform class has its own subclass. */
    public static class ShareParams {
        private String title;
        private String text;
        private String imageUrl;
        private String titleUrl;
        private String url;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
