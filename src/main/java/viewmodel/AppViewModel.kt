/*
 * Exposes each backend request as a suspend function that returns the repository's ApiResponse
 * unchanged, for the screens to run through the launch helpers. No state is held beyond the
 * repository. Nothing here catches errors, so a failure reaches the code that launched the call
 * unless the repository handles it.
 */
package viewmodel

import com.tt.txjsq.base.BaseViewModel
import com.tt.txjsq.entity.ApiResponse
import com.tt.txjsq.entity.CheckUpEntity
import com.tt.txjsq.entity.InitEntity
import com.tt.txjsq.entity.LineDetail
import com.tt.txjsq.entity.LineEntity
import com.tt.txjsq.entity.OrderEntity
import com.tt.txjsq.entity.SessionEntity
import com.tt.txjsq.entity.UserEntity
import com.tt.txjsq.http.WxArticleRepository

/**
 * The txjsq screens' requests, each one backend call through WxArticleRepository.
 */
class AppViewModel : BaseViewModel() {
    /**
     * One repository per view model, created along with it.
     */
    private val repository = WxArticleRepository()

    suspend fun fetchInit(): ApiResponse<InitEntity> = repository.getInit()

    suspend fun checkUp(): ApiResponse<CheckUpEntity> = repository.checkUp()

    suspend fun login(phone: String, code: String): ApiResponse<SessionEntity> = repository.login(phone, code)

    suspend fun fetchLines(): ApiResponse<LineEntity> = repository.getLine()

    suspend fun getLineDetail(id: Int): ApiResponse<LineDetail> = repository.getLineDetail(id)

    suspend fun getUser(): ApiResponse<UserEntity> = repository.getUser()

    /** The list Gson reads is mutable, so the screen may keep and change it. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getOrderList(): ApiResponse<MutableList<OrderEntity>> =
        repository.getOrders() as ApiResponse<MutableList<OrderEntity>>

    /** Closes the account on the server (v2/logoff). */
    suspend fun cancelAccount(): ApiResponse<Void> = repository.logout()

    suspend fun sendCode(phone: String): ApiResponse<Void> = repository.sendSms(phone)

    /**
     * Passes the four values to realName in this order, exactly as the caller gives them.
     */
    suspend fun submitVerification(phone: String, code: String, name: String, idCard: String): ApiResponse<Void> =
        repository.realName(phone, code, name, idCard)
}
