package app.ads.config;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Response handler of the install-count post that otlroohelp_MainActivity_1 sends once per
 * install. The post is not retried, so the answer is only logged.
 */
public class InstallCountResponseHandler extends AsyncHttpResponseHandler {

    /**
     * Used only for the package name in the log lines.
     */
    public final Context context;

    public InstallCountResponseHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The body is decoded with the platform charset; it is only logged and never parsed.
        Log.i("InstallCount", context.getPackageName() + ": " + new String(responseBody));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // The answer is only logged, so a failed count is lost: the post is not retried.
        Log.w("InstallCount", context.getPackageName() + ": post failed (" + statusCode + ")", error);
    }
}
