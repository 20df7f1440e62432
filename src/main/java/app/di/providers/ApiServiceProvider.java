package app.di.providers;

import android.content.Context;

import de.drasatia.lawdroid.core.api.ILawdroidApiService;

import f0.e.b.c.f.a.ha1;

import app.log.Logger;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import n0.j0_2;

public final class ApiServiceProvider implements g0.a.c<ILawdroidApiService> {

  public final i0.a.a<Context> contextProvider;

  public final i0.a.a<Logger> loggerProvider;

  public ApiServiceProvider(i0.a.a<Context> contextProvider, i0.a.a<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ILawdroidApiService get() {
    Context ctx = contextProvider.get();
    Logger logger = loggerProvider.get();

    // HTTP cache directory below the external cache dir, null if it cannot be used
    File externalCacheDir = ctx.getExternalCacheDir();
    String cacheDirPath;
    if (externalCacheDir != null) {
      String cacheDirName = externalCacheDir.getAbsolutePath() + File.separator + "http_cache_api";
      File cacheDir = new File(cacheDirName);
      // A directory that already exists is reused. If the directory is missing and mkdirs() fails,
      // caching is turned off instead of failing the whole provider.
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

    k0.x_2.b clientBuilder = new k0.x_2.b();
    ApiNetworkInterceptor interceptor = ApiNetworkInterceptor.INSTANCE;
    // The interceptor is added before the client is built, so it applies to every API request.
    clientBuilder.f.add(interceptor);
    if (cacheDirPath != null) {
      File cacheDir = new File(cacheDirPath);
      // The cache is limited to 20971520 bytes, which is 20 × 1024 × 1024 = 20 MiB.
      clientBuilder.j = new k0.c(cacheDir, 20971520);
      clientBuilder.k = null;
    }
    try {
      // Failures here are logged and otherwise ignored, so the client is still built with the
      // default TLS settings.
      ha1.a(clientBuilder);
    } catch (Exception e) {
      logger.error("LawdroidApiModule", e,
          "Error while enabling TLS 1.2 on pre-lollipop device: " + e.getMessage());
    }

    n0.a0 platform = n0.a0.a;
    ArrayList converterFactories = new ArrayList<>();
    ArrayList callAdapterFactories = new ArrayList<>();
    j0_2.a("https://api.service.example/api/v1/", "baseUrl == null");
    k0.t baseUrl = k0.t.c("https://api.service.example/api/v1/");
    j0_2.a(baseUrl, "baseUrl == null");
    List<String> pathSegments = baseUrl.f;
    // The base URL must end with "/". A URL without the trailing slash has a non-empty last path
    // segment, and relative endpoint paths would then resolve against the wrong directory.
    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
      String message = "baseUrl must end in /: " + baseUrl;
      throw new IllegalArgumentException(message);
    }
    k0.x_2 client = new k0.x_2(clientBuilder);
    j0_2.a(client, "client == null");
    j0_2.a(client, "factory == null");
    f0.e.e.k gson = new f0.e.e.k();
    n0.l0.a.a converterFactory = new n0.l0.a.a(gson);
    j0_2.a(converterFactory, "factory == null");
    converterFactories.add(converterFactory);
    n0.k0.a.g callAdapterFactory = new n0.k0.a.g(null, false);
    j0_2.a(callAdapterFactory, "factory == null");
    callAdapterFactories.add(callAdapterFactory);
    Executor callbackExecutor = platform.a();
    ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
    allCallAdapterFactories.addAll(platform.a(callbackExecutor));
    // The +1 makes room for the built-in converter that is added first, ahead of the Gson
    // converter and the platform defaults. Earlier entries in this list take precedence.
    int converterCount = converterFactories.size() + 1;
    int totalConverterCount = platform.c() + converterCount;
    ArrayList allConverterFactories = new ArrayList<>(totalConverterCount);
    allConverterFactories.add(new n0.a());
    allConverterFactories.addAll(converterFactories);
    allConverterFactories.addAll(platform.b());
    List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
    List unmodifiableCallAdapterFactories = Collections.unmodifiableList(allCallAdapterFactories);
    n0.f0_2 retrofit = new n0.f0_2(client, baseUrl, unmodifiableConverterFactories,
        unmodifiableCallAdapterFactories, callbackExecutor, false);

    // A dynamic proxy can only implement an interface, and the interface must not inherit methods
    // from other interfaces.
    if (!ILawdroidApiService.class.isInterface()) {
      throw new IllegalArgumentException("API declarations must be interfaces.");
    }
    if (ILawdroidApiService.class.getInterfaces().length > 0) {
      throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
    }
    // When eager validation is on, every declared method is parsed now, so a bad declaration fails
    // at startup instead of on its first call. Static and platform default methods are skipped.
    if (retrofit.f) {
      n0.a0 validationPlatform = n0.a0.a;
      for (Method method : ILawdroidApiService.class.getDeclaredMethods()) {
        if (!validationPlatform.a(method) && !Modifier.isStatic(method.getModifiers())) {
          retrofit.a(method);
        }
      }
    }
    Object proxy = Proxy.newProxyInstance(ILawdroidApiService.class.getClassLoader(),
        new Class[]{ILawdroidApiService.class}, new n0.e0_2(retrofit, ILawdroidApiService.class));
    ILawdroidApiService service = (ILawdroidApiService) proxy;
    ha1.b(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
