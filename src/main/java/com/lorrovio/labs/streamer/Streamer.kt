/*
 * Runs one video upload session from validation to encoding status. After build() wires up a state
 * subject, start() checks the file, sets a default title and launches coroutines. Those coroutines
 * call uploadCOR once per part, then finalizeCOR, markLiveCOR and pollVideoStatus in turn, handing
 * results to listener objects that receive this Streamer. The stages share this instance's mutable
 * fields: offsets, part counters, completion flags, failure counters and the cancel channel. Each
 * change of stage is pushed to subscribers as a StreamerState through updateStreamerState.
 */
package com.lorrovio.labs.streamer

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.common.classes.VideoFile
import com.lorrovio.labs.common.extensions.toJson
import io.reactivex.Observer
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

/**
 * Holds the state of one upload at a time; after resetStreamer the same instance can upload the
 * next file, keeping its session, token, environment and configuration.
 */
class Streamer {

  companion object {
    /**
     * Gives a month abbreviation, a two-digit day and a four-digit year; the next pattern adds a
     * 12-hour hh:mm with no AM/PM marker.
     */
    const val formattedDatePattern = "MMM dd yyyy"
    const val formattedDateWithTimePattern = "$formattedDatePattern (hh:mm)"

    /**
     * Formats afresh on every read, using the default locale.
     */
    val formattedDateFromNow: String
      get() {
        return SimpleDateFormat(formattedDatePattern, Locale.getDefault()).format(Calendar.getInstance().time)
      }

    val formattedDateWithTimeFromNow: String
      get() {
        return SimpleDateFormat(formattedDateWithTimePattern, Locale.getDefault()).format(Calendar.getInstance().time)
      }

    /**
     * Copies a video into a public folder and asks the media scanner to index it. The observer
     * gets only onComplete, both on success and on any exception, so completion does not mean the
     * copy exists. When both file and filePath are given, file wins.
     */
    fun saveVideoToLocalStorage(context: Context, filePath: String? = null, file: File? = null, localEnvironment: String? = null, observer: Observer<Boolean>? = null) {
      try {
        val environment = localEnvironment ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)?.absolutePath
        val fileCopy = file ?: File(filePath.orEmpty())

        // Uses 24-hour HH, unlike the companion patterns. Two saves within the same minute get the
        // same name, and the second one overwrites the first.
        val now = SimpleDateFormat("MMM dd yyyy (HH:mm)", Locale.getDefault()).format(Calendar.getInstance().time)
        val path = "$environment${File.separator}Mobile Video - $now.mp4"
        val destination = File(path)
        // createNewFile leaves an empty file behind, so copyTo must be called with overwrite true;
        // otherwise it would throw because the target already exists.
        destination.createNewFile()
        fileCopy.copyTo(destination, true, 1024)
        // Without the scan, gallery apps may not list the new file until the system rescans
        // storage.
        MediaScannerConnection.scanFile(context, arrayOf(destination.path.toString()), null, null)
        Log.d("Medusa", "Save local copy ($path):: Success!")
        observer?.onComplete()
      }
      catch (exception: IOException) {
        Log.d("Medusa", "Cannot save local copy (IO Exception): ${exception.message}")
        observer?.onComplete()
      }
      catch (exception: Exception) {
        Log.d("Medusa", "Cannot save local copy (General Exception): ${exception.message}")
        observer?.onComplete()
      }
    }
  }

  private var parentApplicationId = ""
  private var handler: Context? = null
  private var currentSessionId = ""
  private var currentAccessToken = ""
  private var instanceName = ""
  private var customThumbPath = ""
  /**
   * Passed as the url of the mark-live request.
   */
  internal var currentFinalizedUrl = ""
  private var currentVideoTitle = "Mobile Upload Video"
  private var currentVideoId = ""
  /**
   * Holds the UUID made by invalidateStreamForRetry; finalVideoId switches to it once
   * hasFailedAtLeastOnce is true.
   */
  private var currentVideoIdForFailure = ""

  // State
  var isStreaming = false
    internal set
  private var isPaused = false
  var isFinalizing = false
    private set
  var isMarkingLive = false
    private set
  private var isCanceled = false
  internal var isUploadComplete = false

  //  State Management
  private var streamerStateManager: StreamerStateManager? = null
  private var hasBuilt = false
  private var hasFailedAtLeastOnce = false
  /**
   * Set after an MDAT error or an exception in markLiveCOR; cleared only by resetStreamer.
   */
  var needsReset = false
    internal set

  // Progress
  internal var currentVideoFile: VideoFile? = null
  private var associatedQueueItem: Any? = null
  internal var currentPart: Int = 0
  internal var totalParts: Int = 0
  internal var uploadingPart: Int = 0
  /**
   * -1 means no part has succeeded yet; resetStreamer restores it to -1.
   */
  internal var lastSuccessPart: Int = -1
  internal var currentOffset: Long = 0
  /**
   * Records the last stage entered, so resumeStream can choose where to re-enter.
   */
  var currentState: StreamerStateAction = StreamerStateAction.Ready
    internal set
  internal var currentNumberOfPartTries: Int = 0
  internal var currentNoNetworkTries: Int = 0

  private var firstNoNetworkCheck: Long = 0
  internal var failureCount = 0
  private var currentVideoStatusPollingAttempts = 0
  internal var currentEncodingProgress = 0
  private var zeroProgressEncodingCycles = 0

  private val maxVideoChunkSize: Long = 5000000         // 5MB
  private val maxStreamChunkSize: Long = 500000         // 0.5MB
  /**
   * Part size used by uploadCOR. For example, a 12,000,000-byte device file uploads in parts of
   * 5,000,000, 5,000,000 and 2,000,000 bytes.
   */
  private var maxChunkSize: Long = maxStreamChunkSize
  /**
   * Size of the start-of-file buffer that finalizeCOR searches for the MDAT marker.
   */
  private val maxMDATByteSize = 10000000                // 10MB
  internal var maxNumberOfPartTriesBeforeQueueing = 50
  /**
   * pollVideoStatus terminates when its attempt counter reaches this value, so at most 49 status
   * requests are sent.
   */
  private var maxVideoStatusPollingAttempts = 50
  private var environment = com.lorrovio.labs.common.enums.Environment.DEV
  private var finalTime: Int = 0

  // Local copy management
  private var saveLocalEnvironment: File? = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
  private var isSaveLocalCopy = true

  /**
   * These two flags pick the 95, 98 or 100 value returned by progress once all parts have been
   * uploaded.
   */
  internal var isFinalizeComplete: Boolean = false
  internal var isMarkLiveComplete: Boolean = false
  internal val maxFinalizeFailures: Int = 10
  internal val maxMarkLiveFailures: Int = 10
  internal var finalizeFailures = 0
  internal var markLiveFailures = 0

  // Coroutine
  internal var currentScope: CoroutineScope? = null
  /**
   * Each coroutine step checks this channel first; if a value is waiting, the step takes it and
   * returns without doing its work.
   */
  internal var cancelChannel = Channel<Boolean>()

  /**
   * Set only by stop. uploadCOR finalizes only when this is true and the offset has reached the
   * file size; otherwise it keeps polling, since the file may still be growing.
   */
  internal var stopStreaming = false

  // Configuration
  internal var isFromDevice = true

  /**
   * Call this before start, because uploadCOR reads maxChunkSize for every part. Device files use
   * 5,000,000-byte parts and finalize with a one-byte placeholder; other files use 500,000-byte
   * parts and send their header bytes.
   */
  fun setIsFromDevice(fromDevice: Boolean) {
    isFromDevice = fromDevice
    maxChunkSize = when (fromDevice) {
      true -> { maxVideoChunkSize }
      false -> maxStreamChunkSize
    }
  }

  private var isAllowedToQueueVideo = true

  private var doThumbnailAfterUpload = true



//  Public Setters
  fun setHandler(handler: Context) { this.handler = handler }
  fun setAccessToken(accessToken: String) { this.currentAccessToken = accessToken }
  /**
   * Before the upload completes, the title is only stored. validate calls this with the default
   * title, so a title set before start is overwritten.
   */
  fun setTitle(title: String) {
    currentVideoTitle = title
    if (isUploadComplete) { updateVideoTitle() }
  }
  /**
   * Starts thumbnail work straight away with no observer, whatever stage the upload is in.
   */
  fun setThumbnail(path: String) {
    Log.d("Medusa", "Setting thumbnail path to '$path'")
    customThumbPath = path
    updateVideoThumbnail()
  }
  fun setSaveLocalCopy(saveLocal: Boolean) { isSaveLocalCopy = saveLocal }
  fun setIsAllowedToQueueVideo(canQueueVideo: Boolean) { isAllowedToQueueVideo = canQueueVideo }
  fun setInstanceName(instanceName: String) { this.instanceName = instanceName }
  fun setSessionId(id: String) { this.currentSessionId = id }
  fun setAssociatedQueueItem(queueItem: Any? = null) { this.associatedQueueItem = queueItem }
  private var useV2ThumbnailUploader = false
  /**
   * Any version other than 2 selects the v1 uploader.
   */
  fun setUseThumbnailVersion(version: Int) { useV2ThumbnailUploader = version == 2 }
  fun setDoThumbnailWorkAfterUpload(doThumbnailWork: Boolean) { this.doThumbnailAfterUpload = doThumbnailWork }

  /**
   * When true, the default title includes the time as well as the date; the title is
   * defaultPreTitle followed by that timestamp.
   */
  var useTimeStampForDefaultVideoTitle = false
  var defaultPreTitle = "Mobile Video -"
  var thumbnailObserver: Observer<ByteArray>? = null

  /**
   * streamerStateManager is created in build, so before build this call and every state update do
   * nothing.
   */
  fun connectToStateManager(observer: Observer<StreamerState>) {
    streamerStateManager?.connect(observer)
  }
  fun disconnectStateManager() {
    streamerStateManager?.subject()?.onComplete()
  }
  /**
   * The session is taken from currentSessionId when the state is created, so events always carry
   * the current session.
   */
  fun updateStreamerState(action: StreamerStateAction, success: Boolean? = true, progress: Int? = 0, error: FatalError? = null) {
    StreamerState(currentSessionId, action, success, progress, error).apply {
      session = currentSessionId
      streamerStateManager?.subject()?.onNext(this)
    }
  }
  /**
   * After onError, an RxJava subject delivers no further events, so later state updates are lost
   * until build creates a new manager.
   */
  fun errorOnStreamerState(error: Throwable) { streamerStateManager?.subject()?.onError(error) }

  /**
   * Must run before start. The shared Api.accessToken is set only while it is empty, so a later
   * build with another token leaves the shared value unchanged.
   */
  fun build(environment: com.lorrovio.labs.common.enums.Environment, parentApplicationId: String, handler: Context?, sessionId: String, accessToken: String) {
    this.parentApplicationId = parentApplicationId
    this.environment = environment
    this.handler = handler
    this.currentSessionId = sessionId
    this.currentAccessToken = accessToken
    streamerStateManager = StreamerStateManager()
    streamerStateManager?.build()
    if (Api.accessToken.isEmpty()) { Api.accessToken = currentAccessToken }
    hasBuilt = true
  }

//  Streamer Functions
  fun start(videoFile: VideoFile, videoId: String? = null) {
    // A repeated start while streaming reports an error and leaves the running upload's
    // currentVideoId and currentVideoFile as they are.
    if (isStreaming) {
      updateStreamerState(StreamerStateAction.Error, false, 0, FatalError("Streamer already started"))
    } else {
      // A caller-supplied id is reused; otherwise each start gets a fresh random id.
      currentVideoId = videoId ?: UUID.randomUUID().toString()
      currentVideoFile = videoFile
      validate()
    }
  }
  /**
   * Does not stop work in progress. It only marks that no more bytes will arrive, which lets
   * uploadCOR move on to finalizing once every byte is sent.
   */
  fun stop(finalTime: Int) {
    stopStreaming = true
    this.finalTime = finalTime
    updateStreamerState(StreamerStateAction.Stop, false)
  }
  /**
   * While paused, uploadCOR keeps calling itself, with a 100 ms delay each time, instead of
   * sending parts.
   */
  fun pause() {
    if (!isPaused) {
      isPaused = true; updateStreamerState(StreamerStateAction.Pause, false)
    }
  }
  fun resume() {
    if (isPaused) {
      isPaused = false
      updateStreamerState(StreamerStateAction.Resume, false)
    }
  }
  fun cancel(reason: String? = null) {
    if (isStreaming) {
      Log.d("Medusa", "Canceling for cause :: $reason")
      isStreaming = false
      // isStreaming is cleared first so a running uploadCOR stops at its next check; the cancel
      // coroutine runs separately on GlobalScope.
      GlobalScope.launch { StreamerCancelCoroutine(this@Streamer).run() }
      updateStreamerState(StreamerStateAction.Canceled, false)
    }
  }
  fun reset() {
    resetStreamer()
  }

//  Getters
  val currentUploadProgress: Int
    get() {
      if (currentVideoFile == null) { return 0 }
      val length = currentVideoFile!!.fileSize
      if (length == 0L) {
        Log.d("Medusa", "Get current progress :: Length is 0!")
      }
      var progress = (currentOffset * 90.0 / length) + 0.5
      if (progress < 0) {
        progress = 0.0
      } else if (progress >= 100) {
        progress = 100.0
      }
      return progress.toInt()
    }
  val finalVideoId: String get() = if (!hasFailedAtLeastOnce) currentVideoId else currentVideoIdForFailure
  fun getIsPaused(): Boolean {
    return isPaused
  }
  fun getCurrentFile(): File? { return currentVideoFile?.file }
  fun getCurrentFilePath(): String { return currentVideoFile?.file?.path ?: "" }

  fun getTitleForUpdate(): String {
    return currentVideoTitle
  }

  fun getInstanceName(): String {
    return instanceName
  }

  fun getSessionId(): String {
    return currentSessionId
  }

  fun getIsFromDevice(): Boolean {
    return isFromDevice
  }

  fun getAssociatedQueueItem(): Any? {
    return associatedQueueItem
  }

  var isNetworkAvailable = true

  /**
   * Bytes make up 0 to 90, finalizing shows 95, marking live shows 98, and completion shows 100.
   * The case where mark live has finished without finalize falls through to 0.
   */
  val progress: Int
    get() {
      if (isUploadComplete) {
        return 100
      }

      if (partsFinishedUploading) {
        if (!isFinalizeComplete && !isMarkLiveComplete) {
          return 95 // Finalizing Video..
        } else if (isFinalizeComplete && !isMarkLiveComplete) {
          return 98 // Marking Video Live..
        } else if (isFinalizeComplete && isMarkLiveComplete) {
          return 100
        } else {
          return 0
        }
      } else {
        return currentUploadProgress
      }
    }


//  Retries & Failures
  internal var partsFinishedUploading = false

  /**
   * Rewinds to the first part and moves uploads onto a new video id through finalVideoId.
   * lastSuccessPart and failureCount keep their values. The Retry event carries an empty session,
   * unlike events sent through updateStreamerState.
   */
  internal  fun invalidateStreamForRetry() {
    currentPart = 0
    totalParts = 0
    uploadingPart = 0
    currentOffset = 0
    hasFailedAtLeastOnce = true
    isFinalizing = false
    isMarkingLive = false
    currentVideoIdForFailure = UUID.randomUUID().toString()
    streamerStateManager?.subject()?.onNext(StreamerState("", StreamerStateAction.Retry))
  }

//  Public Functions
  private fun validate() {
    // Any thumbnail.jpg left in the video's folder is deleted before the title is set and upload
    // begins.
    if (currentVideoFile != null && currentVideoFile!!.isValid) {
      hasFailedAtLeastOnce = false
      val videoFilePath = currentVideoFile!!.file?.parent
      val thumbnailPath = "$videoFilePath/thumbnail.jpg"
      val thumbnailFile = File(thumbnailPath)
      if (thumbnailFile.exists()) {
        thumbnailFile.delete()
      }
      val timestamp = if (useTimeStampForDefaultVideoTitle) formattedDateWithTimeFromNow else formattedDateFromNow
      setTitle("$defaultPreTitle $timestamp")
      begin()
      // A device file is already complete, so stop is called at once with its duration. handler!!
      // throws if build was given a null handler.
      if (isFromDevice) {
        val metadata = currentVideoFile?.getVideoMetadata(handler!!, false)
        stop(metadata?.duration ?: 0)
      }
    } else {
      updateStreamerState(StreamerStateAction.Error, false, 0, FatalError("The video file could not be validated. Please try your request again."))
    }
  }

  private fun begin() {
    // Runs on GlobalScope, so the upload is not tied to any Android lifecycle; the launched
    // coroutine's scope is passed to run.
    GlobalScope.launch { StreamerBeginCoroutine(this@Streamer).run(this) }
  }

  /**
   * Reports Reset, clears all upload progress and flags, then reports Ready. The session id,
   * token, environment, handler, chunk size, isFromDevice and isNetworkAvailable keep their
   * values.
   */
  private fun resetStreamer() {

//    Session
    currentState = StreamerStateAction.Reset
    updateStreamerState(StreamerStateAction.Reset)

//    State
    isStreaming = false
    isPaused = false
    isCanceled = false
    isUploadComplete = false
    isMarkingLive = false
    isFinalizing = false
    hasFailedAtLeastOnce = false
    stopStreaming = false
    partsFinishedUploading = false
    needsReset = false
    isFinalizeComplete = false
    isMarkLiveComplete = false

//    Progress
    currentScope = null
    currentVideoFile = null
    associatedQueueItem = null
    currentVideoId = ""
    currentFinalizedUrl = ""
    customThumbPath = ""
    currentVideoTitle = "Mobile Upload Video"
    currentPart = 0
    totalParts = 0
    uploadingPart = 0
    lastSuccessPart = -1
    currentOffset = 0
    failureCount = 0
    finalTime = 0
    firstNoNetworkCheck = 0
    currentNoNetworkTries = 0
    currentNumberOfPartTries = 0
    currentVideoStatusPollingAttempts = 0
    currentEncodingProgress = 0
    zeroProgressEncodingCycles = 0

//    Coroutine
    cancelChannel.close()
    cancelChannel = Channel()

    updateStreamerState(StreamerStateAction.Ready)
    currentState = StreamerStateAction.Ready
  }

  /**
   * Creates a fresh cancel channel without closing the old one, then re-enters at the recorded
   * stage. markLiveCOR records Finalize rather than MarkLive, so a resume after it goes through
   * resumeStreamAtFinalize.
   */
  fun resumeStream() {
    cancelChannel = Channel()
    when (currentState) {
      StreamerStateAction.Upload -> GlobalScope.launch { this@Streamer.resumeStreamAtUpload() }
      StreamerStateAction.Finalize -> GlobalScope.launch { this@Streamer.resumeStreamAtFinalize() }
      StreamerStateAction.MarkLive -> GlobalScope.launch { this@Streamer.resumeStreamAtMarkLive() }
      else -> GlobalScope.launch { this@Streamer.resumeStreamFromStart() }
    }
  }

  /**
   * Handles one part per call; each wait branch calls itself again after the 100 ms delay. While
   * offline, a timer starts on the first check. Every full 300,000 ms without network counts a
   * try; tries one to four restart the upload at offset 0 under a new video id. On the fifth try,
   * about 25 minutes in, streaming stops.
   */
  internal suspend fun uploadCOR() {
    delay(100)
    if (cancelChannel.isEmpty.not()) {
      cancelChannel.receive(); return
    }
    // Upload is recorded before the token check, so a resume after a TokenError re-enters at the
    // upload stage.
    currentState = StreamerStateAction.Upload
    if (currentAccessToken.isEmpty()) {
      updateStreamerState(StreamerStateAction.TokenError); return
    }
    if (!isStreaming) { return }
    if (isPaused) {
      Log.d("Medusa", "Streamer is paused, recursive call commencing")
      uploadCOR(); return
    }
    if (isCanceled) { return }
    if (!isNetworkAvailable) {
      updateStreamerState(StreamerStateAction.NetworkError)
      if (firstNoNetworkCheck ==  0L) { firstNoNetworkCheck = System.currentTimeMillis(); currentNoNetworkTries = 0;  uploadCOR(); return }

      val diff = System.currentTimeMillis() - firstNoNetworkCheck
      if (diff >= 300000) {
        currentNoNetworkTries++
        if (currentNoNetworkTries >= 5) {
          Log.d("Medusa", "No network detected after 25 minutes, queueing")
          isStreaming = false
          firstNoNetworkCheck = 0
          currentNoNetworkTries = 0
          return
        } else {
          Log.d("Medusa", "No network detected after ${(currentNoNetworkTries * 5)} minutes, retrying")
          currentVideoId = UUID.randomUUID().toString()
          currentOffset = 0
          uploadingPart = 0
          totalParts = 0
          firstNoNetworkCheck = System.currentTimeMillis()
          uploadCOR()
          return
        }
      } else {
        uploadCOR()
        return
      }
    } else {
      // Network is back, so the offline timer and try count start over.
      firstNoNetworkCheck = 0
      currentNoNetworkTries = 0
    }
    val length = currentVideoFile?.fileSize ?: 0
    // The last part is the remainder: with 12,000,000 bytes, an offset of 10,000,000 and a
    // 5,000,000-byte limit, the part is 2,000,000. It is 0 when a growing file has no new bytes
    // yet.
    val partSize = if ((length - currentOffset) < maxChunkSize) length - currentOffset else maxChunkSize

    if (partSize > 0) {
      val inputStream = BufferedInputStream(currentVideoFile?.inputStream)
      // The narrowing is safe because a part never exceeds maxChunkSize, at most 5,000,000.
      val byteSize = partSize.toInt()
      val bytes = ByteArray(byteSize)
      var isPartRead = false
      try {
        // The stream is opened fresh for every part, so it is skipped forward to currentOffset
        // before the read. A short skip, a short read or a read error leaves the part unsent, and
        // the upload tries it again.
        if (inputStream.skip(currentOffset) == currentOffset) {
          DataInputStream(inputStream).readFully(bytes)
          isPartRead = true
        }
      } catch (exception: Exception) {
        Log.d("Medusa", "The read command experienced an error :: ${exception.message}")
      } finally { inputStream.close() }
      if (isPartRead) {
        val videoId = finalVideoId
        if (uploadingPart < 0) { uploadingPart = 0 }
        // currentOffset is not advanced here; the part size is handed to UploadPartListener along
        // with this Streamer.
        streamPart(environment, UploadPartListener(this, partSize), bytes, uploadingPart, videoId)
      } else { GlobalScope.launch { retryUploadAfterEmptyRead(this@Streamer) } }

    } else {
      // Reached when no bytes remain past the offset. The code finalizes only if stop was called;
      // otherwise it polls for the file to grow.
      val size = currentVideoFile?.fileSize ?: 0
      if (currentOffset >= size && stopStreaming) {
        Log.d("Medusa", "Streamer :: Parts uploaded successfully")
        updateStreamerState(StreamerStateAction.UploadComplete)
        GlobalScope.launch { finalizeUploadedParts(this@Streamer) }
      } else { GlobalScope.launch { pollUploadWhileRecording(this@Streamer) } }
    }
  }

  /**
   * Device files send a single zero byte. Other files read up to 10,000,000 bytes from the start,
   * locate MDAT, and send the file start through 1000 bytes past it; for example, MDAT at 4,000
   * gives a 5,000-byte buffer. read may fill less than asked, which leaves zeros at the end. If
   * MDAT is not found, the code reports an error instead of finalizing.
   */
  internal suspend fun finalizeCOR() {
    if (cancelChannel.isEmpty.not()) {
      cancelChannel.receive(); return
    }
    val finalVideoId = finalVideoId
    var success = true
    var moovIndex: Int? = null
    val bytes: ByteArray = when (isFromDevice) {
      true -> byteArrayOf(0)
      else -> {
        val mdatBuffer = ByteArray(maxMDATByteSize)
        var inputStream: InputStream = BufferedInputStream(currentVideoFile?.inputStream)
        inputStream.read(mdatBuffer, 0, maxMDATByteSize)
        inputStream.close()
        val mdatIndex = VideoUtil.findMDAT(mdatBuffer)
        if (mdatIndex != -1) {
          // Read the file start up to 1000 bytes past the MDAT position
          val bufferSize = mdatIndex + 1000
          val frameBuffer = ByteArray(bufferSize)
          inputStream = BufferedInputStream(currentVideoFile?.inputStream)
          inputStream.read(frameBuffer, 0, bufferSize)
          inputStream.close()
          frameBuffer
        } else {
          success = false
          byteArrayOf(0)
        }
      }
    }

    if (success) {
      updateStreamerState(StreamerStateAction.Finalizing)
      finalizeStream(environment, finalVideoId, 0, bytes, StreamerFinalizeListener(this, ""))
    } else { handleMDATErrorState() }
  }

  /**
   * Stops with a MarkLiveError if the handler, the file or the token is missing. Any exception
   * ends the session with Terminate and sets needsReset.
   */
  internal suspend fun markLiveCOR() {

    if (cancelChannel.isEmpty.not()) {
      cancelChannel.receive(); return
    }

    Log.d("Medusa", "Streamer :: Marking live")
    currentState = StreamerStateAction.Finalize

    try {
      // Used only by the empty-id fallback below.
      val id = UUID.randomUUID().toString()

      if (handler == null) {
        Log.d("Medusa", "Streamer :: MarkLive :: Handler is null, stopping")
        updateStreamerState(StreamerStateAction.MarkLiveError, false, 0, FatalError("Handler is null"))
        return
      }

      if (currentVideoFile == null) {
        Log.d("Medusa", "Streamer :: MarkLive :: File is null, stopping")
        updateStreamerState(StreamerStateAction.MarkLiveError, false, 0, FatalError("Current file is null"))
        return
      }

      if (currentAccessToken.isEmpty()) {
        Log.d("Medusa", "Streamer :: MarkLive :: File is null, stopping")
        updateStreamerState(StreamerStateAction.MarkLiveError, false, 0, FatalError("Token is missing or corrupt"))
        return
      }

      val metadata = currentVideoFile?.getVideoMetadata(handler!!)
      val metadataJson = metadata?.toJson()
      Log.d("Medusa", "MarkLive original metadata :: $metadataJson")
      val video = MarkLiveVideoItem().apply {
        url = currentFinalizedUrl
        isLandscape = metadata?.isLandscape ?: false
        videoId = finalVideoId
        title = if (currentVideoTitle.isEmpty()) "Mobile Upload Video" else currentVideoTitle
        duration = metadata?.duration ?: 0
        // Portrait videos swap the metadata dimensions: a 1920x1080 size becomes width 1080 and
        // height 1920. The defaults are 640x480 for landscape and 480x640 for portrait.
        if (isLandscape) {
          width = metadata?.size?.width ?: 640
          height = metadata?.size?.height ?: 480
        } else {
          width = metadata?.size?.height ?: 480
          height = metadata?.size?.width ?: 640
        }
      }

      Log.d("Medusa", "Marking video live with metadata: ${video.toJson()}")

//      Fall back to a fresh video id when none is set
      if (finalVideoId.isEmpty()) { currentVideoId = id }

      updateStreamerState(StreamerStateAction.MarkingLive)
      markVideoAsLive(environment, currentAccessToken, video, StreamerMarkLiveListener(this))

    } catch (exception: Exception) {
      Log.e("Medusa", "Streamer :: Exception -> ${exception.message}")
      updateStreamerState(StreamerStateAction.Terminate,false,0,FatalError(exception.message))
      needsReset = true
    }
  }

  /**
   * Terminates after 20 zero-progress polls in a row, or when the attempt count reaches 50. If
   * progress stays at 0, the 21st call terminates, because the first call does not count as a
   * zero-progress cycle.
   */
  internal suspend fun pollVideoStatus() {
    delay(100)
    if (cancelChannel.isEmpty.not()) {
      cancelChannel.receive(); return
    }
    Log.d("Medusa", "Streamer :: Getting Video Status")
    val terminate = Runnable { updateStreamerState(StreamerStateAction.Terminate,false,0,
      FatalError("The video encoding status could not be determined and this video is likely to fail encoding.\n\nCheck your email for further details regarding this error")
    ) }

    if (currentEncodingProgress == 0 && currentVideoStatusPollingAttempts > 0) {
      zeroProgressEncodingCycles++
      if (zeroProgressEncodingCycles == 20) { terminate.run(); return }
    } else if (currentEncodingProgress > 0) { zeroProgressEncodingCycles = 0 }

    currentVideoStatusPollingAttempts++

    if (currentVideoStatusPollingAttempts == maxVideoStatusPollingAttempts) { terminate.run(); return }
      val videoId = finalVideoId
      currentState = StreamerStateAction.Encoding
      updateStreamerState(StreamerStateAction.Encoding, true, 99)

      // Lets the status observer schedule the next poll on a new coroutine.
      val reRun = Runnable { GlobalScope.launch { this@Streamer.rerunVideoStatusPoll() } }
      pollVideoStatus(environment, currentAccessToken, videoId, StreamerVideoStatusObserver(this, reRun))
  }

  /**
   * Sends the title to finalVideoId, so after a retry it goes to the retry id.
   */
  internal fun updateVideoTitle(observer: Observer<Boolean>? = null) {
    val title = if (currentVideoTitle.isNotEmpty()) currentVideoTitle else "Mobile Upload Video"
    Api.videos.v2.updateTitle(finalVideoId, title, StreamerTitleUpdateObserver(observer))
  }

  /**
   * A custom thumbnail path is used when the file is readable; otherwise a thumbnail is generated.
   * Every path that skips the upload, including the disabled setting and any exception, sends
   * onNext(true) and onComplete, so the observer cannot tell a skip from success.
   * thumbnailObserver receives the raw bytes before the upload.
   */
  internal fun updateVideoThumbnail(observer: Observer<Boolean>? = null) {

    if (!doThumbnailAfterUpload) {
      Log.d("Medusa","Thumbnail will NOT be uploaded, boolean value is 'false'")
      observer?.onNext(true)
      observer?.onComplete()
      return
    }

    try {
      var thumbnailFile = File(customThumbPath)
      val customThumbFileExists = thumbnailFile.exists() && thumbnailFile.canRead()
      if (!customThumbFileExists) {
        thumbnailFile = VideoUtil.createThumbnail(handler!!, currentVideoFile, parentApplicationId)
      }
      if (thumbnailFile.exists() && thumbnailFile.canRead()) {

        val thumbnailImage = thumbnailFile.readBytes()
        if (thumbnailImage.isEmpty()) {
          Log.d("Medusa","Thumbnail image is empty")
          observer?.onNext(true)
          observer?.onComplete()
        } else {
          Log.d("Medusa","Thumbnail image is NOT empty, sending to observer")
          thumbnailObserver?.onNext(thumbnailImage)
          Log.d("Medusa","Sending to server")
          if (useV2ThumbnailUploader) {
            // customThumbFileExists tells the API whether the image came from the custom path.
            Api.videos.v2.updateThumbnail(finalVideoId, thumbnailImage, customThumbFileExists, StreamerThumbnailUpdateV2Observer(observer))
          } else {
            Api.videos.v1.updateThumbnail(StreamerThumbnailUpdateV1Callback(observer), finalVideoId, thumbnailImage, customThumbFileExists)
          }
        }
      } else {
        Log.e("Medusa", "The final thumbnail file could not be read or does not exist")
        observer?.onNext(true)
        observer?.onComplete()
      }
    } catch (exception: Exception) {
      Log.e("Medusa", "The video thumbnail uploaded caused the following error :: ${exception.message}")
      observer?.onNext(true)
      observer?.onComplete()
    }
  }


  /**
   * Deletes the whole folder containing the video file, including any other files in it.
   */
  private fun deleteTempCopy() {
    val parentFolder = File(currentVideoFile?.file?.parent.toString())

    if (parentFolder.exists() && parentFolder.isDirectory) {
        parentFolder.deleteRecursively()
        Log.d("Medusa", "Temp file deleted successfully!")
    }
    else {
      Log.d("Medusa", "Temp file not deleted (folder does not exist)")
    }
  }

  /**
   * Stops streaming and requires resetStreamer before the next upload.
   */
  private fun handleMDATErrorState() {
    Log.d("Medusa", "Streamer :: Finalize error :: Video MDAT could not be found")
    updateStreamerState(StreamerStateAction.MDATError, false, 0, FatalError("Video MDAT could not be found"))
    isStreaming = false
    isFinalizeComplete = false
    needsReset = true
  }

  /**
   * Takes a snapshot of the current title, thumbnail path, id and file path. It uses
   * currentVideoId, not finalVideoId. A null or false queued argument gives isQueued false.
   */
  fun createVideoFromStream(queued: Boolean? = false): Video {

    val video = Video()
    video.name = currentVideoTitle
    video.thumbUrl = customThumbPath
    video.isQueued = false
    video.isQueued = queued == true
    video.id = currentVideoId
    video.vidUrl = currentVideoFile?.filePath

    return video
  }
}
