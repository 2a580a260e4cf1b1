/*
 * Wraps the message-board endpoints, each method building one HttpRequest from the inherited
 * config, sending the caller's params map and returning the reply parsed into the named response
 * class. The parsed object is returned directly, with no callback and no caching between calls.
 * Most lookups use GET; domain lookup, search, add and edit use POST. Image upload is the only
 * call that carries a file, and deletion is the only one that changes the URL per call. No state
 * is kept on the instance beyond what BaseDao holds.
 */
package com.solmelio.gansu.dao.remote;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.network.http.HttpConfig;
import com.solmelio.gansu.common.network.http.HttpRequest;
import com.solmelio.gansu.common.network.http.request.HttpMethod;
import com.solmelio.gansu.common.network.http.request.RequestParam;
import com.solmelio.gansu.common.network.base.BaseDao;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradEditParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradListParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradSerchParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradUpLoadParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.GovDetailParams;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardDomainResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardTypeResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradDeptResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradLeaderResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradListResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradSerchResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradStatisticsResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradUpLoadResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.GovDetailResponse;

/**
 * 描述：留言板模块
 */
public class BoardDao extends BaseDao {

    /**
     * Every method reads the inherited config field when it builds a request; this class declares
     * no fields of its own.
     */
    public BoardDao(Context context, HttpConfig config) {
        super(context, config);
    }

    public BoradUpLoadResponse uploadImage(BoradUpLoadParams params) {
        String uri = "https://media.example/govapi/api/app/image/upload";
        HttpRequest httpRequest = new HttpRequest(uri, config);
        // The file travels as a separate named "file" part, apart from the text fields in the
        // params map.
        RequestParam requestParam = httpRequest.param("file", params.getFile());
        // POSTFILE is used only here, so this is the one call whose body holds the map fields and
        // the file part together.
        return httpRequest.send(BoradUpLoadResponse.class, HttpMethod.POSTFILE, params.getMap(), requestParam);
    }

    public GovDetailResponse getBoardDetail(GovDetailParams params) {
        String uri = "https://media.example/govapi/api/getAppMessageBoradContent";
        // GET sends the params map as the query for the detail lookup.
        return new HttpRequest(uri, config)
                .send(GovDetailResponse.class, HttpMethod.GET, params.getMap());
    }

    public BoardDomainResponse getBoardDomain(CommonParams params) {
        String uri = "https://media.example/govapi/api/getAppMessageBoradDomain";
        // Unlike the other CommonParams lookups in this class, the domain list is fetched with
        // POST.
        return new HttpRequest(uri, config)
                .send(BoardDomainResponse.class, HttpMethod.POST, params.getMap());
    }

    public BoradLeaderResponse getBoardLeader(CommonParams params) {
        String uri = "https://media.example/govapi/api/getAppMessageBoradLeaderList";
        // Leader list, statistics, department and type lookups all share this GET shape and take
        // only CommonParams.
        return new HttpRequest(uri, config)
                .send(BoradLeaderResponse.class, HttpMethod.GET, params.getMap());
    }

    public BoradStatisticsResponse getBoardStatistics(CommonParams params) {
        String uri = "https://media.example/govapi/api/appMessageBoradStatistics";
        return new HttpRequest(uri, config)
                .send(BoradStatisticsResponse.class, HttpMethod.GET, params.getMap());
    }

    public BoradDeptResponse getBoardDept(CommonParams params) {
        String uri = "https://media.example/govapi/api/getAppMessageBoradDeptList";
        return new HttpRequest(uri, config)
                .send(BoradDeptResponse.class, HttpMethod.GET, params.getMap());
    }

    public BoardTypeResponse getBoardType(CommonParams params) {
        String uri = "https://media.example/govapi/api/getAppMessageBoardType";
        // The type list has "Board" spelled in the endpoint path, unlike the other endpoints,
        // which spell "Borad".
        return new HttpRequest(uri, config)
                .send(BoardTypeResponse.class, HttpMethod.GET, params.getMap());
    }

    public CommonResponse editBoard(BoradEditParams boradEditParams) {
        String uri = "https://media.example/govapi/api/editAppMessageBorad";
        // editBoard and addBoard take the same BoradEditParams and differ only in the endpoint
        // they post to.
        return new HttpRequest(uri, config)
                .send(CommonResponse.class, HttpMethod.POST, boradEditParams.getMap());
    }

    public BoradListResponse getBoardList(BoradListParams params) {
        String uri = "https://media.example/govapi/api/getAppMessageBoradList";
        return new HttpRequest(uri, config)
                .send(BoradListResponse.class, HttpMethod.GET, params.getMap());
    }

    public BoradSerchResponse searchBoard(BoradSerchParams params) {
        String uri = "https://media.example/govapi/api/getAppMessageBoradSearchList";
        // Search uses POST, while the plain list above uses GET with its own params type.
        return new HttpRequest(uri, config)
                .send(BoradSerchResponse.class, HttpMethod.POST, params.getMap());
    }

    public CommonResponse addBoard(BoradEditParams boradEditParams) {
        String uri = "https://media.example/govapi/api/addAppMessageBorad";
        return new HttpRequest(uri, config)
                .send(CommonResponse.class, HttpMethod.POST, boradEditParams.getMap());
    }

    public CommonResponse deleteBoard(GovDetailParams params) {
        String url = "https://media.example/govapi/api/deleteAppMessageBorad";
        // The id is the path's last segment, so id 42 gives a URL ending in
        // deleteAppMessageBorad/42. The params map is still sent with the POST.
        String uri = url + "/" + params.getId();
        // The reply is parsed as a plain CommonResponse, so only the common status fields come
        // back.
        return new HttpRequest(uri, config)
                .send(CommonResponse.class, HttpMethod.POST, params.getMap());
    }

}
