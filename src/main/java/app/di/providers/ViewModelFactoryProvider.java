package app.di.providers;

import java.util.Map;

/**
 * Each call to get() builds a new ViewModelFactory around the current map. Callers that need a
 * single factory go through the caching wrapper in the component.
 */
public final class ViewModelFactoryProvider implements g0.a.c<ViewModelFactory> {
  public final i0.a.a<Map<Class<? extends e0.r.h0_2>,i0.a.a<e0.r.h0_2>>> mapProvider;

  public ViewModelFactoryProvider(
      i0.a.a<Map<Class<? extends e0.r.h0_2>,i0.a.a<e0.r.h0_2>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelFactory get() {
    Map<Class<? extends e0.r.h0_2>,i0.a.a<e0.r.h0_2>> map = mapProvider.get();
    return new ViewModelFactory(map);
  }
}
