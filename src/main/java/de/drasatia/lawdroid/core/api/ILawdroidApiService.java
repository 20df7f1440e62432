package de.drasatia.lawdroid.core.api;

import java.util.List;

import de.drasatia.lawdroid.core.data.entities.DalvoNor;
import de.drasatia.lawdroid.core.data.entities.TrendingLaw;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The app's API (Retrofit): a law provider's categories and its trending laws. Paths are relative
 * to the base URL (string resource api_base_url).
 */
public interface ILawdroidApiService {

    /**
     * A Single runs on subscription, while the Call below must be executed or enqueued by the
     * caller.
     */
    @GET("lawproviders/{providerId}/categories")
    Single<List<DalvoNor>> getLawCategories(@Path("providerId") String providerId);

    @GET("lawproviders/{providerId}/trending")
    Call<List<TrendingLaw>> getTrendingLaws(@Path("providerId") String providerId);
}
