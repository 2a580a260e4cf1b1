/*
 * Supplies start-up and main-screen data: version-update and splash-ad JSON fetched as raw text
 * and handed to ResponseParser, channel lists and site info, app config, subscription, integral
 * queries, open-app reporting, and file downloads. Two channel methods and getSiteInfo choose
 * between a static JSON GET and an API request. On the static path they set the success flag
 * themselves from whether the id is non-empty, not from the reply. downloadFiles loops over
 * downloadFile and stops at the first failure. Apart from the inherited config, the methods share
 * no state.
 */
package com.solmelio.gansu.dao.remote;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.network.http.HttpConfig;
import com.solmelio.gansu.common.network.http.HttpRequest;
import com.solmelio.gansu.common.network.http.request.HttpMethod;
import com.solmelio.gansu.common.network.http.request.RequestParam;
import com.solmelio.gansu.common.network.base.BaseDao;
import com.solmelio.gansu.common.network.download.progress.listener.DownloadListener;
import com.solmelio.gansu.common.utils.Logger;
import com.solmelio.gansu.dao.parser.ResponseParser;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.OpenAppParams;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.params.user.PersonalIntegralParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.user.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.model.response.user.IntegralRuleResponse;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;

import java.io.File;
import java.util.List;

/**
 * @功能 主界面、起始页的数据
 */
public class MainDao extends BaseDao {

    public MainDao(Context context, HttpConfig config) {
        super(context, config);
    }

    public VersionUpdateResult fetchVersionUpdate(VersionUpdateParams params) {
        // The URL comes whole from the params; passing an empty string with no class makes send
        // return the raw body text, which the parser then turns into the result.
        String result = new HttpRequest(params.getJsonUrl(), config).send("", HttpMethod.GET);
        return ResponseParser.parseVersionUpdate(result);
    }

    public ChannelListResult getChildChannelList(ChannelListParams channelListParams) {
        // TextUtils.isEmpty is true for null or "", so either one selects the API request instead
        // of a JSON file.
        if (TextUtils.isEmpty(channelListParams.getJsonPath())) {
            String uri = "configapi/api/config/channel/getChildChannelListByCode";
            ChannelListResult result = new HttpRequest(uri, config).send(ChannelListResult.class, HttpMethod.POST, channelListParams.getMap());
            // When the API returns the items under children, they are moved into list and children
            // is cleared, so callers read the items from list.
            if (result.getChildren() != null) {
                result.setList(result.getChildren());
                result.setChildren(null);
            }
            return result;
        }
        ChannelListResult result = new HttpRequest(channelListParams.getJsonPath(), config).send(ChannelListResult.class, HttpMethod.GET, null);
        // A static JSON reply is marked successful only when its id is non-empty; an id of ""
        // gives false.
        result.set_success(!TextUtils.isEmpty(result.getId()));
        return result;
    }

    public AppConfigBean getAppConfig() {
        String uri = "configapi/api/config/appTpl/getClienttplData";
        // No caller input is sent, only a fresh CommonParams map.
        return new HttpRequest(uri, config)
                .send(AppConfigBean.class, HttpMethod.POST, new CommonParams().getMap());
    }

    public SplashADResult fetchSplashAd(RequestSplashADParam adParam) {
        String result = new HttpRequest(adParam.getJsonUrl(), config).send("", HttpMethod.GET);
        // Same raw-text-then-parse path as the version update, using the splash-ad parser.
        return ResponseParser.parseSplashAd(result);
    }

    public boolean downloadFile(String filePath, String url, DownloadListener listener) {
        if (filePath == null || url == null) {
            // A null path or URL returns false before any listener call.
            return false;
        }
        try {
            File fileEx = new File(filePath);
            // An existing file counts as already downloaded, so no request is made.
            if (fileEx.exists()) {
                if (listener != null) {
                    // The listener still gets one completion report, 100 of 100 with the flag
                    // true, so it sees the same end state as after a real download.
                    listener.onProgress(100L, 100L, true);
                }
                return true;
            } else {
                // Only one trailing slash is removed, so "a/b//" becomes "a/b/".
                if (url.endsWith("/")) {
                    url = url.substring(0, url.length() - 1);
                }
                HttpRequest request = new HttpRequest(url, config);
                RequestParam param = request.param("file", fileEx);
                RequestParam callback = request.param("callback", listener);
                // The target file and the listener go as named params; only a return code of 0
                // counts as success.
                int code = request.execute("", HttpMethod.DOWNLOAD, param, callback);
                return code == 0;
            }

        } catch (Exception e) {
            // Any exception is logged with its message and reported as a plain false.
            Logger.log("MainDao " + e.getMessage());
            return false;
        }
    }

    public boolean downloadFiles(String fileDir, List<String> urlList, DownloadListener urlListener) {
        if (urlList == null || urlList.isEmpty()) {
            return false;
        }
        boolean isSuccess = false;
        for (String url : urlList) {
            String filePath = fileDir + url.substring(url.lastIndexOf("/"));
            isSuccess = downloadFile(filePath, url, urlListener);
            // The loop stops at the first failure, so true means every URL was either downloaded
            // or already on disk.
            if (!isSuccess) {
                break;
            }
        }
        return isSuccess;
    }

    public ChannelListResult getChannelList(ChannelListParams channelListParams) {
        ChannelListResult result = null;
        // Same choice between API and JSON file as getChildChannelList, but the API reply is
        // returned as is, with no move from children to list.
        if (TextUtils.isEmpty(channelListParams.getJsonPath())) {
            String url = "configapi/api/config/channel/getChannelList";
            result = new HttpRequest(url, config).send(ChannelListResult.class, HttpMethod.POST, channelListParams.getMap());
        } else {
            result = new HttpRequest(channelListParams.getJsonPath(), config).send(ChannelListResult.class, HttpMethod.GET, null);
            result.set_success(!TextUtils.isEmpty(result.getId()));
        }
        return result;
    }

    public ChannelInfoResponse getChannelInfo(ChannelInfoParams params) {
        String uri = "configapi/api/config/channel/getChannelById";
        return new HttpRequest(uri, config)
                .send(ChannelInfoResponse.class, HttpMethod.POST, params.getMap());
    }

    public RequestSiteInfoResult getSiteInfo(boolean isJson) {
        RequestSiteInfoResult result;
        if (isJson) {
            // isJson picks a fixed static site file, whose success is then judged by a non-empty
            // id.
            String uri = "https://media.example/json/config/site.sitejson";
            result = new HttpRequest(uri, config).send(RequestSiteInfoResult.class, HttpMethod.GET, null);
            result._success = !TextUtils.isEmpty(result.getId());
        } else {
            String uri = "configapi/api/config/site/getSiteInfo";
            // The API path sends a fresh CommonParams map and keeps the success state from the
            // reply.
            result = new HttpRequest(uri, config)
                    .send(RequestSiteInfoResult.class, HttpMethod.GET, new CommonParams().getMap());
        }
        return result;
    }

    public CommonResponse subscribe(CommonParams params) {
        String uri = "memberapi/api/member/subscribe";
        // Subscription posts the caller's params and reads back only the common status fields.
        return new HttpRequest(uri, config)
                .send(CommonResponse.class, HttpMethod.POST, params.getMap());
    }

    public IntegralDetailBaseResponse getIntegralDetail(IntegralDetailParams params) {
        String uri = "integralapi/api/integral/detail/list";
        // The three integral calls all POST their own params type and differ only in endpoint and
        // response class.
        return new HttpRequest(uri, config)
                .send(IntegralDetailBaseResponse.class, HttpMethod.POST, params.getMap());
    }

    public PersonalIntegralResponse getPersonalIntegral(PersonalIntegralParams params) {
        String uri = "integralapi/api/integral/user/query";
        return new HttpRequest(uri, config)
                .send(PersonalIntegralResponse.class, HttpMethod.POST, params.getMap());
    }

    public IntegralRuleResponse getIntegralRule(IntegralRuleParams params) {
        String uri = "integralapi/api/integral/rule/display";
        return new HttpRequest(uri, config)
                .send(IntegralRuleResponse.class, HttpMethod.POST, params.getMap());
    }

    public CommonResponse reportOpenApp(OpenAppParams params) {
        String uri = "operationapi/api/operation/statistics/openApp";
        // The open-app report is sent with GET, its params going in the query, and returns only
        // common status fields.
        return new HttpRequest(uri, config).send(CommonResponse.class, HttpMethod.GET, params.getMap());
    }
}
