/*
 * Gives every bindable property name one int id, in an unbroken run from 0 to 148 with no gap or
 * repeat. An id means something only together with its name. Names that look alike are separate
 * properties with separate ids, for example loading (81) and isLoading (52), cta (12) and hasCTA
 * (27), or isShowingDialog (66) and showingDialog (116).
 */
package com.lorrovio.prod.android;

/**
 * Ids of the bindable properties, in alphabetical order after _all; the same numbering as the
 * labs BR classes, which the binding implementations of this package compare against.
 */
public class BR {
  /**
   * _all is 0, the id data binding uses to mean every property at once, so notifying it refreshes
   * all bound expressions of a layout.
   */
  public static final int _all = 0;

  public static final int allowReRecord = 1;

  public static final int allowRecordingRetakes = 2;

  public static final int buttonTitle = 3;

  public static final int canShowTrialBanner = 4;

  public static final int categoryName = 5;

  public static final int checkForDontAsk = 6;

  public static final int contentIsEmpty = 7;

  public static final int countdownAfterPauseEnabled = 8;

  public static final int countdownEnabled = 9;

  public static final int countdownTime = 10;

  public static final int countingDown = 11;

  public static final int cta = 12;

  public static final int currentPage = 13;

  public static final int currentTab = 14;

  public static final int defaultTextMessageEnabled = 15;

  public static final int duration = 16;

  /**
   * The order holds only if a new name moves every later id. For example, a name sorting between
   * duration and email would turn email from 17 into 18, and the labs BR numbering would then no
   * longer agree.
   */
  public static final int email = 17;

  public static final int event = 18;

  public static final int filterIsOpen = 19;

  public static final int folder = 20;

  public static final int forceUpdate = 21;

  public static final int fromScreenRecorder = 22;

  public static final int generalEnabled = 23;

  public static final int hasActiveSubscription = 24;

  public static final int hasAdminOf = 25;

  public static final int hasAlert = 26;

  /**
   * hasCTA (27) sorts before hasCameraAccess (28) because upper-case 'T' has a lower character
   * code than lower-case 'a'. The order follows character codes, not case-folded spelling.
   */
  public static final int hasCTA = 27;

  public static final int hasCameraAccess = 28;

  public static final int hasChangeOccurred = 29;

  public static final int hasComment = 30;

  public static final int hasLike = 31;

  public static final int hasLoadedTemplate = 32;

  public static final int hasMemberOf = 33;

  public static final int hasNext = 34;

  /**
   * A name that is a prefix of another sorts first, so hasNext is 34 and hasNextExtra is 35.
   * isList, isLoading and isShowingPreview likewise come just before their longer forms.
   */
  public static final int hasNextExtra = 35;

  public static final int hasPersonalAccount = 36;

  public static final int hasPrevious = 37;

  public static final int hasPreviousExtra = 38;

  public static final int hasSubContent = 39;

  public static final int hasVideoEngagement = 40;

  /**
   * index (41) sits between the has- and is- names purely by spelling. An id says nothing about
   * what a property holds or which screen binds it.
   */
  public static final int index = 41;

  public static final int isAndroidO = 42;

  public static final int isCompact = 43;

  public static final int isCountingDown = 44;

  public static final int isDeleting = 45;

  public static final int isEmailOpensEnabled = 46;

  public static final int isFullScreenCamera = 47;

  public static final int isLandscape = 48;

  public static final int isLinkClickEnabled = 49;

  public static final int isList = 50;

  public static final int isListing = 51;

  public static final int isLoading = 52;

  public static final int isLoadingEngagement = 53;

  public static final int isPaused = 54;

  public static final int isPreRecord = 55;

  public static final int isPushEnabled = 56;

  public static final int isRecording = 57;

  public static final int isRequesting = 58;

  public static final int isSelected = 59;

  public static final int isSelectionModeEnabled = 60;

  public static final int isSendEnabled = 61;

  public static final int isSending = 62;

  public static final int isShowingChild = 63;

  public static final int isShowingConfirmation = 64;

  public static final int isShowingContacts = 65;

  public static final int isShowingDialog = 66;

  public static final int isShowingError = 67;

  public static final int isShowingPreview = 68;

  public static final int isShowingPreviewAndSend = 69;

  public static final int isShowingRationale = 70;

  public static final int isShowingSuccess = 71;

  public static final int isShowingSuggestions = 72;

  public static final int isShowingTemplates = 73;

  public static final int isToggledOn = 74;

  public static final int isTrialExpired = 75;

  public static final int isUploadEnabled = 76;

  public static final int isUploading = 77;

  public static final int isVideoPlaysEnabled = 78;

  public static final int isVisible = 79;

  public static final int keyboardEnabled = 80;

  public static final int loading = 81;

  public static final int mode = 82;

  public static final int name = 83;

  public static final int needShowTracking = 84;

  public static final int needsCameraPermission = 85;

  public static final int needsDrawPermission = 86;

  public static final int needsLogin = 87;

  public static final int networkErrors = 88;

  public static final int offlineModeEnabled = 89;

  public static final int onFront = 90;

  public static final int pageNumber = 91;

  public static final int productEnabled = 92;

  public static final int promotionsEnabled = 93;

  public static final int saveVideosToDevice = 94;

  public static final int selectedButton = 95;

  public static final int showAnimatedPreview = 96;

  public static final int showAppLockout = 97;

  public static final int showBanner = 98;

  public static final int showDropbox = 99;

  public static final int showLocal = 100;

  public static final int showNoNetwork = 101;

  public static final int showNoResults = 102;

  public static final int showNoVideos = 103;

  public static final int showSaveAsDefault = 104;

  public static final int showStarRating = 105;

  public static final int showThumbnail = 106;

  public static final int showToolbar = 107;

  public static final int showUploadStatus = 108;

  /**
   * All showX names (96 to 108) come before the showingX names (109 to 134). Their fifth letter is
   * a capital, and capitals sort before 'i'.
   */
  public static final int showingAnimatedPreviewPrimer = 109;

  public static final int showingCamera = 110;

  public static final int showingCameraContent = 111;

  public static final int showingCategories = 112;

  public static final int showingChildFrame = 113;

  /**
   * showingConfirmation (114) and isShowingConfirmation (64) are distinct ids, so a binding
   * watching one is not told about changes to the other.
   */
  public static final int showingConfirmation = 114;

  public static final int showingContent = 115;

  public static final int showingDialog = 116;

  public static final int showingEditVideoSpotlight = 117;

  public static final int showingExtras = 118;

  public static final int showingFilter = 119;

  public static final int showingFullDetails = 120;

  public static final int showingInterstitial = 121;

  public static final int showingNotificationFragment = 122;

  public static final int showingPurchasing = 123;

  public static final int showingSettings = 124;

  public static final int showingShareScreen = 125;

  public static final int showingSubFrame = 126;

  public static final int showingSubscription = 127;

  public static final int showingTracking = 128;

  public static final int showingTrialHandler = 129;

  public static final int showingVideoContent = 130;

  public static final int showingVideoLibrary = 131;

  public static final int showingVideoPreview = 132;

  public static final int showingVideosForCategory = 133;

  public static final int showingWaysToUseVideo = 134;

  public static final int skipForEngagement = 135;

  public static final int subscriptionType = 136;

  public static final int template = 137;

  public static final int trainingEnabled = 138;

  public static final int uploadComplete = 139;

  public static final int uploadProgress = 140;

  public static final int uploadStatus = 141;

  public static final int useAnimatedGif = 142;

  public static final int usePreview = 143;

  public static final int useSurfaceView = 144;

  /**
   * username (145) follows useSurfaceView (144) because 'S' sorts before 'r', the same
   * character-code order used throughout.
   */
  public static final int username = 145;

  public static final int video = 146;

  public static final int videoTitle = 147;

  /**
   * videoUploaded is the highest id at 148. A value above it, or below 0, names no property here.
   */
  public static final int videoUploaded = 148;
}
