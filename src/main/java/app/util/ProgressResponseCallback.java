/*
 * An OkHttp Callback that splits responses: successful ones go to onSuccess, and any other status
 * has its body closed and is turned into onFailure with an IOException carrying the status
 * message. onProgress receives upload counts from ProgressRequestBody.
 */
package app.util;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class ProgressResponseCallback implements Callback {

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            String message = response.message();
            response.close();
            onFailure(call, new IOException(message));
        }
    }

    public abstract void onSuccess(Call call, Response response);
    public abstract void onProgress(long contentLength, long bytesWritten);
}
