/*
 * Builds the Retrofit service for ILawdroidApiService from an injected Context. It picks a
 * directory for the HTTP cache, configures an OkHttp client with a header interceptor and an
 * optional disk cache, and adds a Gson converter and an RxJava 2 call adapter to Retrofit.
 * LawdroidComponent wraps this factory in DoubleCheck, so get() runs once per component and every
 * user shares one service.
 */
package app.di.providers;

import android.content.Context;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.core.api.ILawdroidApiService;

import com.google.gson.Gson;

import app.log.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiServiceProvider implements Factory<ILawdroidApiService> {

  public final Provider<Context> contextProvider;

  public final Provider<Logger> loggerProvider;

  public ApiServiceProvider(Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ILawdroidApiService get() {
    Context ctx = contextProvider.get();

    // HTTP cache directory below the external cache dir, null if it cannot be used
    File externalCacheDir = ctx.getExternalCacheDir();
    String cacheDirPath;
    // The cache path stays null when there is no external cache dir, or when "http_cache_api" is
    // not a directory and mkdirs() cannot create it; a null path only means the client runs
    // without a disk cache.
    if (externalCacheDir != null) {
      String cacheDirName = externalCacheDir.getAbsolutePath() + File.separator + "http_cache_api";
      File cacheDir = new File(cacheDirName);
      if (cacheDir.isDirectory()) {
        cacheDirPath = cacheDir.getAbsolutePath();
      } else if (cacheDir.mkdirs()) {
        cacheDirPath = cacheDir.getAbsolutePath();
      } else {
        cacheDirPath = null;
      }
    } else {
      cacheDirPath = null;
    }

    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    HeaderInterceptor interceptor = HeaderInterceptor.INSTANCE;
    // OkHttp runs a network interceptor only for requests that reach the network, so responses
    // served from the cache below never pass through it.
    clientBuilder.addNetworkInterceptor(interceptor);
    if (cacheDirPath != null) {
      File cacheDir = new File(cacheDirPath);
      // 20971520 bytes is 20 × 1024 × 1024, the size OkHttp lets the cache reach before it evicts
      // entries.
      clientBuilder.cache(new Cache(cacheDir, 20971520));
    }
    // No TLS 1.2 set-up for pre-Lollipop devices: the app's minSdk is 21, where it is on by default.

    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(ctx.getString(R.string.api_base_url))
        .client(clientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(new Gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
    ILawdroidApiService service = retrofit.create(ILawdroidApiService.class);
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
