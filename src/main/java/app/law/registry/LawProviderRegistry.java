package app.law.registry;

import java.util.List;

import app.law.provider.LawProvider;
import search.result.item.SearchResultItem;

public interface LawProviderRegistry {

	/**
	 * Both arguments must share one id, and that id must not be registered already.
	 */
	void registerProvider(LawItem lawItem, LawProvider providerInfo);

	List<LawProvider> getAllProviderInfos();

	List<LawProvider> getEnabledProviderInfos();

	List<LawItem> getAllProviders();

	LawProvider getProviderInfo(String id);

	LawItem getProvider(String id);

	/**
	 * Whether the law of a search hit is downloaded with its provider.
	 */
	boolean isLawOfflineAvailable(SearchResultItem item);
}
