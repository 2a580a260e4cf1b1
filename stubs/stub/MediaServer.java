// Stand-in of the media backend that the DAOs call, for the tests; not the real service.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solmelio.gansu.common.network.http.HttpConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okio.Okio;

import static java.nio.charset.StandardCharsets.ISO_8859_1;

public class MediaServer {

    private final JsonObject seed = JsonParser.parseReader(new FileReader("stubs/seed.json")).getAsJsonObject();
    private final List<Map<String, String>> channels = new Gson().fromJson(seed.get("channels"), List.class);
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private final Map<String, Map<String, String>> boards = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> points = new HashMap<>();
    private final HttpServer server = HttpServer.create();
    private int lastId;

    public MediaServer(int port) throws IOException {
        seed.getAsJsonObject("files").entrySet().forEach(file -> routes.put("GET " + file.getKey(), p -> file.getValue()));
        seed.getAsJsonObject("lists").entrySet().forEach(list -> routes.put(list.getKey(), p -> ok(list.getValue())));
        routes.put("POST govapi/api/app/image/upload", p -> {
            byte[] image = p.get("file").getBytes(ISO_8859_1);
            routes.put("GET images/" + ++lastId, get -> image);
            return ok("https://media.example/images/" + lastId);
        });
        routes.put("POST govapi/api/addAppMessageBorad", p -> {
            p.put("id", String.valueOf(++lastId));
            boards.put(p.get("id"), p);
            return ok(p.get("id"));
        });
        routes.put("POST govapi/api/editAppMessageBorad", p -> ok(boards.computeIfPresent(p.get("id"), (id, board) -> p)));
        routes.put("POST govapi/api/deleteAppMessageBorad", p -> ok(boards.remove(p.get("id"))));
        routes.put("GET govapi/api/getAppMessageBoradContent", p -> ok(boards.get(p.get("id"))));
        routes.put("GET govapi/api/getAppMessageBoradList", p -> ok(boards.values()));
        routes.put("POST govapi/api/getAppMessageBoradSearchList", p -> ok(boards.values().stream()
                .filter(board -> board.get("content").contains(p.get("keyword"))).collect(Collectors.toList())));
        routes.put("GET govapi/api/appMessageBoradStatistics", p -> ok(boards.values().stream()
                .collect(Collectors.groupingBy(board -> board.get("type"), Collectors.counting()))));
        routes.put("POST configapi/api/config/channel/getChildChannelListByCode", p -> answer(
                "id", channels.stream().filter(c -> c.get("code").equals(p.get("code"))).map(c -> c.get("id")).findFirst().orElse(null),
                "children", channels.stream().filter(c -> p.get("code").equals(c.get("parent"))).collect(Collectors.toList())));
        routes.put("POST configapi/api/config/channel/getChannelList", p -> answer("list", channels));
        routes.put("POST configapi/api/config/channel/getChannelById", p -> ok(channels.stream()
                .filter(c -> c.get("id").equals(p.get("id"))).findFirst().orElse(null)));
        JsonObject site = seed.getAsJsonObject("files").getAsJsonObject("json/config/site.sitejson");
        routes.put("GET configapi/api/config/site/getSiteInfo", p -> answer("id", site.get("id"), "name", site.get("name")));
        routes.put("POST memberapi/api/member/subscribe", p -> award(p.get("userId"), "subscribe"));
        routes.put("GET operationapi/api/operation/statistics/openApp", p -> award(p.get("userId"), "openApp"));
        routes.put("POST integralapi/api/integral/rule/display", p -> ok(seed.get("rules")));
        routes.put("POST integralapi/api/integral/detail/list", p -> ok(points.get(p.get("userId"))));
        routes.put("POST integralapi/api/integral/user/query", p -> ok(points.getOrDefault(p.get("userId"), new ArrayList<>())
                .stream().mapToInt(record -> (Integer) record.get("points")).sum()));
        server.bind(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    // its client sends https://media.example/ requests too to the stand-in
    public HttpConfig config() {
        String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return new HttpConfig(address, new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().toString().replaceFirst("^https?://[^/]+/", address)).build())).build());
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, Object> ok(Object data) {
        return answer("data", data);
    }

    private static Map<String, Object> answer(Object... pairs) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("_success", pairs[1] != null);
        for (int i = 0; i < pairs.length; i += 2) {
            answer.put((String) pairs[i], pairs[i + 1]);
        }
        return answer;
    }

    private Object award(String userId, String action) {
        Map<String, Object> record = new HashMap<>();
        record.put("action", action);
        record.put("points", seed.getAsJsonObject("rules").get(action).getAsInt());
        points.computeIfAbsent(userId, id -> new ArrayList<>()).add(record);
        return ok(record);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = Okio.buffer(Okio.source(exchange.getRequestBody())).readString(ISO_8859_1);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> params = new HashMap<>();
        if (type.startsWith("multipart/")) {
            String file = body.substring(body.indexOf("\r\n\r\n", body.indexOf("filename=")) + 4);
            params.put("file", file.substring(0, file.indexOf("\r\n--" + type.replaceAll(".*boundary=", ""))));
        }
        HttpUrl form = HttpUrl.get("http://form" + (type.startsWith("application/x-www-form") ? "/?" + body : exchange.getRequestURI()));
        for (String name : form.queryParameterNames()) {
            params.put(name, form.queryParameter(name));
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        String name = path.replaceFirst("(deleteAppMessageBorad)/.+", "$1");
        if (!name.equals(path)) {
            params.put("id", path.substring(name.length() + 1));
        }
        String route = exchange.getRequestMethod() + " " + name;
        Object answer = routes.getOrDefault(route, p -> new byte[0]).apply(params);
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer : new Gson().toJson(answer).getBytes("UTF-8");
        exchange.sendResponseHeaders(routes.containsKey(route) ? 200 : 404, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
