/*
 * Retrofit callback that sends each answer to onSuccess or onError according to the code inside
 * the Result body.
 */
package com.zenrotor.huounion.sdk.domain;

import com.zenrotor.huounion.sdk.domain.pojo.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 服务器应答：成功码走 onSuccess，其余（没有应答时 result 为 null）走 onError
 */
public abstract class BaseServerCallback<T> implements Callback<Result<T>> {

  public static final int SUCCESS_CODE = 200;

  public abstract void onSuccess(T data, String message);

  public abstract void onError(Result<T> result, String message);

  @Override
  public void onResponse(Call<Result<T>> call, Response<Result<T>> response) {
    Result<T> result = response.body();
    // Retrofit gives no body for a non-2xx status, so a 404 arrives as onError(null, "HTTP 404").
    if (result == null) {
      onError(null, "HTTP " + response.code());
    } else if (result.code == SUCCESS_CODE) {
      onSuccess(result.data, result.msg);
    } else {
      onError(result, result.msg);
    }
  }

  @Override
  public void onFailure(Call<Result<T>> call, Throwable t) {
    // String.valueOf turns a missing exception message into the text "null".
    onError(null, String.valueOf(t.getMessage()));
  }
}
