/*
 * Sends analytics events to Firebase Analytics, filling a fresh Bundle of string parameters on
 * each call. Every method does nothing while the public enabled flag is false, and the flag starts
 * false, so something must switch it on before events are sent. The four selection methods all log
 * select_content with content_type, item_id, item_name, provider_id, law_id and origin, and add
 * law_norm_id for norm items. The backup methods log backup_user_preferences, and the error method
 * logs internal_error.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.law.entries.GarneNex;
import app.law.entity.LawEntity;
import app.law.entity.GarneNexEntity;
import app.law.identifier.GarneNexIdentifier;
import app.log.Logger;

public final class FirebaseAnalyticsTracker implements AnalyticsTracker
{
    public final FirebaseAnalytics firebase;
    public final Logger logger;

    /**
     * Public and mutable, and checked on each call, so clearing it later stops all further events.
     */
    public boolean enabled = false;

    public FirebaseAnalyticsTracker(final FirebaseAnalytics firebase, final Logger logger) {
        this.firebase = firebase;
        this.logger = logger;
    }

    @Override
    public void trackGarneNexSelect(
        final GarneNexIdentifier identifier,
        final AnalyticsTracker.ScreenOrigin origin
    ) {
        if (this.enabled) {
            final Bundle bundle = new Bundle();

            bundle.putString("content_type", identifier.isNorm() ? "law_norm" : "law");

            if (identifier.isNorm()) {
                // For a norm, item_id joins provider, machine-readable abbreviation and norm key
                // with underscores. For example, provider p, law abc and key 5 give p_abc_5, while
                // item_name puts the key first with a space: 5 abc.
                bundle.putString("item_id", String.format("%s_%s_%s", identifier.getProviderId(), identifier.getMachineReadableAbbreviation(), identifier.getNormKey()));
                bundle.putString("item_name", String.format("%s %s", identifier.getNormKey(), identifier.getMachineReadableAbbreviation()));
                bundle.putString("law_norm_id", identifier.getNormKey());
            } else {
                // For a whole law, the norm key is dropped: item_id becomes p_abc and item_name is
                // the abbreviation alone.
                bundle.putString("item_id", String.format("%s_%s", identifier.getProviderId(), identifier.getMachineReadableAbbreviation()));
                bundle.putString("item_name", identifier.getMachineReadableAbbreviation());
            }

            bundle.putString("provider_id", identifier.getProviderId());
            bundle.putString("law_id", identifier.getMachineReadableAbbreviation());
            // Sends the enum's analytics name, such as law_view, not its constant name.
            bundle.putString("origin", origin.toString());

            this.firebase.logEvent("select_content", bundle);
        }
    }

    @Override
    public void trackNormSelect(final GarneNexEntity norm, final AnalyticsTracker.ScreenOrigin origin)
    {
        if (this.enabled) {
            final Bundle bundle = new Bundle();

            bundle.putString("content_type", "law_norm");
            bundle.putString("item_id", String.format("%s_%s_%s", norm.getProviderId(), norm.getLawMachineReadableAbbreviation(), norm.getAbbreviation()));
            // item_name comes from the entity's own toString, trimmed of leading and trailing
            // whitespace, rather than from a format like the other selection methods use.
            bundle.putString("item_name", norm.toString().trim());
            bundle.putString("provider_id", norm.getProviderId());
            bundle.putString("law_id", norm.getLawMachineReadableAbbreviation());
            bundle.putString("law_norm_id", norm.getAbbreviation());
            bundle.putString("origin", origin.toString());

            this.firebase.logEvent("select_content", bundle);
        }
    }

    @Override
    public void trackLawSelect(final LawEntity law, final AnalyticsTracker.ScreenOrigin origin)
    {
        if (this.enabled) {
            final Bundle bundle = new Bundle();

            bundle.putString("content_type", "law");
            bundle.putString("item_id", String.format("%s_%s", law.getProviderId(), law.getMachineReadableAbbreviation()));
            // item_name uses getAbbreviation, while item_id and law_id use the machine-readable
            // abbreviation, so the shown name and the id come from different getters.
            bundle.putString("item_name", law.getAbbreviation());
            bundle.putString("provider_id", law.getProviderId());
            bundle.putString("law_id", law.getMachineReadableAbbreviation());
            bundle.putString("origin", origin.toString());

            this.firebase.logEvent("select_content", bundle);
        }
    }

    @Override
    public void trackGarneNexEntrySelect(final GarneNex norm, final ScreenOrigin origin)
    {
        if (this.enabled) {
            final Bundle bundle = new Bundle();

            // The variant decides here what identifier.isNorm() decides in trackGarneNexSelect.
            bundle.putString("content_type", norm.hasVariant ? "law_norm" : "law");

            if (norm.hasVariant) {
                // The variant takes the norm key's place in the id, as in p_abc_v. Unlike
                // trackGarneNexSelect, item_name pairs it with abbreviation rather than the
                // machine-readable form.
                bundle.putString("item_id", String.format("%s_%s_%s", norm.providerId, norm.machineAbbreviation, norm.variant));
                bundle.putString("item_name", String.format("%s %s", norm.variant, norm.abbreviation));
                bundle.putString("law_norm_id", norm.variant);
            } else {
                bundle.putString("item_id", String.format("%s_%s", norm.providerId, norm.machineAbbreviation));
                bundle.putString("item_name", norm.abbreviation);
            }

            bundle.putString("provider_id", norm.providerId);
            bundle.putString("law_id", norm.machineAbbreviation);
            bundle.putString("origin", origin.toString());

            this.firebase.logEvent("select_content", bundle);
        }
    }

    @Override
    public void trackBackupExport()
    {
        if (this.enabled) {
            Bundle bundle = new Bundle();

            // Export and import log the same event name and differ only in backup_type.
            bundle.putString("backup_type", "backup-export");

            this.firebase.logEvent("backup_user_preferences", bundle);
        }
    }

    @Override
    public void trackBackupImport()
    {
        if (this.enabled) {
            final Bundle bundle = new Bundle();

            bundle.putString("backup_type", "backup-import");
            this.firebase.logEvent("backup_user_preferences", bundle);
        }
    }

    @Override
    public void trackInternalError()
    {
        if (this.enabled) {
            final Bundle bundle = new Bundle();

            // The error id is fixed, so every call reports storage-init whatever the cause.
            bundle.putString("internal_error_id", "storage-init");
            this.firebase.logEvent("internal_error", bundle);
        }
    }
}
