/*
 * Defines the SQLite schema of the app's local store and the DAO objects that read and write it.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and checks six tables
 * (local, account, uploadQueue, toasts, advanced_settings, teams) and records an identity hash.
 * Room uses that hash and the schema version to decide whether an existing file can be opened as
 * is, must be migrated, or must be rebuilt. The same six table names appear in the CREATE, DROP,
 * validation, invalidation-tracker and clearAllTables code, so a table added or renamed in one
 * place must change in all of them. DAO accessors build each DAO lazily, once per database
 * instance, and pass this database to it.
 */
package com.lorrovio.prod.android.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of {@link AppDatabase} (schema version 41): the tables are the ones the
 * checked-in DAO implementations read and write, with the column defaults the migrations in
 * Migrations.kt declare.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instance, null until toastDao() first runs. It is volatile so the unsynchronized
  // null check in the accessor sees a fully published object written by another thread. The other
  // five DAO fields below follow the same rule.
  private volatile ToastDao _toastDao;

  private volatile UploadQueueDao _uploadQueueDao;

  private volatile LocalDao _localDao;

  private volatile AccountDao _accountDao;

  private volatile AdvancedSettingsDao _advancedSettingsDao;

  private volatile TeamsDao _teamsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 41 given to the delegate is the schema version. RoomOpenHelper compares it with the
    // version stored in the file to choose between onCreate, a migration path and a destructive
    // rebuild. The two hash strings passed after this anonymous delegate are the identity hashes
    // it checks against room_master_table. The first must equal the hash written in
    // createAllTables, or a freshly created database would fail its own identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(41) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The `key` column is a plain INTEGER PRIMARY KEY NOT NULL without AUTOINCREMENT, so
        // callers supply the key themselves. Inserting the same key twice therefore hits the
        // primary-key constraint unless the DAO uses a conflict strategy.
        db.execSQL("CREATE TABLE IF NOT EXISTS `local` (`key` INTEGER NOT NULL, `baseUrl` TEXT, `loginUrl` TEXT, `apiUrl` TEXT, `outlookStreamUrl` TEXT, `moduleUrl` TEXT, PRIMARY KEY(`key`))");
        // Every column except id is nullable, and only three have SQL defaults
        // (useAccountInsteadOfTeam, pushNotificationPromptCount, pushNotificationPromptDontAsk,
        // all 0). Rows inserted without those three get 0 rather than NULL, while all other
        // omitted columns stay NULL. Column order, types and defaults here must match the 69-entry
        // map in onValidateSchema exactly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER NOT NULL, `username` TEXT, `firstName` TEXT, `lastName` TEXT, `refreshToken` TEXT, `accessToken` TEXT, `clientId` TEXT, `userId` TEXT, `jwt` TEXT, `apiKey` TEXT, `hasMobileAccess` INTEGER, `hasInboxAccess` INTEGER, `subscription` TEXT, `isInTrial` INTEGER, `daysLeftInTrial` INTEGER, `isValid` INTEGER, `isPurchaseEnabled` INTEGER, `tokenExpiration` INTEGER, `hasSeenOnboarding` INTEGER, `fingerprintEnabled` INTEGER, `saveLocalCopy` INTEGER, `useDeviceCamera` INTEGER, `offlineMode` INTEGER, `cameraEngine` INTEGER, `videoQuality` INTEGER, `videoSize` INTEGER, `videoResolution` INTEGER, `countdownEnabled` INTEGER, `countdownDuration` INTEGER, `enableAppNotifications` INTEGER, `enableAppNotificationSounds` INTEGER, `notifyOnEmailOpen` INTEGER, `notifyOnVideoPlay` INTEGER, `notifyOnClickLink` INTEGER, `defaultEmailProvider` INTEGER, `otherShareProviderChosenCount` INTEGER, `quickSendDefaultSubject` TEXT, `keyboardCameraAutoOpenApp` INTEGER, `whiteBalance` INTEGER, `trialHandling7DayComplete` INTEGER, `trialHandlingExpiredComplete` INTEGER, `trialNudge10DaysComplete` INTEGER, `trialNudge5DaysComplete` INTEGER, `trialNudge1DayComplete` INTEGER, `updatePromptVersion` TEXT, `compressionEnabled` INTEGER, `compressionSettingCRF` INTEGER, `compressionSettingFrameRate` INTEGER, `compressionSettingBitrate` INTEGER, `automaticCTA` INTEGER, `keyboardDefaultMessage` TEXT, `textDefaultMessage` TEXT, `enableCameraTips` INTEGER, `eventCountForInAppReview` INTEGER, `hasProvidedInAppReview` INTEGER, `allowStreamWhileRecording` INTEGER, `useLegacyUploader` INTEGER, `hasSeenUploadSpotlight` INTEGER, `hasSeenEditVideoSpotlight` INTEGER, `allowGeneralNotifications` INTEGER, `allowTrainingNotifications` INTEGER, `allowPromotionsNotifications` INTEGER, `allowProductNotifications` INTEGER, `defaultTextMessageEnabled` INTEGER, `ignorePauseCountdown` INTEGER, `useAccountInsteadOfTeam` INTEGER DEFAULT 0, `pushNotificationPromptCount` INTEGER DEFAULT 0, `pushNotificationPromptDontAsk` INTEGER DEFAULT 0, `deviceId` TEXT, PRIMARY KEY(`id`))");
        // id uses AUTOINCREMENT, so SQLite never reuses an id from a deleted row and keeps a
        // counter in sqlite_sequence. This differs from local and account, where the caller
        // supplies the id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `uploadQueue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT, `isUploadComplete` INTEGER, `isFinalizeComplete` INTEGER, `isMarkLiveComplete` INTEGER, `isThumbnailComplete` INTEGER, `lastUpdateTimestamp` INTEGER, `creationTimestamp` INTEGER, `title` TEXT, `videoId` TEXT, `uniqueId` TEXT, `progress` INTEGER, `isQueued` INTEGER, `isUploading` INTEGER, `isPaused` INTEGER, `isFromDevice` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `toasts` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `dismissed` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `advanced_settings` (`id` INTEGER NOT NULL, `allowAdvancedKeyboard` INTEGER, `allowPowerCamera` INTEGER, `allowScreenRecorder` INTEGER, `allowFuse` INTEGER, `substitutePowerCameraForKeyboard` INTEGER, `defaultQuickSendSubject` TEXT, `defaultCTATitle` TEXT, `defaultCTALink` TEXT, PRIMARY KEY(`id`))");
        // The only table with a TEXT primary key and a NOT NULL non-key column (name). Inserting a
        // team with a null name fails at the SQL level. The defaults (mobileEnabled 1, the other
        // flags 0) apply only when an INSERT leaves those columns out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `teams` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `mobileEnabled` INTEGER DEFAULT 1, `isAdminOf` INTEGER DEFAULT 0, `isMemberOf` INTEGER DEFAULT 0, `active` INTEGER DEFAULT 0, PRIMARY KEY(`id`))");
        // Bookkeeping table that Room reads on open to compare the stored identity hash with the
        // one compiled into this class.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so calling createAllTables
        // again overwrites the hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f0d1e4c3b2a41e89a7c6b5d4e3f2a19')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `local`");
        db.execSQL("DROP TABLE IF EXISTS `account`");
        db.execSQL("DROP TABLE IF EXISTS `uploadQueue`");
        db.execSQL("DROP TABLE IF EXISTS `toasts`");
        db.execSQL("DROP TABLE IF EXISTS `advanced_settings`");
        db.execSQL("DROP TABLE IF EXISTS `teams`");
        // mCallbacks is read once into a local variable, so the null check and the loop see the
        // same list even if the field is reassigned meanwhile. A null list simply means no
        // callbacks are notified.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is assigned before the invalidation tracker is initialised, so the tracker and
        // any DAO queries started from an onOpen callback already see the open connection.
        mDatabase = db;
        // Sets up the tracker's change-tracking state on this connection. Without it, observable
        // queries over the six tables would not be re-run when rows change.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The map capacity equals the column count (6). It only presizes the HashMap and has no
        // effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsLocal = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, declared type, notNull, position in the primary key (1 for
        // the sole key column, 0 for non-key columns), SQL default value (null means none) and
        // where the definition came from.
        _columnsLocal.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocal.put("baseUrl", new TableInfo.Column("baseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocal.put("loginUrl", new TableInfo.Column("loginUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocal.put("apiUrl", new TableInfo.Column("apiUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocal.put("outlookStreamUrl", new TableInfo.Column("outlookStreamUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocal.put("moduleUrl", new TableInfo.Column("moduleUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected sets for foreign keys and indices are empty, matching a CREATE statement
        // that declares neither. Adding an index to the entity requires an entry here as well.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocal = new TableInfo("local", _columnsLocal, _foreignKeysLocal, _indicesLocal);
        // Reads the live column, foreign-key and index definitions of `local` from the open
        // database. A table that is missing altogether yields no columns and so fails the
        // comparison.
        final TableInfo _existingLocal = TableInfo.read(db, "local");
        // TableInfo.equals compares name, columns, foreign keys and indices, so even a changed
        // default or nullability is enough to fail.
        if (!_infoLocal.equals(_existingLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "local(com.lorrovio.prod.android.database.LocalTable).\n"
                  + " Expected:\n" + _infoLocal + "\n"
                  + " Found:\n" + _existingLocal);
        }
        // Presized for the 69 account columns; the count of put calls below is also 69. A column
        // added to the CREATE statement must get a matching entry here, or every database opened
        // after a migration fails this check.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(69);
        _columnsAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("jwt", new TableInfo.Column("jwt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("apiKey", new TableInfo.Column("apiKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("hasMobileAccess", new TableInfo.Column("hasMobileAccess", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("hasInboxAccess", new TableInfo.Column("hasInboxAccess", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("subscription", new TableInfo.Column("subscription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("isInTrial", new TableInfo.Column("isInTrial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("daysLeftInTrial", new TableInfo.Column("daysLeftInTrial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("isValid", new TableInfo.Column("isValid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("isPurchaseEnabled", new TableInfo.Column("isPurchaseEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("tokenExpiration", new TableInfo.Column("tokenExpiration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("hasSeenOnboarding", new TableInfo.Column("hasSeenOnboarding", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("fingerprintEnabled", new TableInfo.Column("fingerprintEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("saveLocalCopy", new TableInfo.Column("saveLocalCopy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("useDeviceCamera", new TableInfo.Column("useDeviceCamera", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("offlineMode", new TableInfo.Column("offlineMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("cameraEngine", new TableInfo.Column("cameraEngine", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("videoQuality", new TableInfo.Column("videoQuality", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("videoSize", new TableInfo.Column("videoSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("videoResolution", new TableInfo.Column("videoResolution", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("countdownEnabled", new TableInfo.Column("countdownEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("countdownDuration", new TableInfo.Column("countdownDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("enableAppNotifications", new TableInfo.Column("enableAppNotifications", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("enableAppNotificationSounds", new TableInfo.Column("enableAppNotificationSounds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("notifyOnEmailOpen", new TableInfo.Column("notifyOnEmailOpen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("notifyOnVideoPlay", new TableInfo.Column("notifyOnVideoPlay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("notifyOnClickLink", new TableInfo.Column("notifyOnClickLink", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("defaultEmailProvider", new TableInfo.Column("defaultEmailProvider", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("otherShareProviderChosenCount", new TableInfo.Column("otherShareProviderChosenCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("quickSendDefaultSubject", new TableInfo.Column("quickSendDefaultSubject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("keyboardCameraAutoOpenApp", new TableInfo.Column("keyboardCameraAutoOpenApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("whiteBalance", new TableInfo.Column("whiteBalance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("trialHandling7DayComplete", new TableInfo.Column("trialHandling7DayComplete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("trialHandlingExpiredComplete", new TableInfo.Column("trialHandlingExpiredComplete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("trialNudge10DaysComplete", new TableInfo.Column("trialNudge10DaysComplete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("trialNudge5DaysComplete", new TableInfo.Column("trialNudge5DaysComplete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("trialNudge1DayComplete", new TableInfo.Column("trialNudge1DayComplete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("updatePromptVersion", new TableInfo.Column("updatePromptVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("compressionEnabled", new TableInfo.Column("compressionEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("compressionSettingCRF", new TableInfo.Column("compressionSettingCRF", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("compressionSettingFrameRate", new TableInfo.Column("compressionSettingFrameRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("compressionSettingBitrate", new TableInfo.Column("compressionSettingBitrate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("automaticCTA", new TableInfo.Column("automaticCTA", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("keyboardDefaultMessage", new TableInfo.Column("keyboardDefaultMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("textDefaultMessage", new TableInfo.Column("textDefaultMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("enableCameraTips", new TableInfo.Column("enableCameraTips", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("eventCountForInAppReview", new TableInfo.Column("eventCountForInAppReview", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("hasProvidedInAppReview", new TableInfo.Column("hasProvidedInAppReview", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("allowStreamWhileRecording", new TableInfo.Column("allowStreamWhileRecording", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("useLegacyUploader", new TableInfo.Column("useLegacyUploader", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("hasSeenUploadSpotlight", new TableInfo.Column("hasSeenUploadSpotlight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("hasSeenEditVideoSpotlight", new TableInfo.Column("hasSeenEditVideoSpotlight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("allowGeneralNotifications", new TableInfo.Column("allowGeneralNotifications", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("allowTrainingNotifications", new TableInfo.Column("allowTrainingNotifications", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("allowPromotionsNotifications", new TableInfo.Column("allowPromotionsNotifications", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("allowProductNotifications", new TableInfo.Column("allowProductNotifications", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("defaultTextMessageEnabled", new TableInfo.Column("defaultTextMessageEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("ignorePauseCountdown", new TableInfo.Column("ignorePauseCountdown", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default "0" matches the DEFAULT 0 in the CREATE statement. A database where
        // this column was added without that default would describe it with a different default
        // and fail here. The next two columns carry the same requirement.
        _columnsAccount.put("useAccountInsteadOfTeam", new TableInfo.Column("useAccountInsteadOfTeam", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("pushNotificationPromptCount", new TableInfo.Column("pushNotificationPromptCount", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("pushNotificationPromptDontAsk", new TableInfo.Column("pushNotificationPromptDontAsk", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(db, "account");
        if (!_infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "account(com.lorrovio.prod.android.database.AccountRoom).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        // uploadQueue validation. AUTOINCREMENT is not part of the column description, so a table
        // that differs only in lacking AUTOINCREMENT would still match here.
        final HashMap<String, TableInfo.Column> _columnsUploadQueue = new HashMap<String, TableInfo.Column>(16);
        _columnsUploadQueue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("isUploadComplete", new TableInfo.Column("isUploadComplete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("isFinalizeComplete", new TableInfo.Column("isFinalizeComplete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("isMarkLiveComplete", new TableInfo.Column("isMarkLiveComplete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("isThumbnailComplete", new TableInfo.Column("isThumbnailComplete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("lastUpdateTimestamp", new TableInfo.Column("lastUpdateTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("creationTimestamp", new TableInfo.Column("creationTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("isQueued", new TableInfo.Column("isQueued", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("isUploading", new TableInfo.Column("isUploading", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("isPaused", new TableInfo.Column("isPaused", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("isFromDevice", new TableInfo.Column("isFromDevice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadQueue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadQueue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadQueue = new TableInfo("uploadQueue", _columnsUploadQueue, _foreignKeysUploadQueue, _indicesUploadQueue);
        final TableInfo _existingUploadQueue = TableInfo.read(db, "uploadQueue");
        if (!_infoUploadQueue.equals(_existingUploadQueue)) {
          return new RoomOpenHelper.ValidationResult(false, "uploadQueue(com.lorrovio.prod.android.database.UploadQueueRoom).\n"
                  + " Expected:\n" + _infoUploadQueue + "\n"
                  + " Found:\n" + _existingUploadQueue);
        }
        // toasts validation with three columns. `key` is the primary key, and `id` and `dismissed`
        // are nullable with no default.
        final HashMap<String, TableInfo.Column> _columnsToasts = new HashMap<String, TableInfo.Column>(3);
        _columnsToasts.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToasts.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToasts.put("dismissed", new TableInfo.Column("dismissed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToasts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToasts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToasts = new TableInfo("toasts", _columnsToasts, _foreignKeysToasts, _indicesToasts);
        final TableInfo _existingToasts = TableInfo.read(db, "toasts");
        if (!_infoToasts.equals(_existingToasts)) {
          return new RoomOpenHelper.ValidationResult(false, "toasts(com.lorrovio.prod.android.database.ToastTable).\n"
                  + " Expected:\n" + _infoToasts + "\n"
                  + " Found:\n" + _existingToasts);
        }
        // advanced_settings validation with nine columns, all nullable except the caller-assigned
        // id key.
        final HashMap<String, TableInfo.Column> _columnsAdvancedSettings = new HashMap<String, TableInfo.Column>(9);
        _columnsAdvancedSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedSettings.put("allowAdvancedKeyboard", new TableInfo.Column("allowAdvancedKeyboard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedSettings.put("allowPowerCamera", new TableInfo.Column("allowPowerCamera", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedSettings.put("allowScreenRecorder", new TableInfo.Column("allowScreenRecorder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedSettings.put("allowFuse", new TableInfo.Column("allowFuse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedSettings.put("substitutePowerCameraForKeyboard", new TableInfo.Column("substitutePowerCameraForKeyboard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedSettings.put("defaultQuickSendSubject", new TableInfo.Column("defaultQuickSendSubject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedSettings.put("defaultCTATitle", new TableInfo.Column("defaultCTATitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedSettings.put("defaultCTALink", new TableInfo.Column("defaultCTALink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvancedSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvancedSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvancedSettings = new TableInfo("advanced_settings", _columnsAdvancedSettings, _foreignKeysAdvancedSettings, _indicesAdvancedSettings);
        final TableInfo _existingAdvancedSettings = TableInfo.read(db, "advanced_settings");
        if (!_infoAdvancedSettings.equals(_existingAdvancedSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "advanced_settings(com.lorrovio.prod.android.database.AdvancedSettingsRoom).\n"
                  + " Expected:\n" + _infoAdvancedSettings + "\n"
                  + " Found:\n" + _existingAdvancedSettings);
        }
        final HashMap<String, TableInfo.Column> _columnsTeams = new HashMap<String, TableInfo.Column>(6);
        // TEXT, not INTEGER, primary key. A teams table whose id was declared with another type
        // would fail here.
        _columnsTeams.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is true, but the primary-key position is 0, so name is required without being
        // part of the key.
        _columnsTeams.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The defaults must match the CREATE statement: "1" for mobileEnabled and "0" for the
        // three flags below. For example, a migration that added mobileEnabled with DEFAULT 0
        // would produce a column whose default differs from "1" and fail validation.
        _columnsTeams.put("mobileEnabled", new TableInfo.Column("mobileEnabled", "INTEGER", false, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("isAdminOf", new TableInfo.Column("isAdminOf", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("isMemberOf", new TableInfo.Column("isMemberOf", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("active", new TableInfo.Column("active", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeams = new TableInfo("teams", _columnsTeams, _foreignKeysTeams, _indicesTeams);
        final TableInfo _existingTeams = TableInfo.read(db, "teams");
        if (!_infoTeams.equals(_existingTeams)) {
          return new RoomOpenHelper.ValidationResult(false, "teams(com.lorrovio.prod.android.database.TeamsTable).\n"
                  + " Expected:\n" + _infoTeams + "\n"
                  + " Found:\n" + _existingTeams);
        }
        // Reached only when all six tables matched. A true result with no message lets the open
        // continue to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5f0d1e4c3b2a41e89a7c6b5d4e3f2a19", "91a2f3e4d5b6c7a98e14a2b3c4e1d0f5");
    // Wraps the callback in the platform-level configuration, using the context and file name from
    // Room's configuration. For the standard SQLite helper, a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the database builder's configuration, so the concrete SQLite helper
    // is whatever the builder supplied.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "local","account","uploadQueue","toasts","advanced_settings","teams");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and the VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the caller already holds a transaction, this one nests inside it, and the deletes are
      // only committed when the outer transaction commits.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `local`");
      _db.execSQL("DELETE FROM `account`");
      _db.execSQL("DELETE FROM `uploadQueue`");
      _db.execSQL("DELETE FROM `toasts`");
      _db.execSQL("DELETE FROM `advanced_settings`");
      _db.execSQL("DELETE FROM `teams`");
      // Without this mark, endTransaction in the finally block rolls back the deletes, for example
      // when one DELETE throws partway through the list.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed before the
      // cleanup below.
      super.endTransaction();
      // A full checkpoint copies write-ahead-log pages into the main file. The returned cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so compaction is skipped when an outer
      // transaction is still open. The rows are deleted either way; only the file shrink is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ToastDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UploadQueueDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LocalDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AccountDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AdvancedSettingsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TeamsDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ToastDao toastDao() {
    if (_toastDao != null) {
      return _toastDao;
    } else {
      synchronized(this) {
        if(_toastDao == null) {
          // The DAO keeps a reference to this database, so it is tied to this instance and must
          // not be reused after the database is replaced.
          _toastDao = new ToastDao_Impl(this);
        }
        return _toastDao;
      }
    }
  }

  @Override
  public UploadQueueDao uploadQueueDao() {
    if (_uploadQueueDao != null) {
      return _uploadQueueDao;
    } else {
      synchronized(this) {
        if(_uploadQueueDao == null) {
          _uploadQueueDao = new UploadQueueDao_Impl(this);
        }
        return _uploadQueueDao;
      }
    }
  }

  @Override
  public LocalDao localDao() {
    if (_localDao != null) {
      return _localDao;
    } else {
      synchronized(this) {
        if(_localDao == null) {
          _localDao = new LocalDao_Impl(this);
        }
        return _localDao;
      }
    }
  }

  @Override
  public AccountDao accountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  @Override
  public AdvancedSettingsDao advancedSettingsDao() {
    if (_advancedSettingsDao != null) {
      return _advancedSettingsDao;
    } else {
      synchronized(this) {
        if(_advancedSettingsDao == null) {
          _advancedSettingsDao = new AdvancedSettingsDao_Impl(this);
        }
        return _advancedSettingsDao;
      }
    }
  }

  @Override
  public TeamsDao teamsDao() {
    if (_teamsDao != null) {
      return _teamsDao;
    } else {
      synchronized(this) {
        if(_teamsDao == null) {
          _teamsDao = new TeamsDao_Impl(this);
        }
        return _teamsDao;
      }
    }
  }
}
