// Stand-in for Matisse's selection builder (not served here), with the members RefundWebActivity
// uses. Only the count and the types reach the system picker; the look options (countable,
// orientation, thumbnail scale, image engine, preview) do not apply to it and are ignored.
// forResult(requestCode) starts the picker for a result.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> types;
    private int maxCount = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> types) {
        this.matisse = matisse;
        this.types = types;
    }

    public SelectionCreator countable(boolean countable) { return this; }

    /**
     * Matisse throws for a count below one; this stub keeps any value and passes on only whether
     * more than one is allowed.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        maxCount = maxSelectable;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) { return this; }

    public SelectionCreator thumbnailScale(float scale) { return this; }

    public SelectionCreator imageEngine(GlideEngine engine) { return this; }

    public SelectionCreator showPreview(boolean show) { return this; }

    public void forResult(int requestCode) {
        // Opens the system content picker instead of Matisse's own gallery screen.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(types.size() == 1 ? types.iterator().next().mimeType : "*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
