package com.lorrovio.android.metrics;

import android.text.TextUtils;

/**
 * Base Statistic Feature. 
 * 
 * Each feature requires a key. Features can be built very specifc through the use of sub-keys
 * 
 * <p>
 * Example:<br>
 * 	For builing a statistic feature for capturing the video upload time (see <code>StatValueFeature</code>), we would
 * 	name the feature "Video" and build the key as follows:<br> 
 * 	"Android.UploadTime"
 * 	
 * Example:
 *  For builing a statistic feature for capturing if the BackCamera was chosen to record the video (see <code>BaseStatFeature</code>), 
 * we would name the feature "Video.Take" and build the key as follows:<br>
 * 	"Android.BackCamera"
 * </p>
 */
public class BaseStatFeature {
	private String _name;
	private String _key;
	/**
	 * Every factory key starts with this prefix, so stats from this platform share one key
	 * namespace on the server.
	 */
	protected final static String PLATFORM = "Android";
	
	/**
	 * Sets up the statistic feature with the name and key.
	 * <p>
	 * Example:<br>
	 * 	"Android.BackCamera"
	 * </p>
	 * @param name the name of the feature
	 * @param key the key to identify the feature
	 */
	public BaseStatFeature(String name, String key)
	{
		_name = name;
		_key = key;
	}
	
	/**
	 * @see BaseStatFeature(String name, String key)
	 * @param name the name of the fature
	 * @param subKeys the sub keys that are used to identify the feature. This sub keys will be joined together.
	 */
	public BaseStatFeature(String name, String... subKeys)
	{
		_name = name;
		// Sub-keys are joined with dots; ("Video", "Android", "UploadTime") gives key
		// "Android.UploadTime". The name is never part of the key.
		_key = TextUtils.join(".", subKeys);
	}
	
	/**
	 * Gets the name of the statistic feature
	 * @return the name of the statistic feature
	 */
	public String getName(){
		return _name;
	}
	
	/**
	 * Gets the key of the statistic feature
	 * @return the key of the statistic feature
	 */
	public String getKey(){
		return _key;
	}
	
	/**
	 * Used to create a <code>BaseStatFeature</code> for tracking video uploads.<br>
	 * i.e. "Success", "Failed", "Started" 
	 * @param uploadStatus the status of the video upload
	 * 					   <code>UploadStatuses</code> can be used for readability
	 * @return a <code>BaseStatFeature</code>
	 */
	public static BaseStatFeature createVideoUploadStatFeature(String uploadStatus)
	{
		// Key is "Android." plus the status, e.g. "Android.Started" under feature "Video.Upload".
		return new BaseStatFeature("Video.Upload", PLATFORM, uploadStatus);
	}
	
	/**
	 * Used to create a <code>BaseStatFeature</code> for tracking API request events
	 * @param endpointName the key identifying the API request event
	 * @return a <code>BaseStatFeature</code>
	 */
	public static BaseStatFeature createApiRequestStatFeature(String endpointName)
	{
		// The endpoint name may itself contain dots, e.g. "login.syntaxError" gives
		// "Android.login.syntaxError".
		return new BaseStatFeature("API", PLATFORM, endpointName);
	}
	
	/**
	 * Used to create a <code>BaseStatFeature</code> for tracking the parts of the videos that are uploaded<br>
	 * i.e. "Created", "Started", "Success"
	 * @param partUploadStatus the status of the video file part upload
	 * 					   	   <code>UploadStatuses</code> can be used for readability
	 * @return a <code>BaseStatFeature</code>
	 */
	public static BaseStatFeature createVideoFilePartUploadStatFeature(String partUploadStatus)
	{
		return new BaseStatFeature("Video.FilePartUpload", PLATFORM, partUploadStatus);
	}
	
	/**
	 * Used to create a <code>BaseStatFeature</code> for tracking reasons why a part of a video failed to upload<br>
	 * i.e. "Unknown", "Request", "FileRead"
	 * @param reason the reason why the video file part upload failed
	 * @return a <code>BaseStatFeature</code>
	 */
	public static BaseStatFeature createVideoFilePartUploadFailedStatFeature(String reason)
	{
		// Failures get a third key level: reason "Request" gives "Android.Failed.Request", kept
		// apart from the plain "Android.Failed" used for whole uploads.
		return new BaseStatFeature("Video.FilePartUpload", PLATFORM, UploadStatuses.FAILED, reason);
	}
	
	/**
	 * Used to create a <code>BaseStatFeature</code> for tracking which camera was chosen to capture the video<br>
	 * i.e. FrontCamera, BackCamera
	 * @param whichCamera the camera that was chosen to record the video
	 * 					  <code>CameraFacing</code> can be used for readability
	 * @return a <code>BaseStatFeature</code>
	 */
	public static BaseStatFeature createVideoCapturedStatFeature(String whichCamera)
	{
		// Key is "Android.FrontCamera" or "Android.BackCamera" under feature "Video.Take".
		return new BaseStatFeature("Video.Take", PLATFORM, whichCamera);
	}
	
	/**
	 * Constants for the statuses a video can be during its upload process
	 */
	public class UploadStatuses {
		/** A upload request has been created, but not started*/
		public final static String CREATED = "Created";
		/** A upload request has been started*/
		public final static String STARTED = "Started";
		/** A video upload request has failed*/
		public final static String FAILED = "Failed";
		/** A video upload request was successful**/
		public final static String SUCCESS = "Success";
	}
	
	/**
	 * Constants for the reasons a video upload can fail
	 */
	public class UploadFailedReasons {
		/** A reason why the video failed to upload cannot be determined */
		public final static String UNKNOWN = "Unknown";
		/** The upload request to the API endpoint was unsuccessful*/
		public final static String REQUEST_FAILED = "Request";
		/** Data could not be read from the file to be uploaded*/
		public final static String FILE_READ = "FileRead";
	}
	
	/**
	 * Constants for whether the front or back camera was used during video capture
	 */
	public class CameraFacing
	{
		/** The front camera of the device*/
		public final static String FRONT_CAMERA = "FrontCamera";
		/** The back camera of the device */
		public final static String BACK_CAMERA = "BackCamera";
	}
}
