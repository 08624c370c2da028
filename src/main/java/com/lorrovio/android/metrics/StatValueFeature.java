package com.lorrovio.android.metrics;

/**
 * Statistic Feature that is a value
 * 
 * @see BaseStatFeature
 */
public class StatValueFeature extends BaseStatFeature {
	private int mValue;
	
	/**
	 * @see BaseStatFeature(String name, String key)
	 * @param value the value for the feature
	 */
	public StatValueFeature(String name, String key, int value) {
		super(name, key);
		// The value is fixed at construction; there is no setter.
		mValue = value;
	}

	/**
	 * @see BaseStatFeature(String name, String... subKeys)
	 * @param value the value for the feature
	 */
	public StatValueFeature(String name, int value, String... subKeys) {
		// The value comes before the varargs because Java requires varargs last; a call like
		// (name, key, 5) reaches the other constructor.
		super(name, subKeys);
		mValue = value;
	}
	
	/**
	 * Getter for the value of the feature
	 * @return the value of the feature
	 */
	public int getValue(){
		return mValue;
	}

	/**
	 * Used to create a <code>StatValueFeature</code> for tracking average video upload times
	 * @param time the time the video upload took to complete
	 * @return a <code>StatValueFeature</code>
	 */
	public static StatValueFeature createVideoUploadTimeStatFeature(int time)
	{
		// The upload time arrives with its unit unstated; the key becomes "Android.UploadTime".
		return new StatValueFeature("Video", time,PLATFORM, "UploadTime");
	}
}
