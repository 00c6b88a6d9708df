/*
 * Exposes the app's server requests as suspend functions. Each method forwards its arguments to
 * the matching ApiService call and runs that call inside executeHttp from BaseRepository. It
 * returns whatever ApiResponse executeHttp produces. The class keeps no state beyond the one
 * service reference that all methods share.
 */
package com.tt.txjsq.http

import com.tt.txjsq.base.BaseRepository
import com.tt.txjsq.entity.ApiResponse
import com.tt.txjsq.entity.CheckUpEntity
import com.tt.txjsq.entity.InitEntity
import com.tt.txjsq.entity.LineDetail
import com.tt.txjsq.entity.LineEntity
import com.tt.txjsq.entity.OrderEntity
import com.tt.txjsq.entity.SessionEntity
import com.tt.txjsq.entity.UserEntity

class WxArticleRepository : BaseRepository() {

    /**
     * Resolved lazily, so RetrofitClient.service is read only when the first request runs; every
     * later call reuses that same instance.
     */
    private val mService: ApiService by lazy {
        RetrofitClient.service
    }


    suspend fun autoLogin(): ApiResponse<SessionEntity> {
        return executeHttp {
            mService.autoLogin()
        }
    }

    suspend fun checkUp(): ApiResponse<CheckUpEntity> {
        return executeHttp {
            mService.checkUp()
        }
    }

    /**
     * The uuid is passed through unchanged; unlike login, no username or password is sent.
     */
    suspend fun devLogin(uuid: String): ApiResponse<SessionEntity> {
        return executeHttp {
            mService.devLogin(uuid)
        }
    }

    suspend fun getInit(): ApiResponse<InitEntity> {
        return executeHttp {
            mService.getInit()
        }
    }

    suspend fun getLine(): ApiResponse<LineEntity> {
        return executeHttp {
            mService.getLine()
        }
    }


    /**
     * The service takes the id as text, so 42 is sent as "42".
     */
    suspend fun getLineDetail(id: Int): ApiResponse<LineDetail> {
        return executeHttp {
            mService.getLineDetail(id.toString())
        }
    }

    suspend fun getOrders(): ApiResponse<List<OrderEntity>> {
        return executeHttp {
            mService.getOrders()
        }
    }

    suspend fun getUser(): ApiResponse<UserEntity> {
        return executeHttp {
            mService.getUser()
        }
    }

    suspend fun login(username: String, password: String): ApiResponse<SessionEntity> {
        return executeHttp {
            mService.login(username, password)
        }
    }

    /**
     * With the Void type argument, no typed data is read from the response, so callers can only
     * inspect the ApiResponse wrapper itself.
     */
    suspend fun logout(): ApiResponse<Void> {
        return executeHttp {
            mService.logout()
        }
    }

    suspend fun realName(
        mobile: String,
        code: String,
        username: String,
        userno: String
    ): ApiResponse<Void> {
        return executeHttp {
            mService.realName(mobile, code, username, userno)
        }
    }

    suspend fun sendSms(phone: String): ApiResponse<Void> {
        return executeHttp {
            mService.sendSms(phone)
        }
    }

}
