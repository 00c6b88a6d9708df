// Stand-in for Matisse's entry class (not served here), with the members RefundWebActivity uses:
// from(activity).choose(types) starts a selection, obtainResult(data) reads the picked Uris from
// the result and obtainPathResult(data) their paths. The picking itself is left to the system picker (ACTION_GET_CONTENT).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> types) {
        return new SelectionCreator(this, types);
    }

    /** The picked Uris: every ClipData item, else the result's data Uri. */
    public static List<Uri> obtainResult(Intent data) {
        // Reads the system picker's ClipData or data Uri; Matisse itself reads the Uri list that
        // its own picker activity puts in the result's extras.
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** The picked items as paths: a file Uri's path, any other Uri as its string. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) paths.add("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
        return paths;
    }
}
