// Stand-in for PictureSelector 2.x: picks through the system picker and copies each picked image to the cache as LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static List<LocalMedia> selected = new ArrayList<>();
    private static int max = 9;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        // The mime type is ignored and the picker always asks for images, unlike PictureSelector,
        // which picks by the type given.
        return new PictureSelectionModel(activity);
    }

    static void pending(List<LocalMedia> alreadySelected, int maxSelect) {
        selected = alreadySelected;
        max = maxSelect;
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Builds the result from the static earlier selection plus copies of the returned URIs,
        // not from intent extras as PictureSelector does.
        List<LocalMedia> result = new ArrayList<>(selected);
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        Context context;
        try {
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return result;
        }
        for (Uri uri : uris) {
            if (result.size() >= max) {
                break;
            }
            File file = new File(PictureFileUtils.getCacheDir(context), "IMG_" + System.nanoTime() + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                result.add(new LocalMedia(file.getAbsolutePath(), file.getAbsolutePath()));
            } catch (Exception e) {
                file.delete();
            }
        }
        return result;
    }
}
