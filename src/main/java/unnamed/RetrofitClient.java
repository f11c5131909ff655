package unnamed;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The content API's Retrofit, on the server address setting (PrefsHelper.getServerAddress);
 * built again when that setting changes. Answers are handed to the main thread.
 */
public class RetrofitClient {
    private static Retrofit retrofit;

    public static Retrofit getInstance() {
        // The stored address must end in "/", or "api/" joins its last segment; Retrofit also
        // needs the base to end in "/", which "api/" ensures.
        String baseUrl = PrefsHelper.getServerAddress() + "api/";
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
