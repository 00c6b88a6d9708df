@file:JvmName("LaunchExt")

package ext

import androidx.lifecycle.LifecycleOwner
import com.tt.txjsq.entity.ApiResponse
import com.tt.txjsq.http.ResultBuilder
import coroutine.LaunchUtils
import loading.LoadingView

/** LaunchUtils.launchWithLoadingAndCollect with this screen as the owner. */
fun <V, T> V.launchWithLoadingAndCollect(
    block: suspend () -> ApiResponse<T>,
    listenerBuilder: ResultBuilder<T>.() -> Unit
) where V : LifecycleOwner, V : LoadingView = LaunchUtils.launchWithLoadingAndCollect(this, block, listenerBuilder)

/** LaunchUtils.launchAndCollect with this screen as the owner. */
fun <T> LifecycleOwner.launchAndCollect(
    block: suspend () -> ApiResponse<T>,
    listenerBuilder: ResultBuilder<T>.() -> Unit
) = LaunchUtils.launchAndCollect(this, block, listenerBuilder)
