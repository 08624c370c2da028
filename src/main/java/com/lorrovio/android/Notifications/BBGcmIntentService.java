package com.lorrovio.android.Notifications;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.lorrovio.android.MainActivity;
import com.lorrovio.prod.android.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.UUID;

/**
 * Handles incoming {@link GoogleCloudMessaging} messages and raises notifications for them.
 *
 */
public class BBGcmIntentService extends IntentService {
    /**
     * The category value that selects raiseInteractionAlert; any other non-null category is
     * dropped without a toast.
     */
    public static final String NOTIFICATION_CATEGORY_INTERACTION_ALERT = "INTERACTION_ALERT";
    public static final String TAG = "BBGcmIntentService";
    
    NotificationCompat.Builder builder;
    private NotificationManager mNotificationManager;
    private Handler handler;

    /**
     * The name is only the worker thread's name.
     */
    public BBGcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    	// The notification preference defaults to on when it has never been set.
    	SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
    	boolean enableNotifications = sharedPref.getBoolean("pref_notification", true);
    	
    	// Even when notifications are off, the wake lock is still released below.
    	if(enableNotifications)
    	{
    		Bundle extras = intent.getExtras();
    		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        	// The getMessageType() intent parameter must be the intent you received
        	// in your BroadcastReceiver.
	        String messageType = gcm.getMessageType(intent);
	        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
	            /*
	             * Filter messages based on message type. Since it is likely that GCM
	             * will be extended in the future with new message types, just ignore
	             * any message types you're not interested in, or that you don't
	             * recognize. 
	             * 
	             */
	            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
	                sendNotification("Send error: " + extras.toString());
	            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
	                sendNotification("Deleted messages on server: " + extras.toString());
	            // If it's a regular GCM message, do some work.
	            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
	                // Post notification of received message.
	            	
	            	String msg = extras.getString("message");
	                String contactId = extras.getString("contactId");
	            	String notificationCategory = extras.getString("category");
	            	
	            	// A message with no category shows its whole extras Bundle as a toast.
	            	if(null != notificationCategory)
	            	{
	            		if(notificationCategory.equals(NOTIFICATION_CATEGORY_INTERACTION_ALERT))
	            		{
	            			raiseInteractionAlert(msg, contactId);
	            		}
	            	}
	            	else{
	            		sendNotification("Received: " + extras.toString());	
	            	}	                
	            }
	        }
    	}
    	// Release the wake lock provided by the WakefulBroadcastReceiver.
    	BBGcmBroadcastReceiver.completeWakefulIntent(intent);
    }
    
    /**
     * Posts a notification for a contact interaction and also shows the message as a toast.
     */
    private void raiseInteractionAlert(String msg, String contactId)
    {
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);        
        
        // Used when contactId is null or not a UUID, so all such alerts share one notification
        // slot.
        Integer notificationId = 42;
        try
        {
	        UUID contactUUID = UUID.fromString(contactId);        
	        // The same contact always hashes to the same id, so a newer alert replaces that
	        // contact's older notification.
	        notificationId = contactUUID.hashCode();
	        Log.i(TAG, "Got hash of contactId "+contactId+" as "+notificationId.toString());
        }
        catch (Exception e)
        {
        	Log.i(TAG, "HASH CRASH "+e.getMessage());	
        }
        
        NotificationCompat.Builder mBuilder =
        	    new NotificationCompat.Builder(this)
        	    .setSmallIcon(R.drawable.ic_launcher)
        	    .setContentTitle("LorroVio")
        	    .setStyle(new NotificationCompat.BigTextStyle()
        	        .bigText(msg))
        	    .setContentText(msg);
        
        Intent defaultIntent = new Intent(this, MainActivity.class)
        						.setAction("ViewContact")
        						.addCategory(NOTIFICATION_CATEGORY_INTERACTION_ALERT)
        						.putExtra("contactId", contactId)
        						.putExtra("notificationId", notificationId);        
        
        // Request code notificationId and ONE_SHOT: the PendingIntent can be sent only once. Extras
        // are not part of PendingIntent matching, so intents that match apart from extras share one
        // PendingIntent, whose extras are updated to the newest ones.
        PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId, defaultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

		mBuilder.setContentIntent(contentIntent);
		
		// Same action, category and request code as defaultIntent, so the system matches it to the
		// same PendingIntent.
		Intent intentViewContact = new Intent(this, MainActivity.class)
									.setAction("ViewContact")
									.addCategory(NOTIFICATION_CATEGORY_INTERACTION_ALERT)
									.putExtra("contactId", contactId)
									.putExtra("notificationId", notificationId);
		
		PendingIntent pendingIntentViewContact = PendingIntent.getActivity(this,notificationId,intentViewContact, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
		
		mBuilder.addAction(R.drawable.contacts_selected, "View Contact", pendingIntentViewContact);
		
		// A different action makes this a separate PendingIntent from the ViewContact ones.
		Intent intentVideoReply = new Intent(this, MainActivity.class)
									.setAction("VideoReply")
									.addCategory(NOTIFICATION_CATEGORY_INTERACTION_ALERT)
									.putExtra("contactId", contactId)
									.putExtra("notificationId", notificationId);
		PendingIntent pendingIntentVideoReply = PendingIntent.getActivity(this, notificationId, intentVideoReply, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
		
		mBuilder.addAction(R.drawable.email_selected, "Video Reply", pendingIntentVideoReply);
				
		mNotificationManager.notify(notificationId, mBuilder.build());
        
	    showToast(msg);	            
    }
    
    /**
     * Shows the message as a toast.
     */
    private void sendNotification(String msg) {
    	showToast(msg);
    }
    
    private void showToast(final String msg)
    {
    	// Toasts need a Looper thread. onHandleIntent runs on a worker thread, so the toast is
    	// posted through the handler made on the main thread.
    	handler.post(new Runnable() {
            @Override
            public void run() {
            	Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
         });    	    	
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
       // Created here because onStartCommand runs on the main thread. This must happen before the
       // intent reaches onHandleIntent.
       handler = new Handler();
       return super.onStartCommand(intent, flags, startId);
    }
}
