package app.data.marker;

import app.law.entries.SortedItem;

/**
 * DAO for law_view_items, which holds the ordering of norms by law_norm_id.
 */
public final class ViewItemDaoImpl implements Archivable {
  public final e0.z.h_2 database;

  public final e0.z.c<SortedItem> insertionAdapter;

  public final e0.z.b<SortedItem> deletionAdapter;

  public final e0.z.b<SortedItem> updateAdapter;

  public final e0.z.l deleteAllStatement;

  public ViewItemDaoImpl(final e0.z.h_2 database) {
    this.database = database;
    this.insertionAdapter = new e0.z.c<SortedItem>(database) {
      @Override
      public String b() {
        // OR ABORT makes an insert with an existing id fail instead of replacing the row.
        return "INSERT OR ABORT INTO `law_view_items` (`id`,`law_norm_id`,`order`) VALUES (?,?,?)";
      }

      @Override
      public void a(e0.b0.a.f.f stmt, SortedItem value) {
        if (value.id == null) {
          stmt.f.bindNull(1);
        } else {
          // A null id binds NULL, which lets SQLite assign the id if the column is an integer
          // primary key.
          stmt.f.bindLong(1, value.id);
        }
        if (value.garneNexId == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.garneNexId);
        }
        // position is bound without a null check, so it is a primitive and always written.
        stmt.f.bindLong(3, value.position);
      }
    };
    this.deletionAdapter = new e0.z.b<SortedItem>(database) {
      @Override
      public String b() {
        return "DELETE FROM `law_view_items` WHERE `id` = ?";
      }

      @Override
      public void a(e0.b0.a.f.f stmt, SortedItem value) {
        if (value.id == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindLong(1, value.id);
        }
      }
    };
    this.updateAdapter = new e0.z.b<SortedItem>(database) {
      @Override
      public String b() {
        // OR REPLACE means that changing order or law_norm_id never fails on a constraint clash;
        // the conflicting row is deleted instead.
        return "UPDATE OR REPLACE `law_view_items` SET `id` = ?,`law_norm_id` = ?,`order` = ? WHERE `id` = ?";
      }

      @Override
      public void a(e0.b0.a.f.f stmt, SortedItem value) {
        if (value.id == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindLong(1, value.id);
        }
        if (value.garneNexId == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.garneNexId);
        }
        stmt.f.bindLong(3, value.position);
        if (value.id == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindLong(4, value.id);
        }
      }
    };
    this.deleteAllStatement = new e0.z.l(database) {
      @Override
      public String b() {
        final String _query = "DELETE FROM law_view_items";
        return _query;
      }
    };
  }
}
