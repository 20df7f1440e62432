/*
 * Keeps two insertion-ordered maps keyed by the same provider id, one from id to LawItem and one
 * from id to LawProvider, which registerProvider fills together so both hold the same ids. Lookups
 * by id throw IllegalArgumentException for an unknown id instead of returning null. The list
 * getters return fresh ArrayList copies in registration order.
 */
package app.law.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.law.provider.LawProvider;
import search.result.item.SearchResultItem;

public final class LawProviderRegistryImpl implements LawProviderRegistry {

	/**
	 * Typed as HashMap but built as LinkedHashMap, so values() and the lists copied from it follow
	 * registration order.
	 */
	public final HashMap<String, LawItem> providersById = new LinkedHashMap<>();

	public final HashMap<String, LawProvider> providerInfosById = new LinkedHashMap<>();

	@Override
	public List<LawProvider> getAllProviderInfos()
	{
		return new ArrayList<>(providerInfosById.values());
	}

	@Override
	public List<LawItem> getAllProviders()
	{
		return new ArrayList<>(providersById.values());
	}

	@Override
	public LawProvider getProviderInfo(String id)
	{
		if (providerInfosById.containsKey(id))
		{
			return providerInfosById.get(id);
		}
		else
		{
			throw new IllegalArgumentException(String.format("A law provider with id %s does not exist.", id));
		}
	}

	@Override
	public LawItem getProvider(String id)
	{
		if (providersById.containsKey(id))
		{
			return providersById.get(id);
		}
		else
		{
			throw new IllegalArgumentException(String.format("A law provider with id %s does not exist.", id));
		}
	}

	@Override
	public List<LawProvider> getEnabledProviderInfos()
	{
		final ArrayList<LawProvider> providers = new ArrayList<>();
		for (final LawProvider info : providerInfosById.values())
		{
			if (info.isEnabled())
			{
				providers.add(info);
			}
		}
		return providers;
	}

	@Override
	public boolean isLawOfflineAvailable(SearchResultItem item)
	{
		// If the hit's provider id is not registered, getProviderInfo throws
		// IllegalArgumentException rather than this returning false.
		return getProviderInfo(item.getItem().getProviderId()).hasLawAbbreviation(item.getItem().getMachineReadableAbbreviation());
	}

	@Override
	public void registerProvider(LawItem lawItem, LawProvider providerInfo)
	{
		// A clash on either id is rejected before the two ids are compared, and the message names
		// the LawItem id even when only the provider id collided.
		if (providersById.containsKey(lawItem.getId()) || providerInfosById.containsKey(providerInfo.getProviderId()))
		{
			throw new IllegalStateException("the LawProviderService contains already a law provider with id " + lawItem.getId());
		}
		if (!lawItem.getId().equals(providerInfo.getProviderId()))
		{
			throw new IllegalStateException("Both lawProvider and lawProviderInformation must have the same id in order to add them.");
		}

		// Both puts run only after both checks pass, which keeps the two maps in step.
		providersById.put(lawItem.getId(), lawItem);
		providerInfosById.put(providerInfo.getProviderId(), providerInfo);
	}
}
