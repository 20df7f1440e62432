/*
 * Mutable holder for one law entry inside a category: a machine-readable abbreviation, an order
 * index and a provider id. It exposes these through the ICategoryLaw getters and setters and
 * applies no checks to the values.
 */
package de.drasatia.lawdroid.core.data.entities;

public final class CategoryLaw implements ICategoryLaw {
    public String machineReadableAbbreviation;
    public int order;
    public String providerId;

    @Override
    public String getMachineReadableAbbreviation() {
        return machineReadableAbbreviation;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public String getProviderId() {
        return providerId;
    }

    @Override
    public void setMachineReadableAbbreviation(String abbr) {
        this.machineReadableAbbreviation = abbr;
    }

    @Override
    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public void setProviderId(String id) {
        this.providerId = id;
    }
}
