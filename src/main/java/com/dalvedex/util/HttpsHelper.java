/*
 * Sends a URL-encoded form as a POST body and returns the whole response decoded in the same
 * charset. The form is encoded to bytes first, so its exact length is known before the connection
 * opens its output stream. Any IOException becomes an empty result, including the one
 * getInputStream throws for an error status. The connection is disconnected whatever the outcome.
 */
package com.dalvedex.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpsHelper {

    // form-encoded POST over HTTP or HTTPS, as the url says;
    // returns the response body, or "" when the request fails or the server answers with an error
    public static String doPost(String url, Map<Object, Object> params, String charset, Context context)
    {
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            // Each key and value passes through String.valueOf before encoding, so a null becomes
            // the text null. Pairs follow the map's iteration order, e.g. {a=1, b=x y} gives
            // a=1&b=x+y.
            for (Map.Entry<Object, Object> entry : params.entrySet())
            {
                if (form.length() > 0)
                    form.append('&');
                form.append(URLEncoder.encode(String.valueOf(entry.getKey()), charset))
                        .append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), charset));
            }
            // The whole body is encoded once because its length is needed up front. An unsupported
            // charset throws UnsupportedEncodingException, which is an IOException, so the result
            // is then the empty string.
            byte[] body = form.toString().getBytes(charset);

            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
            // Fixed-length mode must be set before getOutputStream. It sends a Content-Length
            // header and streams the body without buffering it.
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();

            // an error status makes getInputStream throw
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // The body is read in 4096-byte chunks until -1 and decoded only once at the end, so a
            // multi-byte character split across two chunks still decodes whole.
            while ((count = in.read(buffer)) != -1)
                answer.write(buffer, 0, count);
            in.close();
            return answer.toString(charset);
        } catch (IOException e) {
            return "";
        } finally {
            // The connection stays null when failure comes before openConnection returns, such as
            // a bad charset or a MalformedURLException.
            if (connection != null)
                connection.disconnect();
        }
    }
}
