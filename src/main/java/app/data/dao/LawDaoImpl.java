package app.data.dao;

import e0.b0.a.f.f;
import e0.z.b;
import e0.z.c;
import e0.z.h_2;
import e0.z.l;

import app.law.entity.LawEntity;
import app.law.entity.GarneNexEntity;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class LawDaoImpl extends LawEntityDao {
  public final h_2 __db;

  public final c<LawEntity> __insertAdapterOfLawEntity;

  public final c<GarneNexEntity> __insertAdapterOfGarneNexEntity;

  public final l deleteLawsByProviderStatement;

  public final l deleteLawNormsByProviderStatement;

  public final l deleteLawNormsByProviderAndAbbreviationStatement;

  public LawDaoImpl(final h_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfLawEntity = new c<LawEntity>(__db) {
      @Override
      public String b() {
        return "INSERT OR ABORT INTO `laws` (`id`,`abbreviation`,`machine_readable_abbreviation`,`name`,`provider_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void a(final f stmt, final LawEntity value) {
        stmt.f.bindLong(1, value.entityId);
        if (value.abbreviation == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.abbreviation);
        }
        if (value.machineReadableAbbreviation == null) {
          stmt.f.bindNull(3);
        } else {
          stmt.f.bindString(3, value.machineReadableAbbreviation);
        }
        if (value.name == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.name);
        }
        if (value.providerId == null) {
          stmt.f.bindNull(5);
        } else {
          stmt.f.bindString(5, value.providerId);
        }
      }
    };
    this.__insertAdapterOfGarneNexEntity = new c<GarneNexEntity>(__db) {
      @Override
      public String b() {
        return "INSERT OR ABORT INTO `law_norms` (`id`,`abbreviation`,`law_amt_abbreviation`,`law_jur_abbreviation`,`law_machine_readable_abbreviation`,`content`,`notes`,`section_comment`,`section_title`,`title`,`provider_id`,`sequence`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(final f stmt, final GarneNexEntity value) {
        stmt.f.bindLong(1, value.normId);
        if (value.abbreviation == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.abbreviation);
        }
        if (value.title == null) {
          stmt.f.bindNull(3);
        } else {
          stmt.f.bindString(3, value.title);
        }
        if (value.lawName == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.lawName);
        }
        if (value.lawMachineReadableAbbreviation == null) {
          stmt.f.bindNull(5);
        } else {
          stmt.f.bindString(5, value.lawMachineReadableAbbreviation);
        }
        if (value.subtitle == null) {
          stmt.f.bindNull(6);
        } else {
          stmt.f.bindString(6, value.subtitle);
        }
        if (value.snippet == null) {
          stmt.f.bindNull(7);
        } else {
          stmt.f.bindString(7, value.snippet);
        }
        if (value.summary == null) {
          stmt.f.bindNull(8);
        } else {
          stmt.f.bindString(8, value.summary);
        }
        if (value.content == null) {
          stmt.f.bindNull(9);
        } else {
          stmt.f.bindString(9, value.content);
        }
        if (value.normKey == null) {
          stmt.f.bindNull(10);
        } else {
          stmt.f.bindString(10, value.normKey);
        }
        if (value.providerId == null) {
          stmt.f.bindNull(11);
        } else {
          stmt.f.bindString(11, value.providerId);
        }
        stmt.f.bindLong(12, value.sortOrder);
      }
    };
    // The update adapters and delete-all statements below are created but not kept.
    new b<LawEntity>(__db) {
      @Override
      public String b() {
        return "UPDATE OR REPLACE `laws` SET `id` = ?,`abbreviation` = ?,`machine_readable_abbreviation` = ?,`name` = ?,`provider_id` = ? WHERE `id` = ?";
      }

      @Override
      public void a(final f stmt, final LawEntity value) {
        stmt.f.bindLong(1, value.entityId);
        if (value.abbreviation == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.abbreviation);
        }
        if (value.machineReadableAbbreviation == null) {
          stmt.f.bindNull(3);
        } else {
          stmt.f.bindString(3, value.machineReadableAbbreviation);
        }
        if (value.name == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.name);
        }
        if (value.providerId == null) {
          stmt.f.bindNull(5);
        } else {
          stmt.f.bindString(5, value.providerId);
        }
        stmt.f.bindLong(6, value.entityId);
      }
    };
    new b<GarneNexEntity>(__db) {
      @Override
      public String b() {
        return "UPDATE OR REPLACE `law_norms` SET `id` = ?,`abbreviation` = ?,`law_amt_abbreviation` = ?,`law_jur_abbreviation` = ?,`law_machine_readable_abbreviation` = ?,`content` = ?,`notes` = ?,`section_comment` = ?,`section_title` = ?,`title` = ?,`provider_id` = ?,`sequence` = ? WHERE `id` = ?";
      }

      @Override
      public void a(final f stmt, final GarneNexEntity value) {
        stmt.f.bindLong(1, value.normId);
        if (value.abbreviation == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.abbreviation);
        }
        if (value.title == null) {
          stmt.f.bindNull(3);
        } else {
          stmt.f.bindString(3, value.title);
        }
        if (value.lawName == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.lawName);
        }
        if (value.lawMachineReadableAbbreviation == null) {
          stmt.f.bindNull(5);
        } else {
          stmt.f.bindString(5, value.lawMachineReadableAbbreviation);
        }
        if (value.subtitle == null) {
          stmt.f.bindNull(6);
        } else {
          stmt.f.bindString(6, value.subtitle);
        }
        if (value.snippet == null) {
          stmt.f.bindNull(7);
        } else {
          stmt.f.bindString(7, value.snippet);
        }
        if (value.summary == null) {
          stmt.f.bindNull(8);
        } else {
          stmt.f.bindString(8, value.summary);
        }
        if (value.content == null) {
          stmt.f.bindNull(9);
        } else {
          stmt.f.bindString(9, value.content);
        }
        if (value.normKey == null) {
          stmt.f.bindNull(10);
        } else {
          stmt.f.bindString(10, value.normKey);
        }
        if (value.providerId == null) {
          stmt.f.bindNull(11);
        } else {
          stmt.f.bindString(11, value.providerId);
        }
        stmt.f.bindLong(12, value.sortOrder);
        stmt.f.bindLong(13, value.normId);
      }
    };
    new l(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM laws";
        return _query;
      }
    };
    this.deleteLawsByProviderStatement = new l(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM laws WHERE provider_id = ?";
        return _query;
      }
    };
    new l(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM law_norms";
        return _query;
      }
    };
    this.deleteLawNormsByProviderStatement = new l(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM law_norms WHERE provider_id = ?";
        return _query;
      }
    };
    this.deleteLawNormsByProviderAndAbbreviationStatement = new l(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM law_norms WHERE provider_id = ? AND law_machine_readable_abbreviation = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertLaw(final LawEntity law) {
    __db.b();
    __db.c();
    try {
      long _result = __insertAdapterOfLawEntity.b(law);
      __db.h();
      return _result;
    } finally {
      __db.e();
    }
  }

  @Override
  public long insertGarneNex(final GarneNexEntity norm) {
    __db.b();
    __db.c();
    try {
      long _result = __insertAdapterOfGarneNexEntity.b(norm);
      __db.h();
      return _result;
    } finally {
      __db.e();
    }
  }

  @Override
  public void replaceForProvider(final String xmlProviderId, final List<LawEntity> xmlLaws,
      final List<GarneNexEntity> xmlLawNorms) {
    __db.c();
    try {
      super.replaceForProvider(xmlProviderId, xmlLaws, xmlLawNorms);
      __db.h();
    } finally {
      __db.e();
    }
  }

  @Override
  public long[] insertLaws(final List<LawEntity> laws) {
    __db.c();
    try {
      long[] _result = super.insertLaws(laws);
      __db.h();
      return _result;
    } finally {
      __db.e();
    }
  }

  @Override
  public long[] insertLawsForProvider(final String providerId, final List<LawEntity> laws) {
    __db.c();
    try {
      long[] _result = super.insertLawsForProvider(providerId, laws);
      __db.h();
      return _result;
    } finally {
      __db.e();
    }
  }

  @Override
  public long[] insertLawNorms(final List<GarneNexEntity> norms) {
    __db.c();
    try {
      long[] _result = super.insertLawNorms(norms);
      __db.h();
      return _result;
    } finally {
      __db.e();
    }
  }

  @Override
  public long[] insertLawNormsForLaw(final String providerId, final String machineReadableAbbreviation,
      final List<GarneNexEntity> norms) {
    __db.c();
    try {
      long[] _result = super.insertLawNormsForLaw(providerId, machineReadableAbbreviation, norms);
      __db.h();
      return _result;
    } finally {
      __db.e();
    }
  }

  @Override
  public void deleteLawsForProvider(final String providerId) {
    __db.b();
    final f _stmt = deleteLawsByProviderStatement.a();
    if (providerId == null) {
      _stmt.f.bindNull(1);
    } else {
      _stmt.f.bindString(1, providerId);
    }
    __db.c();
    try {
      _stmt.a();
      __db.h();
    } finally {
      __db.e();
      deleteLawsByProviderStatement.a(_stmt);
    }
  }

  @Override
  public void deleteLawNormsByAbbreviation(final String providerId,
      final String machineReadableAbbreviation) {
    __db.c();
    try {
      super.deleteLawNormsByAbbreviation(providerId, machineReadableAbbreviation);
      __db.h();
    } finally {
      __db.e();
    }
  }

  @Override
  public void deleteLawNorms(final String providerId, final String machineReadableAbbreviation) {
    __db.b();
    final f _stmt = deleteLawNormsByProviderAndAbbreviationStatement.a();
    if (providerId == null) {
      _stmt.f.bindNull(1);
    } else {
      _stmt.f.bindString(1, providerId);
    }
    if (machineReadableAbbreviation == null) {
      _stmt.f.bindNull(2);
    } else {
      _stmt.f.bindString(2, machineReadableAbbreviation);
    }
    __db.c();
    try {
      _stmt.a();
      __db.h();
    } finally {
      __db.e();
      deleteLawNormsByProviderAndAbbreviationStatement.a(_stmt);
    }
  }
}
