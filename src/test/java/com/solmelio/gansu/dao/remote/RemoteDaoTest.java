/*
 * Runs MainDao and BoardDao under Robolectric against the in-process MediaServer and checks each
 * call by the values that server returns. One server starts before any test and is shared, so
 * state persists across tests and message counts are compared with the server's current list, not
 * fixed numbers.
 */
package com.solmelio.gansu.dao.remote;

import com.solmelio.gansu.common.network.http.HttpConfig;
import com.solmelio.gansu.dao.model.params.main.*;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.*;
import com.solmelio.gansu.dao.model.params.user.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import stub.MediaServer;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RemoteDaoTest {

    private static final String FILES = "https://media.example/json/";
    private static MediaServer server;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final HttpConfig config = server.config();
    private final MainDao mainDao = new MainDao(RuntimeEnvironment.getApplication(), config);
    private final BoardDao boardDao = new BoardDao(RuntimeEnvironment.getApplication(), config);

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 takes a free port, which config() reads back.
        server = new MediaServer(0);
    }

    /**
     * Sets one field and returns the same object, so calls nest: with(with(p, a, x), b, y) sets
     * both.
     */
    private static <P extends CommonParams> P with(P params, String name, String value) {
        params.getMap().put(name, value);
        return params;
    }

    @Test
    public void messageIsAddedFoundEditedAndDeleted() {
        BoradEditParams message = with(with(new BoradEditParams(), "content", "pothole on Main Road"), "type", "1");
        // The same params are sent twice, expecting two stored messages of type 1.
        boardDao.addBoard(message);
        boardDao.addBoard(message);
        List<Map<String, Object>> all = boardDao.getBoardList(new BoradListParams()).data;
        // Only this test adds messages, all of type 1, so the type-1 count equals the list size.
        assertEquals(all.size(), (int) boardDao.getBoardStatistics(new CommonParams()).data.get("1"));
        // The keyword matches every message, so search must give the full list in the same order.
        assertEquals(all, boardDao.searchBoard(with(new BoradSerchParams(), "keyword", "Main Road")).data);
        GovDetailParams id = new GovDetailParams((String) all.get(0).get("id"));
        assertTrue(boardDao.editBoard(with(with(new BoradEditParams(), "id", id.getId()), "content", "fixed"))._success);
        assertEquals("fixed", boardDao.getBoardDetail(id).data.get("content"));
        assertTrue(boardDao.deleteBoard(id)._success);
        assertEquals(all.size() - 1, boardDao.getBoardList(new BoradListParams()).data.size());
    }

    @Test
    public void choicesConfigSiteAndStaticFilesComeFromTheServer() {
        CommonParams none = new CommonParams();
        // Choice lists are checked by the name of their first entry from the server's seed data.
        assertEquals("Transport", boardDao.getBoardDomain(none).data.get(0).get("name"));
        assertEquals("Mayor", boardDao.getBoardLeader(none).data.get(0).get("name"));
        assertEquals("Roads Office", boardDao.getBoardDept(none).data.get(0).get("name"));
        assertEquals("Complaint", boardDao.getBoardType(none).data.get(0).get("name"));
        assertEquals("red", mainDao.getAppConfig().data.get("theme"));
        assertEquals("1", mainDao.getSiteInfo(false).getId());
        assertTrue(mainDao.getSiteInfo(true)._success);
        // Static files use full URLs; the client's interceptor sends them to the local server as
        // well.
        assertEquals("2.1.0", mainDao.fetchVersionUpdate(new VersionUpdateParams(FILES + "version.json")).version);
        assertTrue(mainDao.fetchSplashAd(new RequestSplashADParam(FILES + "splash.json")).image.endsWith(".png"));
    }

    @Test
    public void channelsAndPointsComeFromTheServer() {
        ChannelListParams news = with(new ChannelListParams(null), "code", "news");
        assertEquals(1, mainDao.getChildChannelList(news).list.size());
        assertEquals(2, mainDao.getChannelList(news).list.size());
        assertEquals("11", mainDao.getChildChannelList(new ChannelListParams("json/channels.json")).list.get(0).get("id"));
        assertEquals("local", mainDao.getChannelInfo(with(new ChannelInfoParams(), "id", "11")).data.get("code"));
        // Both awards add a point record for u1 on the shared server, read by the three queries
        // below.
        mainDao.subscribe(with(new CommonParams(), "userId", "u1"));
        mainDao.reportOpenApp(with(new OpenAppParams(), "userId", "u1"));
        assertEquals(5, (int) mainDao.getIntegralRule(new IntegralRuleParams()).data.get("subscribe"));
        assertEquals("openApp", mainDao.getIntegralDetail(with(new IntegralDetailParams(), "userId", "u1")).data.get(1).get("action"));
        // 6 is the sum of u1's two records: 5 for subscribe plus the openApp award.
        assertEquals(6, mainDao.getPersonalIntegral(with(new PersonalIntegralParams(), "userId", "u1")).data);
    }

    @Test
    public void downloadsAndFailures() throws Exception {
        List<String> progress = new ArrayList<>();
        String dir = folder.newFolder().getPath();
        // none.json is missing, so the batch fails and the folder must stay empty though
        // splash.json exists.
        assertFalse(mainDao.downloadFiles(dir, Arrays.asList(FILES + "none.json", FILES + "splash.json"), null));
        assertEquals(0, new File(dir).list().length);
        Files.write(folder.newFile("a").toPath(), new byte[] {1, 2, 3});
        String url = boardDao.uploadImage(new BoradUpLoadParams(new File(folder.getRoot(), "a"))).data;
        assertTrue(mainDao.downloadFile(dir + "/b", url + "/", (read, total, done) -> progress.add(read + "/" + total + done)));
        // An empty list of URLs counts as failure, as does a null target below.
        assertFalse(mainDao.downloadFiles(dir, new ArrayList<>(), null));
        assertFalse(mainDao.downloadFile(null, FILES, null));
        assertTrue(mainDao.downloadFile(dir, FILES + "none.json", (read, total, done) -> progress.add(read + "/" + total + done)));
        // Expected: two 3/3 updates for the image, then one final 100/100 update.
        assertEquals(Arrays.asList("3/3false", "3/3true", "100/100true"), progress);
        assertFalse(mainDao.getChannelList(new ChannelListParams("json/none.json"))._success);
        assertFalse(mainDao.fetchVersionUpdate(new VersionUpdateParams(FILES + "none.json"))._success);
    }
}
