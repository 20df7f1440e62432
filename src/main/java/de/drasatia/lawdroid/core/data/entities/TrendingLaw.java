/*
 * Plain mutable holder for ITrendingLaw: the getters and setters read and write the two public
 * fields directly, with no validation, and both fields start null.
 */
package de.drasatia.lawdroid.core.data.entities;

public final class TrendingLaw implements ITrendingLaw {
    public String machineReadableAbbreviation;
    public String providerId;

    @Override
    public String getMachineReadableAbbreviation() {
        return this.machineReadableAbbreviation;
    }

    @Override
    public String getProviderId() {
        return this.providerId;
    }

    @Override
    public void setMachineReadableAbbreviation(String value) {
        this.machineReadableAbbreviation = value;
    }

    @Override
    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }
}
