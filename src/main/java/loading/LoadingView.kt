/*
 * Lets a screen show and hide its indicator; the receiver of launchWithLoadingAndCollect must
 * implement it.
 */
package loading

/** A screen that can show a loading indicator while a request runs. */
interface LoadingView {
    fun showLoading()

    fun dismissLoading()
}
