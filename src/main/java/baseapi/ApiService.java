package baseapi;

import cn.com.dranelix.network.respon.HttpResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * App-level endpoints of the startup chain (app.launch).
 */
public interface ApiService {

    /** Reports that the app was launched; the answer's timestamp syncs the server clock. */
    @GET("/api/app/launch")
    Call<HttpResponse<Object>> appLaunch();
}
