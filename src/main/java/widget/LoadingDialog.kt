/*
 * Overrides the two setters only to narrow their return type, so a chain started on a
 * LoadingDialog keeps that type; the behaviour is LoadDialog's.
 */
package widget

import android.content.Context

/** The loading dialog as the popups name it; the same dialog as LoadDialog. */
class LoadingDialog(context: Context) : LoadDialog(context) {
    override fun setMessage(msg: String): LoadingDialog {
        super.setMessage(msg)
        return this
    }

    override fun setCancel(isCancel: Boolean): LoadingDialog {
        super.setCancel(isCancel)
        return this
    }
}
