package app.android.main.ui.labels;

import android.content.Context;
import android.database.Cursor;
import android.util.Pair;

import de.drasatia.lawdroid.at.R;

import androidx.databinding.ObservableField;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.util.LawNormItemListUtils;

import app.law.registry.LawProviderRegistry;
import app.law.entries.Label;
import app.law.entries.LabelItem;
import app.law.entries.GarneNex;
import app.data.marker.LabelDaoImpl;
import app.store.dao.LabelDao;
import app.settings.AppSettings;
import app.settings.BaseListSettings;
import app.settings.ListSettings;
import app.download.LawDownloadPresenter;
import app.log.Logger;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class LawLabelFragmentViewModel
        extends LawDownloadPresenter<LawLabelFragmentViewModel.LawLabelViewListener> {

    /**
     * Result of a label load task.
     */
    public static final class LabelLoadResult {
        /**
         * Label.
         */
        public Label label;

        /**
         * Number of found items.
         */
        public int count;

        /**
         * List of entries, with group headers if grouped.
         */
        public List<Object> entries;
    }

    public interface LawLabelViewListener extends LawDownloadPresenter.DownloadView {
        void showLabel(Label label, List<Object> entries);
        void onLabelDeleted();
        void showEntries(List<GarneNex> entries);
        void onLabelChanged();
    }

    public final CompositeDisposable labelDisposables;

    public final long labelModelId;

    public final LabelDao labelDao;

    public final ListSettings filter;

    public final ObservableField<String> title;

    public final ObservableField<Integer> labelCount;

    public final ObservableField<String> countText;

    public Label label;

    public LawLabelFragmentViewModel(final Context context, final Logger logger, final LawProviderRegistry providers,
                                     final LabelDao dao, final AppSettings dataSource, final ListSettings filter, final long id){
        super(context, logger, providers, dataSource);
        this.labelDao = dao;
        this.filter = filter;
        this.labelModelId = id;

        this.title = new ObservableField<>();
        this.labelCount = new ObservableField<>();
        this.countText = new ObservableField<>();
        this.labelDisposables = new CompositeDisposable();

        // Loading starts in the constructor, so a listener attached later can miss the result;
        // labelCount and title stay unset until then.
        this.loadLabel();
    }

    public void onUpdateError(final Throwable throwable) throws Exception {
        this.logger.errorWithException("LawLabelFragmentViewModel", throwable, "Error while updating label model with id %d", this.labelModelId);
    }

    /**
     * Triggers the reload of a label model due to changed parameters.
     * @throws Exception Throws in case of an error.
     */
    public void onLabelUpdated() throws Exception {
        if (this.state != null) {
            this.state.onLabelChanged();
        }
        this.loadLabel();
    }

    /**
     * Loads the label, title and laws.
     */
    public void loadLabel() {

        this.labelDisposables.add(
                Single.fromCallable((Callable<Pair<Label, List<LabelItem>>>) () -> {
                    // reads the label directly from the database
                    final LabelDaoImpl dao = (LabelDaoImpl) this.labelDao.database.userLabelEntityDao();
                    // Stays null if no row has this id; the load then fails and the error handler
                    // runs.
                    Label label = null;
                    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM labels WHERE id = ?", 1);
                    query.bindLong(1, labelModelId);
                    // Room's main-thread assertion; safe to run here because this callable is on a
                    // background scheduler.
                    dao.database.assertNotSuspendingTransaction();
                    final Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    try {
                        final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        if (cursor.moveToFirst()) {
                            label = new Label();
                            label.id = !cursor.isNull(idIndex) ? Long.valueOf(cursor.getLong(idIndex)) : null;
                            label.title = cursor.getString(titleIndex);
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    if (label == null) {
                        throw new IllegalStateException("No label with id " + labelModelId);
                    }
                    final List<LabelItem> entries = this.labelDao.getLabelItems(label);
                    return new Pair<>(label, entries);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .flatMap((Function<Pair<Label, List<LabelItem>>, SingleSource<Pair<Label, List<GarneNex>>>>) input -> {
                    // extract the law norms of the label items

                    final List<GarneNex> laws = new ArrayList<>();
                    final List<LabelItem> entries = input.second;

                    for (final LabelItem entry : entries) {
                        laws.add(entry.item);
                    }

                    return Single.just(new Pair<>(input.first, laws));
                })
                .flatMap((Function<Pair<Label, List<GarneNex>>, SingleSource<LabelLoadResult>>) input -> {
                    final List<GarneNex> laws = input.second;
                    final LabelLoadResult result = new LabelLoadResult();
                    result.label = input.first;
                    // The count is taken before the list settings run, so it counts all of the
                    // label's laws, including ones they filter out.
                    result.count = laws.size();

                    // apply list settings
                    LawNormItemListUtils.sort(filter, laws);

                    // reverse for descending order
                    if (((BaseListSettings) LawLabelFragmentViewModel.this.filter).getSortDirection() == ListSettings.SortDirection.DESCENDING) {
                        Collections.reverse(laws);
                    }

                    // groups the entries if necessary
                    if (((BaseListSettings) LawLabelFragmentViewModel.this.filter).getGroupBy() != ListSettings.GroupBy.NONE) {
                        final Map<String, List<GarneNex>> groupedEntries = LawNormItemListUtils.group(
                                LawLabelFragmentViewModel.this.providers,
                                LawLabelFragmentViewModel.this.filter,
                                laws);

                        final List<Object> resultItems = new ArrayList<>();

                        // The result interleaves a String header before each group's laws;
                        // consumers must check each item's type.
                        for (final Map.Entry<String, List<GarneNex>> entry : groupedEntries.entrySet()) {
                            // header
                            resultItems.add(entry.getKey());

                            // laws
                            resultItems.addAll(entry.getValue());
                        }
                        result.entries = resultItems;

                    } else {
                        // Raw cast, because entries holds either GarneNex items or a mix of headers
                        // and laws.
                        result.entries = (List) laws;
                    }

                    return Single.just(result);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    final Label label = result.label;
                    final String title = label.title;

                    this.label = label;
                    this.title.set(title);
                    this.labelCount.set(result.count);
                    this.countText.set(context.getResources().getQuantityString(
                            R.plurals.fragment_law_label_count, result.count, result.count));

                    if (this.state != null) {
                        this.state.showLabel(this.label, result.entries);
                    }
                }, error -> {
                    this.logger.errorWithException("LawLabelFragmentViewModel", error, "Error while receiving " +
                                    "UserLabelEntity with id %d: %s",
                            this.labelModelId, error.getMessage());
                    if (this.state != null) {
                        this.state.showError(this.context.getString(R.string.error_label_load));
                    }
                }));
    }

    /**
     * Reacts on removed items and reloads the label.
     * @param removedEntries List of removed laws.
     * @throws Exception Throws in case of an error.
     */
    public void onEntriesRemoved(final List<GarneNex> removedEntries) throws Exception {
        // show entries after remove
        if (LawLabelFragmentViewModel.this.state != null) {
            LawLabelFragmentViewModel.this.state.showEntries(removedEntries);
        }
        // Reloads to get the fresh count and grouping after the removal.
        LawLabelFragmentViewModel.this.loadLabel();
    }

    /**
     * Removes the current label.
     */
    public void deleteLabel() {
        // remove the label
        this.labelDisposables.add(
                Completable.fromAction(() -> this.labelDao.deleteLabel(this.labelModelId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            // notify about the deletion
                            if (LawLabelFragmentViewModel.this.state != null) {
                                this.state.onLabelDeleted();
                            }
                        }, error -> this.logger.errorWithException("LawLabelFragmentViewModel", error, "Error while removing label model %d: %s", this.labelModelId, error.getMessage())));
    }

    @Override
    public void release() {
        super.release();
        // Disposes only once; isDisposed is checked to skip a container that is already disposed.
        if (this.labelDisposables != null && !this.labelDisposables.isDisposed()) {
            this.labelDisposables.dispose();
        }
    }

    /**
     * Removes the list of entries from the label.
     * @param entries Entries to remove.
     * @throws Exception Throws in case of an error.
     */
    public void unlabelEntries(final List<GarneNex> entries) throws Exception {
        // Removes each entry with its own DAO call; there is no shared transaction, so a failure
        // partway leaves the earlier removals in place.
        for (final GarneNex entry : entries) {
            labelDao.removeLabelItem(labelModelId, entry);
        }
    }

    /**
     * Renames the label and saves it into the database.
     * @param title New title for the label.
     * @throws Exception Throws in case of an error.
     */
    public void renameLabel(final String title) throws Exception {
        // Requires that loadLabel has already set label; otherwise this throws a
        // NullPointerException. The in-memory title changes even if the write fails.
        this.label.title = title;

        final LabelDaoImpl dao = (LabelDaoImpl) labelDao.database.userLabelEntityDao();
        dao.database.assertNotSuspendingTransaction();
        // Begins a transaction, marked successful before it ends, so it is committed only if
        // the update did not throw.
        dao.database.beginTransaction();
        try {
            dao.updateAdapter.handle(this.label);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
    }

}
