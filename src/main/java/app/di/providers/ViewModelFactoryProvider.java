/*
 * Turns the class-keyed map of view-model providers into a ViewModelFactory, reading the map again
 * on each get(). LawdroidComponent wraps this factory in DoubleCheck, so one factory is built per
 * component.
 */
package app.di.providers;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  public final Provider<Map<Class<? extends ViewModel>,Provider<ViewModel>>> mapProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>,Provider<ViewModel>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelFactory get() {
    Map<Class<? extends ViewModel>,Provider<ViewModel>> map = mapProvider.get();
    return new ViewModelFactory(map);
  }
}
