package com.lorrovio.prod.android.fragments

import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.CTAObject
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.labs.streamer.StreamerState
import com.lorrovio.labs.streamer.StreamerStateAction
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.EEditVideoState
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.base.EQuickSendState
import com.lorrovio.prod.android.base.EVideoType
import com.lorrovio.prod.android.base.UploadStatusState
import com.lorrovio.prod.android.databinding.ShareRedesignFragmentBinding
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.lorrovio.prod.android.managers.FolderManager
import com.lorrovio.prod.android.views.PushNotificationNudgeState
import com.lorrovio.prod.android.views.UploadStatusLayout
import com.fullstory.instrumentation.InstrumentInjector

class ShareFragment : BaseFragment() {

	internal var binding: ShareRedesignFragmentBinding? = null

	internal var currentVideo: Video? = null
	private var currentVideoType: EVideoType = EVideoType.None
	private var currentVideoId: String = ""
	private var didUploadVideo: Boolean = false

	private var editVideoFragment: EditVideoFragment? = null
	private var dialogFragment: DialogFragment? = null
	private var uploadStatusSheet: UploadStatusLayout? = null
	internal var currentSavedCTA: CTAObject? = null
	private var isInEdit = false
	private var isInPlayback = false
	private var isInQuickSend = false
	private var wasStatusSheetVisibleOnEdit = false
	private var wasStatusSheetVisibleOnPlayback = false
	private var wasStatusSheetVisibleOnQuicksend = false
	private var isCompletingVideo = false
	private var isSafeToStopNotification = false

	private var sharingEnabled: Boolean = false

	inner class GetVideoObserver : BaseObserver<Video>() {
		override fun onNext(next: Video) {
			// A null-object Video (isNull) is handled like an error: the video is cleared and no
			// engagement is shown.
			if (!next.isNull) {
				currentVideo = next
				sharingEnabled = true
				isCompletingVideo = false
				currentVideoType = EVideoType.VideoLibrary
				// show the normal share containers and hide the uploading container
				handler?.runOnUiThread {
					turnShareButtonsOn()
					hideRerecord()
					turnUploadingOff()

					val thumbnailUrl = getCurrentThumbnail()
					setAnimatedGif(thumbnailUrl)
					showAnimatedGif()
					hideThumbnail()
					if (didUploadVideo) {
						showAnimatedPreviewPrimer()
						didUploadVideo = false
						setNoVideoEngagement()
					}
				}
			} else {
				InstrumentInjector.log_d("LorroVio", "Video object is null")
				currentVideo = null
				didUploadVideo = false
				setNoVideoEngagement()
			}
		}

		override fun onError(e: Throwable) {
			InstrumentInjector.log_d("LorroVio", "Video object error :: " + e.message)
			currentVideo = null
			didUploadVideo = false
			setNoVideoEngagement()
		}
	}

	inner class StreamerObserver : BaseObserver<StreamerState>() {
		var lastProgress = 0
		var encodingProgress = 0

		override fun onNext(state: StreamerState) {
			// State events are ignored unless the app is on the share screen and the current video
			// is one being uploaded; library videos never drive the status sheet.
			if (BaseController.navigationState != ENavigationState.Share) return
			val shouldUpload: Boolean = when (currentVideoType) {
				EVideoType.Upload, EVideoType.Camera, EVideoType.Device, EVideoType.ScreenRecorder -> true
				else -> false
			}
			if (!shouldUpload) return

			// While edit, quick send or playback covers this screen, progress is still reported
			// but not on the main frame, and a per-overlay flag records that the sheet was
			// showing.
			val shouldUpdateOnMainFrame = !(isInEdit || isInQuickSend || isInPlayback)
			if (!shouldUpdateOnMainFrame) {
				setBreadcrumbForState()
			}
			when (state.action) {
				StreamerStateAction.Start -> {
					Analytics.metric(AnCatEnum.Record, "orientation." + if (this@ShareFragment.isLandscape) "landscape" else "portrait")
					handler?.runOnUiThread { uploadStatusSheet?.setUploadingProgress("Uploading", 0, shouldUpdateOnMainFrame)}
				}
				StreamerStateAction.UploadPart -> handler?.runOnUiThread {
					// When the streamer reports no progress (0), a local counter stands in, so the
					// bar still moves one step per uploaded part.
					lastProgress++
					uploadStatusSheet?.setUploadingProgress("Uploading", if (state.progress != 0) state.progress else lastProgress, shouldUpdateOnMainFrame)
				}
				// After the upload, progress is pinned to fixed steps (96 to 99) so the bar never
				// reads 100 before Complete arrives.
				StreamerStateAction.UploadComplete -> handler?.runOnUiThread { uploadStatusSheet?.setUploadingProgress("Finalizing", 96, shouldUpdateOnMainFrame) }
				StreamerStateAction.Finalizing -> handler?.runOnUiThread { uploadStatusSheet?.setUploadingProgress("Finalizing", 96, shouldUpdateOnMainFrame) }
				StreamerStateAction.Finalize -> handler?.runOnUiThread { uploadStatusSheet?.setUploadingProgress("Finalized", 97, shouldUpdateOnMainFrame) }
				StreamerStateAction.MarkingLive -> handler?.runOnUiThread { uploadStatusSheet?.setUploadingProgress("Marking Live", 98, shouldUpdateOnMainFrame) }
				StreamerStateAction.MarkLive -> handler?.runOnUiThread {
					saveRecordingInformation()
					uploadStatusSheet?.setUploadingProgress("Setting Metadata", 99, shouldUpdateOnMainFrame)
				}
				StreamerStateAction.Encoding -> handler?.runOnUiThread { uploadStatusSheet?.setUploadingProgress("Encoding", 99, shouldUpdateOnMainFrame) }
				StreamerStateAction.EncodingProgress -> handler?.runOnUiThread {
					encodingProgress = state.progress ?: 0
					uploadStatusSheet?.setUploadingProgress("Encoding", 99, shouldUpdateOnMainFrame)
				}
				// On termination the stream is cancelled and the partly created server video for
				// finalVideoId is deleted.
				StreamerStateAction.Terminate -> {
					showUploadFailureDialog(state.error?.reason)
					BaseController.cancelStream("Upload terminate exception")
					Api.videos.v2.delete(BaseController.streamer.finalVideoId)
				}
				StreamerStateAction.Complete -> {
					// guard against multiple actions firing
					if (isCompletingVideo) return
					isCompletingVideo = true
					// tell the system that we have uploaded a video
					didUploadVideo = true
					val streamer = BaseController.streamer
					currentVideoId = streamer.finalVideoId
					handler?.runOnUiThread {
						turnShareButtonsOn(true)
						val title = streamer.titleForUpdate
						setTitle(title)
						binding?.networkErrors = false
						uploadStatusSheet?.showUploadingComplete(shouldUpdateOnMainFrame)
					}
					// currentVideoId is assigned above, before this refresh and before the CTA
					// create, so both use the finished upload's id rather than the previous value.
					updateCurrentVideo()
					// A CTA edited while the upload was still running is held in currentSavedCTA
					// and only sent here, once the final video id exists. A null title or link is
					// sent as an empty string.
					currentSavedCTA?.let {
						Api.videos.v2.cta.create(currentVideoId, it.title ?: "", it.link ?: "", CtaCreateObserver(this@ShareFragment))
					}
					BaseController.uploadingFromBackground = false
					FolderManager.labelNewUploadVideo(currentVideoId, true)
					isSafeToStopNotification = true
				}
				StreamerStateAction.NetworkError -> runOnUiThread { binding?.networkErrors = true }
			}
		}

		/**
		 * Checked in this order, so if more than one overlay flag is set, only the first match
		 * (edit, then playback, then quick send) is marked.
		 */
		private fun setBreadcrumbForState() {
			when {
				isInEdit -> wasStatusSheetVisibleOnEdit = true
				isInPlayback -> wasStatusSheetVisibleOnPlayback = true
				isInQuickSend -> wasStatusSheetVisibleOnQuicksend = true
			}
		}
	}

	inner class UploadStatusObserver : BaseObserver<UploadStatusState>() {
		override fun onNext(next: UploadStatusState) {
			when (next) {
				UploadStatusState.Stop -> runOnUiThread { handleCloseClick() }
				else -> InstrumentInjector.log_d("LorroVio", "ShareFragment :: UploadStatusObserver :: onNext -> " + next.name)
			}
		}
	}

	inner class QuickSendStateObserver : BaseObserver<EQuickSendState>() {
		override fun onNext(next: EQuickSendState) {
			when (next) {
				EQuickSendState.Failure -> stopQuickSend()
				EQuickSendState.Closed -> stopQuickSend()
				EQuickSendState.Success -> handler?.handleGoogleReviewRequest(GoogleReviewObserver(this@ShareFragment))
				else -> return
			}
		}
	}

	inner class EditVideoStateObserver : BaseObserver<EditVideoStateObject>() {
		override fun onNext(next: EditVideoStateObject) {
			when (next.state) {
				EEditVideoState.Stopped -> stopEditVideo()
				EEditVideoState.Closed -> stopEditVideo()
				EEditVideoState.Download -> handleDownloadVideoClick()
				EEditVideoState.Delete -> handleDeleteClick()
				// Update ends editing first, then reapplies the orientation layout before handling
				// the result.
				EEditVideoState.Update -> {
					stopEditVideo()
					handleOrientationChanges()
					val wereEditsSaved = next.didSaveEdits
					val title = next.title
					val newThumbnailImageFile = next.thumbnail

					// if didSaveEdits then we need to update the video details.
					if (wereEditsSaved == true) {
						// let the system know that we have made an update to a video so that we know to refresh it.
						BaseController.videoLibraryNeedsUpdate = true
						runOnUiThread {
							MessageUtil.showToast(handler!!, "Video edits saved!")
							// If a new title, update
							title?.let {
								currentVideo?.name = it
								setTitle(currentVideo?.name ?: it)
							}

							// If we have a new thumbnail then we call the endpoint.
							if (newThumbnailImageFile != null) {
								// The server copy is fetched again to pick up the new thumbnail.
								// It falls back to currentVideoId when no video object is loaded
								// yet.
								Api.videos.v2.getVideo(currentVideo?.id
									?: currentVideoId, VideoFetchObserver(this@ShareFragment))
							}

							// update our local CTAObject for the video & update the window too.
							getCurrentCTA()
						}
					} else {
						// save the CTAObject to use later.
						currentSavedCTA = next.cta
						runOnUiThread { MessageUtil.showToast(handler!!, "Your changes will take effect once the video finishes uploading") }
					}
				}
				else -> return
			}
		}

		/**
		 * If the edit stream completes while the editor is still open, the editor is closed and
		 * the CTA reloaded, as after a normal close.
		 */
		override fun onComplete() {
			if (editVideoFragment != null) {
				stopEditVideo()
				getCurrentCTA()
			}
		}
	}

	inner class EmailVerificationObserver : BaseObserver<Boolean>() {
		override fun onNext(next: Boolean) {
			if (next) {
				runOnUiThread {
					if (dialogFragment != null) {
						dialogFragment?.stop {
							dialogFragment = null
							hideChildFrame()
						}
					}
				}
			} else if (!next) {
				// An unverified result starts polling again, so this observer keeps being called
				// until verification succeeds.
				pollForEmailVerificationStatus()
			}
		}

		override fun onError(e: Throwable) {
			InstrumentInjector.log_e("LorroVio", "There was an error with the email verification :: " + e.message)
		}
	}

	inner class PushNotificationPromptStateObserver : BaseObserver<PushNotificationNudgeState>() {
		override fun onNext(state: PushNotificationNudgeState) {
			when (state) {
				PushNotificationNudgeState.READY -> startPushNotificationPrompt()
				PushNotificationNudgeState.STARTED -> updatePushNotificationPrompt()
				PushNotificationNudgeState.DISABLED -> {
					binding?.isPushEnabled = false
					showPushNotificationPrompt()
				}
				PushNotificationNudgeState.ENABLED -> {
					binding?.isPushEnabled = true
					hidePushNotificationPrompt()
				}
				else -> return
			}
		}

		override fun onError(e: Throwable) {
			InstrumentInjector.log_d("LorroVio", "Share :: PushNotificationFragmentState Error -> " + e.message)
		}
	}

}
