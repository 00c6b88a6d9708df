/*
 * Builds the dialog's view in code at construction: a white, padded vertical layout holding a
 * spinner above a text view, in a window with a transparent background. setMessage and setCancel
 * return the dialog, so calls can be chained before show.
 */
package widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small loading dialog: a spinner over a message; setCancel decides whether back or an outside
 * tap closes it.
 */
open class LoadDialog(context: Context) : Dialog(context) {
    private val messageView = TextView(context)

    init {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        // 16 dp in pixels, truncated: at density 2.75 this is 44.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        layout.setPadding(padding, padding, padding, padding)
        layout.setBackgroundColor(Color.WHITE)
        layout.addView(ProgressBar(context))
        messageView.gravity = Gravity.CENTER
        layout.addView(messageView)
        setContentView(layout)
        // Without this, the window's default background would frame the white layout.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    open fun setMessage(msg: String): LoadDialog {
        messageView.text = msg
        return this
    }

    open fun setCancel(isCancel: Boolean): LoadDialog {
        // One flag drives both settings, so the back key and an outside tap are always allowed or
        // refused together.
        setCancelable(isCancel)
        setCanceledOnTouchOutside(isCancel)
        return this
    }
}
