/*
 * Stores and loads AccountRoom objects in the single `account` table through Room's SQLite
 * helpers. The constructor builds three statement adapters: insert-or-replace, delete by id, and
 * update by id. Their bind methods copy the entity's 69 fields into numbered placeholders, and
 * insertAccount, deleteAccount and updateAccount each run one adapter inside a transaction of
 * their own. getCurrentAccount and getAllAccounts run SELECT * queries, find every column by name,
 * and rebuild AccountRoom objects field by field. Nullable Booleans are stored as 1, 0 or NULL and
 * read back with any nonzero value meaning true, while text and number columns keep NULL as Java
 * null.
 */
package com.lorrovio.prod.android.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements AccountDao by holding three prebuilt adapters, so each write reuses a fixed SQL
 * string and a fixed binding routine instead of building SQL per call. Apart from the database and
 * those adapters, an instance keeps no state between calls. Each of the five public methods opens
 * and closes its own transaction or cursor, so calls don't depend on one another's order. The
 * annotation only silences unchecked and deprecation warnings and has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDao_Impl implements AccountDao {
  // The one database every method works against. It supplies the transactions for the three writes
  // and runs the queries for the two reads. Each adapter is also tied to it at construction, so
  // the adapters' statements run on this same database and never on another one.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text together with its binder. insertAccount is the only method
  // here that uses it, and it passes the whole entity, so all 69 columns are written on every
  // insert.
  private final EntityInsertionAdapter<AccountRoom> __insertionAdapterOfAccountRoom;

  // Holds the DELETE-by-id statement. Its binder reads only the id from the entity it is given, so
  // the remaining fields of a passed account have no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<AccountRoom> __deletionAdapterOfAccountRoom;

  // Holds the full-row UPDATE statement. It binds all 69 columns and then binds the id a second
  // time for the WHERE clause, which gives 70 placeholders in total.
  private final EntityDeletionOrUpdateAdapter<AccountRoom> __updateAdapterOfAccountRoom;

  // Builds the three adapters once and keeps them for the life of this object. Every later write
  // therefore reuses the same SQL text and bind routine, and the adapters never rebuild per call.
  // Each adapter receives the same __db, so all three write to the same database.
  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An anonymous adapter whose createQuery and bind methods together define the insert. The
    // order of the column list in the SQL and the placeholder numbers used in bind must match one
    // to one, because SQLite assigns the values by position and never by name.
    this.__insertionAdapterOfAccountRoom = new EntityInsertionAdapter<AccountRoom>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a primary-key or unique
        // constraint causes the old row to be deleted and the new one written in its place.
        // Inserting an account whose key already exists therefore overwrites every column instead
        // of raising an error. The statement has 69 columns and 69 question marks. To add a field,
        // extend this list, the update SQL, both binders, both readers and the constructor call,
        // all at the same position.
        return "INSERT OR REPLACE INTO `account` (`id`,`username`,`firstName`,`lastName`,`refreshToken`,`accessToken`,`clientId`,`userId`,`jwt`,`apiKey`,`hasMobileAccess`,`hasInboxAccess`,`subscription`,`isInTrial`,`daysLeftInTrial`,`isValid`,`isPurchaseEnabled`,`tokenExpiration`,`hasSeenOnboarding`,`fingerprintEnabled`,`saveLocalCopy`,`useDeviceCamera`,`offlineMode`,`cameraEngine`,`videoQuality`,`videoSize`,`videoResolution`,`countdownEnabled`,`countdownDuration`,`enableAppNotifications`,`enableAppNotificationSounds`,`notifyOnEmailOpen`,`notifyOnVideoPlay`,`notifyOnClickLink`,`defaultEmailProvider`,`otherShareProviderChosenCount`,`quickSendDefaultSubject`,`keyboardCameraAutoOpenApp`,`whiteBalance`,`trialHandling7DayComplete`,`trialHandlingExpiredComplete`,`trialNudge10DaysComplete`,`trialNudge5DaysComplete`,`trialNudge1DayComplete`,`updatePromptVersion`,`compressionEnabled`,`compressionSettingCRF`,`compressionSettingFrameRate`,`compressionSettingBitrate`,`automaticCTA`,`keyboardDefaultMessage`,`textDefaultMessage`,`enableCameraTips`,`eventCountForInAppReview`,`hasProvidedInAppReview`,`allowStreamWhileRecording`,`useLegacyUploader`,`hasSeenUploadSpotlight`,`hasSeenEditVideoSpotlight`,`allowGeneralNotifications`,`allowTrainingNotifications`,`allowPromotionsNotifications`,`allowProductNotifications`,`defaultTextMessageEnabled`,`ignorePauseCountdown`,`useAccountInsteadOfTeam`,`pushNotificationPromptCount`,`pushNotificationPromptDontAsk`,`deviceId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one account into placeholders 1 to 69, in the same order as the column list above.
      // Every nullable field is tested before it is bound, because bindLong takes a primitive and
      // unboxing a null Integer or Long would throw. For those fields, and for null strings,
      // bindNull stores SQL NULL instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, AccountRoom value) {
        // The id is the only field bound without a null test. Whatever value getId returns, 0
        // included, is written as the `id` column at position 1.
        stmt.bindLong(1, value.getId());
        // Text fields follow a single pattern: null is stored as SQL NULL, and any other string is
        // stored as text exactly as given. For example, a username of "demo" binds "demo" at
        // position 2, and a null username leaves column 2 NULL, which the readers later turn back
        // into null.
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        // Positions 5 to 10 take six more text fields in column-list order. Each one is written
        // unchanged; this class applies no encoding, trimming or transformation before storing
        // them.
        if (value.getRefreshToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRefreshToken());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccessToken());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClientId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
        if (value.getJwt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getJwt());
        }
        if (value.getApiKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getApiKey());
        }
        // SQLite has no boolean type, so each nullable Boolean becomes an Integer first: true
        // becomes 1, false becomes 0, and null stays null. All three states therefore remain
        // distinct in the table. The boxed Integer lets the null case reach bindNull below instead
        // of failing on unboxing. For example, hasMobileAccess set to false binds 0 at position
        // 11.
        final Integer _tmp;
        if (value.getHasMobileAccess() == null) {
          _tmp = null;
        } else {
          // The getter is called twice, once for the null test and once for the conversion. The
          // conversion therefore relies on the getter returning the same non-null value both
          // times.
          _tmp = value.getHasMobileAccess() ? 1 : 0;
        }
        // _tmp is null exactly when the getter returned null. This test therefore sends a missing
        // value to NULL and a present value to 1 or 0 through bindLong.
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        // The locals _tmp through _tmp_37 number the 38 Boolean fields in the order they are
        // bound. Each is a separate final local, so no field's value can leak into the next one.
        final Integer _tmp_1;
        if (value.getHasInboxAccess() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasInboxAccess() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        // Text and Boolean fields alternate in the column order, so a field's placeholder number
        // follows from its place in the list and not from its type. subscription sits at 13,
        // between the flags at 12 and 14.
        if (value.getSubscription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubscription());
        }
        final Integer _tmp_2;
        // This Boolean's getter is named isInTrial instead of getInTrial, but it is encoded the
        // same way as the other flags and fills position 14.
        if (value.isInTrial() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isInTrial() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        // Nullable integer fields skip the Boolean step. A present value is widened to long for
        // bindLong, and null binds NULL. For example, 7 days left binds 7 at position 15, while an
        // unknown count stays NULL instead of turning into 0.
        if (value.getDaysLeftInTrial() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDaysLeftInTrial());
        }
        final Integer _tmp_3;
        // isValid, like isInTrial, uses an is-prefixed getter and the same 1, 0 or NULL encoding.
        // It fills position 16, and isPurchaseEnabled follows at 17.
        if (value.isValid() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isValid() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isPurchaseEnabled() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isPurchaseEnabled() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        // tokenExpiration is the only field that the readers read back with getLong. Binding it
        // through bindLong keeps its full 64-bit range. A value such as 3000000000, which is above
        // Integer.MAX_VALUE, survives the round trip here, which it would not in the columns that
        // are read with getInt.
        if (value.getTokenExpiration() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getTokenExpiration());
        }
        final Integer _tmp_5;
        // Positions 19 to 23 hold five consecutive flags. Because every one of them is stored as
        // an integer, swapping two of their placeholder numbers would still run without error but
        // would file each value under the other's column.
        if (value.getHasSeenOnboarding() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getHasSeenOnboarding() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getFingerprintEnabled() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getFingerprintEnabled() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getSaveLocalCopy() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getSaveLocalCopy() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getUseDeviceCamera() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getUseDeviceCamera() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.getOfflineMode() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getOfflineMode() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_9);
        }
        // Positions 24 to 27 hold four nullable integers in a row. This class gives them no
        // meaning and only copies them, so any int the entity holds, negative values included, is
        // stored as it is.
        if (value.getCameraEngine() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getCameraEngine());
        }
        if (value.getVideoQuality() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getVideoQuality());
        }
        if (value.getVideoSize() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getVideoSize());
        }
        if (value.getVideoResolution() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getVideoResolution());
        }
        final Integer _tmp_10;
        // countdownEnabled at 28 and countdownDuration at 29 are stored independently of each
        // other. A duration can therefore be kept while the flag is false or null, and reading the
        // row back returns both unchanged.
        if (value.getCountdownEnabled() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getCountdownEnabled() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_10);
        }
        if (value.getCountdownDuration() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getCountdownDuration());
        }
        final Integer _tmp_11;
        // Positions 30 to 34 hold five notification flags, each with the same three-state
        // encoding. For example, notifyOnEmailOpen set to true binds 1 at position 32.
        if (value.getEnableAppNotifications() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getEnableAppNotifications() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.getEnableAppNotificationSounds() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getEnableAppNotificationSounds() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getNotifyOnEmailOpen() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getNotifyOnEmailOpen() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_13);
        }
        final Integer _tmp_14;
        if (value.getNotifyOnVideoPlay() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.getNotifyOnVideoPlay() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_14);
        }
        final Integer _tmp_15;
        if (value.getNotifyOnClickLink() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getNotifyOnClickLink() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_15);
        }
        // defaultEmailProvider is stored as a plain integer at position 35. This class doesn't
        // check that the number falls in any particular range.
        if (value.getDefaultEmailProvider() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getDefaultEmailProvider());
        }
        // This count is written exactly as the entity holds it. Nothing here increments it, resets
        // it or caps it; a change to the count only reaches the table when the caller passes an
        // updated object.
        if (value.getOtherShareProviderChosenCount() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getOtherShareProviderChosenCount());
        }
        // quickSendDefaultSubject at 37 is a text field, so it follows the string pattern: null is
        // stored as NULL, and any other value is stored as given.
        if (value.getQuickSendDefaultSubject() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getQuickSendDefaultSubject());
        }
        final Integer _tmp_16;
        // keyboardCameraAutoOpenApp fills position 38 with 1, 0 or NULL. whiteBalance, a nullable
        // integer, follows at 39.
        if (value.getKeyboardCameraAutoOpenApp() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = value.getKeyboardCameraAutoOpenApp() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_16);
        }
        if (value.getWhiteBalance() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getWhiteBalance());
        }
        final Integer _tmp_17;
        // The five trial flags at positions 40 to 44 are written in the same order in which their
        // columns appear. For example, if only trialNudge5DaysComplete is true and the other four
        // are false, the bound values are 0, 0, 0, 1, 0.
        if (value.getTrialHandling7DayComplete() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = value.getTrialHandling7DayComplete() ? 1 : 0;
        }
        if (_tmp_17 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, _tmp_17);
        }
        final Integer _tmp_18;
        if (value.getTrialHandlingExpiredComplete() == null) {
          _tmp_18 = null;
        } else {
          _tmp_18 = value.getTrialHandlingExpiredComplete() ? 1 : 0;
        }
        if (_tmp_18 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, _tmp_18);
        }
        final Integer _tmp_19;
        if (value.getTrialNudge10DaysComplete() == null) {
          _tmp_19 = null;
        } else {
          _tmp_19 = value.getTrialNudge10DaysComplete() ? 1 : 0;
        }
        if (_tmp_19 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, _tmp_19);
        }
        final Integer _tmp_20;
        if (value.getTrialNudge5DaysComplete() == null) {
          _tmp_20 = null;
        } else {
          _tmp_20 = value.getTrialNudge5DaysComplete() ? 1 : 0;
        }
        if (_tmp_20 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, _tmp_20);
        }
        final Integer _tmp_21;
        if (value.getTrialNudge1DayComplete() == null) {
          _tmp_21 = null;
        } else {
          _tmp_21 = value.getTrialNudge1DayComplete() ? 1 : 0;
        }
        if (_tmp_21 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, _tmp_21);
        }
        // updatePromptVersion at 45 is stored as text, so any string value is kept exactly as
        // given, whatever it looks like.
        if (value.getUpdatePromptVersion() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getUpdatePromptVersion());
        }
        final Integer _tmp_22;
        // compressionEnabled at 46 is a flag. The three compression settings at 47 to 49 are
        // nullable integers that are stored independently of it, so settings survive even while
        // the flag is false.
        if (value.getCompressionEnabled() == null) {
          _tmp_22 = null;
        } else {
          _tmp_22 = value.getCompressionEnabled() ? 1 : 0;
        }
        if (_tmp_22 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_22);
        }
        if (value.getCompressionSettingCRF() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, value.getCompressionSettingCRF());
        }
        if (value.getCompressionSettingFrameRate() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindLong(48, value.getCompressionSettingFrameRate());
        }
        if (value.getCompressionSettingBitrate() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindLong(49, value.getCompressionSettingBitrate());
        }
        final Integer _tmp_23;
        // automaticCTA fills position 50. The two default-message strings that follow take
        // positions 51 and 52.
        if (value.getAutomaticCTA() == null) {
          _tmp_23 = null;
        } else {
          _tmp_23 = value.getAutomaticCTA() ? 1 : 0;
        }
        if (_tmp_23 == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindLong(50, _tmp_23);
        }
        if (value.getKeyboardDefaultMessage() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getKeyboardDefaultMessage());
        }
        if (value.getTextDefaultMessage() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getTextDefaultMessage());
        }
        final Integer _tmp_24;
        if (value.getEnableCameraTips() == null) {
          _tmp_24 = null;
        } else {
          _tmp_24 = value.getEnableCameraTips() ? 1 : 0;
        }
        if (_tmp_24 == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindLong(53, _tmp_24);
        }
        // eventCountForInAppReview at 54 is another count that is written as given. A null count
        // is stored as NULL and is never defaulted to 0 here.
        if (value.getEventCountForInAppReview() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindLong(54, value.getEventCountForInAppReview());
        }
        final Integer _tmp_25;
        if (value.getHasProvidedInAppReview() == null) {
          _tmp_25 = null;
        } else {
          _tmp_25 = value.getHasProvidedInAppReview() ? 1 : 0;
        }
        if (_tmp_25 == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindLong(55, _tmp_25);
        }
        final Integer _tmp_26;
        // Positions 56 to 59 hold four more flags, from allowStreamWhileRecording through
        // hasSeenEditVideoSpotlight, and each is encoded as 1, 0 or NULL.
        if (value.getAllowStreamWhileRecording() == null) {
          _tmp_26 = null;
        } else {
          _tmp_26 = value.getAllowStreamWhileRecording() ? 1 : 0;
        }
        if (_tmp_26 == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindLong(56, _tmp_26);
        }
        final Integer _tmp_27;
        if (value.getUseLegacyUploader() == null) {
          _tmp_27 = null;
        } else {
          _tmp_27 = value.getUseLegacyUploader() ? 1 : 0;
        }
        if (_tmp_27 == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindLong(57, _tmp_27);
        }
        final Integer _tmp_28;
        if (value.getHasSeenUploadSpotlight() == null) {
          _tmp_28 = null;
        } else {
          _tmp_28 = value.getHasSeenUploadSpotlight() ? 1 : 0;
        }
        if (_tmp_28 == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindLong(58, _tmp_28);
        }
        final Integer _tmp_29;
        if (value.getHasSeenEditVideoSpotlight() == null) {
          _tmp_29 = null;
        } else {
          _tmp_29 = value.getHasSeenEditVideoSpotlight() ? 1 : 0;
        }
        if (_tmp_29 == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindLong(59, _tmp_29);
        }
        final Integer _tmp_30;
        // The four notification-category flags take positions 60 to 63. Each category is stored on
        // its own, so one of them can be null while the others hold true or false.
        if (value.getAllowGeneralNotifications() == null) {
          _tmp_30 = null;
        } else {
          _tmp_30 = value.getAllowGeneralNotifications() ? 1 : 0;
        }
        if (_tmp_30 == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindLong(60, _tmp_30);
        }
        final Integer _tmp_31;
        if (value.getAllowTrainingNotifications() == null) {
          _tmp_31 = null;
        } else {
          _tmp_31 = value.getAllowTrainingNotifications() ? 1 : 0;
        }
        if (_tmp_31 == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindLong(61, _tmp_31);
        }
        final Integer _tmp_32;
        if (value.getAllowPromotionsNotifications() == null) {
          _tmp_32 = null;
        } else {
          _tmp_32 = value.getAllowPromotionsNotifications() ? 1 : 0;
        }
        if (_tmp_32 == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindLong(62, _tmp_32);
        }
        final Integer _tmp_33;
        if (value.getAllowProductNotifications() == null) {
          _tmp_33 = null;
        } else {
          _tmp_33 = value.getAllowProductNotifications() ? 1 : 0;
        }
        if (_tmp_33 == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindLong(63, _tmp_33);
        }
        final Integer _tmp_34;
        if (value.getDefaultTextMessageEnabled() == null) {
          _tmp_34 = null;
        } else {
          _tmp_34 = value.getDefaultTextMessageEnabled() ? 1 : 0;
        }
        if (_tmp_34 == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindLong(64, _tmp_34);
        }
        final Integer _tmp_35;
        if (value.getIgnorePauseCountdown() == null) {
          _tmp_35 = null;
        } else {
          _tmp_35 = value.getIgnorePauseCountdown() ? 1 : 0;
        }
        if (_tmp_35 == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindLong(65, _tmp_35);
        }
        final Integer _tmp_36;
        // useAccountInsteadOfTeam at 66 is the last flag before the push-prompt pair. The count
        // sits at 67 and the don't-ask flag at 68.
        if (value.getUseAccountInsteadOfTeam() == null) {
          _tmp_36 = null;
        } else {
          _tmp_36 = value.getUseAccountInsteadOfTeam() ? 1 : 0;
        }
        if (_tmp_36 == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindLong(66, _tmp_36);
        }
        if (value.getPushNotificationPromptCount() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindLong(67, value.getPushNotificationPromptCount());
        }
        final Integer _tmp_37;
        if (value.getPushNotificationPromptDontAsk() == null) {
          _tmp_37 = null;
        } else {
          _tmp_37 = value.getPushNotificationPromptDontAsk() ? 1 : 0;
        }
        if (_tmp_37 == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindLong(68, _tmp_37);
        }
        // deviceId fills placeholder 69, which matches the final question mark in the VALUES list.
        // Binding beyond the last placeholder raises an error, while any placeholder that is never
        // bound is treated by SQLite as NULL.
        if (value.getDeviceId() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getDeviceId());
        }
      }
    };
    // Deletes a row by id alone, and the other 68 fields of the passed account are ignored. A
    // partially filled object with the right id therefore removes the whole row. When no row has
    // that id, the statement affects nothing and raises no error.
    this.__deletionAdapterOfAccountRoom = new EntityDeletionOrUpdateAdapter<AccountRoom>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the id. No other column takes part in matching, so two objects
        // that differ only in other fields delete the same row.
        return "DELETE FROM `account` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountRoom value) {
        // Only the id is bound. The object therefore needs nothing beyond a correct id for the
        // delete to hit the intended row.
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites every column of the row whose id matches. A field left null in the passed object
    // becomes NULL in the table, so passing a partly loaded account erases the columns it lacks.
    this.__updateAdapterOfAccountRoom = new EntityDeletionOrUpdateAdapter<AccountRoom>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means that a constraint violation undoes only this statement and raises an
        // error. That error reaches updateAccount before setTransactionSuccessful runs, so the
        // whole transaction rolls back. The statement has 69 SET placeholders plus one in the
        // WHERE clause, making 70.
        return "UPDATE OR ABORT `account` SET `id` = ?,`username` = ?,`firstName` = ?,`lastName` = ?,`refreshToken` = ?,`accessToken` = ?,`clientId` = ?,`userId` = ?,`jwt` = ?,`apiKey` = ?,`hasMobileAccess` = ?,`hasInboxAccess` = ?,`subscription` = ?,`isInTrial` = ?,`daysLeftInTrial` = ?,`isValid` = ?,`isPurchaseEnabled` = ?,`tokenExpiration` = ?,`hasSeenOnboarding` = ?,`fingerprintEnabled` = ?,`saveLocalCopy` = ?,`useDeviceCamera` = ?,`offlineMode` = ?,`cameraEngine` = ?,`videoQuality` = ?,`videoSize` = ?,`videoResolution` = ?,`countdownEnabled` = ?,`countdownDuration` = ?,`enableAppNotifications` = ?,`enableAppNotificationSounds` = ?,`notifyOnEmailOpen` = ?,`notifyOnVideoPlay` = ?,`notifyOnClickLink` = ?,`defaultEmailProvider` = ?,`otherShareProviderChosenCount` = ?,`quickSendDefaultSubject` = ?,`keyboardCameraAutoOpenApp` = ?,`whiteBalance` = ?,`trialHandling7DayComplete` = ?,`trialHandlingExpiredComplete` = ?,`trialNudge10DaysComplete` = ?,`trialNudge5DaysComplete` = ?,`trialNudge1DayComplete` = ?,`updatePromptVersion` = ?,`compressionEnabled` = ?,`compressionSettingCRF` = ?,`compressionSettingFrameRate` = ?,`compressionSettingBitrate` = ?,`automaticCTA` = ?,`keyboardDefaultMessage` = ?,`textDefaultMessage` = ?,`enableCameraTips` = ?,`eventCountForInAppReview` = ?,`hasProvidedInAppReview` = ?,`allowStreamWhileRecording` = ?,`useLegacyUploader` = ?,`hasSeenUploadSpotlight` = ?,`hasSeenEditVideoSpotlight` = ?,`allowGeneralNotifications` = ?,`allowTrainingNotifications` = ?,`allowPromotionsNotifications` = ?,`allowProductNotifications` = ?,`defaultTextMessageEnabled` = ?,`ignorePauseCountdown` = ?,`useAccountInsteadOfTeam` = ?,`pushNotificationPromptCount` = ?,`pushNotificationPromptDontAsk` = ?,`deviceId` = ? WHERE `id` = ?";
      }

      // Fills placeholders 1 to 69 exactly as the insert binder does, then fills 70 for the WHERE
      // clause. Any change to the encoding or order in one binder must be made in the other too,
      // or updated rows would read back differently from inserted ones.
      @Override
      public void bind(SupportSQLiteStatement stmt, AccountRoom value) {
        // Position 1 sets `id` to the same value that position 70 uses to find the row, so an
        // update never changes a row's id. Moving an account to a different id takes a delete
        // followed by an insert.
        stmt.bindLong(1, value.getId());
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRefreshToken());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccessToken());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClientId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
        if (value.getJwt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getJwt());
        }
        if (value.getApiKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getApiKey());
        }
        // The update writes the same 1, 0 or NULL values as the insert. A row that has been
        // inserted and then updated with an unchanged object therefore holds identical integers.
        final Integer _tmp;
        if (value.getHasMobileAccess() == null) {
          _tmp = null;
        } else {
          _tmp = value.getHasMobileAccess() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        final Integer _tmp_1;
        if (value.getHasInboxAccess() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasInboxAccess() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        if (value.getSubscription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubscription());
        }
        final Integer _tmp_2;
        if (value.isInTrial() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isInTrial() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        if (value.getDaysLeftInTrial() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDaysLeftInTrial());
        }
        final Integer _tmp_3;
        if (value.isValid() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isValid() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isPurchaseEnabled() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isPurchaseEnabled() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        // tokenExpiration is bound here through bindLong, as it is on insert, so updating a row
        // keeps the full 64-bit value.
        if (value.getTokenExpiration() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getTokenExpiration());
        }
        final Integer _tmp_5;
        if (value.getHasSeenOnboarding() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getHasSeenOnboarding() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getFingerprintEnabled() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getFingerprintEnabled() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getSaveLocalCopy() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getSaveLocalCopy() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getUseDeviceCamera() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getUseDeviceCamera() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.getOfflineMode() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getOfflineMode() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_9);
        }
        if (value.getCameraEngine() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getCameraEngine());
        }
        if (value.getVideoQuality() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getVideoQuality());
        }
        if (value.getVideoSize() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getVideoSize());
        }
        if (value.getVideoResolution() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getVideoResolution());
        }
        final Integer _tmp_10;
        if (value.getCountdownEnabled() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getCountdownEnabled() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_10);
        }
        if (value.getCountdownDuration() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getCountdownDuration());
        }
        final Integer _tmp_11;
        if (value.getEnableAppNotifications() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getEnableAppNotifications() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.getEnableAppNotificationSounds() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getEnableAppNotificationSounds() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getNotifyOnEmailOpen() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getNotifyOnEmailOpen() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_13);
        }
        final Integer _tmp_14;
        if (value.getNotifyOnVideoPlay() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.getNotifyOnVideoPlay() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_14);
        }
        final Integer _tmp_15;
        if (value.getNotifyOnClickLink() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getNotifyOnClickLink() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_15);
        }
        if (value.getDefaultEmailProvider() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getDefaultEmailProvider());
        }
        if (value.getOtherShareProviderChosenCount() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getOtherShareProviderChosenCount());
        }
        if (value.getQuickSendDefaultSubject() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getQuickSendDefaultSubject());
        }
        final Integer _tmp_16;
        if (value.getKeyboardCameraAutoOpenApp() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = value.getKeyboardCameraAutoOpenApp() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_16);
        }
        if (value.getWhiteBalance() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getWhiteBalance());
        }
        final Integer _tmp_17;
        if (value.getTrialHandling7DayComplete() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = value.getTrialHandling7DayComplete() ? 1 : 0;
        }
        if (_tmp_17 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, _tmp_17);
        }
        final Integer _tmp_18;
        if (value.getTrialHandlingExpiredComplete() == null) {
          _tmp_18 = null;
        } else {
          _tmp_18 = value.getTrialHandlingExpiredComplete() ? 1 : 0;
        }
        if (_tmp_18 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, _tmp_18);
        }
        final Integer _tmp_19;
        if (value.getTrialNudge10DaysComplete() == null) {
          _tmp_19 = null;
        } else {
          _tmp_19 = value.getTrialNudge10DaysComplete() ? 1 : 0;
        }
        if (_tmp_19 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, _tmp_19);
        }
        final Integer _tmp_20;
        if (value.getTrialNudge5DaysComplete() == null) {
          _tmp_20 = null;
        } else {
          _tmp_20 = value.getTrialNudge5DaysComplete() ? 1 : 0;
        }
        if (_tmp_20 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, _tmp_20);
        }
        final Integer _tmp_21;
        if (value.getTrialNudge1DayComplete() == null) {
          _tmp_21 = null;
        } else {
          _tmp_21 = value.getTrialNudge1DayComplete() ? 1 : 0;
        }
        if (_tmp_21 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, _tmp_21);
        }
        if (value.getUpdatePromptVersion() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getUpdatePromptVersion());
        }
        final Integer _tmp_22;
        if (value.getCompressionEnabled() == null) {
          _tmp_22 = null;
        } else {
          _tmp_22 = value.getCompressionEnabled() ? 1 : 0;
        }
        if (_tmp_22 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_22);
        }
        if (value.getCompressionSettingCRF() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, value.getCompressionSettingCRF());
        }
        if (value.getCompressionSettingFrameRate() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindLong(48, value.getCompressionSettingFrameRate());
        }
        if (value.getCompressionSettingBitrate() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindLong(49, value.getCompressionSettingBitrate());
        }
        final Integer _tmp_23;
        if (value.getAutomaticCTA() == null) {
          _tmp_23 = null;
        } else {
          _tmp_23 = value.getAutomaticCTA() ? 1 : 0;
        }
        if (_tmp_23 == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindLong(50, _tmp_23);
        }
        if (value.getKeyboardDefaultMessage() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getKeyboardDefaultMessage());
        }
        if (value.getTextDefaultMessage() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getTextDefaultMessage());
        }
        final Integer _tmp_24;
        if (value.getEnableCameraTips() == null) {
          _tmp_24 = null;
        } else {
          _tmp_24 = value.getEnableCameraTips() ? 1 : 0;
        }
        if (_tmp_24 == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindLong(53, _tmp_24);
        }
        if (value.getEventCountForInAppReview() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindLong(54, value.getEventCountForInAppReview());
        }
        final Integer _tmp_25;
        if (value.getHasProvidedInAppReview() == null) {
          _tmp_25 = null;
        } else {
          _tmp_25 = value.getHasProvidedInAppReview() ? 1 : 0;
        }
        if (_tmp_25 == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindLong(55, _tmp_25);
        }
        final Integer _tmp_26;
        if (value.getAllowStreamWhileRecording() == null) {
          _tmp_26 = null;
        } else {
          _tmp_26 = value.getAllowStreamWhileRecording() ? 1 : 0;
        }
        if (_tmp_26 == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindLong(56, _tmp_26);
        }
        final Integer _tmp_27;
        if (value.getUseLegacyUploader() == null) {
          _tmp_27 = null;
        } else {
          _tmp_27 = value.getUseLegacyUploader() ? 1 : 0;
        }
        if (_tmp_27 == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindLong(57, _tmp_27);
        }
        final Integer _tmp_28;
        if (value.getHasSeenUploadSpotlight() == null) {
          _tmp_28 = null;
        } else {
          _tmp_28 = value.getHasSeenUploadSpotlight() ? 1 : 0;
        }
        if (_tmp_28 == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindLong(58, _tmp_28);
        }
        final Integer _tmp_29;
        if (value.getHasSeenEditVideoSpotlight() == null) {
          _tmp_29 = null;
        } else {
          _tmp_29 = value.getHasSeenEditVideoSpotlight() ? 1 : 0;
        }
        if (_tmp_29 == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindLong(59, _tmp_29);
        }
        final Integer _tmp_30;
        if (value.getAllowGeneralNotifications() == null) {
          _tmp_30 = null;
        } else {
          _tmp_30 = value.getAllowGeneralNotifications() ? 1 : 0;
        }
        if (_tmp_30 == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindLong(60, _tmp_30);
        }
        final Integer _tmp_31;
        if (value.getAllowTrainingNotifications() == null) {
          _tmp_31 = null;
        } else {
          _tmp_31 = value.getAllowTrainingNotifications() ? 1 : 0;
        }
        if (_tmp_31 == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindLong(61, _tmp_31);
        }
        final Integer _tmp_32;
        if (value.getAllowPromotionsNotifications() == null) {
          _tmp_32 = null;
        } else {
          _tmp_32 = value.getAllowPromotionsNotifications() ? 1 : 0;
        }
        if (_tmp_32 == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindLong(62, _tmp_32);
        }
        final Integer _tmp_33;
        if (value.getAllowProductNotifications() == null) {
          _tmp_33 = null;
        } else {
          _tmp_33 = value.getAllowProductNotifications() ? 1 : 0;
        }
        if (_tmp_33 == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindLong(63, _tmp_33);
        }
        final Integer _tmp_34;
        if (value.getDefaultTextMessageEnabled() == null) {
          _tmp_34 = null;
        } else {
          _tmp_34 = value.getDefaultTextMessageEnabled() ? 1 : 0;
        }
        if (_tmp_34 == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindLong(64, _tmp_34);
        }
        final Integer _tmp_35;
        if (value.getIgnorePauseCountdown() == null) {
          _tmp_35 = null;
        } else {
          _tmp_35 = value.getIgnorePauseCountdown() ? 1 : 0;
        }
        if (_tmp_35 == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindLong(65, _tmp_35);
        }
        final Integer _tmp_36;
        if (value.getUseAccountInsteadOfTeam() == null) {
          _tmp_36 = null;
        } else {
          _tmp_36 = value.getUseAccountInsteadOfTeam() ? 1 : 0;
        }
        if (_tmp_36 == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindLong(66, _tmp_36);
        }
        if (value.getPushNotificationPromptCount() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindLong(67, value.getPushNotificationPromptCount());
        }
        final Integer _tmp_37;
        if (value.getPushNotificationPromptDontAsk() == null) {
          _tmp_37 = null;
        } else {
          _tmp_37 = value.getPushNotificationPromptDontAsk() ? 1 : 0;
        }
        if (_tmp_37 == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindLong(68, _tmp_37);
        }
        // deviceId again fills position 69, the last SET placeholder. Position 70, the WHERE
        // value, comes immediately after.
        if (value.getDeviceId() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getDeviceId());
        }
        // Placeholder 70 binds the id a second time for WHERE `id` = ?. If no row has this id, the
        // update changes nothing and raises no error, whereas the insert path would add a new row
        // in that case.
        stmt.bindLong(70, value.getId());
      }
    };
  }

  // Runs the insert inside a transaction of its own. The steps are beginTransaction, the insert,
  // setTransactionSuccessful, and then endTransaction in a finally block. If the insert throws,
  // the success mark is skipped and endTransaction rolls the insert back before the exception
  // propagates to the caller.
  @Override
  public void insertAccount(final AccountRoom account) {
    // Checks that this blocking call is not being made inside a suspending Room transaction, which
    // a blocking method like this one can't join, and throws instead of proceeding if it is.
    __db.assertNotSuspendingTransaction();
    // Room rejects main-thread database access here unless the database was built to allow it.
    // This method must therefore be called from a background thread in the usual setup.
    __db.beginTransaction();
    try {
      // The adapter binds the account through the insert binder and executes the statement.
      // Because of OR REPLACE, an existing row with the same key is replaced instead of causing an
      // error.
      __insertionAdapterOfAccountRoom.insert(account);
      // This must run after the write and before endTransaction. Without it, endTransaction treats
      // the transaction as failed and rolls the insert back even though the insert itself
      // succeeded.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction always closes, whether the insert
      // succeeded or threw. A transaction left open would stay active on this thread for later
      // calls.
      __db.endTransaction();
    }
  }

  // Deletes the row matching the account's id inside a transaction of its own. handle returns the
  // number of deleted rows, but this method drops it, so a caller can't tell whether any row
  // matched.
  @Override
  public void deleteAccount(final AccountRoom account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the id and executes the DELETE. A missing row makes this a no-op, and
      // the transaction still commits.
      __deletionAdapterOfAccountRoom.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction shape as deleteAccount, but using the update adapter. A constraint failure
  // under OR ABORT throws out of handle, so the success mark is skipped and endTransaction rolls
  // back.
  @Override
  public void updateAccount(final AccountRoom account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 70 placeholders and executes the statement. When no row has the given id,
      // zero rows change and the call completes normally.
      __updateAdapterOfAccountRoom.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads at most one row and returns it as an AccountRoom, or returns null when the table is
  // empty. Because of LIMIT 1 with no ORDER BY, when several rows exist the one returned is
  // whichever SQLite yields first, so the result identifies a definite account only when the table
  // holds a single row.
  @Override
  public AccountRoom getCurrentAccount() {
    final String _sql = "SELECT * from account LIMIT 1";
    // Takes a query object from Room's shared pool with zero bind arguments, because the SQL has
    // no placeholders. The release call in the finally block hands it back to the pool for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the live cursor instead of a copied one, and null supplies no
    // cancellation signal. The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the code doesn't
      // depend on the order in which SELECT * returns columns. A missing column throws at this
      // point, before any data is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfJwt = CursorUtil.getColumnIndexOrThrow(_cursor, "jwt");
      final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
      final int _cursorIndexOfHasMobileAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMobileAccess");
      final int _cursorIndexOfHasInboxAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "hasInboxAccess");
      final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
      final int _cursorIndexOfIsInTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTrial");
      final int _cursorIndexOfDaysLeftInTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "daysLeftInTrial");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
      final int _cursorIndexOfIsPurchaseEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchaseEnabled");
      final int _cursorIndexOfTokenExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenExpiration");
      final int _cursorIndexOfHasSeenOnboarding = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSeenOnboarding");
      final int _cursorIndexOfFingerprintEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprintEnabled");
      final int _cursorIndexOfSaveLocalCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "saveLocalCopy");
      final int _cursorIndexOfUseDeviceCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "useDeviceCamera");
      final int _cursorIndexOfOfflineMode = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineMode");
      final int _cursorIndexOfCameraEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraEngine");
      final int _cursorIndexOfVideoQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "videoQuality");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "videoResolution");
      final int _cursorIndexOfCountdownEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "countdownEnabled");
      final int _cursorIndexOfCountdownDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "countdownDuration");
      final int _cursorIndexOfEnableAppNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAppNotifications");
      final int _cursorIndexOfEnableAppNotificationSounds = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAppNotificationSounds");
      final int _cursorIndexOfNotifyOnEmailOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyOnEmailOpen");
      final int _cursorIndexOfNotifyOnVideoPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyOnVideoPlay");
      final int _cursorIndexOfNotifyOnClickLink = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyOnClickLink");
      final int _cursorIndexOfDefaultEmailProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultEmailProvider");
      final int _cursorIndexOfOtherShareProviderChosenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "otherShareProviderChosenCount");
      final int _cursorIndexOfQuickSendDefaultSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "quickSendDefaultSubject");
      final int _cursorIndexOfKeyboardCameraAutoOpenApp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardCameraAutoOpenApp");
      final int _cursorIndexOfWhiteBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "whiteBalance");
      final int _cursorIndexOfTrialHandling7DayComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "trialHandling7DayComplete");
      final int _cursorIndexOfTrialHandlingExpiredComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "trialHandlingExpiredComplete");
      final int _cursorIndexOfTrialNudge10DaysComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "trialNudge10DaysComplete");
      final int _cursorIndexOfTrialNudge5DaysComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "trialNudge5DaysComplete");
      final int _cursorIndexOfTrialNudge1DayComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "trialNudge1DayComplete");
      final int _cursorIndexOfUpdatePromptVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "updatePromptVersion");
      final int _cursorIndexOfCompressionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "compressionEnabled");
      final int _cursorIndexOfCompressionSettingCRF = CursorUtil.getColumnIndexOrThrow(_cursor, "compressionSettingCRF");
      final int _cursorIndexOfCompressionSettingFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "compressionSettingFrameRate");
      final int _cursorIndexOfCompressionSettingBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "compressionSettingBitrate");
      final int _cursorIndexOfAutomaticCTA = CursorUtil.getColumnIndexOrThrow(_cursor, "automaticCTA");
      final int _cursorIndexOfKeyboardDefaultMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardDefaultMessage");
      final int _cursorIndexOfTextDefaultMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "textDefaultMessage");
      final int _cursorIndexOfEnableCameraTips = CursorUtil.getColumnIndexOrThrow(_cursor, "enableCameraTips");
      final int _cursorIndexOfEventCountForInAppReview = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCountForInAppReview");
      final int _cursorIndexOfHasProvidedInAppReview = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProvidedInAppReview");
      final int _cursorIndexOfAllowStreamWhileRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "allowStreamWhileRecording");
      final int _cursorIndexOfUseLegacyUploader = CursorUtil.getColumnIndexOrThrow(_cursor, "useLegacyUploader");
      final int _cursorIndexOfHasSeenUploadSpotlight = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSeenUploadSpotlight");
      final int _cursorIndexOfHasSeenEditVideoSpotlight = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSeenEditVideoSpotlight");
      final int _cursorIndexOfAllowGeneralNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "allowGeneralNotifications");
      final int _cursorIndexOfAllowTrainingNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "allowTrainingNotifications");
      final int _cursorIndexOfAllowPromotionsNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "allowPromotionsNotifications");
      final int _cursorIndexOfAllowProductNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "allowProductNotifications");
      final int _cursorIndexOfDefaultTextMessageEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTextMessageEnabled");
      final int _cursorIndexOfIgnorePauseCountdown = CursorUtil.getColumnIndexOrThrow(_cursor, "ignorePauseCountdown");
      final int _cursorIndexOfUseAccountInsteadOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "useAccountInsteadOfTeam");
      final int _cursorIndexOfPushNotificationPromptCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pushNotificationPromptCount");
      final int _cursorIndexOfPushNotificationPromptDontAsk = CursorUtil.getColumnIndexOrThrow(_cursor, "pushNotificationPromptDontAsk");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final AccountRoom _result;
      // moveToFirst returns false on an empty result. That leads to the null result below, never
      // to an object filled with default values.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        // The id is read with getInt and no null test, which matches its unconditional bind on the
        // write side.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUsername;
        // Text columns need no null test, because getString returns null for a NULL column. A
        // stored NULL therefore comes back as a Java null, and a stored string comes back
        // unchanged.
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpRefreshToken;
        _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        final String _tmpAccessToken;
        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        final String _tmpClientId;
        _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpJwt;
        _tmpJwt = _cursor.getString(_cursorIndexOfJwt);
        final String _tmpApiKey;
        _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
        // Reading reverses the write encoding: NULL becomes null, 0 becomes false, and any other
        // integer becomes true. For example, a stored 1 gives true, and a stored 2, which this
        // class never writes, would also give true.
        final Boolean _tmpHasMobileAccess;
        final Integer _tmp;
        // The isNull check must come first because getInt returns a primitive and can't report
        // NULL. Only the boxed _tmp can carry the third state through to the Boolean.
        if (_cursor.isNull(_cursorIndexOfHasMobileAccess)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasMobileAccess);
        }
        // The ternary keeps null as null and otherwise compares with 0. For example, for a stored
        // 0, _tmp is 0 and `_tmp != 0` is false, so the Boolean is false.
        _tmpHasMobileAccess = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpHasInboxAccess;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasInboxAccess)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasInboxAccess);
        }
        _tmpHasInboxAccess = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpSubscription;
        _tmpSubscription = _cursor.getString(_cursorIndexOfSubscription);
        final Boolean _tmpIsInTrial;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsInTrial)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsInTrial);
        }
        _tmpIsInTrial = _tmp_2 == null ? null : _tmp_2 != 0;
        final Integer _tmpDaysLeftInTrial;
        // Nullable integers are read through isNull and then getInt, so a NULL stays null instead
        // of collapsing to a number. For example, a NULL daysLeftInTrial yields null, and a stored
        // 7 yields 7.
        if (_cursor.isNull(_cursorIndexOfDaysLeftInTrial)) {
          _tmpDaysLeftInTrial = null;
        } else {
          _tmpDaysLeftInTrial = _cursor.getInt(_cursorIndexOfDaysLeftInTrial);
        }
        final Boolean _tmpIsValid;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsValid)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsValid);
        }
        _tmpIsValid = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpIsPurchaseEnabled;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsPurchaseEnabled)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsPurchaseEnabled);
        }
        _tmpIsPurchaseEnabled = _tmp_4 == null ? null : _tmp_4 != 0;
        final Long _tmpTokenExpiration;
        // tokenExpiration uses getLong, so values above the int range come back intact. Reading it
        // with getInt would truncate them.
        if (_cursor.isNull(_cursorIndexOfTokenExpiration)) {
          _tmpTokenExpiration = null;
        } else {
          _tmpTokenExpiration = _cursor.getLong(_cursorIndexOfTokenExpiration);
        }
        final Boolean _tmpHasSeenOnboarding;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHasSeenOnboarding)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfHasSeenOnboarding);
        }
        _tmpHasSeenOnboarding = _tmp_5 == null ? null : _tmp_5 != 0;
        final Boolean _tmpFingerprintEnabled;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfFingerprintEnabled)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfFingerprintEnabled);
        }
        _tmpFingerprintEnabled = _tmp_6 == null ? null : _tmp_6 != 0;
        final Boolean _tmpSaveLocalCopy;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSaveLocalCopy)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfSaveLocalCopy);
        }
        _tmpSaveLocalCopy = _tmp_7 == null ? null : _tmp_7 != 0;
        final Boolean _tmpUseDeviceCamera;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUseDeviceCamera)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfUseDeviceCamera);
        }
        _tmpUseDeviceCamera = _tmp_8 == null ? null : _tmp_8 != 0;
        final Boolean _tmpOfflineMode;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfOfflineMode)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfOfflineMode);
        }
        _tmpOfflineMode = _tmp_9 == null ? null : _tmp_9 != 0;
        final Integer _tmpCameraEngine;
        // The four camera and video integers are read one after another, each with its own null
        // test. A NULL in one of them doesn't affect its neighbours.
        if (_cursor.isNull(_cursorIndexOfCameraEngine)) {
          _tmpCameraEngine = null;
        } else {
          _tmpCameraEngine = _cursor.getInt(_cursorIndexOfCameraEngine);
        }
        final Integer _tmpVideoQuality;
        if (_cursor.isNull(_cursorIndexOfVideoQuality)) {
          _tmpVideoQuality = null;
        } else {
          _tmpVideoQuality = _cursor.getInt(_cursorIndexOfVideoQuality);
        }
        final Integer _tmpVideoSize;
        if (_cursor.isNull(_cursorIndexOfVideoSize)) {
          _tmpVideoSize = null;
        } else {
          _tmpVideoSize = _cursor.getInt(_cursorIndexOfVideoSize);
        }
        final Integer _tmpVideoResolution;
        if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
          _tmpVideoResolution = null;
        } else {
          _tmpVideoResolution = _cursor.getInt(_cursorIndexOfVideoResolution);
        }
        final Boolean _tmpCountdownEnabled;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCountdownEnabled)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfCountdownEnabled);
        }
        _tmpCountdownEnabled = _tmp_10 == null ? null : _tmp_10 != 0;
        // countdownDuration is read independently of countdownEnabled. The object can therefore
        // come back with a duration but a null or false flag, exactly as stored.
        final Integer _tmpCountdownDuration;
        if (_cursor.isNull(_cursorIndexOfCountdownDuration)) {
          _tmpCountdownDuration = null;
        } else {
          _tmpCountdownDuration = _cursor.getInt(_cursorIndexOfCountdownDuration);
        }
        final Boolean _tmpEnableAppNotifications;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfEnableAppNotifications)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfEnableAppNotifications);
        }
        _tmpEnableAppNotifications = _tmp_11 == null ? null : _tmp_11 != 0;
        final Boolean _tmpEnableAppNotificationSounds;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfEnableAppNotificationSounds)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfEnableAppNotificationSounds);
        }
        _tmpEnableAppNotificationSounds = _tmp_12 == null ? null : _tmp_12 != 0;
        final Boolean _tmpNotifyOnEmailOpen;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfNotifyOnEmailOpen)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfNotifyOnEmailOpen);
        }
        _tmpNotifyOnEmailOpen = _tmp_13 == null ? null : _tmp_13 != 0;
        final Boolean _tmpNotifyOnVideoPlay;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfNotifyOnVideoPlay)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfNotifyOnVideoPlay);
        }
        _tmpNotifyOnVideoPlay = _tmp_14 == null ? null : _tmp_14 != 0;
        final Boolean _tmpNotifyOnClickLink;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfNotifyOnClickLink)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfNotifyOnClickLink);
        }
        _tmpNotifyOnClickLink = _tmp_15 == null ? null : _tmp_15 != 0;
        // defaultEmailProvider and the chosen-count field that follows are read as nullable
        // integers, so a NULL stays null and isn't read as 0.
        final Integer _tmpDefaultEmailProvider;
        if (_cursor.isNull(_cursorIndexOfDefaultEmailProvider)) {
          _tmpDefaultEmailProvider = null;
        } else {
          _tmpDefaultEmailProvider = _cursor.getInt(_cursorIndexOfDefaultEmailProvider);
        }
        final Integer _tmpOtherShareProviderChosenCount;
        if (_cursor.isNull(_cursorIndexOfOtherShareProviderChosenCount)) {
          _tmpOtherShareProviderChosenCount = null;
        } else {
          _tmpOtherShareProviderChosenCount = _cursor.getInt(_cursorIndexOfOtherShareProviderChosenCount);
        }
        final String _tmpQuickSendDefaultSubject;
        // quickSendDefaultSubject is read with getString and no null test, in the same way as the
        // other text columns.
        _tmpQuickSendDefaultSubject = _cursor.getString(_cursorIndexOfQuickSendDefaultSubject);
        final Boolean _tmpKeyboardCameraAutoOpenApp;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfKeyboardCameraAutoOpenApp)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfKeyboardCameraAutoOpenApp);
        }
        _tmpKeyboardCameraAutoOpenApp = _tmp_16 == null ? null : _tmp_16 != 0;
        final Integer _tmpWhiteBalance;
        if (_cursor.isNull(_cursorIndexOfWhiteBalance)) {
          _tmpWhiteBalance = null;
        } else {
          _tmpWhiteBalance = _cursor.getInt(_cursorIndexOfWhiteBalance);
        }
        // The five trial flags are read in the same order in which they were bound. For example, a
        // row holding 0, 0, 0, 1, 0 gives false, false, false, true, false.
        final Boolean _tmpTrialHandling7DayComplete;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfTrialHandling7DayComplete)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfTrialHandling7DayComplete);
        }
        _tmpTrialHandling7DayComplete = _tmp_17 == null ? null : _tmp_17 != 0;
        final Boolean _tmpTrialHandlingExpiredComplete;
        final Integer _tmp_18;
        if (_cursor.isNull(_cursorIndexOfTrialHandlingExpiredComplete)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getInt(_cursorIndexOfTrialHandlingExpiredComplete);
        }
        _tmpTrialHandlingExpiredComplete = _tmp_18 == null ? null : _tmp_18 != 0;
        final Boolean _tmpTrialNudge10DaysComplete;
        final Integer _tmp_19;
        if (_cursor.isNull(_cursorIndexOfTrialNudge10DaysComplete)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getInt(_cursorIndexOfTrialNudge10DaysComplete);
        }
        _tmpTrialNudge10DaysComplete = _tmp_19 == null ? null : _tmp_19 != 0;
        final Boolean _tmpTrialNudge5DaysComplete;
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfTrialNudge5DaysComplete)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfTrialNudge5DaysComplete);
        }
        _tmpTrialNudge5DaysComplete = _tmp_20 == null ? null : _tmp_20 != 0;
        final Boolean _tmpTrialNudge1DayComplete;
        final Integer _tmp_21;
        if (_cursor.isNull(_cursorIndexOfTrialNudge1DayComplete)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getInt(_cursorIndexOfTrialNudge1DayComplete);
        }
        _tmpTrialNudge1DayComplete = _tmp_21 == null ? null : _tmp_21 != 0;
        final String _tmpUpdatePromptVersion;
        // updatePromptVersion comes back as the exact text that was stored. Nothing here parses or
        // compares it.
        _tmpUpdatePromptVersion = _cursor.getString(_cursorIndexOfUpdatePromptVersion);
        final Boolean _tmpCompressionEnabled;
        final Integer _tmp_22;
        if (_cursor.isNull(_cursorIndexOfCompressionEnabled)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getInt(_cursorIndexOfCompressionEnabled);
        }
        _tmpCompressionEnabled = _tmp_22 == null ? null : _tmp_22 != 0;
        // The three compression settings are read as separate nullable integers. Each can be null
        // even when compressionEnabled is true.
        final Integer _tmpCompressionSettingCRF;
        if (_cursor.isNull(_cursorIndexOfCompressionSettingCRF)) {
          _tmpCompressionSettingCRF = null;
        } else {
          _tmpCompressionSettingCRF = _cursor.getInt(_cursorIndexOfCompressionSettingCRF);
        }
        final Integer _tmpCompressionSettingFrameRate;
        if (_cursor.isNull(_cursorIndexOfCompressionSettingFrameRate)) {
          _tmpCompressionSettingFrameRate = null;
        } else {
          _tmpCompressionSettingFrameRate = _cursor.getInt(_cursorIndexOfCompressionSettingFrameRate);
        }
        final Integer _tmpCompressionSettingBitrate;
        if (_cursor.isNull(_cursorIndexOfCompressionSettingBitrate)) {
          _tmpCompressionSettingBitrate = null;
        } else {
          _tmpCompressionSettingBitrate = _cursor.getInt(_cursorIndexOfCompressionSettingBitrate);
        }
        final Boolean _tmpAutomaticCTA;
        final Integer _tmp_23;
        if (_cursor.isNull(_cursorIndexOfAutomaticCTA)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getInt(_cursorIndexOfAutomaticCTA);
        }
        _tmpAutomaticCTA = _tmp_23 == null ? null : _tmp_23 != 0;
        final String _tmpKeyboardDefaultMessage;
        _tmpKeyboardDefaultMessage = _cursor.getString(_cursorIndexOfKeyboardDefaultMessage);
        final String _tmpTextDefaultMessage;
        _tmpTextDefaultMessage = _cursor.getString(_cursorIndexOfTextDefaultMessage);
        final Boolean _tmpEnableCameraTips;
        final Integer _tmp_24;
        if (_cursor.isNull(_cursorIndexOfEnableCameraTips)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getInt(_cursorIndexOfEnableCameraTips);
        }
        _tmpEnableCameraTips = _tmp_24 == null ? null : _tmp_24 != 0;
        // eventCountForInAppReview comes back null if it was stored as NULL. A caller that does
        // arithmetic on it must handle that case itself.
        final Integer _tmpEventCountForInAppReview;
        if (_cursor.isNull(_cursorIndexOfEventCountForInAppReview)) {
          _tmpEventCountForInAppReview = null;
        } else {
          _tmpEventCountForInAppReview = _cursor.getInt(_cursorIndexOfEventCountForInAppReview);
        }
        final Boolean _tmpHasProvidedInAppReview;
        final Integer _tmp_25;
        if (_cursor.isNull(_cursorIndexOfHasProvidedInAppReview)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getInt(_cursorIndexOfHasProvidedInAppReview);
        }
        _tmpHasProvidedInAppReview = _tmp_25 == null ? null : _tmp_25 != 0;
        final Boolean _tmpAllowStreamWhileRecording;
        final Integer _tmp_26;
        if (_cursor.isNull(_cursorIndexOfAllowStreamWhileRecording)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getInt(_cursorIndexOfAllowStreamWhileRecording);
        }
        _tmpAllowStreamWhileRecording = _tmp_26 == null ? null : _tmp_26 != 0;
        final Boolean _tmpUseLegacyUploader;
        final Integer _tmp_27;
        if (_cursor.isNull(_cursorIndexOfUseLegacyUploader)) {
          _tmp_27 = null;
        } else {
          _tmp_27 = _cursor.getInt(_cursorIndexOfUseLegacyUploader);
        }
        _tmpUseLegacyUploader = _tmp_27 == null ? null : _tmp_27 != 0;
        final Boolean _tmpHasSeenUploadSpotlight;
        final Integer _tmp_28;
        if (_cursor.isNull(_cursorIndexOfHasSeenUploadSpotlight)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getInt(_cursorIndexOfHasSeenUploadSpotlight);
        }
        _tmpHasSeenUploadSpotlight = _tmp_28 == null ? null : _tmp_28 != 0;
        final Boolean _tmpHasSeenEditVideoSpotlight;
        final Integer _tmp_29;
        if (_cursor.isNull(_cursorIndexOfHasSeenEditVideoSpotlight)) {
          _tmp_29 = null;
        } else {
          _tmp_29 = _cursor.getInt(_cursorIndexOfHasSeenEditVideoSpotlight);
        }
        _tmpHasSeenEditVideoSpotlight = _tmp_29 == null ? null : _tmp_29 != 0;
        // The four notification-category flags are read with the same null-first conversion, so
        // each keeps its own three-state value.
        final Boolean _tmpAllowGeneralNotifications;
        final Integer _tmp_30;
        if (_cursor.isNull(_cursorIndexOfAllowGeneralNotifications)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getInt(_cursorIndexOfAllowGeneralNotifications);
        }
        _tmpAllowGeneralNotifications = _tmp_30 == null ? null : _tmp_30 != 0;
        final Boolean _tmpAllowTrainingNotifications;
        final Integer _tmp_31;
        if (_cursor.isNull(_cursorIndexOfAllowTrainingNotifications)) {
          _tmp_31 = null;
        } else {
          _tmp_31 = _cursor.getInt(_cursorIndexOfAllowTrainingNotifications);
        }
        _tmpAllowTrainingNotifications = _tmp_31 == null ? null : _tmp_31 != 0;
        final Boolean _tmpAllowPromotionsNotifications;
        final Integer _tmp_32;
        if (_cursor.isNull(_cursorIndexOfAllowPromotionsNotifications)) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _cursor.getInt(_cursorIndexOfAllowPromotionsNotifications);
        }
        _tmpAllowPromotionsNotifications = _tmp_32 == null ? null : _tmp_32 != 0;
        final Boolean _tmpAllowProductNotifications;
        final Integer _tmp_33;
        if (_cursor.isNull(_cursorIndexOfAllowProductNotifications)) {
          _tmp_33 = null;
        } else {
          _tmp_33 = _cursor.getInt(_cursorIndexOfAllowProductNotifications);
        }
        _tmpAllowProductNotifications = _tmp_33 == null ? null : _tmp_33 != 0;
        final Boolean _tmpDefaultTextMessageEnabled;
        final Integer _tmp_34;
        if (_cursor.isNull(_cursorIndexOfDefaultTextMessageEnabled)) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _cursor.getInt(_cursorIndexOfDefaultTextMessageEnabled);
        }
        _tmpDefaultTextMessageEnabled = _tmp_34 == null ? null : _tmp_34 != 0;
        final Boolean _tmpIgnorePauseCountdown;
        final Integer _tmp_35;
        if (_cursor.isNull(_cursorIndexOfIgnorePauseCountdown)) {
          _tmp_35 = null;
        } else {
          _tmp_35 = _cursor.getInt(_cursorIndexOfIgnorePauseCountdown);
        }
        _tmpIgnorePauseCountdown = _tmp_35 == null ? null : _tmp_35 != 0;
        final Boolean _tmpUseAccountInsteadOfTeam;
        final Integer _tmp_36;
        if (_cursor.isNull(_cursorIndexOfUseAccountInsteadOfTeam)) {
          _tmp_36 = null;
        } else {
          _tmp_36 = _cursor.getInt(_cursorIndexOfUseAccountInsteadOfTeam);
        }
        _tmpUseAccountInsteadOfTeam = _tmp_36 == null ? null : _tmp_36 != 0;
        // pushNotificationPromptCount is a nullable integer. The don't-ask flag that follows it is
        // a Boolean, read with the nonzero-means-true rule.
        final Integer _tmpPushNotificationPromptCount;
        if (_cursor.isNull(_cursorIndexOfPushNotificationPromptCount)) {
          _tmpPushNotificationPromptCount = null;
        } else {
          _tmpPushNotificationPromptCount = _cursor.getInt(_cursorIndexOfPushNotificationPromptCount);
        }
        final Boolean _tmpPushNotificationPromptDontAsk;
        final Integer _tmp_37;
        if (_cursor.isNull(_cursorIndexOfPushNotificationPromptDontAsk)) {
          _tmp_37 = null;
        } else {
          _tmp_37 = _cursor.getInt(_cursorIndexOfPushNotificationPromptDontAsk);
        }
        _tmpPushNotificationPromptDontAsk = _tmp_37 == null ? null : _tmp_37 != 0;
        final String _tmpDeviceId;
        // deviceId is the last column read, and it matches the last constructor argument below.
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        // The arguments are passed by position in column order, so the constructor's parameter
        // order must match exactly. Many neighbouring fields share a type, such as runs of
        // Booleans or Integers, so a swap would still compile but would silently cross two fields.
        _result = new AccountRoom(_tmpId,_tmpUsername,_tmpFirstName,_tmpLastName,_tmpRefreshToken,_tmpAccessToken,_tmpClientId,_tmpUserId,_tmpJwt,_tmpApiKey,_tmpHasMobileAccess,_tmpHasInboxAccess,_tmpSubscription,_tmpIsInTrial,_tmpDaysLeftInTrial,_tmpIsValid,_tmpIsPurchaseEnabled,_tmpTokenExpiration,_tmpHasSeenOnboarding,_tmpFingerprintEnabled,_tmpSaveLocalCopy,_tmpUseDeviceCamera,_tmpOfflineMode,_tmpCameraEngine,_tmpVideoQuality,_tmpVideoSize,_tmpVideoResolution,_tmpCountdownEnabled,_tmpCountdownDuration,_tmpEnableAppNotifications,_tmpEnableAppNotificationSounds,_tmpNotifyOnEmailOpen,_tmpNotifyOnVideoPlay,_tmpNotifyOnClickLink,_tmpDefaultEmailProvider,_tmpOtherShareProviderChosenCount,_tmpQuickSendDefaultSubject,_tmpKeyboardCameraAutoOpenApp,_tmpWhiteBalance,_tmpTrialHandling7DayComplete,_tmpTrialHandlingExpiredComplete,_tmpTrialNudge10DaysComplete,_tmpTrialNudge5DaysComplete,_tmpTrialNudge1DayComplete,_tmpUpdatePromptVersion,_tmpCompressionEnabled,_tmpCompressionSettingCRF,_tmpCompressionSettingFrameRate,_tmpCompressionSettingBitrate,_tmpAutomaticCTA,_tmpKeyboardDefaultMessage,_tmpTextDefaultMessage,_tmpEnableCameraTips,_tmpEventCountForInAppReview,_tmpHasProvidedInAppReview,_tmpAllowStreamWhileRecording,_tmpUseLegacyUploader,_tmpHasSeenUploadSpotlight,_tmpHasSeenEditVideoSpotlight,_tmpAllowGeneralNotifications,_tmpAllowTrainingNotifications,_tmpAllowPromotionsNotifications,_tmpAllowProductNotifications,_tmpDefaultTextMessageEnabled,_tmpIgnorePauseCountdown,_tmpUseAccountInsteadOfTeam,_tmpPushNotificationPromptCount,_tmpPushNotificationPromptDontAsk,_tmpDeviceId);
      } else {
        // This branch is reached only when the table is empty. The caller therefore gets null
        // instead of an exception and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the pooled query runs on every exit, including
      // exceptions thrown by the column lookups, so neither resource is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row as an array, in whatever order SQLite yields them, since there is no ORDER
  // BY. An empty table gives a zero-length array and never null.
  @Override
  public AccountRoom[] getAllAccounts() {
    final String _sql = "SELECT * from account";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As in getCurrentAccount, the columns are found by name once. A schema without one of these
      // columns throws here, before the array is created.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfJwt = CursorUtil.getColumnIndexOrThrow(_cursor, "jwt");
      final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
      final int _cursorIndexOfHasMobileAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMobileAccess");
      final int _cursorIndexOfHasInboxAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "hasInboxAccess");
      final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
      final int _cursorIndexOfIsInTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTrial");
      final int _cursorIndexOfDaysLeftInTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "daysLeftInTrial");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
      final int _cursorIndexOfIsPurchaseEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchaseEnabled");
      final int _cursorIndexOfTokenExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenExpiration");
      final int _cursorIndexOfHasSeenOnboarding = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSeenOnboarding");
      final int _cursorIndexOfFingerprintEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprintEnabled");
      final int _cursorIndexOfSaveLocalCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "saveLocalCopy");
      final int _cursorIndexOfUseDeviceCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "useDeviceCamera");
      final int _cursorIndexOfOfflineMode = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineMode");
      final int _cursorIndexOfCameraEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraEngine");
      final int _cursorIndexOfVideoQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "videoQuality");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "videoResolution");
      final int _cursorIndexOfCountdownEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "countdownEnabled");
      final int _cursorIndexOfCountdownDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "countdownDuration");
      final int _cursorIndexOfEnableAppNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAppNotifications");
      final int _cursorIndexOfEnableAppNotificationSounds = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAppNotificationSounds");
      final int _cursorIndexOfNotifyOnEmailOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyOnEmailOpen");
      final int _cursorIndexOfNotifyOnVideoPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyOnVideoPlay");
      final int _cursorIndexOfNotifyOnClickLink = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyOnClickLink");
      final int _cursorIndexOfDefaultEmailProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultEmailProvider");
      final int _cursorIndexOfOtherShareProviderChosenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "otherShareProviderChosenCount");
      final int _cursorIndexOfQuickSendDefaultSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "quickSendDefaultSubject");
      final int _cursorIndexOfKeyboardCameraAutoOpenApp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardCameraAutoOpenApp");
      final int _cursorIndexOfWhiteBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "whiteBalance");
      final int _cursorIndexOfTrialHandling7DayComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "trialHandling7DayComplete");
      final int _cursorIndexOfTrialHandlingExpiredComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "trialHandlingExpiredComplete");
      final int _cursorIndexOfTrialNudge10DaysComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "trialNudge10DaysComplete");
      final int _cursorIndexOfTrialNudge5DaysComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "trialNudge5DaysComplete");
      final int _cursorIndexOfTrialNudge1DayComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "trialNudge1DayComplete");
      final int _cursorIndexOfUpdatePromptVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "updatePromptVersion");
      final int _cursorIndexOfCompressionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "compressionEnabled");
      final int _cursorIndexOfCompressionSettingCRF = CursorUtil.getColumnIndexOrThrow(_cursor, "compressionSettingCRF");
      final int _cursorIndexOfCompressionSettingFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "compressionSettingFrameRate");
      final int _cursorIndexOfCompressionSettingBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "compressionSettingBitrate");
      final int _cursorIndexOfAutomaticCTA = CursorUtil.getColumnIndexOrThrow(_cursor, "automaticCTA");
      final int _cursorIndexOfKeyboardDefaultMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardDefaultMessage");
      final int _cursorIndexOfTextDefaultMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "textDefaultMessage");
      final int _cursorIndexOfEnableCameraTips = CursorUtil.getColumnIndexOrThrow(_cursor, "enableCameraTips");
      final int _cursorIndexOfEventCountForInAppReview = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCountForInAppReview");
      final int _cursorIndexOfHasProvidedInAppReview = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProvidedInAppReview");
      final int _cursorIndexOfAllowStreamWhileRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "allowStreamWhileRecording");
      final int _cursorIndexOfUseLegacyUploader = CursorUtil.getColumnIndexOrThrow(_cursor, "useLegacyUploader");
      final int _cursorIndexOfHasSeenUploadSpotlight = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSeenUploadSpotlight");
      final int _cursorIndexOfHasSeenEditVideoSpotlight = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSeenEditVideoSpotlight");
      final int _cursorIndexOfAllowGeneralNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "allowGeneralNotifications");
      final int _cursorIndexOfAllowTrainingNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "allowTrainingNotifications");
      final int _cursorIndexOfAllowPromotionsNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "allowPromotionsNotifications");
      final int _cursorIndexOfAllowProductNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "allowProductNotifications");
      final int _cursorIndexOfDefaultTextMessageEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTextMessageEnabled");
      final int _cursorIndexOfIgnorePauseCountdown = CursorUtil.getColumnIndexOrThrow(_cursor, "ignorePauseCountdown");
      final int _cursorIndexOfUseAccountInsteadOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "useAccountInsteadOfTeam");
      final int _cursorIndexOfPushNotificationPromptCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pushNotificationPromptCount");
      final int _cursorIndexOfPushNotificationPromptDontAsk = CursorUtil.getColumnIndexOrThrow(_cursor, "pushNotificationPromptDontAsk");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      // The array is sized from getCount before the loop, and _index fills it in step with
      // moveToNext, so each slot is filled exactly once. For example, three rows give an array of
      // length 3 filled at 0, 1 and 2.
      final AccountRoom[] _result = new AccountRoom[_cursor.getCount()];
      int _index = 0;
      // A fresh cursor sits before its first row, so the first moveToNext lands on row 0. The loop
      // ends when moveToNext returns false after the last row.
      while(_cursor.moveToNext()) {
        final int _tmpId;
        // Each pass reads the id without a null test and the rest of the fields with the same
        // conversions as getCurrentAccount. Rows from both methods are therefore built
        // identically.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpRefreshToken;
        _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        final String _tmpAccessToken;
        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        final String _tmpClientId;
        _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpJwt;
        _tmpJwt = _cursor.getString(_cursorIndexOfJwt);
        final String _tmpApiKey;
        _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
        // The Boolean conversion is repeated for each row. A stored 0 gives false and a NULL gives
        // null, exactly as in the single-row reader.
        final Boolean _tmpHasMobileAccess;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHasMobileAccess)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasMobileAccess);
        }
        _tmpHasMobileAccess = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpHasInboxAccess;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasInboxAccess)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasInboxAccess);
        }
        _tmpHasInboxAccess = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpSubscription;
        _tmpSubscription = _cursor.getString(_cursorIndexOfSubscription);
        final Boolean _tmpIsInTrial;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsInTrial)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsInTrial);
        }
        _tmpIsInTrial = _tmp_2 == null ? null : _tmp_2 != 0;
        final Integer _tmpDaysLeftInTrial;
        if (_cursor.isNull(_cursorIndexOfDaysLeftInTrial)) {
          _tmpDaysLeftInTrial = null;
        } else {
          _tmpDaysLeftInTrial = _cursor.getInt(_cursorIndexOfDaysLeftInTrial);
        }
        final Boolean _tmpIsValid;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsValid)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsValid);
        }
        _tmpIsValid = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpIsPurchaseEnabled;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsPurchaseEnabled)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsPurchaseEnabled);
        }
        _tmpIsPurchaseEnabled = _tmp_4 == null ? null : _tmp_4 != 0;
        // tokenExpiration is again read with getLong, so every row keeps its full 64-bit value.
        final Long _tmpTokenExpiration;
        if (_cursor.isNull(_cursorIndexOfTokenExpiration)) {
          _tmpTokenExpiration = null;
        } else {
          _tmpTokenExpiration = _cursor.getLong(_cursorIndexOfTokenExpiration);
        }
        final Boolean _tmpHasSeenOnboarding;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHasSeenOnboarding)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfHasSeenOnboarding);
        }
        _tmpHasSeenOnboarding = _tmp_5 == null ? null : _tmp_5 != 0;
        final Boolean _tmpFingerprintEnabled;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfFingerprintEnabled)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfFingerprintEnabled);
        }
        _tmpFingerprintEnabled = _tmp_6 == null ? null : _tmp_6 != 0;
        final Boolean _tmpSaveLocalCopy;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSaveLocalCopy)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfSaveLocalCopy);
        }
        _tmpSaveLocalCopy = _tmp_7 == null ? null : _tmp_7 != 0;
        final Boolean _tmpUseDeviceCamera;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUseDeviceCamera)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfUseDeviceCamera);
        }
        _tmpUseDeviceCamera = _tmp_8 == null ? null : _tmp_8 != 0;
        final Boolean _tmpOfflineMode;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfOfflineMode)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfOfflineMode);
        }
        _tmpOfflineMode = _tmp_9 == null ? null : _tmp_9 != 0;
        final Integer _tmpCameraEngine;
        if (_cursor.isNull(_cursorIndexOfCameraEngine)) {
          _tmpCameraEngine = null;
        } else {
          _tmpCameraEngine = _cursor.getInt(_cursorIndexOfCameraEngine);
        }
        final Integer _tmpVideoQuality;
        if (_cursor.isNull(_cursorIndexOfVideoQuality)) {
          _tmpVideoQuality = null;
        } else {
          _tmpVideoQuality = _cursor.getInt(_cursorIndexOfVideoQuality);
        }
        final Integer _tmpVideoSize;
        if (_cursor.isNull(_cursorIndexOfVideoSize)) {
          _tmpVideoSize = null;
        } else {
          _tmpVideoSize = _cursor.getInt(_cursorIndexOfVideoSize);
        }
        final Integer _tmpVideoResolution;
        if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
          _tmpVideoResolution = null;
        } else {
          _tmpVideoResolution = _cursor.getInt(_cursorIndexOfVideoResolution);
        }
        final Boolean _tmpCountdownEnabled;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCountdownEnabled)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfCountdownEnabled);
        }
        _tmpCountdownEnabled = _tmp_10 == null ? null : _tmp_10 != 0;
        final Integer _tmpCountdownDuration;
        if (_cursor.isNull(_cursorIndexOfCountdownDuration)) {
          _tmpCountdownDuration = null;
        } else {
          _tmpCountdownDuration = _cursor.getInt(_cursorIndexOfCountdownDuration);
        }
        final Boolean _tmpEnableAppNotifications;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfEnableAppNotifications)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfEnableAppNotifications);
        }
        _tmpEnableAppNotifications = _tmp_11 == null ? null : _tmp_11 != 0;
        final Boolean _tmpEnableAppNotificationSounds;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfEnableAppNotificationSounds)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfEnableAppNotificationSounds);
        }
        _tmpEnableAppNotificationSounds = _tmp_12 == null ? null : _tmp_12 != 0;
        final Boolean _tmpNotifyOnEmailOpen;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfNotifyOnEmailOpen)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfNotifyOnEmailOpen);
        }
        _tmpNotifyOnEmailOpen = _tmp_13 == null ? null : _tmp_13 != 0;
        final Boolean _tmpNotifyOnVideoPlay;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfNotifyOnVideoPlay)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfNotifyOnVideoPlay);
        }
        _tmpNotifyOnVideoPlay = _tmp_14 == null ? null : _tmp_14 != 0;
        final Boolean _tmpNotifyOnClickLink;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfNotifyOnClickLink)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfNotifyOnClickLink);
        }
        _tmpNotifyOnClickLink = _tmp_15 == null ? null : _tmp_15 != 0;
        final Integer _tmpDefaultEmailProvider;
        if (_cursor.isNull(_cursorIndexOfDefaultEmailProvider)) {
          _tmpDefaultEmailProvider = null;
        } else {
          _tmpDefaultEmailProvider = _cursor.getInt(_cursorIndexOfDefaultEmailProvider);
        }
        final Integer _tmpOtherShareProviderChosenCount;
        if (_cursor.isNull(_cursorIndexOfOtherShareProviderChosenCount)) {
          _tmpOtherShareProviderChosenCount = null;
        } else {
          _tmpOtherShareProviderChosenCount = _cursor.getInt(_cursorIndexOfOtherShareProviderChosenCount);
        }
        // Text columns such as quickSendDefaultSubject come back as stored, with NULL becoming
        // null.
        final String _tmpQuickSendDefaultSubject;
        _tmpQuickSendDefaultSubject = _cursor.getString(_cursorIndexOfQuickSendDefaultSubject);
        final Boolean _tmpKeyboardCameraAutoOpenApp;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfKeyboardCameraAutoOpenApp)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfKeyboardCameraAutoOpenApp);
        }
        _tmpKeyboardCameraAutoOpenApp = _tmp_16 == null ? null : _tmp_16 != 0;
        final Integer _tmpWhiteBalance;
        if (_cursor.isNull(_cursorIndexOfWhiteBalance)) {
          _tmpWhiteBalance = null;
        } else {
          _tmpWhiteBalance = _cursor.getInt(_cursorIndexOfWhiteBalance);
        }
        final Boolean _tmpTrialHandling7DayComplete;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfTrialHandling7DayComplete)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfTrialHandling7DayComplete);
        }
        _tmpTrialHandling7DayComplete = _tmp_17 == null ? null : _tmp_17 != 0;
        final Boolean _tmpTrialHandlingExpiredComplete;
        final Integer _tmp_18;
        if (_cursor.isNull(_cursorIndexOfTrialHandlingExpiredComplete)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getInt(_cursorIndexOfTrialHandlingExpiredComplete);
        }
        _tmpTrialHandlingExpiredComplete = _tmp_18 == null ? null : _tmp_18 != 0;
        final Boolean _tmpTrialNudge10DaysComplete;
        final Integer _tmp_19;
        if (_cursor.isNull(_cursorIndexOfTrialNudge10DaysComplete)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getInt(_cursorIndexOfTrialNudge10DaysComplete);
        }
        _tmpTrialNudge10DaysComplete = _tmp_19 == null ? null : _tmp_19 != 0;
        final Boolean _tmpTrialNudge5DaysComplete;
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfTrialNudge5DaysComplete)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfTrialNudge5DaysComplete);
        }
        _tmpTrialNudge5DaysComplete = _tmp_20 == null ? null : _tmp_20 != 0;
        final Boolean _tmpTrialNudge1DayComplete;
        final Integer _tmp_21;
        if (_cursor.isNull(_cursorIndexOfTrialNudge1DayComplete)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getInt(_cursorIndexOfTrialNudge1DayComplete);
        }
        _tmpTrialNudge1DayComplete = _tmp_21 == null ? null : _tmp_21 != 0;
        final String _tmpUpdatePromptVersion;
        _tmpUpdatePromptVersion = _cursor.getString(_cursorIndexOfUpdatePromptVersion);
        final Boolean _tmpCompressionEnabled;
        final Integer _tmp_22;
        if (_cursor.isNull(_cursorIndexOfCompressionEnabled)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getInt(_cursorIndexOfCompressionEnabled);
        }
        _tmpCompressionEnabled = _tmp_22 == null ? null : _tmp_22 != 0;
        // Each compression setting is read per row with its own null test, so rows can differ in
        // which settings are null.
        final Integer _tmpCompressionSettingCRF;
        if (_cursor.isNull(_cursorIndexOfCompressionSettingCRF)) {
          _tmpCompressionSettingCRF = null;
        } else {
          _tmpCompressionSettingCRF = _cursor.getInt(_cursorIndexOfCompressionSettingCRF);
        }
        final Integer _tmpCompressionSettingFrameRate;
        if (_cursor.isNull(_cursorIndexOfCompressionSettingFrameRate)) {
          _tmpCompressionSettingFrameRate = null;
        } else {
          _tmpCompressionSettingFrameRate = _cursor.getInt(_cursorIndexOfCompressionSettingFrameRate);
        }
        final Integer _tmpCompressionSettingBitrate;
        if (_cursor.isNull(_cursorIndexOfCompressionSettingBitrate)) {
          _tmpCompressionSettingBitrate = null;
        } else {
          _tmpCompressionSettingBitrate = _cursor.getInt(_cursorIndexOfCompressionSettingBitrate);
        }
        final Boolean _tmpAutomaticCTA;
        final Integer _tmp_23;
        if (_cursor.isNull(_cursorIndexOfAutomaticCTA)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getInt(_cursorIndexOfAutomaticCTA);
        }
        _tmpAutomaticCTA = _tmp_23 == null ? null : _tmp_23 != 0;
        final String _tmpKeyboardDefaultMessage;
        _tmpKeyboardDefaultMessage = _cursor.getString(_cursorIndexOfKeyboardDefaultMessage);
        final String _tmpTextDefaultMessage;
        _tmpTextDefaultMessage = _cursor.getString(_cursorIndexOfTextDefaultMessage);
        final Boolean _tmpEnableCameraTips;
        final Integer _tmp_24;
        if (_cursor.isNull(_cursorIndexOfEnableCameraTips)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getInt(_cursorIndexOfEnableCameraTips);
        }
        _tmpEnableCameraTips = _tmp_24 == null ? null : _tmp_24 != 0;
        final Integer _tmpEventCountForInAppReview;
        if (_cursor.isNull(_cursorIndexOfEventCountForInAppReview)) {
          _tmpEventCountForInAppReview = null;
        } else {
          _tmpEventCountForInAppReview = _cursor.getInt(_cursorIndexOfEventCountForInAppReview);
        }
        final Boolean _tmpHasProvidedInAppReview;
        final Integer _tmp_25;
        if (_cursor.isNull(_cursorIndexOfHasProvidedInAppReview)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getInt(_cursorIndexOfHasProvidedInAppReview);
        }
        _tmpHasProvidedInAppReview = _tmp_25 == null ? null : _tmp_25 != 0;
        final Boolean _tmpAllowStreamWhileRecording;
        final Integer _tmp_26;
        if (_cursor.isNull(_cursorIndexOfAllowStreamWhileRecording)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getInt(_cursorIndexOfAllowStreamWhileRecording);
        }
        _tmpAllowStreamWhileRecording = _tmp_26 == null ? null : _tmp_26 != 0;
        final Boolean _tmpUseLegacyUploader;
        final Integer _tmp_27;
        if (_cursor.isNull(_cursorIndexOfUseLegacyUploader)) {
          _tmp_27 = null;
        } else {
          _tmp_27 = _cursor.getInt(_cursorIndexOfUseLegacyUploader);
        }
        _tmpUseLegacyUploader = _tmp_27 == null ? null : _tmp_27 != 0;
        final Boolean _tmpHasSeenUploadSpotlight;
        final Integer _tmp_28;
        if (_cursor.isNull(_cursorIndexOfHasSeenUploadSpotlight)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getInt(_cursorIndexOfHasSeenUploadSpotlight);
        }
        _tmpHasSeenUploadSpotlight = _tmp_28 == null ? null : _tmp_28 != 0;
        final Boolean _tmpHasSeenEditVideoSpotlight;
        final Integer _tmp_29;
        if (_cursor.isNull(_cursorIndexOfHasSeenEditVideoSpotlight)) {
          _tmp_29 = null;
        } else {
          _tmp_29 = _cursor.getInt(_cursorIndexOfHasSeenEditVideoSpotlight);
        }
        _tmpHasSeenEditVideoSpotlight = _tmp_29 == null ? null : _tmp_29 != 0;
        final Boolean _tmpAllowGeneralNotifications;
        final Integer _tmp_30;
        if (_cursor.isNull(_cursorIndexOfAllowGeneralNotifications)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getInt(_cursorIndexOfAllowGeneralNotifications);
        }
        _tmpAllowGeneralNotifications = _tmp_30 == null ? null : _tmp_30 != 0;
        final Boolean _tmpAllowTrainingNotifications;
        final Integer _tmp_31;
        if (_cursor.isNull(_cursorIndexOfAllowTrainingNotifications)) {
          _tmp_31 = null;
        } else {
          _tmp_31 = _cursor.getInt(_cursorIndexOfAllowTrainingNotifications);
        }
        _tmpAllowTrainingNotifications = _tmp_31 == null ? null : _tmp_31 != 0;
        final Boolean _tmpAllowPromotionsNotifications;
        final Integer _tmp_32;
        if (_cursor.isNull(_cursorIndexOfAllowPromotionsNotifications)) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _cursor.getInt(_cursorIndexOfAllowPromotionsNotifications);
        }
        _tmpAllowPromotionsNotifications = _tmp_32 == null ? null : _tmp_32 != 0;
        final Boolean _tmpAllowProductNotifications;
        final Integer _tmp_33;
        if (_cursor.isNull(_cursorIndexOfAllowProductNotifications)) {
          _tmp_33 = null;
        } else {
          _tmp_33 = _cursor.getInt(_cursorIndexOfAllowProductNotifications);
        }
        _tmpAllowProductNotifications = _tmp_33 == null ? null : _tmp_33 != 0;
        final Boolean _tmpDefaultTextMessageEnabled;
        final Integer _tmp_34;
        if (_cursor.isNull(_cursorIndexOfDefaultTextMessageEnabled)) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _cursor.getInt(_cursorIndexOfDefaultTextMessageEnabled);
        }
        _tmpDefaultTextMessageEnabled = _tmp_34 == null ? null : _tmp_34 != 0;
        final Boolean _tmpIgnorePauseCountdown;
        final Integer _tmp_35;
        if (_cursor.isNull(_cursorIndexOfIgnorePauseCountdown)) {
          _tmp_35 = null;
        } else {
          _tmp_35 = _cursor.getInt(_cursorIndexOfIgnorePauseCountdown);
        }
        _tmpIgnorePauseCountdown = _tmp_35 == null ? null : _tmp_35 != 0;
        final Boolean _tmpUseAccountInsteadOfTeam;
        final Integer _tmp_36;
        if (_cursor.isNull(_cursorIndexOfUseAccountInsteadOfTeam)) {
          _tmp_36 = null;
        } else {
          _tmp_36 = _cursor.getInt(_cursorIndexOfUseAccountInsteadOfTeam);
        }
        _tmpUseAccountInsteadOfTeam = _tmp_36 == null ? null : _tmp_36 != 0;
        final Integer _tmpPushNotificationPromptCount;
        if (_cursor.isNull(_cursorIndexOfPushNotificationPromptCount)) {
          _tmpPushNotificationPromptCount = null;
        } else {
          _tmpPushNotificationPromptCount = _cursor.getInt(_cursorIndexOfPushNotificationPromptCount);
        }
        final Boolean _tmpPushNotificationPromptDontAsk;
        final Integer _tmp_37;
        if (_cursor.isNull(_cursorIndexOfPushNotificationPromptDontAsk)) {
          _tmp_37 = null;
        } else {
          _tmp_37 = _cursor.getInt(_cursorIndexOfPushNotificationPromptDontAsk);
        }
        _tmpPushNotificationPromptDontAsk = _tmp_37 == null ? null : _tmp_37 != 0;
        // deviceId closes the per-row reads and is passed as the last constructor argument.
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        // The object is stored at the current index. The argument list must stay in step with the
        // one in getCurrentAccount, or the two methods would build different objects from the same
        // row.
        _result[_index] = new AccountRoom(_tmpId,_tmpUsername,_tmpFirstName,_tmpLastName,_tmpRefreshToken,_tmpAccessToken,_tmpClientId,_tmpUserId,_tmpJwt,_tmpApiKey,_tmpHasMobileAccess,_tmpHasInboxAccess,_tmpSubscription,_tmpIsInTrial,_tmpDaysLeftInTrial,_tmpIsValid,_tmpIsPurchaseEnabled,_tmpTokenExpiration,_tmpHasSeenOnboarding,_tmpFingerprintEnabled,_tmpSaveLocalCopy,_tmpUseDeviceCamera,_tmpOfflineMode,_tmpCameraEngine,_tmpVideoQuality,_tmpVideoSize,_tmpVideoResolution,_tmpCountdownEnabled,_tmpCountdownDuration,_tmpEnableAppNotifications,_tmpEnableAppNotificationSounds,_tmpNotifyOnEmailOpen,_tmpNotifyOnVideoPlay,_tmpNotifyOnClickLink,_tmpDefaultEmailProvider,_tmpOtherShareProviderChosenCount,_tmpQuickSendDefaultSubject,_tmpKeyboardCameraAutoOpenApp,_tmpWhiteBalance,_tmpTrialHandling7DayComplete,_tmpTrialHandlingExpiredComplete,_tmpTrialNudge10DaysComplete,_tmpTrialNudge5DaysComplete,_tmpTrialNudge1DayComplete,_tmpUpdatePromptVersion,_tmpCompressionEnabled,_tmpCompressionSettingCRF,_tmpCompressionSettingFrameRate,_tmpCompressionSettingBitrate,_tmpAutomaticCTA,_tmpKeyboardDefaultMessage,_tmpTextDefaultMessage,_tmpEnableCameraTips,_tmpEventCountForInAppReview,_tmpHasProvidedInAppReview,_tmpAllowStreamWhileRecording,_tmpUseLegacyUploader,_tmpHasSeenUploadSpotlight,_tmpHasSeenEditVideoSpotlight,_tmpAllowGeneralNotifications,_tmpAllowTrainingNotifications,_tmpAllowPromotionsNotifications,_tmpAllowProductNotifications,_tmpDefaultTextMessageEnabled,_tmpIgnorePauseCountdown,_tmpUseAccountInsteadOfTeam,_tmpPushNotificationPromptCount,_tmpPushNotificationPromptDontAsk,_tmpDeviceId);
        // Advancing _index after each row keeps it equal to the number of slots filled. After the
        // loop it equals the array length.
        _index ++;
      }
      // The array is returned with every slot filled, because getCount gave exactly the number of
      // rows the loop visits.
      return _result;
    } finally {
      // Runs on every exit, as in getCurrentAccount: the cursor is closed first and the pooled
      // query is released after it.
      _cursor.close();
      _statement.release();
    }
  }
}
