/*
 * Groups the request and answer shapes of the getfaceid call with the one method that sends it.
 * The three nested classes hold only public fields; requestExec posts a GetFaceIdParam and reads
 * the answer into GetFaceIdResponse, whose result holds the faceId.
 */
package com.proxy.gsougreen.module.orc;

import com.webank.mbank.wehttp2.WeOkHttp;
import com.webank.mbank.wehttp2.WeReq;

/**
 * The face check's getfaceid request: its parameters, its answer, and the POST through the face
 * SDK's HTTP wrapper. The system property {@value #URL_PROPERTY} replaces the URL the caller names.
 */
public final class GetFaceId {
    public static final String URL_PROPERTY = "gsougreen.face_id_url";

    private GetFaceId() {
    }

    public static class GetFaceIdParam {
        public String orderNo, webankAppId, version, userId, nonce, sign, name, idNo;
    }

    public static class GetFaceIdResponse {
        public String code, msg;
        public Result result;
    }

    public static class Result {
        public String faceId;
    }

    public static void requestExec(WeOkHttp client, String url, GetFaceIdParam param, WeReq.Callback<GetFaceIdResponse> callback) {
        // The property wins whenever it is set; when it is unset, the caller's url is used
        // unchanged.
        client.postJson(System.getProperty(URL_PROPERTY, url), param, GetFaceIdResponse.class, callback);
    }
}
