// Stand-in for Umeng share (com.umeng.socialize), not the real service: sharing through Android's share sheet.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * open() shows the display list as a "分享到" dialog and passes the choice to the board callback;
 * share() hands the link (title, description and url as text) to Android's share sheet. Handing
 * it over counts as the result; there is no way to learn what the user did there.
 */
public class ShareAction {

    private final Activity mActivity;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private ShareBoardlistener mBoardListener;
    private AlertDialog mBoard;
    private UMWeb mWeb;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void open() {
        String[] names = new String[mDisplayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = mDisplayList[i].getShowWord();
        }
        // A plain text list in an AlertDialog, where Umeng shows its own panel of platform icons.
        mBoard = new AlertDialog.Builder(mActivity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mBoardListener != null) {
                            SHARE_MEDIA platform = mDisplayList[which];
                            mBoardListener.onclick(new SnsPlatform(platform), platform);
                        }
                    }
                })
                .show();
    }

    public void close() {
        if (mBoard != null && mBoard.isShowing()) {
            mBoard.dismiss();
        }
    }

    public void share() {
        if (mListener != null) {
            mListener.onStart(mPlatform);
        }
        StringBuilder text = new StringBuilder();
        if (mWeb != null) {
            if (mWeb.getTitle() != null) {
                text.append(mWeb.getTitle()).append('\n');
            }
            if (mWeb.getDescription() != null) {
                text.append(mWeb.getDescription()).append('\n');
            }
            text.append(mWeb.getUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, mWeb != null ? mWeb.getTitle() : null)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        // The platform only titles the chooser; Umeng's share() sends straight to that platform's
        // app instead.
        String title = "分享到" + (mPlatform != null ? mPlatform.getShowWord() : "");
        try {
            mActivity.startActivity(Intent.createChooser(send, title));
        } catch (ActivityNotFoundException e) {
            if (mListener != null) {
                mListener.onError(mPlatform, e);
            }
            return;
        }
        // onCancel is never called here; Umeng calls it when the user backs out of the platform's
        // app.
        if (mListener != null) {
            mListener.onResult(mPlatform);
        }
    }
}
