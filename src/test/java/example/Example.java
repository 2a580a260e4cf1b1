// Example: starts the backend stand-in and calls both DAOs against it.
package example;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.remote.BoardDao;
import com.solmelio.gansu.dao.remote.MainDao;

import stub.MediaServer;

public class Example {

    public static void main(String[] args) throws Exception {
        // Port 0 picks a free port; config() carries it, and its client also routes absolute media
        // URLs to this server.
        MediaServer server = new MediaServer(0);
        // no Context outside Android; the DAOs never read it
        MainDao mainDao = new MainDao(null, server.config());
        BoardDao boardDao = new BoardDao(null, server.config());
        System.out.println("site: " + mainDao.getSiteInfo(true).name);
        // data is a list of maps, printed with its default toString.
        System.out.println("board types: " + boardDao.getBoardType(new CommonParams()).data);
        server.stop();
    }
}
