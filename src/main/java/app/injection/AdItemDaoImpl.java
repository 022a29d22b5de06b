/*
 * Reads and writes the ad_item table through Room when built from the database, and serves as a
 * holder of three objects when built from mediation data or from components. The database
 * constructor prepares the insert adapter and the delete-all statement. Each query method builds a
 * statement from its SQL text and parameters, then passes the database, a statement-specific
 * callable and, for one-shot calls, a new cancellation signal and continuation to Il.i_2. Methods
 * cast the fields to the types one constructor stores, so each method works only on an instance
 * from the matching constructor.
 */
package app.injection;

import Nk.N_2;

import adcache.AdByIdCallable;
import adcache.AdItemDao;
import adcache.AdItemInsertionAdapter;
import adcache.AdItemUpdateAdapter;
import adcache.AdSummariesCallable;
import adcache.AdsByCategoryCallable;
import adcache.AdsViewedSinceCallable;
import adcache.AllAdsCallable;
import adcache.DeleteAllAdsStatement;
import adcache.InsertAdCallable;
import adhistory.RecentAdsContinuation;
import admodel.AdItem;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.bravevan.cache.database.AppDatabase2_Impl;
import com.google.android.gms.internal.ads.IJ;
import com.google.android.gms.internal.ads.LJ;
import com.google.android.gms.internal.ads.SJ;

public final class AdItemDaoImpl
  implements AdItemDao {
  // Each constructor stores different kinds of state in these three fields.
  public final Object database;

  public final Object insertionAdapter;

  public final Object statementPool;

  /**
   * Holds mediation objects instead of database state; getMediationData is the only method that
   * reads them back.
   */
  public AdItemDaoImpl(SJ mediationConfig, IJ mediationInfo, String adapterClassName) {
    this.database = mediationConfig;
    this.insertionAdapter = mediationInfo;
    // A null adapter class name is replaced by a fixed default name.
    this.statementPool = adapterClassName == null ? "com.google.ads.mediation.admob.AdMobAdapter" : adapterClassName;
  }

  /**
   * Stores the database, the insertion adapter and the delete-all statement that insertAd and
   * deleteAll cast back.
   */
  public AdItemDaoImpl(AppDatabase2_Impl __db) {
    this.database = __db;
    this.insertionAdapter = new AdItemInsertionAdapter(__db);
    new AdItemUpdateAdapter(__db);
    this.statementPool = new DeleteAllAdsStatement(__db);
  }

  public AdItemDaoImpl(ApplicationComponent appComponent, ActivityRetainedComponent module,
      ActivityComponent activityComponent) {
    this.database = appComponent;
    this.insertionAdapter = module;
    this.statementPool = activityComponent;
  }

  @Override
  public Object insertAd(AdItem ad, rk.c_2 continuation) {
    return Il.i_2.i((AppDatabase2_Impl) database, new InsertAdCallable(this, ad), continuation);
  }

  @Override
  public Object getAdById(String adId, rk.c_2 continuation) {
    // One placeholder for the id; LIMIT 1 means at most one row is returned.
    final j4.o_2 statement = j4.o_2.f(1, "SELECT * FROM ad_item WHERE id = ? LIMIT 1");
    // A null id takes its own branch instead of passing null as a string value.
    if (adId == null) {
      statement.N0(1);
    } else {
      statement.v(1, adId);
    }
    // A new signal per call, so cancelling one lookup does not touch another.
    final CancellationSignal cancellationSignal = new CancellationSignal();
    return Il.i_2.h((AppDatabase2_Impl) database, cancellationSignal, new AdByIdCallable(this, statement), continuation);
  }

  @Override
  public N_2 observeAdsByCategory(String categoryName) {
    // Newest first by COALESCE(date, firstPublishDate, lastUpdatedDate), ties by ascending id,
    // capped at 30 rows; a row with null date but a firstPublishDate is ordered by
    // firstPublishDate.
    final j4.o_2 statement = j4.o_2.f(1, "SELECT * FROM ad_item WHERE category_name=? ORDER BY COALESCE(date,firstPublishDate, lastUpdatedDate) DESC, id ASC LIMIT 30");
    statement.v(1, categoryName);
    return Il.i_2.f((AppDatabase2_Impl) database, false, new String[] {
      "ad_item"
    }, new AdsByCategoryCallable(this, statement));
  }

  @Override
  public N_2 observeAdSummaries() {
    // Only the listed summary columns are read, with no parameters, using the same ordering and
    // 30-row cap as the category query.
    final j4.o_2 statement = j4.o_2.f(0, "SELECT localId, id, isLatestNews,isSubscriberExclusive,isBookmarked,isCustomAlert, imageUrl, date, firstPublishDate, lastUpdatedDate, label, authorNames, title, tags, taxonomyJson  FROM ad_item ORDER BY COALESCE(date,firstPublishDate, lastUpdatedDate) DESC, id ASC LIMIT 30");
    // The table list names ad_item, the only table the query reads.
    return Il.i_2.f((AppDatabase2_Impl) database, false, new String[] {
      "ad_item"
    }, new AdSummariesCallable(this, statement));
  }

  @Override
  public N_2 observeAllAds() {
    // No LIMIT and no id tiebreak: every row comes back, ordered only by the COALESCE date key.
    final j4.o_2 statement = j4.o_2.f(0, "SELECT * FROM ad_item ORDER BY COALESCE(date,firstPublishDate, lastUpdatedDate) DESC");
    return Il.i_2.f((AppDatabase2_Impl) database, true, new String[] {
      "ad_item"
    }, new AllAdsCallable(this, statement));
  }

  @Override
  public Object observeAdsViewedSince(long minViewDateMillis,
      RecentAdsContinuation continuation) {
    // The bound is inclusive, so a row whose viewDate equals minViewDateMillis is returned.
    final j4.o_2 statement = j4.o_2.f(1, "SELECT * FROM ad_item WHERE viewDate >= ?");
    statement.V(1, minViewDateMillis);
    final CancellationSignal cancellationSignal = new CancellationSignal();
    return Il.i_2.h((AppDatabase2_Impl) database, cancellationSignal, new AdsViewedSinceCallable(this, statement), continuation);
  }

  /**
   * The statement is taken before the try; the finally block runs db.j() and hands the statement
   * back through d(stmt) whether or not stmt.z() throws, and db.p() runs only when stmt.z()
   * returns normally.
   */
  @Override
  public void deleteAll() {
    final RoomDatabase db = (AppDatabase2_Impl) database;
    db.b();
    final j4.q_2 deleteStatement = (DeleteAllAdsStatement) statementPool;
    final s4.f_2 stmt = deleteStatement.a();
    db.c();
    try {
      stmt.z();
      db.p();
    } finally {
      db.j();
      deleteStatement.d(stmt);
    }
  }

  /**
   * Valid only on instances from the mediation constructor, since database is cast to SJ and read
   * through two nested fields.
   */
  public LJ getMediationData() {
    return (LJ) ((SJ) database).b.b;
  }
}
