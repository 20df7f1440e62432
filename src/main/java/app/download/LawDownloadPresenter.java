/*
 * Turns download and delete outcomes into text shown on a DownloadView held in the state field.
 * Each callback first checks that a view is attached, so events arriving without one are dropped,
 * not queued. Messages come from plural or plain string resources, formatted with a count or a
 * law's abbreviation. For DownloadNotPossibleException the message is chosen by the refusal
 * reason; any other error gets a generic download message, and the error object itself never
 * reaches the view.
 */
package app.download;

import android.content.Context;

import app.log.Logger;
import app.law.registry.LawProviderRegistry;
import app.settings.AppSettings;
import app.law.identifier.LawIdentifierFull;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.core.exceptions.DownloadNotPossibleException;

import java.util.List;

/**
 * T is the view type, which must offer the DownloadView calls this class makes.
 */
public abstract class LawDownloadPresenter<T extends LawDownloadPresenter.DownloadView> extends BrateVikModelBase<T> {

    public LawDownloadPresenter(Context context, Logger preferences, LawProviderRegistry lawProvider, AppSettings settings) {
        super(context, preferences, lawProvider, settings);
    }

    @Override
    public void onLawDownloadFinished(LawIdentifierFull identifierFull) {
        if (this.state != null){
            this.state.showDownloadedCount(1);
            // Quantity is fixed at 1 and the abbreviation is the format argument, for a single
            // law.
            this.state.showMessage(this.context.getResources().getQuantityString(R.plurals.message_law_downloaded,
                    1, identifierFull.getAbbreviation()));
        }
    }

    @Override
    public void onLawsDeleted(List<LawIdentifierFull> identifiers) {
        if (this.state != null){
            this.state.showDeletedCount(identifiers.size());
            // One identifier formats with its abbreviation, more formats with the count: 3 deleted
            // gives quantity 3 and argument 3, 1 deleted gives quantity 1 and that law's
            // abbreviation; the list must hold at least one identifier for get(0).
            this.state.showMessage(this.context.getResources().getQuantityString(R.plurals.message_laws_deleted,
                    identifiers.size(), identifiers.size() > 1 ? identifiers.size() : identifiers.get(0).getAbbreviation()));
        }
    }

    @Override
    public void onLawsDownloaded(List<LawIdentifierFull> identifiers) {
        if (this.state != null){
            this.state.showDownloadedCount(identifiers.size());
            // The list size serves as both the plural quantity and the format argument, so no
            // abbreviation is shown even for one law.
            this.state.showMessage(this.context.getResources().getQuantityString(R.plurals.message_law_downloaded,
                    identifiers.size(), identifiers.size()));
        }
    }

    @Override
    public void onLawsDownloadError(Throwable error, List<LawIdentifierFull> identifiers) {
        if (this.state != null){
            if (error instanceof DownloadNotPossibleException){
                final DownloadNotPossibleException exception = (DownloadNotPossibleException)error;
                final String message;

                // chosen by the position of the refusal reason in its enum
                switch (exception.reason.ordinal()){
                    // Cases match enum positions, not names, so reordering the reason enum's
                    // constants changes which message each reason gets.
                    case 0:
                        message = this.context.getResources().getQuantityString(R.plurals.error_laws_download_network_unavailable, identifiers.size(), identifiers.size());
                        break;

                    case 1:
                        message = this.context.getResources().getQuantityString(R.plurals.error_laws_download_network_not_allowed, identifiers.size(), identifiers.size());
                        break;

                    case 2:
                        message = this.context.getResources().getQuantityString(R.plurals.error_laws_download_network_user_abort, identifiers.size(), identifiers.size());
                        break;

                    default:
                        // Any ordinal above 2 falls back to the generic message for several laws,
                        // formatted with the count.
                        message = this.context.getString(R.string.error_laws_download_multiple, identifiers.size());
                        break;
                }
                this.state.showError(message);
            }
            else {
                // Errors of any other type get the same generic text as the default case, so their
                // cause is not shown.
                this.state.showError(this.context.getString(R.string.error_laws_download_multiple, identifiers.size()));
            }

        }
    }

    @Override
    public void onLawDownloadError(Throwable error, LawIdentifierFull identifierFull) {
        if (this.state != null){
            if (error instanceof DownloadNotPossibleException){
                final DownloadNotPossibleException exception = (DownloadNotPossibleException)error;
                final String message;

                // chosen by the position of the refusal reason in its enum
                switch (exception.reason.ordinal()){
                    // Same ordinal mapping as the list version, but with quantity 1 and the law's
                    // abbreviation as the argument.
                    case 0:
                        message = this.context.getResources().getQuantityString(R.plurals.error_laws_download_network_unavailable, 1, identifierFull.getAbbreviation());
                        break;

                    case 1:
                        message = this.context.getResources().getQuantityString(R.plurals.error_laws_download_network_not_allowed, 1, identifierFull.getAbbreviation());
                        break;

                    case 2:
                        message = this.context.getResources().getQuantityString(R.plurals.error_laws_download_network_user_abort, 1, identifierFull.getAbbreviation());
                        break;

                    default:
                        // Unmatched reasons fall back to the single-law generic message with the
                        // abbreviation.
                        message = this.context.getString(R.string.error_laws_download_one, identifierFull.getAbbreviation());
                        break;
                }
                this.state.showError(message);
            }
            else {
                this.state.showError(this.context.getString(R.string.error_laws_download_one, identifierFull.getAbbreviation()));
            }
        }
    }

    @Override
    public void onLawsError(List<LawIdentifierFull> identifiers, Throwable error) {
        if (this.state != null){
            // Same singular and plural argument choice as onLawsDeleted, so this also needs at
            // least one identifier; the error object is not used in the message.
            this.state.showError(this.context.getResources().getQuantityString(R.plurals.error_laws_delete, identifiers.size(), identifiers.size() > 1 ? identifiers.size() : identifiers.get(0).getAbbreviation()));
        }
    }

    /**
     * Calls the presenter makes on its view; every string passed in is already formatted from
     * resources, so the view only displays it.
     */
    public interface DownloadView {

        void showDownloadedCount(int count);

        void showDeletedCount(int count);

        void showError(String error);

        void showMessage(String message);
    }

}
