/*
 * A CameraX camera screen that records video and can route frames through an effects pipeline.
 * onViewCreated calls loadCamera, which waits for the camera provider and then calls bindUseCases.
 * In Effects mode only ImageAnalysis is bound. Analyzed bitmaps go to the effects pipeline, and
 * its frame listener paints each result as the surface view's background and onto the persistent
 * surface. In other modes Preview and VideoCapture are bound. Recording, pause and countdown state
 * live in BaseCamera flags, which timer coroutines on GlobalScope read and update once per second.
 */
package com.lorrovio.labs.camera.cams

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraAccessException
import android.media.MediaCodec
import android.os.Bundle
import android.provider.MediaStore
import android.util.Size
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.MirrorMode
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.lorrovio.labs.camera.CameraState
import com.lorrovio.labs.camera.CameraStateObject
import com.lorrovio.labs.camera.R
import com.lorrovio.labs.camera.base.BaseCamera
import com.lorrovio.labs.camera.base.SegmentationMode
import com.lorrovio.labs.camera.classes.makeStateData
import com.lorrovio.labs.camera.configurations.CameraConfiguration
import com.lorrovio.labs.camera.configurations.EffectsConfiguration
import com.lorrovio.labs.camera.configurations.RecorderConfiguration
import com.lorrovio.labs.camera.configurations.SegmentationConfiguration
import com.lorrovio.labs.camera.databinding.XCamBinding
import com.lorrovio.labs.camera.helpers.resize
import com.lorrovio.labs.common.classes.VideoFile
import com.selveno.tsvb.SelveNo
import com.selveno.tsvb.pipeline.ColorCorrectionMode
import com.selveno.tsvb.pipeline.ImagePipeline
import com.fullstory.instrumentation.InstrumentInjector
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * setSegmentationConfiguration only takes effect at the next onCreateView or loadCamera.
 * setEffectsConfiguration rebuilds the pipeline right away when one already exists.
 */
class XCam() : BaseCamera() {
	/**
	 * Null until onCreateView runs, so the other members reach it through safe calls.
	 */
	internal var binding: XCamBinding? = null

	/**
	 * Lazy, so requireContext is first called on use rather than at construction, when no context
	 * is attached yet.
	 */
	private val mainThreadExecutor by lazy { ContextCompat.getMainExecutor(requireContext()) }
	private var currentLensFacing = CameraSelector.LENS_FACING_FRONT
	/**
	 * Rebuilt on every read, so after toggleCamera the next bindUseCases picks up the new lens.
	 */
	private val cameraSelector: CameraSelector
		get() {
			return CameraSelector.Builder()
				.requireLensFacing(currentLensFacing)
				.build()
		}
	/**
	 * Maps the display rotation to degrees, for example ROTATION_90 gives -90 and ROTATION_270
	 * gives 90. Returns 0 while detached so requireActivity is never called then.
	 */
	private val rotation: Int
		get() {
			return if(!isAttached) 0 else when(requireActivity().windowManager.defaultDisplay.rotation) {
				Surface.ROTATION_90 -> -90
				Surface.ROTATION_180 -> 180
				Surface.ROTATION_270 -> 90
				Surface.ROTATION_0 -> 0
				else -> 0
			}
		}
	private var isAttached: Boolean = false
	/**
	 * True for every rotation except ROTATION_0. ROTATION_180 maps to 180, so it also counts as
	 * landscape here.
	 */
	private val isLandscape: Boolean
		get() = rotation != 0

	/**
	 * Overwritten with the bitmap dimensions of every analyzed frame.
	 */
	private var originalImageSize: Size = Size(0, 0)

	private var videoCapture: VideoCapture<Recorder>? = null
	private var recording: Recording? = null

	private lateinit var cameraProvider: ProcessCameraProvider
	private var imageAnalysis: ImageAnalysis? = null
	private lateinit var imageAnalyzer: ImageAnalyzer
	private var preview: Preview? = null
	private var effectsPipeline: ImagePipeline? = null
	/**
	 * Created with the object; drawToPersistentSurface is the only code that draws onto it.
	 */
	private val persistentInputSurface: Surface = MediaCodec.createPersistentInputSurface()


	/**
	 * Filled in when the recorder reports a Finalize event.
	 */
	var currentVideoFile: VideoFile? = null

	//region Setup
	override fun onAttach(context: Context) {
		super.onAttach(context)
		// rotation reads this flag before touching the activity.
		isAttached = true
	}

	override fun onDetach() {
		super.onDetach()
		isAttached = false
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The layout is inflated and then bound. The non-null assertion throws if the layout has
		// no data binding.
		binding = DataBindingUtil.bind<XCamBinding>(inflater.inflate(R.layout.fragment_xcam, container, false))!!
		setAspectRatio()

		// The surface view shows pipeline output as its background, so it is hidden outside
		// Effects mode.
		if(segmentationConfiguration.segmentationMode != SegmentationMode.Effects) {
			binding?.surfaceView?.visibility = View.GONE
		}

		return binding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setAspectRatio()
		loadCamera()
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// bindUseCases starts with unbindAll, so skipping the rebind while recording leaves the
		// active VideoCapture bound.
		if(!isRecording()) {
			setAspectRatio()
			loadCamera()
		}
	}
	//endregion

	//region Display
	private fun setAspectRatio() {
		// Landscape uses 16:9 and portrait uses 9:16, with the width term first.
		if(isLandscape) {
			binding?.surfaceView?.setAspectRatio(16, 9)
		} else {
			binding?.surfaceView?.setAspectRatio(9, 16)
		}

		binding?.surfaceView?.invalidate()
	}
	//endregion

	//region Configuration
	private var cameraConfiguration             = CameraConfiguration()
	private var recorderConfiguration           = RecorderConfiguration()
	private var segmentationConfiguration       = SegmentationConfiguration()
	private var effectsConfiguration            = EffectsConfiguration()

	/**
	 * Read once from the initial recorderConfiguration when the field is set up.
	 * drawToPersistentSurface scales every bitmap to this size.
	 */
	private var videoRecorderSize: Size = recorderConfiguration.videoResolution.size

	fun setCameraConfiguration(configuration: CameraConfiguration) {
		this.cameraConfiguration = configuration
	}

	fun setRecorderConfiguration(configuration: RecorderConfiguration) {
		this.recorderConfiguration = configuration
	}

	fun setSegmentationConfiguration(configuration: SegmentationConfiguration) {
		this.segmentationConfiguration = configuration
	}

	fun setEffectsConfiguration(configuration: EffectsConfiguration) {
		this.effectsConfiguration = configuration

		// Rebuilds only an existing pipeline, and never during a recording.
		if(effectsPipeline != null && !isRecording()) {
			setupEffects()
		}
	}
	//endregion

	//region Use Cases
	private fun loadCamera() {
		// The provider resolves asynchronously. Its listener runs on the main executor before
		// binding.
		val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

		cameraProviderFuture.addListener({
			cameraProvider = cameraProviderFuture.get()
			bindUseCases()

		}, ContextCompat.getMainExecutor(requireContext()))

		// Pipeline setup starts at the same time as the provider future. Until setupEffects
		// assigns effectsPipeline, processEffectImage sees null and the frames are dropped.
		if (segmentationConfiguration.segmentationMode == SegmentationMode.Effects) {
			setupEffects()
		}
	}

	private fun bindUseCases() {
		// Clears earlier bindings so a rebind after a lens switch or a configuration change does
		// not stack use cases.
		cameraProvider.unbindAll()

		// Both use cases are created in every mode. createRecordingUseCase keeps the existing
		// videoCapture while a recording runs.
		createImageAnalysisUseCase()
		createRecordingUseCase()

		when(segmentationConfiguration.segmentationMode) {
			SegmentationMode.Effects -> {
				// Effects mode binds no Preview or VideoCapture; frames leave through the pipeline
				// listener.
				cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, imageAnalysis)
			}
			else -> {
				createPreviewUseCase()
				cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, videoCapture)
			}
		}
	}

	@SuppressLint("UnsafeExperimentalUsageError")
	private fun createImageAnalysisUseCase() {
		// With a queue depth of 1 and keep-only-latest, frames are dropped while the analyzer is
		// busy. Output rotation makes each bitmap upright for the current display rotation.
		imageAnalysis = ImageAnalysis.Builder()
			.setTargetRotation(requireActivity().windowManager.defaultDisplay.rotation)
			.setOutputImageRotationEnabled(true)
			.setImageQueueDepth(1)
			.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
			.setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
			.build()

		imageAnalyzer = ImageAnalyzer()
		// The analyzer runs on the main thread, so each analyze call blocks it until the frame is
		// handed off.
		imageAnalysis?.setAnalyzer(mainThreadExecutor, imageAnalyzer)
	}

	private fun createPreviewUseCase() {
		val preview = Preview.Builder().build()
		preview.setSurfaceProvider(binding?.previewView?.surfaceProvider)
		this.preview = preview
	}

	private fun createRecordingUseCase() {
		if(!isRecording()) {
			// SD is tried first; if it is unsupported, the fallback picks a quality relative to
			// Quality.LOWEST.
			val fallbackStrategy        = FallbackStrategy.lowerQualityOrHigherThan(Quality.LOWEST)
			val qualitySelector         = QualitySelector.fromOrderedList(listOf(Quality.SD), fallbackStrategy)
			val recorder                = Recorder.Builder()
				.setExecutor(mainThreadExecutor)
				.setQualitySelector(qualitySelector)
				.setAspectRatio(AspectRatio.RATIO_16_9)
				.build()

			// Only front-camera video is mirrored.
			videoCapture = VideoCapture.Builder(recorder)
				.setMirrorMode(MirrorMode.MIRROR_MODE_ON_FRONT_ONLY)
				.build()
		}
	}
	//endregion

	//region Effects
	private fun setupEffects() {
		// Runs on every rebuild, so the SDK is initialized again each time the effects
		// configuration changes.
		SelveNo.initialize(requireContext())
		val factory = SelveNo.createSDKFactory()

		// The pipeline is built off the main thread. effectsPipeline is replaced only after the
		// build finishes, so frames keep going to the previous pipeline until then.
		GlobalScope.launch { //Build our initial pipeline
			val pipelineBuilder = factory.createImagePipelineBuilder().apply {
				setContext(requireActivity())
				setMode(effectsConfiguration.pipelineMode)

				enableBeautification(effectsConfiguration.enableBeautification)

				val colorCorrectionFilterPreset = effectsConfiguration.filterPreset

				// Color correction is turned on only when a preset exists. The mode and filter are
				// applied to the built pipeline below.
				if (colorCorrectionFilterPreset != null) {
					enableColorCorrection(true)
				}
				enableColorGrading(effectsConfiguration.enableColorGrading)
				setBlurParams(effectsConfiguration.blurRadius)
				setForegroundSize(effectsConfiguration.foregroundSize)
				setSegmentationMode(if (isLandscape) com.selveno.tsvb.pipeline.SegmentationMode.PORTRAIT else com.selveno.tsvb.pipeline.SegmentationMode.LANDSCAPE)
				setFaceDetectionGap(effectsConfiguration.faceDetectionGap)

				effectsConfiguration.background?.let{ setBackground(it) }
			}

			val pipeline = pipelineBuilder.build().apply {
				val colorCorrectionFilterPreset = effectsConfiguration.filterPreset

				if (colorCorrectionFilterPreset != null) {
					setColorCorrectionMode(ColorCorrectionMode.PRESET_MODE)
					setImageFilter(colorCorrectionFilterPreset)
				}

				// Front-lens frames are flipped horizontally; switchCamera updates this when the
				// lens changes.
				setFlipX(currentLensFacing == CameraSelector.LENS_FACING_FRONT)
				setZoomLevel(effectsConfiguration.zoomLevel)
				setBeautificationPower(effectsConfiguration.beautificationPower)

				// Each processed bitmap is set as the view background on the UI thread. In Effects
				// mode it is also drawn to the persistent surface.
				setOnFrameAvailableListener { bmp ->
					requireActivity().runOnUiThread {
						binding?.surfaceView?.background = BitmapDrawable(this@XCam.resources, bmp)
					}

					if (segmentationConfiguration.segmentationMode == SegmentationMode.Effects) {
						drawToPersistentSurface(bmp)
					}
				}
			}

			//Set our working pipeline
			effectsPipeline = pipeline
		}
	}

	private fun processEffectImage(bitmap: Bitmap) {
		GlobalScope.launch {
			// Wraps the bitmap as an ARGB frame using a newly created factory on each call.
			val frame = SelveNo.createSDKFactory().createFrameFactory().createARGB(bitmap)
			effectsPipeline?.process(frame)
		}
	}

	/**
	 * Locks a hardware canvas, draws the resized bitmap at the origin and posts it. Any exception
	 * is printed and that frame is skipped.
	 */
	private fun drawToPersistentSurface(bitmap: Bitmap) {
		GlobalScope.launch {
			try {
				val canvas = persistentInputSurface.lockHardwareCanvas()
				canvas.drawBitmap(bitmap.resize(videoRecorderSize, true), 0f,0f,null)
				persistentInputSurface.unlockCanvasAndPost(canvas)
			} catch (ex: Exception) {
				ex.printStackTrace()
			}
		}

	}
	//endregion

	//region Start / Stop Camera
	override fun startCamera() {
		TODO("Not yet implemented")
	}
	override fun stopCamera() {
		TODO("Not yet implemented")
	}
	/**
	 * The flip is set before the rebind so the first frames from the new lens are mirrored
	 * correctly.
	 */
	override fun switchCamera() {
		toggleCamera()
		effectsPipeline?.setFlipX(currentLensFacing == CameraSelector.LENS_FACING_FRONT)
		bindUseCases()

		notifyStateChange(CameraStateObject(CameraState.CameraFlipped))
	}
	override fun resetCamera() {
		TODO("Not yet implemented")
	}
	private fun toggleCamera() {
		currentLensFacing = if(currentLensFacing == CameraSelector.LENS_FACING_FRONT) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT
	}
	//endregion

	// region Recording
	override fun startRecording(filePath: String?) {
		super.startRecording(filePath)

		if(!isRecording()) {
			// Stores the orientation at the start of recording, before any countdown runs.
			setStartedRecordingInLandscape(isLandscape)


			if (cameraConfiguration.countdownEnabled) {
				notifyStateChange(CameraStateObject(CameraState.Countdown))
				runRecordingCountdown(cameraConfiguration.countdownDurationInSeconds)
			} else {
				startRecordingReal()
			}
		}
	}

	private fun startRecordingReal() {
		// The flag is set before startTimer so that cycleTimer keeps rescheduling itself.
		setRecording(true)

		activity?.runOnUiThread {
			startTimer()
			notifyStateChange(CameraStateObject(CameraState.RecordingStart))
		}

		// The name uses only the month-day-year format, so recordings made on the same day share a
		// display name.
		val name    = "Mobile Video ${SimpleDateFormat("MM-dd-yyyy", Locale.US).format(System.currentTimeMillis())}.mp4"
		val cv      = ContentValues().apply {
			put(MediaStore.MediaColumns.DISPLAY_NAME, name)
		}

		val mediaStoreOutputOptions = MediaStoreOutputOptions
			.Builder(requireContext().applicationContext.contentResolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
			.setContentValues(cv)
			.build()

		// asPersistentRecording keeps the recording alive across unbind and rebind. Events arrive
		// on the main executor, and Finalize stores the URI, builds the VideoFile and notifies
		// RecordingStopped.
		recording = videoCapture?.output
			?.prepareRecording(requireContext(), mediaStoreOutputOptions)
			?.withAudioEnabled()
			?.asPersistentRecording()
			?.start(ContextCompat.getMainExecutor(requireContext())) { videoRecordEvent: VideoRecordEvent ->
				InstrumentInjector.log_d("Artemis", "VideoRecordEvent :: ${videoRecordEvent.recordingStats.numBytesRecorded}")
				when(videoRecordEvent) {
					is VideoRecordEvent.Start -> InstrumentInjector.log_d("Artemis", "XCam :: Video Capture start...")
					is VideoRecordEvent.Pause -> InstrumentInjector.log_d("Artemis", "XCam :: Video Capture pause...")
					is VideoRecordEvent.Resume -> InstrumentInjector.log_d("Artemis", "XCam :: Video Capture resume...")
					is VideoRecordEvent.Finalize -> {
						InstrumentInjector.log_d("Artemis", "XCam :: Video Capture finalize...")

						this@XCam.setCurrentFileUri(videoRecordEvent.outputResults.outputUri)
						// Falls back to an empty string when the URI has no path.
						this@XCam.setCurrentFilePath(videoRecordEvent.outputResults.outputUri.path ?: "")

						currentVideoFile = VideoFile.buildFromUri(requireContext().applicationContext, this@XCam.getCurrentFileUri())

						notifyStateChange(CameraStateObject(CameraState.RecordingStopped))
					}
				}
			}
	}

	/**
	 * The flag is cleared before stop so cycleTimer stops rescheduling. The Finalize event then
	 * reports RecordingStopped.
	 */
	override fun stopRecording() {
		if (isRecording()) {
			setRecording(false)
			recording?.stop()
		}
	}

	override fun pauseRecording() {
		// While paused the timer keeps ticking but does not add to the duration.
		setPaused(true)
		notifyStateChange(CameraStateObject(CameraState.RecordingPause))
		recording?.pause()
	}

	override fun resumeRecording() {
		// Resuming runs the countdown unless ignorePauseCountdown is set.
		// setRunningResumeCountdown marks the countdown as a resume, not a fresh start.
		if(cameraConfiguration.countdownEnabled && !cameraConfiguration.ignorePauseCountdown) {
			notifyStateChange(CameraStateObject(CameraState.Countdown))
			setRunningResumeCountdown(true)
			runRecordingCountdown(cameraConfiguration.countdownDurationInSeconds)
		} else {
			realResumeRecording()
		}
	}

	private fun realResumeRecording() {
		try {
			setPaused(false)
			notifyStateChange(CameraStateObject(CameraState.RecordingResume))

			recording?.resume()

		} catch (ex1: CameraAccessException) {
			InstrumentInjector.log_e("Artemis", "$ex1")
		} catch (ex2: IOException) {
			InstrumentInjector.log_e("Artemis", "$ex2")
		}
	}

	override fun cancelRecording() {
		stop()
	}
	//endregion

	//region Coroutines
	override fun startTimer() {
		GlobalScope.launch { cycleTimer() }
	}

	/**
	 * The cycling flag makes extra startTimer calls return while a tick is pending. Each tick
	 * waits 1 second and adds 1 unless paused, so three unpaused ticks give a duration of 3. It
	 * reschedules only while recording.
	 */
	private suspend fun cycleTimer() {
		if(getCyclingDuration()) return

		setCyclingDuration(true)

		GlobalScope.async { delay(1000) }.await()

		if(!isPaused()) {
			setCurrentRecordingDuration(getCurrentRecordingDuration() + 1)

			notifyStateChange(CameraStateObject(CameraState.DurationUpdate,
				makeStateData(null, getCurrentRecordingDuration(), null)))
		}

		if(isRecording()) {
			setCyclingDuration(false)
			startTimer()
		}
	}

	/**
	 * Shows the number and fades it out over 1 second, matching the 1-second wait. Starting from
	 * 3, it shows 3, 2 and 1, then acts when the count reaches zero.
	 */
	private fun runRecordingCountdown(currentCountdownValue: Int) {
		activity?.runOnUiThread {
			binding?.countdownText?.visibility = View.VISIBLE
			binding?.countdownText?.text = String.format("%s", currentCountdownValue)
			binding?.countdownText?.alpha = 1.0f
			binding?.countdownText?.animate()
				?.alpha(0.0f)
				?.setDuration(1000)
				?.start()
		}

		GlobalScope.launch { cycleRecordingTimer(currentCountdownValue) }
	}

	private suspend fun cycleRecordingTimer(currentCountdownValue: Int) {
		GlobalScope.async { delay(1000) }.await()

		val nextCountdownValue = currentCountdownValue - 1
		// At zero, the resume flag decides between resuming the paused recording and starting a
		// new one.
		if(nextCountdownValue == 0) {
			val resuming = getRunningResumeCountdown()
			if(resuming) {
				setRunningResumeCountdown(false)
				realResumeRecording()
			}

			activity?.runOnUiThread { binding?.countdownText?.visibility = View.GONE }
			// A resume countdown continues the paused recording instead of starting a new one
			if(!resuming) {
				setRecording(true)
				startRecordingReal()
			}
		} else {
			runRecordingCountdown(nextCountdownValue)
		}
	}
	//endregion

	inner class ImageAnalyzer: ImageAnalysis.Analyzer {
		@SuppressLint("UnsafeOptInUsageError")
		override fun analyze(image: ImageProxy) {
			// In non-Effects modes the raw bitmap goes straight to the persistent surface. In
			// Effects mode it goes to the pipeline, whose listener draws the result.
			val bitmap = image.toBitmap()

			originalImageSize = Size(bitmap.width, bitmap.height)

			if(segmentationConfiguration.segmentationMode != SegmentationMode.Effects) {
				drawToPersistentSurface(bitmap)
			} else {
				processEffectImage(bitmap)
			}

			// after done, release the ImageProxy object
			image.close()
		}
	}
}
