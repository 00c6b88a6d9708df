// Stand-in for Matisse's selection builder (not served here), under the names RefundWebActivity
// uses. Only the count and the types reach the system picker; the look options (countable,
// orientation, thumbnail scale, image engine, capture) do not apply to it and are ignored.
// b(requestCode) starts the picker for a result.
package com.zhihu.matisse;

import android.content.Intent;

import java.util.Set;

public final class c_2 {
    private final a matisse;
    private final Set<b> types;
    private int maxCount = 1;

    c_2(a matisse, Set<b> types) {
        this.matisse = matisse;
        this.types = types;
    }

    public c_2 a(boolean countable) { return this; }

    public c_2 d(int maxSelectable) {
        maxCount = maxSelectable;
        return this;
    }

    public c_2 e(int orientation) { return this; }

    public c_2 g(float scale) { return this; }

    public c_2 c(com.zhihu.matisse.d.b.a engine) { return this; }

    public c_2 f(boolean capture) { return this; }

    public void b(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(types.size() == 1 ? types.iterator().next().mimeType : "*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
