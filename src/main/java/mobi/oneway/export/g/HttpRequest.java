/*
 * Blocking one-shot HTTP client, configured with chained setters and then run with execute.
 * execute opens the connection, writes a JSON body as UTF-8 when one is set, turns status 400 and
 * above into an IOException, and returns the whole response body as a string. Every step blocks,
 * so the callers in this code run it on worker threads.
 */
package mobi.oneway.export.g;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

public class HttpRequest {
    private final String url;
    private JSONObject body = null;
    /**
     * Stays GET unless setMethod changes it; setting a body does not change the method by itself.
     */
    private String method = "GET";

    public HttpRequest(String url) {
        this.url = url;
    }

    public HttpRequest setBody(JSONObject body) {
        this.body = body;
        return this;
    }

    public HttpRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public String execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // Opening the output stream starts sending the request, so the method and headers must
            // already be set at this point.
            connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
        }
        // A 404, for example, becomes IOException("HTTP 404"), and the response body is never
        // read.
        if (connection.getResponseCode() >= 400) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        // The \A delimiter matches only at the start of input, so the first token is the whole
        // stream. A response with no content has no token, and execute returns an empty string.
        Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }
}
