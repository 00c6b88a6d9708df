/*
 * Turns a suspend request into a one-shot flow and collects it in the owner's lifecycleScope.
 * requestFlow runs the request on the IO dispatcher. The launch functions collect it on the
 * scope's own dispatcher and pass the ApiResponse to parseData with the caller's ResultBuilder
 * setup. The loading variant shows the owner's indicator while the flow starts and hides it when
 * the flow ends.
 */
package coroutine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tt.txjsq.entity.ApiResponse
import com.tt.txjsq.http.ResultBuilder
import com.tt.txjsq.http.parseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import loading.LoadingView

/**
 * Runs a backend request off the main thread and hands its answer to a ResultBuilder's handlers
 * on the main thread, within the owner's lifecycle.
 */
object LaunchUtils {

    /** One request as a flow that emits its answer once, fetched on the IO dispatcher. */
    fun <T> requestFlow(block: suspend () -> ApiResponse<T>): Flow<ApiResponse<T>> =
        flow { emit(block()) }.flowOn(Dispatchers.IO)

    /** Like launchAndCollect, with the owner's loading indicator shown while the request runs. */
    fun <V, T> launchWithLoadingAndCollect(
        owner: V,
        block: suspend () -> ApiResponse<T>,
        listenerBuilder: ResultBuilder<T>.() -> Unit
    ) where V : LifecycleOwner, V : LoadingView {
        // The coroutine is cancelled with the owner's lifecycle, so an answer that arrives after
        // that is never handed to parseData.
        owner.lifecycleScope.launch {
            // flowOn sits inside requestFlow, upstream of onStart and onCompletion. So showLoading
            // and dismissLoading run on the collector's dispatcher, not IO. onCompletion also
            // fires when the request throws or the scope is cancelled, so the indicator is
            // dismissed then too.
            requestFlow(block)
                .onStart { owner.showLoading() }
                .onCompletion { owner.dismissLoading() }
                .collect { it.parseData(listenerBuilder) }
        }
    }

    /**
     * Same path as launchWithLoadingAndCollect, with no loading indicator.
     */
    fun <T> launchAndCollect(
        owner: LifecycleOwner,
        block: suspend () -> ApiResponse<T>,
        listenerBuilder: ResultBuilder<T>.() -> Unit
    ) {
        owner.lifecycleScope.launch {
            // If block throws, the exception leaves collect and parseData is never called for that
            // request.
            requestFlow(block).collect { it.parseData(listenerBuilder) }
        }
    }
}
