// Stand-in for PictureSelector 2.x (com.luck.picture.lib): entry point; picking goes to Android's own picker or camera.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picks from Android's document/gallery picker. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    /** Takes one photo with the camera app. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /** The result of the last forResult(): earlier selection plus the new picks, each with its compressed copy. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel pending = PictureSelectionModel.sPending;
        return pending == null ? new ArrayList<LocalMedia>() : pending.obtainResult(data);
    }

    /** Kept for the callers; the preview has one fixed look. */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /** Shows list[position] full screen; a tap closes it. */
    public void openExternalPreview(int position, List<LocalMedia> list) {
        LocalMedia media = list.get(position);
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(image);
        Glide.with(activity).load(media.isCompressed() ? media.getCompressPath() : media.getPath()).into(image);
        dialog.show();
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        Uri uri = path.startsWith("content:") ? Uri.parse(path)
                : FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可以打开的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
