/*
 * Parses the text of static JSON files into version and splash models, handing each parse a fresh
 * empty model that serves both as the class to parse into and as the failure result.
 */
package com.solmelio.gansu.dao.parser;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.utils.Logger;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;

public class ResponseParser {

    public static VersionUpdateResult parseVersionUpdate(String text) {
        return parse(text, new VersionUpdateResult());
    }

    public static SplashADResult parseSplashAd(String text) {
        return parse(text, new SplashADResult());
    }

    // static files carry no success flag: parsed to an object is success
    private static <T extends CommonResponse> T parse(String text, T failed) {
        try {
            // The cast is sound since failed.getClass() is the runtime class of T.
            T result = (T) new Gson().fromJson(text, failed.getClass());
            // Null or empty text makes Gson return null, so it ends at failed with _success false.
            if (result != null) {
                result.set_success(true);
                return result;
            }
        } catch (JsonParseException e) {
            Logger.log(e.toString());
        }
        return failed;
    }
}
