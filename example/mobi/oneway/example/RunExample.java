/*
 * Robolectric test that runs the example activity against a local AdServer. It waits two seconds
 * so the delayed loads and the background event posts can reach the server, then stops the server
 * and prints everything it received.
 */
package mobi.oneway.example;

import mobi.oneway.server.AdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RunExample {

    @Test
    public void run() throws Exception {
        AdServer server = new AdServer();
        Robolectric.buildActivity(ExampleActivity.class).setup();
        Thread.sleep(2000);
        server.stop();
        System.out.println("server got " + server.received);
    }
}
