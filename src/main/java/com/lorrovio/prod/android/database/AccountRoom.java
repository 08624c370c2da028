/*
 * Maps one account record onto the Room table named account and wraps the DAO it reaches through
 * BaseController.INSTANCE.getAppDB().accountDao(). Static helpers build a blank object (make),
 * fetch the current record (get), store a new one (insert) and clear the table (deleteAll), while
 * update() writes back an object already held. Setters change only the object in memory, so a
 * change reaches the table only when insert() or update() is called afterwards. No account is
 * cached in this class: each helper asks the singleton for the DAO again, and deleteAll is the one
 * helper whose work waits for a subscriber.
 */
package com.lorrovio.prod.android.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.lorrovio.prod.android.base.BaseController;

import java.util.concurrent.Callable;

import io.reactivex.Completable;

/**
 * The signed-in account and its app settings: one row of the account table, read and written by
 * AccountDao_Impl in column order. Written in Java so that its accessors serve both the Kotlin
 * property form and the getX()/setX() form that callers use.
 */
@Entity(tableName = "account")
public class AccountRoom {
    /**
     * No autoGenerate is set, so the id on the object is the stored key as given; neither
     * constructor picks one, and make() passes 0.
     */
    @PrimaryKey
    private int id;
    /**
     * Every field after id is a reference type, so any of them can be null; only id, a primitive
     * int, always has a value, 0 unless set.
     */
    private String username;
    private String firstName;
    private String lastName;
    private String refreshToken;
    private String accessToken;
    private String clientId;
    private String userId;
    private String jwt;
    private String apiKey;
    private Boolean hasMobileAccess;
    private Boolean hasInboxAccess;
    private String subscription;
    private Boolean isInTrial;
    private Integer daysLeftInTrial;
    private Boolean isValid;
    private Boolean isPurchaseEnabled;
    /**
     * Boxed Long, null in a blank account from make(), so arithmetic on it has to check for null
     * before unboxing.
     */
    private Long tokenExpiration;
    private Boolean hasSeenOnboarding;
    private Boolean fingerprintEnabled;
    private Boolean saveLocalCopy;
    private Boolean useDeviceCamera;
    private Boolean offlineMode;
    private Integer cameraEngine;
    private Integer videoQuality;
    private Integer videoSize;
    private Integer videoResolution;
    private Boolean countdownEnabled;
    private Integer countdownDuration;
    private Boolean enableAppNotifications;
    private Boolean enableAppNotificationSounds;
    private Boolean notifyOnEmailOpen;
    private Boolean notifyOnVideoPlay;
    private Boolean notifyOnClickLink;
    /**
     * Starts at -1 for accounts built by make() or the 34-argument constructor; only the full
     * constructor can leave it null.
     */
    private Integer defaultEmailProvider;
    /**
     * Starts at 0 rather than null through the short constructor, so reading it and adding one
     * works on a fresh account.
     */
    private Integer otherShareProviderChosenCount;
    private String quickSendDefaultSubject;
    private Boolean keyboardCameraAutoOpenApp;
    private Integer whiteBalance;
    private Boolean trialHandling7DayComplete;
    private Boolean trialHandlingExpiredComplete;
    private Boolean trialNudge10DaysComplete;
    private Boolean trialNudge5DaysComplete;
    private Boolean trialNudge1DayComplete;
    /**
     * Text form of a version code, compared character for character by getSkipCurrentUpdate.
     */
    private String updatePromptVersion;
    private Boolean compressionEnabled;
    private Integer compressionSettingCRF;
    private Integer compressionSettingFrameRate;
    private Integer compressionSettingBitrate;
    private Boolean automaticCTA;
    private String keyboardDefaultMessage;
    private String textDefaultMessage;
    private Boolean enableCameraTips;
    /**
     * Starts at 0 through the short constructor, like the other counts.
     */
    private Integer eventCountForInAppReview;
    private Boolean hasProvidedInAppReview;
    private Boolean allowStreamWhileRecording;
    private Boolean useLegacyUploader;
    private Boolean hasSeenUploadSpotlight;
    private Boolean hasSeenEditVideoSpotlight;
    private Boolean allowGeneralNotifications;
    private Boolean allowTrainingNotifications;
    private Boolean allowPromotionsNotifications;
    private Boolean allowProductNotifications;
    private Boolean defaultTextMessageEnabled;
    private Boolean ignorePauseCountdown;
    private Boolean useAccountInsteadOfTeam;
    /**
     * Starts at 0 through the short constructor; pushNotificationPromptDontAsk next to it starts
     * false.
     */
    private Integer pushNotificationPromptCount;
    private Boolean pushNotificationPromptDontAsk;
    private String deviceId;

    /** All 69 columns, in the order of the account table. */
    public AccountRoom(int id, String username, String firstName, String lastName, String refreshToken, String accessToken, String clientId, String userId, String jwt, String apiKey, Boolean hasMobileAccess, Boolean hasInboxAccess, String subscription, Boolean isInTrial, Integer daysLeftInTrial, Boolean isValid, Boolean isPurchaseEnabled, Long tokenExpiration, Boolean hasSeenOnboarding, Boolean fingerprintEnabled, Boolean saveLocalCopy, Boolean useDeviceCamera, Boolean offlineMode, Integer cameraEngine, Integer videoQuality, Integer videoSize, Integer videoResolution, Boolean countdownEnabled, Integer countdownDuration, Boolean enableAppNotifications, Boolean enableAppNotificationSounds, Boolean notifyOnEmailOpen, Boolean notifyOnVideoPlay, Boolean notifyOnClickLink, Integer defaultEmailProvider, Integer otherShareProviderChosenCount, String quickSendDefaultSubject, Boolean keyboardCameraAutoOpenApp, Integer whiteBalance, Boolean trialHandling7DayComplete, Boolean trialHandlingExpiredComplete, Boolean trialNudge10DaysComplete, Boolean trialNudge5DaysComplete, Boolean trialNudge1DayComplete, String updatePromptVersion, Boolean compressionEnabled, Integer compressionSettingCRF, Integer compressionSettingFrameRate, Integer compressionSettingBitrate, Boolean automaticCTA, String keyboardDefaultMessage, String textDefaultMessage, Boolean enableCameraTips, Integer eventCountForInAppReview, Boolean hasProvidedInAppReview, Boolean allowStreamWhileRecording, Boolean useLegacyUploader, Boolean hasSeenUploadSpotlight, Boolean hasSeenEditVideoSpotlight, Boolean allowGeneralNotifications, Boolean allowTrainingNotifications, Boolean allowPromotionsNotifications, Boolean allowProductNotifications, Boolean defaultTextMessageEnabled, Boolean ignorePauseCountdown, Boolean useAccountInsteadOfTeam, Integer pushNotificationPromptCount, Boolean pushNotificationPromptDontAsk, String deviceId) {
        // Stores each argument exactly as given, with no check, default or conversion, so a null
        // argument stays null in the field.
        this.id = id;
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.clientId = clientId;
        this.userId = userId;
        this.jwt = jwt;
        this.apiKey = apiKey;
        this.hasMobileAccess = hasMobileAccess;
        this.hasInboxAccess = hasInboxAccess;
        this.subscription = subscription;
        this.isInTrial = isInTrial;
        this.daysLeftInTrial = daysLeftInTrial;
        this.isValid = isValid;
        this.isPurchaseEnabled = isPurchaseEnabled;
        this.tokenExpiration = tokenExpiration;
        this.hasSeenOnboarding = hasSeenOnboarding;
        this.fingerprintEnabled = fingerprintEnabled;
        this.saveLocalCopy = saveLocalCopy;
        this.useDeviceCamera = useDeviceCamera;
        this.offlineMode = offlineMode;
        this.cameraEngine = cameraEngine;
        this.videoQuality = videoQuality;
        this.videoSize = videoSize;
        this.videoResolution = videoResolution;
        this.countdownEnabled = countdownEnabled;
        this.countdownDuration = countdownDuration;
        this.enableAppNotifications = enableAppNotifications;
        this.enableAppNotificationSounds = enableAppNotificationSounds;
        this.notifyOnEmailOpen = notifyOnEmailOpen;
        this.notifyOnVideoPlay = notifyOnVideoPlay;
        this.notifyOnClickLink = notifyOnClickLink;
        this.defaultEmailProvider = defaultEmailProvider;
        this.otherShareProviderChosenCount = otherShareProviderChosenCount;
        this.quickSendDefaultSubject = quickSendDefaultSubject;
        this.keyboardCameraAutoOpenApp = keyboardCameraAutoOpenApp;
        this.whiteBalance = whiteBalance;
        this.trialHandling7DayComplete = trialHandling7DayComplete;
        this.trialHandlingExpiredComplete = trialHandlingExpiredComplete;
        this.trialNudge10DaysComplete = trialNudge10DaysComplete;
        this.trialNudge5DaysComplete = trialNudge5DaysComplete;
        this.trialNudge1DayComplete = trialNudge1DayComplete;
        this.updatePromptVersion = updatePromptVersion;
        this.compressionEnabled = compressionEnabled;
        this.compressionSettingCRF = compressionSettingCRF;
        this.compressionSettingFrameRate = compressionSettingFrameRate;
        this.compressionSettingBitrate = compressionSettingBitrate;
        this.automaticCTA = automaticCTA;
        this.keyboardDefaultMessage = keyboardDefaultMessage;
        this.textDefaultMessage = textDefaultMessage;
        this.enableCameraTips = enableCameraTips;
        this.eventCountForInAppReview = eventCountForInAppReview;
        this.hasProvidedInAppReview = hasProvidedInAppReview;
        this.allowStreamWhileRecording = allowStreamWhileRecording;
        this.useLegacyUploader = useLegacyUploader;
        this.hasSeenUploadSpotlight = hasSeenUploadSpotlight;
        this.hasSeenEditVideoSpotlight = hasSeenEditVideoSpotlight;
        this.allowGeneralNotifications = allowGeneralNotifications;
        this.allowTrainingNotifications = allowTrainingNotifications;
        this.allowPromotionsNotifications = allowPromotionsNotifications;
        this.allowProductNotifications = allowProductNotifications;
        this.defaultTextMessageEnabled = defaultTextMessageEnabled;
        this.ignorePauseCountdown = ignorePauseCountdown;
        this.useAccountInsteadOfTeam = useAccountInsteadOfTeam;
        this.pushNotificationPromptCount = pushNotificationPromptCount;
        this.pushNotificationPromptDontAsk = pushNotificationPromptDontAsk;
        this.deviceId = deviceId;
    }

    /** The first 34 columns, as a login stores them; of the later columns, the e-mail provider starts at -1 (none
     *  chosen), the counts at 0, the default text message and the schema's DEFAULT 0 flags off, the rest null. */
    public AccountRoom(int id, String username, String firstName, String lastName, String refreshToken, String accessToken, String clientId, String userId, String jwt, String apiKey, Boolean hasMobileAccess, Boolean hasInboxAccess, String subscription, Boolean isInTrial, Integer daysLeftInTrial, Boolean isValid, Boolean isPurchaseEnabled, Long tokenExpiration, Boolean hasSeenOnboarding, Boolean fingerprintEnabled, Boolean saveLocalCopy, Boolean useDeviceCamera, Boolean offlineMode, Integer cameraEngine, Integer videoQuality, Integer videoSize, Integer videoResolution, Boolean countdownEnabled, Integer countdownDuration, Boolean enableAppNotifications, Boolean enableAppNotificationSounds, Boolean notifyOnEmailOpen, Boolean notifyOnVideoPlay, Boolean notifyOnClickLink) {
        // The 35 trailing values are positional. Position 1 (-1) is defaultEmailProvider, 2 (0)
        // otherShareProviderChosenCount, 20 (0) eventCountForInAppReview, 30 (false)
        // defaultTextMessageEnabled, 32 (false) useAccountInsteadOfTeam, 33 (0)
        // pushNotificationPromptCount, 34 (false) pushNotificationPromptDontAsk and 35 (null)
        // deviceId. Adding a column to the full constructor means inserting a value at the same
        // place here. Otherwise every later value lands in the next field over.
        this(id, username, firstName, lastName, refreshToken, accessToken, clientId, userId, jwt, apiKey, hasMobileAccess, hasInboxAccess, subscription, isInTrial, daysLeftInTrial, isValid, isPurchaseEnabled, tokenExpiration, hasSeenOnboarding, fingerprintEnabled, saveLocalCopy, useDeviceCamera, offlineMode, cameraEngine, videoQuality, videoSize, videoResolution, countdownEnabled, countdownDuration, enableAppNotifications, enableAppNotificationSounds, notifyOnEmailOpen, notifyOnVideoPlay, notifyOnClickLink, -1, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, false, null, false, 0, false, null);
    }

    /** The stored account, or null when none is stored. */
    public static AccountRoom get() {
        // Synchronous: the calling thread waits for the DAO call, and the object it returns is
        // handed straight back, without being stored in this class.
        return BaseController.INSTANCE.getAppDB().accountDao().getCurrentAccount();
    }

    /** A new, empty account that is not stored until it is inserted. */
    public static AccountRoom make() {
        // Passing 34 arguments selects the short constructor, which fills the other 35 fields. The
        // id is 0, and username, refreshToken, accessToken, clientId and userId start as empty
        // strings, not null. The names, jwt, apiKey and every Boolean, Integer and Long among the
        // first 34 are null. For example, make().getUsername().length() gives 0, while
        // make().getJwt() gives null.
        return new AccountRoom(0, "", null, null, "", "", "", "", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Runs the DAO insert on the calling thread; the stored key is this object's id, so a blank
     * from make() goes in under 0 unless setId was called first.
     */
    public static void insert(AccountRoom account) {
        BaseController.INSTANCE.getAppDB().accountDao().insertAccount(account);
    }

    /** Deletes every stored account when subscribed. */
    public static Completable deleteAll() {
        // fromCallable defers the work. Building the Completable touches nothing, each
        // subscription runs call() again, and an exception thrown inside reaches the subscriber as
        // onError instead of the code that called deleteAll().
        return Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                // The DAO is fetched inside call(), at subscription time, not when deleteAll()
                // itself runs.
                AccountDao dao = BaseController.INSTANCE.getAppDB().accountDao();
                // Loads every account first, then issues one deleteAccount per object. For
                // example, two stored rows give one getAllAccounts call and two deletes. An empty
                // result skips the loop, and the Completable still completes.
                for (AccountRoom account : dao.getAllAccounts()) dao.deleteAccount(account);
                // The Completable ignores this value; true only gives Callable<Object> a non-void
                // result to return.
                return true;
            }
        });
    }

    /**
     * Passes this whole object, so every setter call made since it was read goes out in this one
     * call. Calling setters without update() leaves the table as it was.
     */
    public void update() {
        BaseController.INSTANCE.getAppDB().accountDao().updateAccount(this);
    }

    /** Whether the user has put off this offered app update: its version code is stored as updatePromptVersion. */
    public boolean getSkipCurrentUpdate(int availableVersionCode) {
        // String.valueOf gives plain decimal text, so 142 matches only an exact "142". Values such
        // as "0142" or " 142" do not match, and a null updatePromptVersion never matches, so the
        // result is false.
        return String.valueOf(availableVersionCode).equals(updatePromptVersion);
    }

    /**
     * A primitive, so never null; 0 for a blank from make().
     */
    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public String getFirstName() { return firstName; }

    public void setFirstName(String firstName) { this.firstName = firstName; }

    public String getLastName() { return lastName; }

    public void setLastName(String lastName) { this.lastName = lastName; }

    public String getRefreshToken() { return refreshToken; }

    public void setRefreshToken(String refreshToken) { this.refreshToken = refreshToken; }

    public String getAccessToken() { return accessToken; }

    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }

    public String getClientId() { return clientId; }

    public void setClientId(String clientId) { this.clientId = clientId; }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getJwt() { return jwt; }

    public void setJwt(String jwt) { this.jwt = jwt; }

    public String getApiKey() { return apiKey; }

    public void setApiKey(String apiKey) { this.apiKey = apiKey; }

    public Boolean getHasMobileAccess() { return hasMobileAccess; }

    public void setHasMobileAccess(Boolean hasMobileAccess) { this.hasMobileAccess = hasMobileAccess; }

    public Boolean getHasInboxAccess() { return hasInboxAccess; }

    public void setHasInboxAccess(Boolean hasInboxAccess) { this.hasInboxAccess = hasInboxAccess; }

    public String getSubscription() { return subscription; }

    public void setSubscription(String subscription) { this.subscription = subscription; }

    /**
     * Returns the boxed Boolean, which is null for a blank from make(). A Java condition such as
     * if (account.isInTrial()) unboxes it and throws NullPointerException on null, while
     * Boolean.TRUE.equals(account.isInTrial()) gives false.
     */
    public Boolean isInTrial() { return isInTrial; }

    /**
     * For isInTrial, isValid and isPurchaseEnabled the setter drops the is prefix while the getter
     * and field keep it.
     */
    public void setInTrial(Boolean isInTrial) { this.isInTrial = isInTrial; }

    public Integer getDaysLeftInTrial() { return daysLeftInTrial; }

    public void setDaysLeftInTrial(Integer daysLeftInTrial) { this.daysLeftInTrial = daysLeftInTrial; }

    /**
     * Boxed like isInTrial(): null unless set, and unboxing null throws.
     */
    public Boolean isValid() { return isValid; }

    public void setValid(Boolean isValid) { this.isValid = isValid; }

    /**
     * Boxed as well; a blank account gives null here.
     */
    public Boolean isPurchaseEnabled() { return isPurchaseEnabled; }

    public void setPurchaseEnabled(Boolean isPurchaseEnabled) { this.isPurchaseEnabled = isPurchaseEnabled; }

    /**
     * Null for a blank account; see the field for the unboxing rule.
     */
    public Long getTokenExpiration() { return tokenExpiration; }

    public void setTokenExpiration(Long tokenExpiration) { this.tokenExpiration = tokenExpiration; }

    public Boolean getHasSeenOnboarding() { return hasSeenOnboarding; }

    public void setHasSeenOnboarding(Boolean hasSeenOnboarding) { this.hasSeenOnboarding = hasSeenOnboarding; }

    public Boolean getFingerprintEnabled() { return fingerprintEnabled; }

    public void setFingerprintEnabled(Boolean fingerprintEnabled) { this.fingerprintEnabled = fingerprintEnabled; }

    public Boolean getSaveLocalCopy() { return saveLocalCopy; }

    public void setSaveLocalCopy(Boolean saveLocalCopy) { this.saveLocalCopy = saveLocalCopy; }

    public Boolean getUseDeviceCamera() { return useDeviceCamera; }

    public void setUseDeviceCamera(Boolean useDeviceCamera) { this.useDeviceCamera = useDeviceCamera; }

    public Boolean getOfflineMode() { return offlineMode; }

    public void setOfflineMode(Boolean offlineMode) { this.offlineMode = offlineMode; }

    /**
     * Integer settings such as this one are null on a blank account, and assigning the result to
     * an int throws NullPointerException then.
     */
    public Integer getCameraEngine() { return cameraEngine; }

    public void setCameraEngine(Integer cameraEngine) { this.cameraEngine = cameraEngine; }

    public Integer getVideoQuality() { return videoQuality; }

    public void setVideoQuality(Integer videoQuality) { this.videoQuality = videoQuality; }

    public Integer getVideoSize() { return videoSize; }

    public void setVideoSize(Integer videoSize) { this.videoSize = videoSize; }

    public Integer getVideoResolution() { return videoResolution; }

    public void setVideoResolution(Integer videoResolution) { this.videoResolution = videoResolution; }

    public Boolean getCountdownEnabled() { return countdownEnabled; }

    public void setCountdownEnabled(Boolean countdownEnabled) { this.countdownEnabled = countdownEnabled; }

    public Integer getCountdownDuration() { return countdownDuration; }

    public void setCountdownDuration(Integer countdownDuration) { this.countdownDuration = countdownDuration; }

    public Boolean getEnableAppNotifications() { return enableAppNotifications; }

    public void setEnableAppNotifications(Boolean enableAppNotifications) { this.enableAppNotifications = enableAppNotifications; }

    public Boolean getEnableAppNotificationSounds() { return enableAppNotificationSounds; }

    public void setEnableAppNotificationSounds(Boolean enableAppNotificationSounds) { this.enableAppNotificationSounds = enableAppNotificationSounds; }

    public Boolean getNotifyOnEmailOpen() { return notifyOnEmailOpen; }

    public void setNotifyOnEmailOpen(Boolean notifyOnEmailOpen) { this.notifyOnEmailOpen = notifyOnEmailOpen; }

    public Boolean getNotifyOnVideoPlay() { return notifyOnVideoPlay; }

    public void setNotifyOnVideoPlay(Boolean notifyOnVideoPlay) { this.notifyOnVideoPlay = notifyOnVideoPlay; }

    public Boolean getNotifyOnClickLink() { return notifyOnClickLink; }

    public void setNotifyOnClickLink(Boolean notifyOnClickLink) { this.notifyOnClickLink = notifyOnClickLink; }

    /**
     * Gives -1, not null, for accounts from make() or the short constructor.
     */
    public Integer getDefaultEmailProvider() { return defaultEmailProvider; }

    public void setDefaultEmailProvider(Integer defaultEmailProvider) { this.defaultEmailProvider = defaultEmailProvider; }

    /**
     * 0 for a fresh account, so a caller can add to it without a null check.
     */
    public Integer getOtherShareProviderChosenCount() { return otherShareProviderChosenCount; }

    public void setOtherShareProviderChosenCount(Integer otherShareProviderChosenCount) { this.otherShareProviderChosenCount = otherShareProviderChosenCount; }

    public String getQuickSendDefaultSubject() { return quickSendDefaultSubject; }

    public void setQuickSendDefaultSubject(String quickSendDefaultSubject) { this.quickSendDefaultSubject = quickSendDefaultSubject; }

    public Boolean getKeyboardCameraAutoOpenApp() { return keyboardCameraAutoOpenApp; }

    public void setKeyboardCameraAutoOpenApp(Boolean keyboardCameraAutoOpenApp) { this.keyboardCameraAutoOpenApp = keyboardCameraAutoOpenApp; }

    public Integer getWhiteBalance() { return whiteBalance; }

    public void setWhiteBalance(Integer whiteBalance) { this.whiteBalance = whiteBalance; }

    public Boolean getTrialHandling7DayComplete() { return trialHandling7DayComplete; }

    public void setTrialHandling7DayComplete(Boolean trialHandling7DayComplete) { this.trialHandling7DayComplete = trialHandling7DayComplete; }

    public Boolean getTrialHandlingExpiredComplete() { return trialHandlingExpiredComplete; }

    public void setTrialHandlingExpiredComplete(Boolean trialHandlingExpiredComplete) { this.trialHandlingExpiredComplete = trialHandlingExpiredComplete; }

    public Boolean getTrialNudge10DaysComplete() { return trialNudge10DaysComplete; }

    public void setTrialNudge10DaysComplete(Boolean trialNudge10DaysComplete) { this.trialNudge10DaysComplete = trialNudge10DaysComplete; }

    public Boolean getTrialNudge5DaysComplete() { return trialNudge5DaysComplete; }

    public void setTrialNudge5DaysComplete(Boolean trialNudge5DaysComplete) { this.trialNudge5DaysComplete = trialNudge5DaysComplete; }

    public Boolean getTrialNudge1DayComplete() { return trialNudge1DayComplete; }

    public void setTrialNudge1DayComplete(Boolean trialNudge1DayComplete) { this.trialNudge1DayComplete = trialNudge1DayComplete; }

    /**
     * The raw stored text that getSkipCurrentUpdate compares against.
     */
    public String getUpdatePromptVersion() { return updatePromptVersion; }

    /**
     * Takes effect in memory at once and in the table after update(). For example,
     * setUpdatePromptVersion("142") makes getSkipCurrentUpdate(142) true and
     * getSkipCurrentUpdate(143) false.
     */
    public void setUpdatePromptVersion(String updatePromptVersion) { this.updatePromptVersion = updatePromptVersion; }

    public Boolean getCompressionEnabled() { return compressionEnabled; }

    public void setCompressionEnabled(Boolean compressionEnabled) { this.compressionEnabled = compressionEnabled; }

    public Integer getCompressionSettingCRF() { return compressionSettingCRF; }

    public void setCompressionSettingCRF(Integer compressionSettingCRF) { this.compressionSettingCRF = compressionSettingCRF; }

    public Integer getCompressionSettingFrameRate() { return compressionSettingFrameRate; }

    public void setCompressionSettingFrameRate(Integer compressionSettingFrameRate) { this.compressionSettingFrameRate = compressionSettingFrameRate; }

    public Integer getCompressionSettingBitrate() { return compressionSettingBitrate; }

    public void setCompressionSettingBitrate(Integer compressionSettingBitrate) { this.compressionSettingBitrate = compressionSettingBitrate; }

    public Boolean getAutomaticCTA() { return automaticCTA; }

    public void setAutomaticCTA(Boolean automaticCTA) { this.automaticCTA = automaticCTA; }

    public String getKeyboardDefaultMessage() { return keyboardDefaultMessage; }

    public void setKeyboardDefaultMessage(String keyboardDefaultMessage) { this.keyboardDefaultMessage = keyboardDefaultMessage; }

    public String getTextDefaultMessage() { return textDefaultMessage; }

    public void setTextDefaultMessage(String textDefaultMessage) { this.textDefaultMessage = textDefaultMessage; }

    public Boolean getEnableCameraTips() { return enableCameraTips; }

    public void setEnableCameraTips(Boolean enableCameraTips) { this.enableCameraTips = enableCameraTips; }

    /**
     * 0 for a fresh account through the short constructor.
     */
    public Integer getEventCountForInAppReview() { return eventCountForInAppReview; }

    public void setEventCountForInAppReview(Integer eventCountForInAppReview) { this.eventCountForInAppReview = eventCountForInAppReview; }

    public Boolean getHasProvidedInAppReview() { return hasProvidedInAppReview; }

    public void setHasProvidedInAppReview(Boolean hasProvidedInAppReview) { this.hasProvidedInAppReview = hasProvidedInAppReview; }

    public Boolean getAllowStreamWhileRecording() { return allowStreamWhileRecording; }

    public void setAllowStreamWhileRecording(Boolean allowStreamWhileRecording) { this.allowStreamWhileRecording = allowStreamWhileRecording; }

    public Boolean getUseLegacyUploader() { return useLegacyUploader; }

    public void setUseLegacyUploader(Boolean useLegacyUploader) { this.useLegacyUploader = useLegacyUploader; }

    public Boolean getHasSeenUploadSpotlight() { return hasSeenUploadSpotlight; }

    public void setHasSeenUploadSpotlight(Boolean hasSeenUploadSpotlight) { this.hasSeenUploadSpotlight = hasSeenUploadSpotlight; }

    public Boolean getHasSeenEditVideoSpotlight() { return hasSeenEditVideoSpotlight; }

    public void setHasSeenEditVideoSpotlight(Boolean hasSeenEditVideoSpotlight) { this.hasSeenEditVideoSpotlight = hasSeenEditVideoSpotlight; }

    public Boolean getAllowGeneralNotifications() { return allowGeneralNotifications; }

    public void setAllowGeneralNotifications(Boolean allowGeneralNotifications) { this.allowGeneralNotifications = allowGeneralNotifications; }

    public Boolean getAllowTrainingNotifications() { return allowTrainingNotifications; }

    public void setAllowTrainingNotifications(Boolean allowTrainingNotifications) { this.allowTrainingNotifications = allowTrainingNotifications; }

    public Boolean getAllowPromotionsNotifications() { return allowPromotionsNotifications; }

    public void setAllowPromotionsNotifications(Boolean allowPromotionsNotifications) { this.allowPromotionsNotifications = allowPromotionsNotifications; }

    public Boolean getAllowProductNotifications() { return allowProductNotifications; }

    public void setAllowProductNotifications(Boolean allowProductNotifications) { this.allowProductNotifications = allowProductNotifications; }

    /**
     * false, not null, for accounts from make() or the short constructor.
     */
    public Boolean getDefaultTextMessageEnabled() { return defaultTextMessageEnabled; }

    public void setDefaultTextMessageEnabled(Boolean defaultTextMessageEnabled) { this.defaultTextMessageEnabled = defaultTextMessageEnabled; }

    public Boolean getIgnorePauseCountdown() { return ignorePauseCountdown; }

    public void setIgnorePauseCountdown(Boolean ignorePauseCountdown) { this.ignorePauseCountdown = ignorePauseCountdown; }

    public Boolean getUseAccountInsteadOfTeam() { return useAccountInsteadOfTeam; }

    public void setUseAccountInsteadOfTeam(Boolean useAccountInsteadOfTeam) { this.useAccountInsteadOfTeam = useAccountInsteadOfTeam; }

    /**
     * 0 for a fresh account through the short constructor.
     */
    public Integer getPushNotificationPromptCount() { return pushNotificationPromptCount; }

    public void setPushNotificationPromptCount(Integer pushNotificationPromptCount) { this.pushNotificationPromptCount = pushNotificationPromptCount; }

    public Boolean getPushNotificationPromptDontAsk() { return pushNotificationPromptDontAsk; }

    public void setPushNotificationPromptDontAsk(Boolean pushNotificationPromptDontAsk) { this.pushNotificationPromptDontAsk = pushNotificationPromptDontAsk; }

    /**
     * Null for accounts from make() and from the short constructor; only the full constructor or
     * this setter gives it a value.
     */
    public String getDeviceId() { return deviceId; }

    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
}
