/*
 * Builds a URL-encoded form from a map and posts it over a URL connection. It then collects the
 * whole UTF-8 reply into one string, which the caller gets back even when the exchange fails part
 * way.
 */
package zalrizo.developingpanda;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts a form to the server and returns its reply as text.
 */
public class RequestHandler {

    /**
     * Sends the map as a form-urlencoded (UTF-8) POST body. After an I/O failure, whatever was read
     * so far is returned, possibly nothing.
     */
    public String sendPostRequest(String requestUrl, HashMap<String, String> postDataParams) {
        // Declared outside the try so the characters read before an IOException are still
        // returned.
        StringBuilder result = new StringBuilder();
        try {
            StringBuilder data = new StringBuilder();
            for (Map.Entry<String, String> entry : postDataParams.entrySet()) {
                // A '&' goes before every pair but the first, and an empty map sends an empty
                // body.
                if (data.length() > 0) {
                    data.append('&');
                }
                // Each key and value is encoded on its own, so the entry a to "b c" becomes a=b+c.
                // A null key or value makes URLEncoder throw NullPointerException, which the catch
                // does not take.
                data.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            URLConnection connection = new URL(requestUrl).openConnection();
            // With output enabled, an HTTP connection sends the request as a POST.
            connection.setDoOutput(true);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
            outputStreamWriter.write(data.toString());
            outputStreamWriter.flush();
            // The writer is closed before the reply is read, so the body is sent in full first.
            outputStreamWriter.close();
            Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
            int read;
            while ((read = reader.read()) != -1) {
                result.append((char) read);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result.toString();
    }
}
