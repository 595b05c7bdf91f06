/*
 * Defines the three HuoUnion server calls as a Retrofit interface and builds one shared
 * implementation from it. On the first getInstance call, the base URL is read from the app
 * manifest's meta-data. Gson converts the request bodies and the Result envelopes. Every enqueue
 * callback is delivered on the main thread, so AppContextHelper must already hold a context before
 * the first call.
 */
package com.zenrotor.huounion.sdk.domain;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.zenrotor.huounion.sdk.app.AppContextHelper;
import com.zenrotor.huounion.sdk.domain.pojo.Event;
import com.zenrotor.huounion.sdk.domain.pojo.Result;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.Order;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * HuoUnion服务器接口，地址取自 manifest 的 meta-data huounion_server_url，回调在主线程
 */
public interface NetworkApi {

  /**
   * Sends the Event as a JSON body. The reply's data is typed Object because callers only check
   * success.
   */
  @POST("event")
  Call<Result<Object>> event(@Body Event event);

  /**
   * Sends username and password as form fields, not JSON. The UserToken comes back in Result.data.
   */
  @FormUrlEncoded
  @POST("login")
  Call<Result<UserToken>> login(@Field("username") String username, @Field("password") String password);

  @POST("pay")
  Call<Result<Object>> pay(@Body Order order);

  static NetworkApi getInstance() {
    // The first call builds the Retrofit instance, and every later call returns that same object.
    return Holder.get();
  }

  /**
   * 单例对象的持有者
   */
  class Holder {

    private static NetworkApi instance;

    /**
     * Synchronized, so two threads calling at once still build only one instance. Retrofit refuses
     * a base URL whose path does not end in '/'.
     */
    private static synchronized NetworkApi get() {
      if (instance == null) {
        instance = new Retrofit.Builder()
                .baseUrl(serverUrl(AppContextHelper.getContext()))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                  @Override
                  public void execute(Runnable command) {
                    // Posting to the main looper is why login and pay callbacks can touch views.
                    // Under Robolectric they run only when the main looper is idled.
                    new Handler(Looper.getMainLooper()).post(command);
                  }
                })
                .build()
                .create(NetworkApi.class);
      }
      return instance;
    }

    private static String serverUrl(Context context) {
      try {
        return context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("huounion_server_url");
      } catch (PackageManager.NameNotFoundException e) {
        // The app's own package should always be found. The checked exception is rethrown
        // unchecked so get() declares nothing.
        throw new IllegalStateException(e);
      }
    }
  }
}
